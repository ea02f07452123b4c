package unnamed;

/**
 * Inert implementation. Setters ignore input, queries return false, and dequeueImage returns null, so
 * callers must handle a null status.
 */
public final class NoOpCallbacks implements ZslControlApi {
    public NoOpCallbacks() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void configure(CaptureConfigBuilder builder) {
    }

    @Override
    public final boolean isSuspended() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void setSuspended(boolean value) {
    }

    @Override
    public final void setReady(boolean value) {
    }

    @Override
    public final ZslImage dequeueImage() {
        return null;
    }

    @Override
    public final boolean isCompatible(DeferrableSurface surface, CaptureSessionConfig config) {
        return false;
    }
}
