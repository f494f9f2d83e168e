package app.util.immutable;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A list iterator over an ImmutableList's size() and get(int); its mutators throw
 * UnsupportedOperationException.
 */
public final class ImmutableListIterator implements ListIterator {
    public final ImmutableList list;
    public int position;

    public ImmutableListIterator(ImmutableList list, int startIndex) {
        this.list = list;
        this.position = startIndex;
    }

    /**
     * ImmutableList.emptyIterator is built with a null list when EmptyImmutables is loaded before
     * ImmutableList, so null counts as empty.
     */
    private int size() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasNext() {
        return position < size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    /**
     * Not supported.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
