// Stand-in for a renamed library class that the code names SessionEvent.
package unnamed;

public class SessionEvent {
}
