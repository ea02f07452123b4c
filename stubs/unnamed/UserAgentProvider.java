// Stand-in for a renamed Play services / Firebase internal (UserAgentProvider); only the members the code calls.
package unnamed;

public class UserAgentProvider {
    public static Object getUserAgent() {
        return null;
    }
}
