// Stand-in for a renamed library handle shared by the event sinks.
package unnamed;

public class SinkHandle {
}
