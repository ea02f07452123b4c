// Stand-in for the app context a progress tracker reports for; the members the code calls are not written yet.
package unnamed;

public class AppContext {
}
