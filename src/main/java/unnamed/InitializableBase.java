/*
 * Tracks one-time initialisation of a component owned by an AppMeasurementApp. The normal
 * constructor adds to the owner's componentCount. initialize increments initializedCount and sets
 * initialized exactly once, unless isDeferred returns true.
 */
package unnamed;

public abstract class InitializableBase extends AbstractServiceDelegate {
    public boolean initialized;

    public InitializableBase(AppMeasurementApp appMeasurementApp) {
        super(appMeasurementApp);
        ((AppMeasurementApp) this.owner).componentCount++;
    }

    public final void checkInitialized() {
        // This only logs; the caller carries on after the error.
        if (!this.initialized) {
            Logger2.error("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            Logger2.error("Can't initialize twice");
        } else {
            if (isDeferred()) {
                return;
            }
            ((AppMeasurementApp) this.owner).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public boolean isDeferred() {
        return false;
    }

    // Does not add this component to the app's component count.
    public InitializableBase(AppMeasurementApp appMeasurementApp, int untracked) {
        super(appMeasurementApp);
    }
}
