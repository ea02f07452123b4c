// Stand-in for a callback registered under a request code (renamed): run when its entry is released.
package unnamed;

public interface RegisteredCallback {
    void invoke();
}
