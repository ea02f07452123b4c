package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.nex3z.flowlayout.FlowLayout;

/**
 * Fills one side of DragGridLayout once its flow container has been laid out (kind 0 the top,
 * 1 the bottom): the tiles take half the container's width each, and are added in the side's order
 * (topOrder / bottomOrder, indexes into phrases). A restored round hides the tiles that were gone
 * (their saved visible tag is -1).
 */
public class PhraseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DragGridLayout grid;
    public final byte kind;

    public PhraseLayoutListener(DragGridLayout grid, byte kind) {
        this.grid = grid;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        FlowLayout layout = kind == 0 ? grid.topFlowLayout : grid.bottomFlowLayout;
        if (layout == null || layout.getWidth() == 0) {
            return;
        }
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (grid.phrases == null || grid.getActivity() == null) {
            return;
        }
        int width = layout.getWidth() / 2;
        if (grid.itemHeight == 0) {
            grid.itemHeight = AppUtils.dpToPx(48);
        }
        java.util.ArrayList order = kind == 0 ? grid.topOrder : grid.bottomOrder;
        java.util.ArrayList visible = kind == 0 ? grid.topVisibleTags : grid.bottomVisibleTags;
        if (kind == 0) {
            grid.topItemWidth = width;
        } else {
            grid.bottomItemWidth = width;
        }
        for (int i = 0; order != null && i < order.size(); i++) {
            PairItem item = (PairItem) grid.phrases.get((Integer) order.get(i));
            if (kind == 0) {
                grid.addTopItem(item);
            } else {
                grid.addBottomItem(item);
            }
            if (grid.restoredState && visible != null && i < visible.size() && (Integer) visible.get(i) == -1) {
                layout.getChildAt(layout.getChildCount() - 1).setVisibility(View.INVISIBLE);
            }
        }
    }
}
