// Stand-in for the lifecycle library's LifecycleOwner (renamed): the androidx interface under this name.
package unnamed;

public interface LifecycleOwner extends androidx.lifecycle.LifecycleOwner {
}
