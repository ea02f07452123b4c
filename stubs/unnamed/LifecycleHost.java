// Stand-in for the renamed library class LifecycleHost, with the members that its callers use.
package unnamed;

public interface LifecycleHost {
}
