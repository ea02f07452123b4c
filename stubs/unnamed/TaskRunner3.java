// Stand-in for the renamed library class TaskRunner3, with the members that its callers use.
package unnamed;

public class TaskRunner3 {
}
