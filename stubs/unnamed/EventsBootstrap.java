// Stand-in for a renamed Play services / Firebase internal (EventsBootstrap); only the members the code calls.
package unnamed;

public class EventsBootstrap {
}
