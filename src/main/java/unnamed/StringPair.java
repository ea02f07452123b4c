/*
 * Immutable pair of two strings that compares and hashes by both values; a and b hold the same
 * references as first and second.
 */
package unnamed;

import java.util.Arrays;

public final class StringPair {

  public final String first;
  public final String second;
  // The names the translation code reads.
  public final String a;
  public final String b;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
    this.a = first;
    this.b = second;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof StringPair) {
      StringPair other = (StringPair) obj;
      if (ObjectsUtil.areEqual(other.first, this.first) && ObjectsUtil.areEqual(other.second, this.second) && ObjectsUtil.areEqual(null, null)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Equal pairs hash alike because only first and second vary; the trailing null always adds 0.
    Object[] arr = new Object[]{this.first, this.second, null};
    return Arrays.hashCode(arr);
  }
}
