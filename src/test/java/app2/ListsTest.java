/*
 * Checks two list helpers: an iterator that reads one list from a start index while writing its
 * set and add calls into a second list, and an anonymous ElementList whose iterator walks its
 * elements and whose update hook fires when an ItemList holding it changes value.
 */
package app2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class ListsTest {
    @Test
    void iteratesAndWritesThrough() {
        List<Object> mod = new ArrayList<>(List.of("a", "b", "c"));
        // Reads come from the immutable list starting at index 1, and writes are expected to land
        // in mod, which must be mutable because add grows it.
        ReadWriteListIterator it = new ReadWriteListIterator(List.of("a", "b", "c"), 1, mod);
        assertEquals("b", it.next());
        it.set("x");
        assertEquals(List.of("a", "x", "c"), mod);
        assertEquals("c", it.next());
        // The cursor has passed the last element, so d is expected at mod's end, while the read
        // list still holds three and hasNext turns false.
        it.add("d");
        assertEquals(List.of("a", "x", "c", "d"), mod);
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    void iteratesElementListsAndReportsUpdates() {
        // A one-slot array lets the anonymous class count calls, which a local int could not do.
        int[] updates = {0};
        List<Object> items = List.of("a", "b");
        ElementList list = new ElementList() {
            public int size() { return items.size(); }
            public Object get(int index) { return items.get(index); }
            public void update() { updates[0]++; }
        };
        Iterator it = list.iterator();
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        assertThrows(NoSuchElementException.class, it::next);
        ItemList holder = new ItemList(list, "old");
        // set is expected to trigger exactly one update on the list.
        holder.set("new");
        assertEquals("new", holder.getValue());
        assertEquals(1, updates[0]);
    }
}
