// Stand-in for the renamed library's lifecycle callbacks: started, and visibility changes.
package unnamed;

public interface LifecycleHook {
    void onStart();

    void onVisibilityChanged(boolean visible);
}
