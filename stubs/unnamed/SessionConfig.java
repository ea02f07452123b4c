// Stand-in for SessionConfig (renamed library class).
package unnamed;

public class SessionConfig {
}
