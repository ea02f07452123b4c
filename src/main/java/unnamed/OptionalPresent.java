/*
 * Represents the present case of Optional2 around a Reference2: isPresent always answers true, get
 * returns the held reference, and equals, hashCode and toString all derive from that reference.
 */
package unnamed;

public final class OptionalPresent extends Optional2 {
  public final Reference2 reference;

  public OptionalPresent(Reference2 reference) {
    this.reference = reference;
  }

  @Override public boolean isPresent() {
    return true;
  }

  @Override public Object get() {
    return reference;
  }

  @Override public boolean equals(Object object) {
    if (object instanceof OptionalPresent) {
      OptionalPresent other = (OptionalPresent) object;
      // Throws NullPointerException when this instance holds a null reference.
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override public int hashCode() {
    return 0x598df91c + reference.hashCode();
  }

  @Override public String toString() {
    return "Optional.of(" + reference.toString() + ")";
  }

}
