// Stand-in for ForegroundUpdater (renamed library class).
package unnamed;

public class ForegroundUpdater {
}
