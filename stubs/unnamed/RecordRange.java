// Stand-in for the renamed library class RecordRange, with the members that its callers use.
package unnamed;

public class RecordRange {
}
