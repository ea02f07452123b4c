// Stand-in for the renamed app-session event of the sessions library (foreground, background, crash).
package unnamed;

public interface SessionEvent {
}
