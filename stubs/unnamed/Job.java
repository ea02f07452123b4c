// Stand-in for the renamed library class Job, with the members that its callers use.
package unnamed;

public class Job {
}
