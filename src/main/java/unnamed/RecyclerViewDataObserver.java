/*
 * Adapter observer with two modes chosen by kind. With kind 0 the target is a
 * MaxLifecycleEnforcer, and every change callback funnels into updateFragmentMaxLifecycle(true).
 * Otherwise the target is a RecyclerView: range callbacks append an op to its MutationQueue,
 * tagged 1 for insert, 2 for remove, 4 for change and 8 for move, and OR that tag into
 * existingUpdateTypes. Only the op that makes the queue non-empty calls triggerUpdateProcessor,
 * while a full onChanged asks for layout when nothing is pending.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerViewDataObserver extends AdapterObserver {

    public final byte kind;
    public final Object target;

    public RecyclerViewDataObserver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch(kind) {
            case 0:
                ((MaxLifecycleEnforcer) target).updateFragmentMaxLifecycle(true);
                break;
            default: {
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.j(null);
                recyclerView.r1.f = true;
                recyclerView.d0(true);
                // Layout is requested here only when the queue reports no pending updates.
                if(!recyclerView.e_2.hasPendingUpdates()) {
                    recyclerView.requestLayout();
                }
                break;
            }
        }
    }

    /**
     * The payload-free overload does nothing for any kind except 0.
     */
    @Override
    public final void onItemRangeChanged() {
        switch(kind) {
            case 0:
                onChanged();
                break;
        }
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch(kind) {
            case 0:
                onChanged();
                break;
            default: {
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.j(null);
                MutationQueue updateOpRegulator = recyclerView.e_2;
                ArrayList mPendingUpdates = (ArrayList) updateOpRegulator.pendingUpdates;
                // Empty or negative ranges are ignored; for example, itemCount 0 queues nothing
                // and sets no flag.
                if(itemCount >= 1) {
                    mPendingUpdates.add(updateOpRegulator.obtainUpdateOp(payload, 4, positionStart, itemCount));
                    updateOpRegulator.existingUpdateTypes |= 4;
                    // The processor is triggered only by the first queued op; for example, three
                    // changes in a row trigger it once, and the later two wait in the same list.
                    if(mPendingUpdates.size() == 1) {
                        triggerUpdateProcessor();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch(kind) {
            case 0:
                onChanged();
                break;
            default: {
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.j(null);
                MutationQueue updateOpRegulator = recyclerView.e_2;
                ArrayList mPendingUpdates = (ArrayList) updateOpRegulator.pendingUpdates;
                if(itemCount >= 1) {
                    // Inserts carry no payload, unlike range changes.
                    mPendingUpdates.add(updateOpRegulator.obtainUpdateOp(null, 1, positionStart, itemCount));
                    updateOpRegulator.existingUpdateTypes |= 1;
                    if(mPendingUpdates.size() == 1) {
                        triggerUpdateProcessor();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        switch(kind) {
            case 0:
                onChanged();
                break;
            default: {
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.j(null);
                MutationQueue updateOpRegulator = recyclerView.e_2;
                ArrayList mPendingUpdates = (ArrayList) updateOpRegulator.pendingUpdates;
                // A move to the same position is dropped; the op stores from and to positions
                // where the other ops keep start and count.
                if(fromPosition != toPosition) {
                    mPendingUpdates.add(updateOpRegulator.obtainUpdateOp(null, 8, fromPosition, toPosition));
                    updateOpRegulator.existingUpdateTypes |= 8;
                    if(mPendingUpdates.size() == 1) {
                        triggerUpdateProcessor();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        switch(kind) {
            case 0:
                onChanged();
                break;
            default: {
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.j(null);
                MutationQueue updateOpRegulator = recyclerView.e_2;
                ArrayList mPendingUpdates = (ArrayList) updateOpRegulator.pendingUpdates;
                if(itemCount >= 1) {
                    // Removals use tag 2, so after one insert and one removal existingUpdateTypes
                    // is 3.
                    mPendingUpdates.add(updateOpRegulator.obtainUpdateOp(null, 2, positionStart, itemCount));
                    updateOpRegulator.existingUpdateTypes |= 2;
                    if(mPendingUpdates.size() == 1) {
                        triggerUpdateProcessor();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onStateChanged() {
        switch(kind) {
            // Only kind 1 reacts here; kind 0 and any kind above 1 ignore state changes, unlike
            // the other callbacks, whose default branch covers every nonzero kind.
            case 1: {
                RecyclerView recyclerView = (RecyclerView) target;
                if(recyclerView.d_2 != null) {
                    androidx.recyclerview.widget.c itemAnimator = recyclerView.z0;
                    // Layout is requested only when both checks pass and the animator reports it
                    // can restore state.
                    if(itemAnimator != null
                            && itemAnimator.canRestoreState()) {
                        recyclerView.requestLayout();
                    }
                }
                break;
            }
        }
    }

    public final void triggerUpdateProcessor() {
        RecyclerView recyclerView = (RecyclerView) target;
        // When both flags are set, the view's stored Runnable is posted for the next animation
        // frame; otherwise a flag is set and a layout pass is requested.
        if(recyclerView.G0 && recyclerView.F0) {
            Runnable runnable = recyclerView.B;
            WeakHashMap weakHashMap = ViewCompat2.weakMap;
            recyclerView.postOnAnimation(runnable);
        } else {
            recyclerView.N0 = true;
            recyclerView.requestLayout();
        }
    }
}
