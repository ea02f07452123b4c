package unnamed;

import java.util.ArrayList;

/**
 * Builds the dashboard's rows off the main thread: the topics still to render are the ones
 * loadDashboard found (all topics on a full reload), then rendering starts from the first row.
 * A newer generation cancels this one.
 */
public final class DashboardGenerateThread extends Thread {
    public final DashboardController controller;
    public volatile boolean cancelled;

    public DashboardGenerateThread(DashboardController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (cancelled) return;
        DashboardController c = controller;
        if (c.fullReload || c.pendingTopicIds == null) {
            c.pendingTopicIds = c.allTopicIds != null ? new ArrayList<>(c.allTopicIds) : new ArrayList<>();
        }
        if (c.topicIds == null) c.topicIds = new ArrayList<>(c.pendingTopicIds);
        if (!cancelled) c.continueGeneration(0);
        c.generationFinished = true;
    }
}
