// Stand-in for a renamed library class that the code names SessionContext.
package unnamed;

public class SessionContext {
}
