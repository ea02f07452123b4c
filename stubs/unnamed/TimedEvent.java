// Stand-in for a renamed Play services / Firebase internal (TimedEvent); only the members the code calls.
package unnamed;

public class TimedEvent {
    public void start() {
    }
    public void stop() {
    }
}
