/*
 * Read-only list iterator over an IndexedList that moves a cursor between 0 and a size fixed at
 * construction and fetches elements with get.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends UnmodifiableListIterator implements ListIterator {
  public final int size;
  public int cursor;
  public final IndexedList backingList;

  /**
   * Initializes the {@code cursor} position in this list iterator.
   */
  public IndexedListIterator(IndexedList list, int index) {
    super((byte) 9);
    int n = list.size();
    // The index may equal the size, which places the cursor after the last element; values outside
    // 0..size go to the failure helper.
    if (0 > index || index > n) {
      ByteStringChecks.fail(
          MessageFormatter.badPositionIndex(index, n, "index"));
    }
    // The size is read once, so elements added to the list later are never reached.
    this.size = n;
    this.cursor = index;
    this.backingList = list;
  }

  /**
   * Retrieve the element at the provided position.
   */
  public final Object getItem(int position) {
    return this.backingList.get(position);
  }

  @Override
  public final boolean hasNext() {
    return this.cursor < this.size;
  }

  @Override
  public final Object next() {
    // Past the end, next logs an error and returns null instead of throwing.
    if (!hasNext()) {
      ErrorLogger.logError();
      return null;
    }
    return getItem(this.cursor++);
  }

  @Override
  public final int nextIndex() {
    return this.cursor;
  }

  @Override
  public final boolean hasPrevious() {
    return this.cursor > 0;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      ErrorLogger.logError();
      return null;
    }
    return getItem(--this.cursor);
  }

  @Override
  public final int previousIndex() {
    // Gives -1 when the cursor is at the start.
    return this.cursor - 1;
  }

  @Override
  public final void set(Object object) {
    // set and add always throw; the list is only read.
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(Object o) {
    throw new UnsupportedOperationException();
  }
}
