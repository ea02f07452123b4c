/*
 * Starts a RecyclerView item drag on long press through the owning holder. It finds the child
 * under the touch and gets its movement flags made absolute for the layout direction. If any bit
 * in the 0xFF0000 range is set and the touch is the holder's active pointer, it resets the down
 * position and deltas before calling startDrag.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
	/**
	 * Set to false to make long presses do nothing.
	 */
	public boolean dragEnabled = true;
    public final ItemAnimationHolder owner;

	public LongPressDragListener(ItemAnimationHolder owner) {
		super();
        this.owner = owner;
    }

	@Override
	public void onLongPress(MotionEvent e) {
        if (!dragEnabled) return;
        ItemAnimationHolder holder = owner;
        View child = holder.findChildView(e);
        if (child != null) {
            RecyclerView.ViewHolder holder2 = holder.recyclerView.getChildViewHolder(child);
            if (holder2 != null) {
                ItemTouchCallback callback = holder.callback;
                RecyclerView recyclerView = holder.recyclerView;
                int movementFlags = ItemTouchCallback.convertToAbsoluteFlags(callback.getMovementFlags(recyclerView, holder2), recyclerView.getLayoutDirection());
                // Keeps only bits 16 to 23 of the absolute flags; if none are set, no drag starts.
                int flags = movementFlags & 16711680;
                int actionState = 0x2;
                if (flags == 0) {
                    return;
                }
                int pointerId = e.getPointerId(0);
                int activePointerId = holder.activePointerId;
                // Only the pointer the holder is already tracking starts a drag; other pointers
                // are ignored.
                if (pointerId == activePointerId) {
                    int index = e.findPointerIndex(activePointerId);
                    float x = e.getX(index);
                    float y = e.getY(index);
                    // The drag origin moves to the long-press point and the deltas are zeroed, so
                    // movement is measured from here.
                    holder.downX = x;
                    holder.downY = y;
                    holder.dx = 0.0F;
                    holder.dy = 0.0F;
                    holder.startDrag(holder2, actionState);
                }
            }
        }
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Always claims the down event.
		return true;
	}
}
