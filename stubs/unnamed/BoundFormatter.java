// Stand-in for BoundFormatter (renamed library class).
package unnamed;

public class BoundFormatter {
}
