/*
 * Marker token whose instances all equal each other, with a class-based hash that stays consistent
 * with that equality.
 */
package unnamed;

public final class RetryToken extends BaseToken {

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return RetryToken.class.getName().hashCode();
  }

  @Override
  public String toString() {
    return "Retry";
  }
}
