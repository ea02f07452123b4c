/*
 * Flag guard whose check returns while released is false and otherwise calls Checks.fail with
 * "Already released"; volatile makes a set in one thread visible to checks elsewhere.
 */
package unnamed;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void ensureNotReleased() {
        if (!this.released) {
            return;
        }

        Checks.fail("Already released");
    }
}
