// Stand-in for the renamed app-session event of the sessions library: the app went to the Foreground state.
package unnamed;

public class ForegroundEvent implements SessionEvent {
}
