// Stand-in for StageEntry (renamed library class).
package unnamed;

public class StageEntry {
}
