/*
 * Holds a single shared ImmutableList whose size is always zero.
 */
package app.util.immutable;

/**
 * Shared empty instances.
 */
public final class EmptyImmutables {

    /**
     * The shared empty list.
     */
    public static final ImmutableList LIST = new ImmutableList() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public Object get(int index) {
            // Every index is out of range here, so the message names the index against a size of
            // 0.
            throw new IndexOutOfBoundsException(Preconditions.badIndexMessage(index, 0, "index"));
        }
    };
}
