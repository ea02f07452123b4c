/*
 * Runnable bound to a PlayerActionTask. Type 0 posts the player's target language code with the
 * current word's progress id; every other type calls schedulePlaybackAdvance(-1L).
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final byte type;

    public final PlayerActionTask owner;

    public TaskRunner(PlayerActionTask owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Case 6 plays the target-language word: its code goes with the word's progress id.
                VocabularyFragmentBase player = owner.player;
                // pageIndex must be a valid index into wordItems, and the element there must be a
                // GameItems.
                EventHub.getDefault().post(new ValueBox(player.toLanguageCode, ((GameItems) player.wordItems.get(player.pageIndex)).progressId));
                break;
            }
            default:
                owner.player.schedulePlaybackAdvance(-1L);
                break;
        }
    }
}
