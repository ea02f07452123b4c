// Stand-in for Glide's LockedResource: a resource that may be recycled only once it is unlocked.
package unnamed;

public final class LockedResource {
    public Object resource;
    public boolean locked;
    public boolean recycled;

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }
}
