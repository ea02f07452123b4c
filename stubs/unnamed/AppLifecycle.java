// Stand-in for the renamed library class AppLifecycle, with the members that its callers use.
package unnamed;

public class AppLifecycle {
}
