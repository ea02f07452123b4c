// Stand-in for the renamed library class EventListenerBase, with the members that its callers use.
package unnamed;

public class EventListenerBase {
}
