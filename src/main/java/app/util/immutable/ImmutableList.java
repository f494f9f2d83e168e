/*
 * Read-only random-access List base. Subclasses supply size() and get(i), and this class builds
 * search, equality, hashing, iteration and sub-lists from those two. Every mutating List method
 * shown here throws UnsupportedOperationException. Iterators come from listIterator(int), which
 * returns one shared iterator for any empty list.
 */
package app.util.immutable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

abstract public class ImmutableList extends AbstractImmutableCollection implements List, RandomAccess {

    /**
     * Shared iterator returned for empty lists.
     */
    public final static ImmutableListIterator emptyIterator = new ImmutableListIterator(EmptyImmutables.LIST, 0);

    /**
     * Not supported.
     */
    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    @Deprecated
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    /**
     * Copies elements 0 to size()-1 into target, starting at index 0. target must hold at least
     * size() slots, or an ArrayIndexOutOfBoundsException results.
     */
    @Override
    public void copyInto(Object[] target) {
        for (int i = 0, c = size(); i < c; i++) {
            target[i] = get(i);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof List)) return false;
        List that = (List) object;
        int thisSize = size();
        int thatSize = that.size();
        if (thisSize != thatSize) return false;
        // Random-access lists are compared by index, and other lists are walked by iterator. In
        // the iterator walk, the final hasNext check rejects a list whose iterator yields more
        // elements than its size reported. A null element matches only null.
        if (that instanceof RandomAccess) {
            for (int i = 0; i < thisSize; i++) {
                Object thisValue = get(i);
                Object thatValue = that.get(i);
                if (thisValue == thatValue || (null != thisValue && thisValue.equals(thatValue))) continue;
                return false;
            }
        } else {
            Iterator thisIterator = listIterator(0);
            Iterator thatIterator = that.iterator();
            Object thisValue, thatValue;
            while (thisIterator.hasNext()) {
                if (!thatIterator.hasNext()) return false;
                thisValue = thisIterator.next();
                thatValue = thatIterator.next();
                if (thisValue == thatValue || (null != thisValue && thisValue.equals(thatValue))) continue;
                return false;
            }
            return !thatIterator.hasNext();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same formula as List.hashCode, so equal lists hash alike. For elements with
        // hashes 2 and 5, the result is 31*(31*1+2)+5 = 1028.
        int hashCode = 1;
        for (int i = 0, size = size(); i < size; i++) {
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public final int indexOf(Object object) {
        // A null argument is never found, so contains(null) is false.
        if (null == object) return -1;
        for (int i = 0, size = size(); i < size; i++) {
            if (object.equals(get(i))) return i;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // For a list of size 5, subList(1,3) has length 2 and returns a view starting at 1.
        // subList(0,5) returns this list, and subList(2,2) returns the shared empty list.
        if (length == size()) return this;
        if (length == 0) return EmptyImmutables.LIST;
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (null == object) return -1;
        // Scans from the end, so the highest matching index is returned.
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) return i;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int startIndex) {
        int size = size();
        // startIndex may equal size, which gives an iterator positioned after the last element.
        if (startIndex < 0 || startIndex > size) {
            throw new IndexOutOfBoundsException(Preconditions.badIndexMessage(startIndex, size, "index"));
        }
        if (isEmpty()) {
            return emptyIterator;
        } else {
            return new ImmutableListIterator(this, startIndex);
        }
    }

    /**
     * Not supported.
     */
    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

}
