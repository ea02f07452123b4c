package unnamed;

public abstract class SessionHandle extends Channel {

    public abstract void clear();

    public abstract SessionHandle copy();

    public abstract ConnectivityState getSnapshot();

    /**
     * Takes a state of the same type that getSnapshot returns.
     */
    public abstract void apply(ConnectivityState state, StateContext context);

    // Ends the session's lifecycle: what the handle holds is cleared.
    public void withLifecycle() {
        clear();
    }
}
