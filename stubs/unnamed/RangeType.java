// Stand-in for a renamed library class that the code names RangeType.
package unnamed;

public class RangeType {
}
