// Stand-in for a renamed library class that the code names RangeMergeSpec.
package unnamed;

public class RangeMergeSpec {
}
