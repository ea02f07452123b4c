// Stand-in for the holder of a deferred component (TaskHolder kind 8): the host it waits on, and the component once
// the host makes it available (AdapterClickListener kind 20 stores it).
package unnamed;

public final class DeferredHolder {
    public Object owner;
    public Object provider;
}
