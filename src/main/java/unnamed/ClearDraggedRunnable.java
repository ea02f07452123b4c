package unnamed;

import android.view.View;

/**
 * Removes a write game's floating letter copy from the adapter's container once its release
 * animation has run (kind 2, posted 300 ms after the release by TouchDispatcher).
 */
public final class ClearDraggedRunnable implements Runnable {
    public final LetterTileAdapter adapter;
    public final View draggedView;
    public final byte kind;

    public ClearDraggedRunnable(LetterTileAdapter adapter, View draggedView, byte kind) {
        this.adapter = adapter;
        this.draggedView = draggedView;
        this.kind = kind;
    }

    @Override
    public void run() {
        draggedView.clearAnimation();
        if (adapter.container != null) {
            adapter.container.removeView(draggedView);
        }
    }
}
