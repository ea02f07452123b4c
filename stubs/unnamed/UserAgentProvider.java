// Stand-in for a renamed Play services / Firebase internal (UserAgentProvider); only the members the code calls.
package unnamed;

public class UserAgentProvider {
    public Object getUserAgent() {
        return null;
    }
}
