// Stand-in for the recycler view's snap helper (LinearSnapHelper) under its renamed name: the
// distance that brings a view to its snap position.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapCalculator extends LinearSnapHelper {
    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    public int[] distanceToSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
