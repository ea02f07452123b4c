// Stand-in for the renamed library class EventRecord, with the members that its callers use.
package unnamed;

public class EventRecord {
}
