// Stand-in for the renamed library class Checks, with the members that its callers use.
package unnamed;

public class Checks {
}
