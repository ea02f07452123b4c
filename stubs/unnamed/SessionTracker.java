// Stand-in for a session tracker shared by camera control and metrics; the members the code calls are not written yet.
package unnamed;

public class SessionTracker {
}
