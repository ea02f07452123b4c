// Stand-in for a renamed library holder of an initialized app instance (read once it is initialized).
package unnamed;

public class AppHolder {
    public Object app;
    public boolean initialized;

    public void ensureInitialized() {
        initialized = true;
    }
}
