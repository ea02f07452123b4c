/*
 * Base probe whose defaults report no feature for any input.
 */
package unnamed;

public abstract class FeatureProbe {
  public boolean hasFeature() {
    return false;
  }

  public boolean hasAnyFeature(int[] items) {
    return false;
  }
}
