/*
 * Handles GraphView zoom clicks: direction 0 shows one fewer column, any other value one more,
 * within limits derived from the view width, the base item width and maxZoom or itemRatio. Each
 * step resizes the adapter's columns to share the view width, redraws, refreshes the visible range
 * and records the new scale.
 */
package unnamed;

import android.view.View;

import com.norvotix.widgets.graphPerformance.GraphView;

public final class GraphZoomClickListener implements View.OnClickListener {
    public final byte direction;
    public final GraphView graphView;

    public GraphZoomClickListener(GraphView graphView, byte direction) {
        this.direction = direction;
        this.graphView = graphView;
    }

    @Override
    public final void onClick(View view) {
        byte direction = this.direction;
        GraphView graphView = this.graphView;
        switch (direction) {
            case 0:
                int width = graphView.viewWidth;
                int itemWidth = graphView.itemWidth;
                // Lower bound on visible columns; e.g. width 1000, itemWidth 50, maxZoom 2 gives
                // 1000 / 100 = 10, so visibleCount 12 drops to 11, columns become 1000 / 11 = 90
                // px and zoomScale is 90 / 50 = 1.8.
                int minCount = (int) (((float) width) / (((float) itemWidth) * graphView.maxZoom));
                GraphAdapter adapter = graphView.graphAdapter;
                if (adapter != null) {
                    int count = graphView.visibleCount;
                    if (count > minCount) {
                        int newCount = count - 1;
                        graphView.visibleCount = newCount;
                        int columnWidth = width / newCount;
                        adapter.itemWidth = columnWidth;
                        adapter.notifyDataSetChanged();
                        graphView.refreshVisibleRange();
                        graphView.zoomScale = ((float) columnWidth) / ((float) itemWidth);
                        return;
                    }
                    return;
                }
                return;
            default:
                int fullWidth = graphView.viewWidth;
                int baseItemWidth = graphView.itemWidth;
                // Upper bound on visible columns; once visibleCount reaches it, clicks do nothing.
                // Integer division floors the column width, so the columns can fall a few pixels
                // short of fullWidth.
                int maxCount = (int) (((float) fullWidth) / (((float) baseItemWidth) * graphView.itemRatio));
                GraphAdapter graphAdapter = graphView.graphAdapter;
                if (graphAdapter == null) {
                    return;
                }
                if (graphView.visibleCount < maxCount) {
                    int newCount = graphView.visibleCount + 1;
                    graphView.visibleCount = newCount;
                    int columnWidth = fullWidth / newCount;
                    graphAdapter.itemWidth = columnWidth;
                    graphAdapter.notifyDataSetChanged();
                    graphView.refreshVisibleRange();
                    graphView.zoomScale = ((float) columnWidth) / ((float) baseItemWidth);
                    return;
                }
                return;
        }
    }
}
