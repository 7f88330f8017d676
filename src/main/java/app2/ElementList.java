package app2;

import java.util.Iterator;

// A list of elements that can be told its contents changed.
public interface ElementList extends Iterable {
    int size();

    Object get(int index);

    void update();

    default Iterator iterator() {
        return new ItemListIterator(this);
    }
}
