// Stand-in for the renamed library class DefaultManagedTask, with the members that its callers use.
package unnamed;

public final class DefaultManagedTask {
}
