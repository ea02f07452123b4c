/*
 * Holds a payload together with a final enabled flag.
 */
package unnamed;

public final class FlaggedValue {
  public final Payload value;

  public final boolean enabled;

  public FlaggedValue(Payload value, boolean enabled) {
    this.value = value;
    this.enabled = enabled;
  }
}
