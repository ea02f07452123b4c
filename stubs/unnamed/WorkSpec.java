// Stand-in for the renamed library class WorkSpec, with the members that its callers use.
package unnamed;

public class WorkSpec {
}
