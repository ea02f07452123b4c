package unnamed;

import android.view.View;

/**
 * Kind 0: the daily challenge card's countdown (PerformanceAdapter.scheduleDailyRefresh) is
 * redrawn when the next full minute has passed, which also schedules the following refresh.
 */
public final class RefreshRunnable implements Runnable {
    public final PerformanceAdapter adapter;
    public final View view;
    public final byte kind;

    public RefreshRunnable(PerformanceAdapter adapter, View view, byte kind) {
        this.adapter = adapter;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        adapter.scheduleDailyRefresh(view);
    }
}
