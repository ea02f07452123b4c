package unnamed;

/**
 * The delayed step of LevelsInGroupAdapter.scheduleUnlock: the level whose download was interrupted (state 5) is
 * marked in progress again (state 3), its download is started for the row, and the row is repainted.
 */
public final class AdapterHolder implements Runnable {
    public final LevelsInGroupAdapter adapter;
    public final String key;
    public final int game;
    public final int levelsInGroup;
    public final int group;
    public final int level;
    public final int position;

    public AdapterHolder(LevelsInGroupAdapter adapter, String key, int game, int levelsInGroup, int group, int level, int position) {
        this.adapter = adapter;
        this.key = key;
        this.game = game;
        this.levelsInGroup = levelsInGroup;
        this.group = group;
        this.level = level;
        this.position = position;
    }

    @Override
    public void run() {
        // Only the runnable still registered for its key runs (a newer call replaced older ones).
        if (LevelsInGroupAdapter.pendingRunnables.get(key) != this) {
            return;
        }
        LevelsInGroupAdapter.pendingRunnables.remove(key);
        adapter.progressCalculator.saveLevelState(levelsInGroup, game, group, level, 3);
        ResourceDownloader.getInstance(adapter.activity, adapter.premium)
                .downloadLevelInternal(game, levelsInGroup, group, level, new IndexedActionHandler(this, position), game, position);
        adapter.notifyItemChanged(position, LevelsInGroupAdapter.CHANGE_PAYLOAD);
    }
}
