// Stand-in for Glide's Resource: a loaded value with its class and size in bytes, recycled when no longer used.
package unnamed;

public interface Resource {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
