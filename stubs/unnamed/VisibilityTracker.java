// Stand-in for the lifecycle library's process lifecycle owner (renamed): counts started and resumed
// activities and sends pause and stop once none is left.
package unnamed;

public class VisibilityTracker {
    public EventRegistry registry;
    public int startCount;
    public int resumeCount;
    public boolean paused = true;
    public boolean stopped = true;
}
