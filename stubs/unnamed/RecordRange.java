// Stand-in for RecordRange (renamed library class).
package unnamed;

public class RecordRange {
}
