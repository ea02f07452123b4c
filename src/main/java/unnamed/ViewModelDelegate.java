/*
 * Holds a repository and a state source and builds its StateModel lazily. getState reads the
 * LazyPreferences value, which comes from a DelegateFactory bound to this instance.
 */
package unnamed;

public final class ViewModelDelegate {
    public final CameraInfo2 repo;
    public final StateSource source;
    public final LazyPreferences lazyState;

    public ViewModelDelegate(CameraInfo2 repo, StateSource source) {
        // Calling getClass() makes a null source throw NullPointerException here rather than at
        // some later use.
        source.getClass();
        this.repo = repo;
        this.source = source;
        this.lazyState = new LazyPreferences(new DelegateFactory(this, (byte) 2));
    }

    public final StateModel getState() {
        return (StateModel) this.lazyState.getValue();
    }
}
