/*
 * Diffs two lists reported by a DiffCallback and replays the result as insert, remove, move and
 * change events. calculate fills an LCS table and walks it into Snakes, which are diagonal runs of
 * matched items. The constructor brackets the snakes with sentinels and tags each old and new
 * position with its partner index and a flag. dispatchUpdatesTo then walks the snakes from the
 * end. It uses the two status arrays and a deque of PostponedUpdates to pair the removal half and
 * the insertion half of each move, and it sends every event through a BatchingListUpdateCallback.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ListDiffResult {

    public final DiffCallback mCallback;
    public final boolean mDetectMoves;
    public final int[] mNewItemStatuses;
    public final int mNewListSize;
    public final int[] mOldItemStatuses;
    public final int mOldListSize;
    public final ArrayList mSnakes;

    /**
     * Computes the diff of the callback's two lists (the support library's calculateDiff): the runs of items that
     * both lists share, in order, taken from a longest-common-subsequence table of areItemsTheSame.
     */
    public static ListDiffResult calculate(final DiffCallback callback) {
        final int oldSize = callback.getOldListSize();
        final int newSize = callback.getNewListSize();
        // common[i][j] holds the LCS length of the old items from i on and the new items from j
        // on. The extra row and column stay 0 as the base case, and the table costs
        // (oldSize+1)*(newSize+1) ints.
        final int[][] common = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int j = newSize - 1; j >= 0; j--) {
                // Example with old [A,B] and new [B]: common[1][0] = 1 because B matches B, and
                // common[0][0] = max(common[1][0], common[0][1]) = max(1,0) = 1.
                common[i][j] = callback.areItemsTheSame(i, j)
                        ? common[i + 1][j + 1] + 1 : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        final ArrayList snakes = new ArrayList();
        int i = 0;
        int j = 0;
        // Greedy walk from the top-left. A match that lies on an optimal path extends the current
        // snake; otherwise the walk steps the way that keeps the larger LCS, skipping an old item
        // on ties.
        while (i < oldSize && j < newSize) {
            // The second test keeps a match only if using it keeps the path optimal, so a matching
            // pair that the LCS does not use is stepped over.
            if (callback.areItemsTheSame(i, j) && common[i][j] == common[i + 1][j + 1] + 1) {
                final int startX = i;
                final int startY = j;
                while (i < oldSize && j < newSize && callback.areItemsTheSame(i, j) && common[i][j] == common[i + 1][j + 1] + 1) {
                    i++;
                    j++;
                }
                // Continuing the example: at (0,0) A differs from B and common[1][0]=1 >=
                // common[0][1]=0, so i becomes 1. Then B matches and Snake(1,0,1) is recorded.
                snakes.add(new Snake(startX, startY, i - startX));
            } else if (common[i + 1][j] >= common[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        // Both status arrays are created empty here and filled by the constructor.
        return new ListDiffResult(callback, snakes, new int[oldSize], new int[newSize]);
    }

    public ListDiffResult(
            final DiffCallback diffcallback,
            final ArrayList list,
            final int ai[],
            final int ai1[]) {

        // The caller's list is changed in place, because sentinel snakes are inserted into it
        // below.
        mSnakes = list;
        mOldItemStatuses = ai;
        mNewItemStatuses = ai1;
        Arrays.fill(mOldItemStatuses, 0);
        Arrays.fill(mNewItemStatuses, 0);
        mCallback = diffcallback;
        mOldListSize = diffcallback.getOldListSize();
        mNewListSize = diffcallback.getNewListSize();
        mDetectMoves = true;
        Object obj = null;
        if (!list.isEmpty()) {
            obj = (Snake) list.get(0);
        }
        // A zero-size snake at (0,0) goes first unless a real snake already starts there. This
        // gives the move scan and the backward dispatch a fixed left edge.
        if (obj == null || ((Snake) (obj)).x != 0 || ((Snake) (obj)).y != 0) {
            list.add(
                0,
                new Snake(0, 0, 0)
            );
        }
        // The closing sentinel at (oldSize,newSize) makes the gaps after the last real snake get
        // scanned and dispatched like any other gap.
        list.add(
            new Snake(
                mOldListSize,
                mNewListSize,
                0
            )
        );
        // Status layout: matching position << 4 | flag (1 same, 2 changed, 4 moved and changed, 8 moved).
        for (final Iterator iterator = mSnakes.iterator(); iterator.hasNext();) {
            final Snake snake = (Snake) iterator.next();
            // Every pair inside a snake is an item match, and the flag only records whether the
            // contents also agree. Example: old index 3 matched to new index 5 with equal contents
            // stores 5<<4|1 = 81 in the old array.
            for (int i = 0; i < snake.size; i++) {
                int i1 = snake.x + i;
                int j1 = snake.y + i;
                boolean flag = mCallback.areContentsTheSame(i1, j1);
                int k1;
                if (flag) {
                    k1 = 1;
                } else {
                    k1 = 2;
                }
                mOldItemStatuses[i1] = j1 << 4 | k1;
                mNewItemStatuses[j1] = i1 << 4 | k1;
            }

        }

        if (mDetectMoves) {
            // Look for a new item that matches each old item outside the snakes.
            int i2 = 0;
            for (final Iterator iterator1 = mSnakes.iterator(); iterator1.hasNext();) {
                final Snake snake1 = (Snake) iterator1.next();
                // i2 only visits old positions in the gap before each snake, then jumps past that
                // snake's end. A status that is still 0 there means the old item has no partner
                // yet.
                while (i2 < snake1.x) {
                    if (mOldItemStatuses[i2] == 0) {
                        int l1 = 0;
                        search:
                        for (final Iterator iterator2 = mSnakes.iterator(); iterator2.hasNext();) {
                            final Snake snake2 = (Snake) iterator2.next();
                            while (l1 < snake2.y) {
                                // The first unclaimed new item in any gap that is the same item
                                // wins. break search stops at that first match, so each new item
                                // is claimed at most once; the scan is quadratic in the gap sizes.
                                if (mNewItemStatuses[l1] == 0 && mCallback.areItemsTheSame(i2, l1)) {
                                    int k2;
                                    if (mCallback.areContentsTheSame(i2, l1)) {
                                        // Equal contents get flag 8 and differing contents flag 4,
                                        // so dispatch adds a change event only for flag 4.
                                        k2 = 8;
                                    } else {
                                        k2 = 4;
                                    }
                                    mOldItemStatuses[i2] = l1 << 4 | k2;
                                    mNewItemStatuses[l1] = i2 << 4 | k2;
                                    break search;
                                }
                                l1++;
                            }
                            // l1 skips the new items covered by this snake, since those already
                            // hold a match.
                            l1 = snake2.size + snake2.y;
                        }
                    }
                    i2++;
                }
                i2 = snake1.size + snake1.x;
            }

        }
    }

    /**
     * Finds and removes the first deque entry at owner position i whose removal flag equals flag.
     * Every entry after it then has currentPos shifted by -1 for a removal or +1 for an insertion.
     * If nothing matches, the iterator is already exhausted, so null is returned and nothing is
     * shifted.
     */
    public static PostponedUpdate takePostponedUpdate(final ArrayDeque arraydeque, int i, final boolean flag) {
        PostponedUpdate postponedupdate1;
        final Iterator iterator = arraydeque.iterator();
        search: {
            PostponedUpdate postponedupdate;
            do {
                if (!iterator.hasNext()) {
                    postponedupdate1 = null;
                    break search;
                }
                postponedupdate = (PostponedUpdate) iterator.next();
            } while (postponedupdate.posInOwnerList != i || postponedupdate.removal != flag);
            iterator.remove();
            postponedupdate1 = postponedupdate;
        }
        if (flag) {
            i = -1;
        } else {
            i = 1;
        }
        while (iterator.hasNext()) {
            PostponedUpdate postponedupdate2 = (PostponedUpdate) iterator.next();
            postponedupdate2.currentPos = postponedupdate2.currentPos + i;
        }
        return postponedupdate1;
    }

    /**
     * Walks the snakes from last to first. For each snake it handles the old items after it, then
     * the new items after it, then the changed items inside it. k tracks the current list size
     * (old size, minus removals, plus insertions) so that positions are reported as the list
     * stands after the earlier events.
     */
    public final void dispatchUpdatesTo(final ListUpdateListener listupdatecallback) {
        BatchingListUpdateCallback batchinglistupdatecallback;
        // An existing batching callback is reused so its pending batch carries on; any other
        // listener is wrapped.
        if (listupdatecallback instanceof BatchingListUpdateCallback) {
            batchinglistupdatecallback = (BatchingListUpdateCallback) listupdatecallback;
        } else {
            batchinglistupdatecallback = new BatchingListUpdateCallback(listupdatecallback);
        }
        final ArrayDeque arraydeque = new ArrayDeque();
        int k = mOldListSize;
        int i = mNewListSize;
        int posX = k;
        // posX is the old-list cursor and i the new-list cursor; both start at the list ends.
        int l = mSnakes.size() - 1;
        while (l >= 0) {
            Snake snake = (Snake) mSnakes.get(l);
            int l1 = snake.x;
            int i2 = snake.size;
            int j = l1 + i2;
            int y = snake.y;
            int k2 = y + i2;
            // Old items between this snake's end and the cursor are handled right to left, so
            // earlier positions are not shifted by these removals.
            while (posX > j) {
                posX--;
                int k1 = mOldItemStatuses[posX];
                // Flag 4 or 8 marks a move. If the matching insertion is already waiting, the move
                // is emitted now. Otherwise a removal is postponed with its position counted from
                // the end of the list (k - posX - 1), which stays valid while later events happen
                // to its left.
                if ((k1 & 0xc) != 0) {
                    int l3 = k1 >> 4;
                    PostponedUpdate postponedupdate = takePostponedUpdate(arraydeque, l3, false);
                    if (postponedupdate != null) {
                        // Converts a position counted from the end back into an index: with k=5
                        // and currentPos=1 the item sits at 3.
                        int j3 = k - postponedupdate.currentPos - 1;
                        batchinglistupdatecallback.onMoved(posX, j3);
                        if ((k1 & 4) != 0) {
                            batchinglistupdatecallback.onChanged(j3, 1, mCallback.getChangePayload(posX, l3));
                        }
                    } else {
                        arraydeque.add(new PostponedUpdate(posX, k - posX - 1, true));
                    }
                } else {
                    batchinglistupdatecallback.onRemoved(posX, 1);
                    k--;
                }
            }
            // New items between this snake's end and the new-list cursor are handled right to left
            // in the same way.
            while (i > k2) {
                i--;
                int l2 = mNewItemStatuses[i];
                if ((l2 & 0xc) != 0) {
                    int l3 = l2 >> 4;
                    PostponedUpdate postponedupdate1 = takePostponedUpdate(arraydeque, l3, true);
                    if (postponedupdate1 == null) {
                        // With no removal to pair with yet, the insertion waits and stores its
                        // insertion point counted from the list's end.
                        arraydeque.add(new PostponedUpdate(i, k - posX, false));
                    } else {
                        // The waiting removal becomes a move from its current index to the
                        // insertion point posX.
                        batchinglistupdatecallback.onMoved(k - postponedupdate1.currentPos - 1, posX);
                        if ((l2 & 4) != 0) {
                            batchinglistupdatecallback.onChanged(posX, 1, mCallback.getChangePayload(l3, i));
                        }
                    }
                } else {
                    // Insertions go at posX, because the new items after this snake belong right
                    // after the old gap just handled.
                    batchinglistupdatecallback.onInserted(posX, 1);
                    k++;
                }
            }
            int oldPos = l1;
            for (int i1 = y; i1 < k2; i1++) {
                // Inside a snake only flag 2 (matched, contents differ) emits a change; flag 1
                // emits nothing.
                if ((mOldItemStatuses[oldPos] & 0xf) == 2) {
                    batchinglistupdatecallback.onChanged(oldPos, 1, mCallback.getChangePayload(oldPos, i1));
                }
                oldPos++;
            }

            l--;
            // Both cursors move to this snake's start, so the next, earlier snake handles the gap
            // before it.
            i = y;
            posX = l1;
        }

        batchinglistupdatecallback.dispatchLastEvent();
    }

}
