// Stand-in for the image loader's lifecycle listener (Glide's LifecycleListener): told when its page starts,
// stops and is destroyed; a target that does not care keeps the empty defaults.
package unnamed;

public interface LifecycleAware {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
