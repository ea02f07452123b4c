/*
 * Read-only list over the first count slots of an array, always starting at offset 0; EMPTY wraps
 * a zero-length array.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends ImmutableListBase {
  public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);
  public final transient Object[] items;
  public final transient int count;

  public ImmutableObjectArray(int count, Object[] items) {
    super((byte) 3);
    this.items = items;
    this.count = count;
  }

  @Override
  public final int getCount() {
    return count;
  }

  @Override
  public final int copyTo(Object[] dst) {
    int n = count;
    // Copies count elements into the start of dst, which needs at least count slots, and returns
    // that count.
    System.arraycopy(items, 0, dst, 0, n);
    return n;
  }

  @Override
  public final Object get(int index) {
    // Checked against count rather than the array length, so slots past count are never returned;
    // a null slot fails requireNonNull.
    IndexChecks.checkIndex(index, count);
    Object el = items[index];
    Objects.requireNonNull(el);
    return el;
  }

  @Override
  public final int size() {
    return count;
  }

  @Override
  public final Object[] getArray() {
    // Exposes the backing array itself, not a copy.
    return items;
  }

  @Override
  public final int getOffset() {
    return 0;
  }
}
