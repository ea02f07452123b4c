// Stand-in for the lifecycle library's LifecycleEventObserver (renamed): told of each lifecycle event.
package unnamed;

public interface LifecycleEventHandler {
    void handle(LifecycleHost source, LifecycleEvent event);
}
