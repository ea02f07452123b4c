// Stand-in for SessionManager (renamed library class).
package unnamed;

public class SessionManager {
}
