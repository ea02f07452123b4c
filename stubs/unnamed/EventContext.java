// Stand-in for the renamed library class EventContext, with the members that its callers use.
package unnamed;

public class EventContext {
}
