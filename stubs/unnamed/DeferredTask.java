// Stand-in for the renamed library class DeferredTask, with the members that its callers use.
package unnamed;

public class DeferredTask {
}
