/*
 * Drives leftward swipes on course rows so that a swipe reveals a row's delete button instead of
 * removing the row. getMovementFlags decides which rows may swipe. onChildDraw records in
 * swipedPosition and isSwiped whether the tracked row was pulled left. onSelectedChanged reacts
 * when a swipe starts, and clearView acts on the recorded result when the gesture ends and then
 * resets it. All three share state through the adapter's deleteButtonPosition, expandedPosition
 * and collapsingPosition fields. An expanded row is first collapsed over 150 ms, and a delayed
 * AdapterPositionRunnable finishes the work.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.widgets.expendableLayoutExtends.NewExpandableRelativeLayout;

import java.util.ArrayList;

/**
 * Course List Swipe Action Callback
 */
public final class CourseSwipeCallback extends ItemTouchCallback {
    /**
     * The callback reads the adapter's courses list and reads and writes its deleteButtonPosition,
     * expandedPosition and collapsingPosition fields, where -1 stands for no row.
     */
    public final CourseListAdapter2 adapter;
    /**
     * -1 means no row is tracked; onChildDraw sets it to the row under an active leftward swipe
     * and clearView puts it back to -1.
     */
    public int swipedPosition = -1;
    /**
     * True once the tracked row's leftward drag reached the threshold; clearView only acts when
     * this holds for the very row it is clearing.
     */
    public boolean isSwiped = false;

    public CourseSwipeCallback(CourseListAdapter2 adapter) {
        super((byte) 0);
        this.adapter = adapter;
    }

