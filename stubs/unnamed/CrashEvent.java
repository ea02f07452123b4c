// Stand-in for the renamed app-session event of the sessions library: the app crashed.
package unnamed;

public class CrashEvent implements SessionEvent {
}
