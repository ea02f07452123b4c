// Stand-in for a renamed Play services / Firebase internal (EventHandlerProxy); only the members the code calls.
package unnamed;

public class EventHandlerProxy {
}
