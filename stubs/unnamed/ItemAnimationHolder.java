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
}
