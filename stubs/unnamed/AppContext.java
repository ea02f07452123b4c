// Stand-in for the app context a progress tracker reports for: the measurement session whose settings it reads.
package unnamed;

public class AppContext {
    public Object session;
}
