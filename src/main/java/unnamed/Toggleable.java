package unnamed;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface Toggleable {

  /**
   * Enables or disables a Component.
   *
   * @param enabled {@code true} if this component should be enabled.
   */
  void setEnabled(boolean enabled);
}
