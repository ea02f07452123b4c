package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * Builds the dashboard's rows off the main thread: a card for each of the course's topics that has
 * lessons at the user's levels (the topics loadDashboard found), then rendering starts from the
 * first row. A newer generation cancels this one.
 */
public final class DashboardGenerateThread extends Thread {
    public final DashboardController controller;
    public volatile boolean cancelled;

    public DashboardGenerateThread(DashboardController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        DashboardController c = controller;
        Context context = c.contextRef.get();
        ArrayList<DashboardItem> items = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        // A course whose words (phrases) are not on the device has no lesson to play yet.
        String data = (c.courseType == 3 ? "Phrases_" : "Words_") + c.languageId + ".db";
        for (int i = 0; context != null && context.getDatabasePath(data).exists() && c.allTopicIds != null && i < c.allTopicIds.size() && !cancelled; i++) {
            DashboardItem item = c.buildTopicItem(context, c.allTopicIds.get(i));
            if (item != null) {
                items.add(item);
                ids.add(item.id);
            }
        }
        if (cancelled || !(context instanceof Activity)) return;
        // The rows are rendered, and the lists they read replaced, on the main thread.
        ((Activity) context).runOnUiThread(() -> {
            if (cancelled) return;
            c.visibleTopics.clear();
            c.visibleTopics.addAll(items);
            c.pendingTopicIds = ids;
            c.topicIds = new ArrayList<>(ids);
            c.renderedCount = ids.size();
            c.continueGeneration(0);
            c.generationFinished = true;
        });
    }
}
