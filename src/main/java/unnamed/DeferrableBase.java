/*
 * Base type whose isDeferred reports false unless a subclass overrides it.
 */
package unnamed;

public abstract class DeferrableBase {
    public boolean isDeferred() {
        return false;
    }
}
