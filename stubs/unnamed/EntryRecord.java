// Stand-in for the renamed library class EntryRecord, with the members that its callers use.
package unnamed;

public class EntryRecord {
}
