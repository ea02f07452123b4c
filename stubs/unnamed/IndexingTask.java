// Stand-in for the Facebook SDK's view-indexing timer task: each tick runs the screen walk.
package unnamed;

import java.util.TimerTask;

public final class IndexingTask extends TimerTask {
    public final Runnable walk;

    public IndexingTask(Runnable walk) {
        this.walk = walk;
    }

    @Override
    public void run() {
        walk.run();
    }
}
