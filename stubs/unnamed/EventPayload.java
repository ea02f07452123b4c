// Stand-in for the renamed library class EventPayload, with the members that its callers use.
package unnamed;

public class EventPayload {
}