    /**
     * Float.MAX_VALUE is beyond any finite drag distance, so the row is not judged moved or swiped
     * far enough by distance; the outcome comes from isSwiped in clearView instead.
     */
    @Override
    public float getMoveThreshold(float coefficeint) {
        return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeThreshold() {
        return Float.MAX_VALUE;
    }

    /**
     * The same unreachable value for fling speed, so a fast flick does not count as a completed
     * swipe either.
     */
    @Override
    public float getSwipeEscapeVelocity(float coefficeint) {
        return Float.MAX_VALUE;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        int dragFlags = 0;

        // Rows with no adapter position, rows of view type 0, and lists with one course or none
        // get 0, which leaves them unswipeable.
        if (position != RecyclerView.NO_POSITION && holder.getItemViewType() != 0 && adapter.courses != null && adapter.courses.size() > 1) {
            // swipe to the left only
            dragFlags = 4;
        }

        int swipeFlags = dragFlags;

        // The direction is put in the low byte and again shifted into the next byte: 4 gives 4 |
        // 1024 = 1028, while 0 stays 0.
        return swipeFlags | (swipeFlags << 8);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // action state 1 is a swipe
        if (actionState == 1 && dX < 0) {
            if (isCurrentlyActive) {
                int position = viewHolder.getBindingAdapterPosition();

                // A swipe on a different row starts with isSwiped false, so a result from an
                // earlier row cannot carry over.
                if (swipedPosition != position) {
                    swipedPosition = position;
                    isSwiped = false;
                }

                // Width times 0.0F is zero (negative zero for a non-empty row), so any leftward
                // dX, such as -30 on a 1080-pixel row, already counts as swiped.
                float swipeThreshold = -viewHolder.itemView.getWidth() * 0.0F;

                if (dX <= swipeThreshold) {
                    isSwiped = true;
                }

                // With that zero threshold Math.max pins the drawn offset at zero: a dX of -30
                // becomes -0.0, so the row stays put while the finger moves.
                float clampedDX = Math.max(dX, swipeThreshold);
                super.onChildDraw(c, recyclerView, viewHolder, clampedDX, dY, actionState, true);
            } else {
                // After release the row is drawn at offset 0 instead of following the settle
                // motion.
                super.onChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, false);
            }
        } else {
            // Rightward drags and other action states are drawn unchanged.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == 1 && viewHolder != null) {
            CourseListAdapter2 adapter = this.adapter;
            // Only view type 1 rows are handled, and the cast to CourseViewHolder below relies on
            // that.
            if (viewHolder.getItemViewType() == 1) {
                int position = viewHolder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ArrayList courses = adapter.courses;
                    if (courses != null && position < courses.size()) {
                        // Both earlier indexes are read first because the next two assignments
                        // overwrite them; each is then passed to closeCourseItem together with
                        // this row.
                        int previousDeletePosition = adapter.deleteButtonPosition;
                        int previousExpandedPosition = adapter.expandedPosition;
                        adapter.deleteButtonPosition = position;
                        adapter.expandedPosition = -1;
                        adapter.closeCourseItem(previousExpandedPosition, position);
                        adapter.closeCourseItem(previousDeletePosition, position);
                        CourseViewHolder holder = (CourseViewHolder) viewHolder;
                        NewExpandableRelativeLayout layout = holder.expandableLayout;
                        // A row that is neither the recorded expanded row nor expanded on screen
                        // shows its delete button at once, with nothing to collapse.
                        if (previousExpandedPosition != position && !layout.expanded) {
                            adapter.collapsingPosition = -1;
                            CourseListAdapter2.resetSwipeView(holder.swipeView);
                            adapter.showDeleteButton(holder);
                            return;
                        }
                        // collapse the expanded course first, then continue after the animation
                        adapter.collapsingPosition = position;
                        if (!layout.animating) {
                            // Animates from the layout's current position to 0 over 150 ms; a
                            // layout already animating is left alone rather than restarted.
                            layout.createExpandAnimator(layout.getCurrentPosition(), 0, 150L, null).start();
                        }
                        // Posted after the same 150 ms, so the follow-up runs about when the
                        // collapse animation ends.
                        new Handler().postDelayed(new AdapterPositionRunnable(adapter, position, (byte) 2), 150L);
                    }
                }
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Captured before anything is reset: the gesture only counts if it reached the threshold
        // on this same row.
        boolean wasSwiped = isSwiped && swipedPosition == viewHolder.getBindingAdapterPosition();

        super.clearView(recyclerView, viewHolder);
        // Clears any horizontal offset left on the row so it is shown at rest.
        viewHolder.itemView.setTranslationX(0f);

        if (wasSwiped) {
            int position = viewHolder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                CourseListAdapter2 adapter = this.adapter;
                ArrayList courses = adapter.courses;
                if (courses != null && position < courses.size()) {
                    int previousDeletePosition = adapter.deleteButtonPosition;
                    int previousExpandedPosition = adapter.expandedPosition;
                    // When onSelectedChanged ran at swipe start it already set expandedPosition to
                    // -1, so the collapsingPosition test is what catches a row that began this
                    // gesture expanded.
                    boolean collapse = previousExpandedPosition == position || adapter.collapsingPosition == position;
                    adapter.deleteButtonPosition = position;
                    adapter.expandedPosition = -1;
                    adapter.closeCourseItem(previousExpandedPosition, position);
                    adapter.closeCourseItem(previousDeletePosition, position);
                    if (collapse) {
                        // If the collapse was already started for this row, its delayed follow-up
                        // is already scheduled and nothing more is posted; otherwise the row is
                        // rebound with the collapse payload and the 150 ms follow-up is posted.
                        if (adapter.collapsingPosition != position) {
                            adapter.collapsingPosition = position;
                            adapter.notifyItemChanged(position, "payload_collapse_course");
                            new Handler().postDelayed(new AdapterPositionRunnable(adapter, position, (byte) 2), 150L);
                        }
                    } else {
                        // A row with nothing to collapse is rebound with the payload that shows
                        // its delete button.
                        adapter.notifyItemChanged(position, "payload_show_delete_button");
                    }
                }
            }
        }

        // Reset after every gesture, swiped or not, so the next one starts untracked.
        swipedPosition = -1;
        isSwiped = false;
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // no settle animation after a swipe
        if (animationType == 2 || animationType == 4) {
            return 0;
        }

        // Animation types other than 2 and 4 keep the superclass duration.
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }
}
