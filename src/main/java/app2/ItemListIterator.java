/*
 * Walks an ElementList by position, checking its size again on each hasNext call.
 */
package app2;

import java.util.Iterator;
import java.util.NoSuchElementException;

class ItemListIterator
  implements Iterator {
  private int index;
  final ElementList items;

  ItemListIterator(ElementList items) {
    this.items = items;
    // Starts at -1 so the first next returns index 0.
    this.index = -1;
  }

  public boolean hasNext() {
    return (this.items.size() > this.index + 1);
  }

  public Object next() {
    if (!(hasNext())) {
      throw new NoSuchElementException();
    }
    return this.items.get(++this.index);
  }
}
