package app.input;

/**
 * Commits content that an input method sends; ContentCommitter does the work.
 */
public interface ContentCommitHandler {
}
