package unnamed;

/**
 * One load of the topics page: started now, it shows the page's topics list (TaskRunnable6 kind 4, then
 * kind 3 once the loading state has shown for at least 700 ms).
 */
public class TopicsLoadTask {
    public final TopicsPage page;
    public final long startTime;

    public TopicsLoadTask(TopicsPage page) {
        this.page = page;
        this.startTime = AppUtils.currentTime();
    }
}
