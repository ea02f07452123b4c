// Stand-in for a renamed Play services / Firebase internal (EventService); only the members the code calls.
package unnamed;

public class EventService {
}
