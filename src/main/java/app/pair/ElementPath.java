package app.pair;

/**
 * The path of an element that Listener.onDrop names.
 */
public final class ElementPath {
}
