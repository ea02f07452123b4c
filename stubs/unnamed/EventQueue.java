// Stand-in for a renamed Play services / Firebase internal (EventQueue); only the members the code calls.
package unnamed;

public class EventQueue {
}
