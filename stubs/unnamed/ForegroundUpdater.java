// Stand-in for the renamed library class ForegroundUpdater, with the members that its callers use.
package unnamed;

public class ForegroundUpdater {
}
