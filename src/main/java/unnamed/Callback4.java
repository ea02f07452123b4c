/*
 * Declares no members beyond those inherited from BaseCallback.
 */
package unnamed;

public interface Callback4 extends BaseCallback {
}
