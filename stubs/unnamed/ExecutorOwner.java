// Stand-in for the renamed library class ExecutorOwner, with the members that its callers use.
package unnamed;

public class ExecutorOwner {
}
