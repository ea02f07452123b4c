// Stand-in for PendingEntry (renamed library class).
package unnamed;

public class PendingEntry {
}
