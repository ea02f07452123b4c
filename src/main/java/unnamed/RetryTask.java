/*
 * For kind 0, applies the owner's update at index with true. Any other kind advances the
 * vocabulary fragment behind the owner to its next page once its wpActivity is no longer busy,
 * checking again every 100 ms.
 */
package unnamed;

import com.norvotix.activities.baseGames.wpActivity;

public final class RetryTask implements Runnable {
    public final byte kind;
    public final DelayedPreference owner;
    public final int index;

    public RetryTask(DelayedPreference owner, int index, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> this.owner.applyUpdate(this.index, true);
            case 1 -> {
                DelayedPreference travelOuter = this.owner;
                int requestId = this.index;
                // owner.key must be a TaggedHolder whose secondary is a VocabularyFragmentBase,
                // and its activityRef must still hold a wpActivity.
                VocabularyFragmentBase outer = (VocabularyFragmentBase) ((TaggedHolder) travelOuter.key).secondary;
                if (((wpActivity) outer.activityRef.get()).isBusy) {
                    // While the activity is busy, a kind-2 task with the same request id is posted
                    // 100 ms later, so polling continues until isBusy clears.
                    travelOuter.postIfCurrent(new RetryTask(travelOuter, requestId, (byte) 2), 100L, requestId);
                } else {
                    outer.nextPage();
                }
            }
            default -> {
                DelayedPreference wordOuter = this.owner;
                int requestId = this.index;
                VocabularyFragmentBase outer = (VocabularyFragmentBase) ((TaggedHolder) wordOuter.key).secondary;
                if (((wpActivity) outer.activityRef.get()).isBusy) {
                    wordOuter.postIfCurrent(new RetryTask(wordOuter, requestId, (byte) 2), 100L, requestId);
                    return;
                }
                outer.nextPage();
            }
        }
    }
}
