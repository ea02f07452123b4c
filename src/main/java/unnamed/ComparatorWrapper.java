/*
 * Serializable comparator that forwards compare, equals, hashCode and toString to the wrapped
 * comparator, so two wrappers are equal exactly when their wrapped comparators are.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorWrapper extends AbstractComparator implements Serializable {
  public final Comparator comparator;

  public ComparatorWrapper(Comparator comparator) {
    super(0);
    // Calling getClass rejects a null comparator with NullPointerException.
    comparator.getClass();
    this.comparator = comparator;
  }

  @Override
  public int compare(Object a, Object b) {
    return comparator.compare(a, b);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof ComparatorWrapper) {
      return comparator.equals(((ComparatorWrapper) object).comparator);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return comparator.hashCode();
  }

  @Override
  public String toString() {
    return comparator.toString();
  }
}
