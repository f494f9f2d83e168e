/*
 * Exposes a slice of another ImmutableList without copying, turning each index into a parent index
 * by adding offset.
 */
package app.util.immutable;

/**
 * A view of length elements of parent, starting at fromIndex.
 */
public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList parent;
    public final int offset;
    public final int length;

    public ImmutableSubList(ImmutableList parent, int fromIndex, int length) {
        this.parent = parent;
        this.offset = fromIndex;
        this.length = length;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public Object get(int index) {
        // The bound is length, not the parent's size: with offset 2 and length 3, get(1) reads
        // parent.get(3), while get(3) throws.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(Preconditions.badIndexMessage(index, length, "index"));
        }
        return parent.get(offset + index);
    }
}
