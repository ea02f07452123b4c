// Stand-in for the support library's frame metrics listener (FrameMetricsAggregator's): counts each drawn frame's
// durations, in whole milliseconds, into the aggregator's count slots (first: one SparseIntArray per metric, index
// 0 the total duration) while it is on (enabled).
package unnamed;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    private static final int[] METRICS = {FrameMetrics.TOTAL_DURATION, FrameMetrics.INPUT_HANDLING_DURATION,
            FrameMetrics.ANIMATION_DURATION, FrameMetrics.LAYOUT_MEASURE_DURATION, FrameMetrics.DRAW_DURATION,
            FrameMetrics.SYNC_DURATION, FrameMetrics.COMMAND_ISSUE_DURATION, FrameMetrics.SWAP_BUFFERS_DURATION,
            FrameMetrics.UNKNOWN_DELAY_DURATION};
    public final StateHolder3 aggregator;

    public FrameMetricsListener(StateHolder3 aggregator) {
        this.aggregator = aggregator;
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        if (!aggregator.enabled) {
            return;
        }
        SparseIntArray[] counts = (SparseIntArray[]) aggregator.first;
        for (int i = 0; i < counts.length && i < METRICS.length; i++) {
            if (counts[i] != null) {
                long durationNs = frameMetrics.getMetric(METRICS[i]);
                int ms = (int) ((durationNs + 500000L) / 1000000L);
                counts[i].put(ms, counts[i].get(ms) + 1);
            }
        }
    }
}
