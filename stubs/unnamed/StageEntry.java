// Stand-in for the renamed library class StageEntry, with the members that its callers use.
package unnamed;

public class StageEntry {
}
