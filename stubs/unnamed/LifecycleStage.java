// Stand-in for a renamed library internal (LifecycleStage): the lifecycle events that an observer method is
// annotated with (OnLifecycle).
package unnamed;

public enum LifecycleStage {
    ON_DESTROY
}
