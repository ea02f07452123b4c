// Stand-in for the renamed library class EventTracker, with the members that its callers use.
package unnamed;

public class EventTracker {
}
