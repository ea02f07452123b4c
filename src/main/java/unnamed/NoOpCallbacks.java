package unnamed;

/**
 * Inert implementation. Setters ignore input, queries return false, and getStatus returns null, so
 * callers must handle a null status.
 */
public final class NoOpCallbacks implements ZslControlApi {
    public NoOpCallbacks() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setListener(CaptureConfigBuilder builder) {
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isPlaying() {
        return false;
    }

    @Override
    public final void setMuted(boolean muted) {
    }

    @Override
    public final void setPaused(boolean paused) {
    }

    @Override
    public final CaptureStatus getStatus() {
        return null;
    }

    @Override
    public final boolean canHandle(SurfaceHandle surface, ErrorDelegate delegate) {
        return false;
    }
}
