/*
 * Chain of extras maps in which each level links to a frozen parent. freeze marks a level frozen,
 * and only a frozen level may be a parent. A level with no extras is dropped by returning its
 * parent from freeze. hasExtraInChain and toString walk from this level up through every parent.
 */
package unnamed;

public abstract class SpanExtras {
  public static final SpanExtrasKey EXTRAS_KEY = new SpanExtrasKey();

  public final SpanExtras parent;
  public final SafeMap extras;
  public boolean frozen;

  public SpanExtras(SpanExtras parent, SafeMap extras) {
    if (parent != null) {
      Preconditions4.checkState(parent.frozen);
    }
    this.frozen = false;
    this.parent = parent;
    this.extras = extras;
  }

  public final SpanExtras freeze() {
    // Freezing twice reports a failure and returns null.
    if (frozen) {
      Logger2.fail("Already frozen");
      return null;
    }
    frozen = true;
    // For example, freezing an empty level over parent P returns P itself.
    if (parent != null && extras.isEmpty()) {
      return parent;
    }
    return this;
  }

  public final boolean hasExtraInChain() {
    return extras.containsKey(EXTRAS_KEY) || (parent != null && parent.hasExtraInChain());
  }

  @Override
  public final String toString() {
    StringBuilder b = new StringBuilder("SpanExtras<");
    for (SpanExtras current = this; current != null; current = current.parent) {
      for (int i = 0; i < current.extras.size; i++) {
        b.append('[').append(current.extras.entryAt(i)).append("], ");
      }
    }
    b.append('>');
    return b.toString();
  }
}
