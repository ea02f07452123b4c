// Stand-in for the renamed app-session event of the sessions library: the app went to the Background state.
package unnamed;

public class BackgroundEvent implements SessionEvent {
}
