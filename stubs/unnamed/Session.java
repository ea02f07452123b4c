// Stand-in for a renamed library class that the code names Session.
package unnamed;

public class Session {
}
