// Stand-in for the renamed library class LifecycleHook, with the members that its callers use.
package unnamed;

public interface LifecycleHook {
}
