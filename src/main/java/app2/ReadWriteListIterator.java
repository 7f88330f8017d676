package app2;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

class ReadWriteListIterator implements ListIterator {

	int cursor;
	final int strtIdx;
	// read through lst, write through mod
	final List lst;
	final List mod;

	ReadWriteListIterator(List t, int strt, List mod) {
		lst = t;
		strtIdx = strt;
		this.mod = mod;
		// Cursor holds the index last returned by next(); starting at strt - 1 makes the first
		// next() return strt, e.g. strt 0 gives cursor -1.
		cursor = (strt - 1);
	}

	@Override
	public void add(Object o) {
		// Writes go to mod at cursor, while reads stay on lst.
		// Unlike set and remove, add goes just after the element next() last returned.
		mod.add(cursor + 1, o);
	}

	@Override
	public boolean hasNext() {
		return lst.size() > (cursor + 1);
	}

	@Override
	public boolean hasPrevious() {
		return cursor >= 0 && cursor <= lst.size();
	}

	@Override
	public Object next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return lst.get(++cursor);
	}

	@Override
	public int nextIndex() {
		return cursor + 1;
	}

	@Override
	public Object previous() {
		if (!hasPrevious()) {
			throw new NoSuchElementException("Id: " + (cursor - 1));
		}
		return lst.get(cursor--);
	}

	@Override
	public int previousIndex() {
		return cursor - 1;
	}

	@Override
	public void remove() {
		mod.remove(cursor);
	}

	@Override
	public void set(Object o) {
		mod.set(cursor,o);
	}
}
