// Stand-in for the renamed library class TaskSourceImpl, with the members that its callers use.
package unnamed;

public class TaskSourceImpl {
}
