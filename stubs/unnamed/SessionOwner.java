// Stand-in for a renamed library class that the code names SessionOwner.
package unnamed;

public class SessionOwner {
}
