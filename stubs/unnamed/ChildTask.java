// Stand-in for the renamed library class ChildTask, with the members that its callers use.
package unnamed;

public class ChildTask {
}
