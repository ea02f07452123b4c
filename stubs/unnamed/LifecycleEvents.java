// Stand-in for the lifecycle listener of the image loading library: follows the host's start,
// stop and destroy.
package unnamed;

public interface LifecycleEvents {
    void onStart();

    void onStop();

    void onDestroy();
}
