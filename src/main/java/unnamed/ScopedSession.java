/*
 * Exposes a session as an EmptyJob, and reports whether the scope is active.
 */
package unnamed;

public interface ScopedSession {

    EmptyJob getSession();

    boolean isActive();
}
