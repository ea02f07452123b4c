package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

/**
 * A letter tile picked up in a write game (TouchDispatcher): the floating copy waits hidden until
 * it is laid out in the adapter's container, then shows and grows from the tile's size to the drag
 * size (less the padding) in 200 ms.
 */
public final class LetterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LetterTileAdapter adapter;
    public final LinearLayout draggedView;
    public final int originalSize;
    public final int dragSize;

    public LetterLayoutListener(LetterTileAdapter adapter, LinearLayout draggedView, int originalSize, int dragSize) {
        this.adapter = adapter;
        this.draggedView = draggedView;
        this.originalSize = originalSize;
        this.dragSize = dragSize;
    }

    @Override
    public void onGlobalLayout() {
        draggedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View inner = draggedView.findViewById(com.norvotix.languages.R.id.letter_container);
        draggedView.setVisibility(View.VISIBLE);
        if (inner != null) {
            inner.setVisibility(View.VISIBLE);
        }
        LetterContainerResizeAnimation grow = new LetterContainerResizeAnimation(adapter, draggedView, originalSize, dragSize - adapter.padding, 1);
        grow.setDuration(200);
        grow.setInterpolator(new DecelerateInterpolator());
        draggedView.startAnimation(grow);
    }
}
