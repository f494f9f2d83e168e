package app.util.immutable;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * Base of read-only collections: every mutator throws UnsupportedOperationException, and
 * toArray copies through copyInto.
 */
public abstract class AbstractImmutableCollection extends AbstractCollection {

    /**
     * Copies the elements, in order, into target from index 0.
     */
    public abstract void copyInto(Object[] target);

    @Override
    public final Object[] toArray() {
        Object[] result = new Object[size()];
        copyInto(result);
        return result;
    }

    /**
     * Not supported.
     */
    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
