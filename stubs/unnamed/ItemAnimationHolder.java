// Stand-in for RecyclerView's ItemTouchHelper (renamed): the swipe and drag state of one RecyclerView
// driven by an ItemTouchCallback. This stand-in keeps the state the knot reads and attaches to the list;
// it recognises no gestures of its own.
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ItemAnimationHolder {
    public final ItemTouchCallback callback;
    public RecyclerView recyclerView;
    public RecyclerView.ViewHolder holder;
    public final ArrayList pending = new ArrayList();
    public Rect bounds;
    public long lastTime = Long.MIN_VALUE;
    public float viewX;
    public float viewY;
    public float velocityX;
    public float velocityY;
    public Runnable scrollRunnable;
    public SwipeTarget adapter;

    // What finishes a swipe once its animation has settled.
    public interface SwipeTarget {
        void completeSwipe(RecyclerView.ViewHolder holder);
    }

    public ItemAnimationHolder(ItemTouchCallback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView == view) return;
        recyclerView = view;
        holder = null;
        pending.clear();
    }

    // The selected holder would move over a drop target here; this stand-in tracks no drop targets, so it stays.
    public void updateHolder(RecyclerView.ViewHolder selected) {
    }

    // The drag that a long press starts (LongPressDragListener): the pointer that went down, where it went down, and
    // how far it has moved since.
    public int activePointerId = -1;
    public float downX;
    public float downY;
    public float dx;
    public float dy;

    // The selected holder's view when the event is over it, else the list's child under the event.
    public android.view.View findChildView(android.view.MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (holder != null) {
            android.view.View selected = holder.itemView;
            if (x >= selected.getX() && x <= selected.getX() + selected.getWidth()
                    && y >= selected.getY() && y <= selected.getY() + selected.getHeight()) {
                return selected;
            }
        }
        return recyclerView.findChildViewUnder(x, y);
    }

    // select(): the holder becomes the one dragged (action state 2) or swiped, and the callback is told.
    public void startDrag(RecyclerView.ViewHolder selected, int actionState) {
        holder = selected;
        callback.onSelectedChanged(selected, actionState);
    }
}
