// Stand-in for a renamed library class that TaskRunnable6 uses.
package unnamed;

public class TopicsLoadTask {
    public TopicsPage page;

    public int startTime;
}
