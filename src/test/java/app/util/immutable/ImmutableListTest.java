/*
 * Checks the List behaviour that an ImmutableList subclass gets from supplying only size and get.
 * The test covers equality and hashing against other lists, searching, sub-lists, iteration in
 * both directions, refusal of every mutator, and bounds errors.
 */
package app.util.immutable;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImmutableListTest {
    /**
     * Smallest possible subclass, backed by the varargs array.
     */
    static ImmutableList of(Object... items) {
        return new ImmutableList() {
            public int size() { return items.length; }
            public Object get(int i) { return items[i]; }
        };
    }

    @Test
    public void subclassIsReadOnlyList() {
        ImmutableList list = of("a", "b", "c", "b");
        List<Object> same = Arrays.asList("a", "b", "c", "b");
        // Equality holds in both directions, with an array-backed list and with a LinkedList,
        // while a shorter list or a different last element is unequal.
        assertTrue(list.equals(same) && same.equals(list) && list.equals(new LinkedList<>(same)));
        assertFalse(list.equals(Arrays.asList("a", "b", "c")) || list.equals(new LinkedList<>(Arrays.asList("a", "b", "c", "x"))));
        assertEquals(same.hashCode(), list.hashCode());
        // The first "b" is at 1 and the last at 3, so the searches scan from opposite ends.
        assertEquals(1, list.indexOf("b"));
        assertEquals(3, list.lastIndexOf("b"));
        assertTrue(list.contains("c") && !list.contains("z"));
        // subList(1, 3) is [b, c], and its own subList indexes relative to it, so (1, 2) gives
        // [c]. The full range returns the list itself.
        List sub = list.subList(1, 3);
        assertEquals(Arrays.asList("b", "c"), sub);
        assertEquals(Arrays.asList("c"), sub.subList(1, 2));
        assertSame(list, list.subList(0, 4));
        assertTrue(list.subList(2, 2).isEmpty());
        List<Object> walked = new ArrayList<>();
        for (Object o : list) walked.add(o);
        // listIterator(4) starts after the last element, so previous() walks the list back to "a".
        for (ListIterator it = list.listIterator(4); it.hasPrevious(); ) walked.add(it.previous());
        assertEquals(Arrays.asList("a", "b", "c", "b", "b", "c", "b", "a"), walked);
        assertArrayEquals(same.toArray(), list.toArray());
        // Every mutator throws UnsupportedOperationException, through the list, a sub-list or an
        // iterator.
        for (Runnable r : new Runnable[] {() -> list.add("x"), () -> list.remove(0), () -> list.set(0, "x"),
                list::clear, () -> sub.add("x"), () -> list.iterator().remove(), () -> list.listIterator().add("x")}) {
            assertThrows(UnsupportedOperationException.class, r::run);
        }
        assertEquals("index (5) is out of range for size (4)",
                assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(5)).getMessage());
        // The sub-list has two elements, so index 2 is out of range, although the parent list has
        // an element there.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(3, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(-1, 2));
        // An iterator at the end has no next element.
        assertThrows(NoSuchElementException.class, () -> list.listIterator(4).next());
        assertFalse(of().iterator().hasNext());
        // An empty subclass equals EmptyImmutables.LIST by the list equality shown above.
        assertEquals(EmptyImmutables.LIST, of());
    }
}
