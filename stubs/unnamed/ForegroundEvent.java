// Stand-in for a renamed library class that the code names ForegroundEvent.
package unnamed;

public class ForegroundEvent {
}
