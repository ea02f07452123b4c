// Stand-in for the renamed library class TaskHost, with the members that its callers use.
package unnamed;

public class TaskHost {
}
