// Stand-in for a renamed Play services / Firebase internal (ScreenTracker); only the members the code calls.
package unnamed;

public class ScreenTracker {
    public ScreenInfo currentScreen;
}
