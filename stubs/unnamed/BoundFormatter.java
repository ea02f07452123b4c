// Stand-in for the renamed library class BoundFormatter, with the members that its callers use.
package unnamed;

public class BoundFormatter {
}
