/*
 * A session that is always active, is never cancelled, returns itself as its own session and keeps
 * its parent's string form.
 */
package unnamed;

public final class EmptyJob extends ListHead implements ScopedSession {

    @Override
    public final EmptyJob getSession() {
        return this;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
