// Stand-in for the renamed library class ExecutorWrapper, with the members that its callers use.
package unnamed;

public class ExecutorWrapper {
}
