package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ItemTouchCallback {

    public final byte mode;
    public int flags;

    public static final Interpolator2 SCROLL_INTERPOLATOR = new Interpolator2((byte) 0);
    public static final Interpolator2 DRAG_INTERPOLATOR = new Interpolator2((byte) 1);

    public ItemTouchCallback(int flags) {
        mode = 2;
        this.flags = flags;
    }

    public ItemTouchCallback(byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                return;
            default:
                // no scroll limit has been read yet
                this.flags = -1;
                return;
        }
    }

    /**
     * Computes how far the RecyclerView should scroll while a dragged View is out of bounds.
     * The longer the View stays out of bounds and the larger the part of it that is out of
     * bounds, the faster the list scrolls. The result is never 0.
     *
     * @param recyclerView        The RecyclerView the View belongs to.
     * @param viewSize            The total size of the View in scroll direction.
     * @param viewSizeOutOfBounds The size of the View that is out of bounds. This value
     *                            is negative if the View is dragged towards left or top edge.
     * @param msSinceStartScroll  The time passed since View is kept out of bounds.
     * @return The amount that RecyclerView should scroll.
     */
    public final int interpolateScroll(RecyclerView recyclerView, final int viewSize, final int viewSizeOutOfBounds,
            final long msSinceStartScroll) {
        int maxDragScroll;
        if (flags == -1) {
            maxDragScroll = recyclerView.getResources().getDimensionPixelSize(
                    R.dimen.item_touch_helper_max_drag_scroll_per_frame);
            flags = maxDragScroll;
        } else {
            maxDragScroll = flags;
        }
        int direction = (int) Math.signum(viewSizeOutOfBounds);
        float outOfBoundsRatio = Math.min(1f, Math.abs(viewSizeOutOfBounds) * 1.0f / viewSize);
        int scroll = (int) (DRAG_INTERPOLATOR.getInterpolation(outOfBoundsRatio) * (direction * maxDragScroll));

        float producedDuration;
        if (msSinceStartScroll > 2000) {
            producedDuration = 1f;
        } else {
            producedDuration = (float) msSinceStartScroll / 2000f;
        }

        int result = (int) (SCROLL_INTERPOLATOR.getInterpolation(producedDuration) * scroll);
        if (result == 0) {
            return (viewSizeOutOfBounds > 0) ? 1 : -1;
        }
        return result;
    }

    public static int convertToAbsoluteFlags(int flags, int layoutDirection) {
        int masked = flags & 0xc0c0c;
        if (masked == 0) {
            return flags;
        }
        // remove left / right
        int result = flags & ~masked;
        if (layoutDirection == 0) {
            // left / right -> start / end
            result |= (masked << 2);
        } else {
            // left / right -> end / start
            result |= ((masked << 1) & ~0xc0c0c);
            result |= (((masked << 1) & 0xc0c0c) << 2);
        }
        return result;
    }

    public static int convertToRelativeFlags(int flags, int layoutDirection) {
        int masked = flags & 0x303030;
        if (masked == 0) {
            return flags;
        }
        // remove start / end
        int result = flags & ~masked;
        if (layoutDirection == 0) {
            // start / end -> left / right
            result |= (masked >> 2);
        } else {
            // start / end -> right / left
            result |= ((masked >> 1) & ~0x303030);
            result |= (((masked >> 1) & 0x303030) >> 2);
        }
        return result;
    }

    /**
     * Returns a composite flag which defines the enabled move directions in each state
     * (idle, swiping, dragging).
     * <p>
     * Items of a grid can be dragged in all directions; items of a list are dragged
     * vertically and swiped sideways.
     *
     * @param recyclerView The RecyclerView the ViewHolder belongs to.
     * @param viewHolder   The ViewHolder for which the movement information is necessary.
     * @return flags specific to the ViewHolder's state.
     */
    public int getMovementFlags(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        return recyclerView.getLayoutManager() instanceof GridLayoutManager ? 983055 : 208947;
    }

    /**
     * Returns the escape velocity for swiping; the given velocity is returned unchanged.
     *
     * @param velocity The detected velocity.
     * @return The minimum escape velocity for swiping.
     */
    public float getSwipeEscapeVelocity(float velocity) {
        return velocity;
    }

    /**
     * Clears the views after the interaction ends.
     *
     * @param recyclerView The RecyclerView the ViewHolder belongs to.
     * @param viewHolder   The View which is being interacted by the User.
     */
    public void clearView(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        final View view = viewHolder.itemView;
        final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float previousElevation = (Float) tag;
            WeakHashMap views = ViewRegistry.views;
            ViewElevation.setElevation(view, previousElevation);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    public static String intToFourCc(int value) {
        final int top8 = (value >> 24) & 0xFF;
        final int bot8 = (value >> 16) & 0xFF;
        final int top22 = (value >> 8) & 0xFF;
        final int bot22 = (value >> 0) & 0xFF;
        return new StringBuilder().append((char) top8).append((char) bot8).append((char) top22)
                .append((char) bot22).toString();
    }

    /**
     * Determines whether the ViewHolder can be dropped over the target ViewHolder.
     * <p>
     * The default implementation returns `false`.
     *
     * @param view   The ViewHolder that is being dragged by the user.
     * @param target The target ViewHolder.
     * @return `false` to prevent items from being dropped over the `target`, `true` to allow it.
     */
    public boolean canDropOver(final RecyclerView.ViewHolder view, final RecyclerView.ViewHolder target) {
        return false;
    }

    public float getMoveThreshold(float threshold) {
        return threshold;
    }

    /**
     * Draws a child while it is being moved.
     * <p>
     * Default implementation translates the child by the given `dX`,
     * `dY`. While the user controls the View it is raised above all other children.
     *
     * @param recyclerView      The RecyclerView the ViewHolder belongs to.
     * @param viewHolder        The ViewHolder which is being interacted by the User or it was
     *                          interacted and simply animating to its original position.
     * @param dX                The amount of horizontal displacement caused by user's action.
     * @param dY                The amount of vertical displacement caused by user's action.
     * @param actionState       The type of interaction on the View.
     * @param isCurrentlyActive True if this view is currently being controlled by the user or
     *                          false it is simply animating back to its original state.
     */
    public void onChildDraw(Canvas canvas, final RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder, float dX, final float dY, final int actionState,
            final boolean isCurrentlyActive) {
        final View view = viewHolder.itemView;
        // Remember the previous elevation and raise the view above all other children.
        java.lang.Float elevation;
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap views = ViewRegistry.views;
            elevation = ViewElevation.getElevation(view);

            int childCount = recyclerView.getChildCount();
            float highest = 0f;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child == view) {
                    continue;
                }
                WeakHashMap childViews = ViewRegistry.views;
                float elevation1 = ViewElevation.getElevation(child);
                if (elevation1 > highest) {
                    highest = elevation1;
                }
            }
            ViewElevation.setElevation(view, highest + 1f);
            view.setTag(R.id.item_touch_helper_previous_elevation, elevation);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Called when the ViewHolder swiped or dragged is changed.
     * <p>
     * While the favorites list is in state 2, the dragged position is remembered and all
     * entries that are not enabled are refreshed.
     *
     * @param viewHolder  The new ViewHolder that is being swiped or dragged.
     * @param actionState The new action state; 0 means idle.
     * @see #clearView(RecyclerView, RecyclerView.ViewHolder)
     */
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != 0) {
            if (!(viewHolder instanceof FavoriteViewHolder)) {
                return;
            }
            FavoriteMainAdapter adapter = ((FavoriteViewHolder) viewHolder).owner;
            if (!(adapter.mode == 2)) {
                return;
            }
            ArrayList list = adapter.items;
            adapter.selectedPosition = viewHolder.getBindingAdapterPosition();
            viewHolder.getBindingAdapterPosition();
            for (int index = 0; index < list.size(); index++) {
                if (!(((PatternScan) list.get(index)).enabled)) {
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Resets the horizontal translation of the item view.
     *
     * @param viewHolder the ViewHolder to reset the movement on.
     */
    public void clearTranslation(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setTranslationX(0f);
    }

    public final void addFlags(int flag) {
        this.flags = flag | this.flags;
    }

    public final boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    /**
     * Returns the fraction that the user should move the View to be considered as swiped.
     *
     * @return A float value that denotes the fraction of the View size, here .5f .
     */
    public float getSwipeThreshold() {
        return 0.5f;
    }

    /**
     * Returns how long the animation of the given type takes. Without an item animator a move
     * (type 8) takes 200 ms and anything else 250 ms.
     */
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx,
            float animateDy) {
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator == null) {
            if (animationType == 8) {
                return 200L;
            }
            return 250L;
        }
        if (animationType == 8) {
            return itemAnimator.getMoveDuration();
        }
        return itemAnimator.getRemoveDuration();
    }

    @Override
    public String toString() {
        switch (mode) {
            case 2:
                return intToFourCc(flags);
            default:
                return super.toString();
        }
    }
}
