package unnamed;

import android.view.View;

import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Spaced-repetition rules of the progress tables: which table holds a data space's progress, the
 * repetition state of an item from its cycle and the days since its last correct answer, and the
 * query of an item's per-game progress.
 *
 * An instance acts on its owner by kind: 3 is the rules report's back button; 6 the rules game's
 * leave dialog (its right button, "no", goes on playing; leaving ends the game); 16 the mobile
 * data download dialog (its right button starts the level download); 11 and 13 the onboarding
 * sheet's footer button of the birth year and sign-in pages. Kinds 10 (onboarding data loading
 * page), 26 and 27 only hold their owner.
 */
public final class Counter implements OnOptionClickListener, Finishable, PrimaryDismissAction, TransitionListener2 {
    public final Object owner;
    public final byte kind;

    public Counter(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    // Kind 27: ProgressStatsTask's background step (nothing executes that task yet): the items it was given are
    // counted into the task's resultCount.
    public final void processItems(java.util.ArrayList<ProgressData> items) {
        ((ProgressStatsTask) owner).resultCount = items == null ? 0 : items.size();
    }

    @Override
    public final boolean onOptionClick(View view) {
        if (this.kind == 3) {
            ((ReportRulesFragment) this.owner).navigateBack();
        }
        return false;
    }

    @Override
    public final void finish2() {
        switch (this.kind) {
            case 6:
                onVisible();
                return;
            case 16: {
                DownloadRetryClickListener retry = (DownloadRetryClickListener) this.owner;
                ResourceWaitFragment fragment = retry.fragment;
                if (fragment.hostActivity == null) {
                    return;
                }
                ResourceTable.getInstance(fragment.getActivity(), fragment.hasAccess).downloadLevel(fragment.resourceId, retry.parentId, retry.itemId, retry.type, null);
                if (fragment.progressBar != null) {
                    fragment.progressBar.setTag(fragment.tag + "_bar");
                    fragment.progressBar.setProgressDrawable(fragment.hostActivity.getDrawable(R.drawable.custom_progress_active));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onVisible() {
        if (this.kind == 6) {
            ((RulesActivity) this.owner).onResume();
        }
    }

    @Override
    public final void onEndGame() {
        if (this.kind == 6) {
            ((RulesActivity) this.owner).handleGameExit(true);
        }
    }

    @Override
    public final void onFooterButtonClicked() {
        switch (this.kind) {
            case 11: {
                ViewActionHandler2 callback = ((BirthYearFragment) this.owner).callback;
                if (callback != null) {
                    callback.hideContent();
                }
                return;
            }
            case 13:
                ((OnboardingSignInFragment3) this.owner).attemptSignIn();
                return;
            default:
                return;
        }
    }
    /**
     * Kind 27 (owner the course's ProgressStatsTask): the dashboard progress of one subtopic of the app (2 words, else
     * phrases) within the unlocked levels, as the share of its items in each state: [0] started, [1] in repetition,
     * [2] known. -1 each when the subtopic has no items.
     */
    public final float[] computeProgress(int appId, int topicId, int subtopicId, String levels) {
        ProgressStatsTask stats = (ProgressStatsTask) owner;
        int dataSpace = appId == 2 ? 2 : 3;
        String idColumn = dataSpace == 2 ? "WordID" : "PhraseID";
        QueryResult2 items = AppUtils.getWordOrPhraseIds(dataSpace, stats.contextRef.get(), "Select " + idColumn
                + " from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in"
                + " (Select GroupID from Groups where TopicID = " + topicId + " and SubtopicID = " + subtopicId
                + " and LevelID in (" + levels + ")))");
        float[] progress = {-1f, -1f, -1f};
        if (items == null || items.count == 0) {
            return progress;
        }
        int started = 0;
        int repeating = 0;
        int known = 0;
        android.database.Cursor cursor = ProgressDatabaseHelper.getInstance(stats.contextRef.get()).rawQuery(
                "Select distinct p_WP_ID, activityState, activityCycle, isKnow from " + getProgressTable(dataSpace)
                        + " where languageID = " + stats.targetLanguageId + " and p_WP_ID in (" + items.ids + ")");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getInt(3) == 1) {
                    known++;
                } else if (cursor.getInt(1) != 0 && cursor.getInt(2) > 0) {
                    repeating++;
                } else if (cursor.getInt(1) != 0) {
                    started++;
                }
            }
            cursor.close();
        }
        progress[0] = started / (float) items.count;
        progress[1] = repeating / (float) items.count;
        progress[2] = known / (float) items.count;
        return progress;
    }

    /** Days after the last correct answer when an item of each cycle is due again. */
    static final int[] CYCLE_DAYS = {1, 2, 4, 7, 14, 30, 60};

    /** 2 is words, 1 the alphabet, any other value phrases (as ProgressSyncTask maps them). */
    public static String getProgressTable(int dataSpace) {
        if (dataSpace == 2) {
            return "progressWords";
        }
        if (dataSpace == 1) {
            return "progressAbc";
        }
        return "progressPhrases";
    }

    /**
     * 0: not in repetition (no cycle); 1 to 4: in repetition, not due yet (4 = due tomorrow);
     * 5: due for repetition.
     */
    public static int getCycleState(int cycle, int days) {
        if (cycle <= 0) {
            return 0;
        }
        int due = CYCLE_DAYS[Math.min(cycle, CYCLE_DAYS.length) - 1];
        if (days >= due) {
            return 5;
        }
        int left = due - days;
        return Math.max(1, 5 - left);
    }

    /** Non-zero when the item of this cycle needs repeating after that many days. */
    public static int checkRepeat(int cycle, int days) {
        return getCycleState(cycle, days) == 5 ? 1 : 0;
    }

    /**
     * One row whose columns are the item's progress (0 or 1) in each game of gameBits (all games
     * when empty), in the known mark (filterKnown) and in repetition (filterCycle); onlyActive keeps
     * rows in the learning activity. Only numbers go into the query.
     */
    public static String buildProgressQuery(int languageId, int dataSpace, String itemIds, boolean filterKnown, boolean filterCycle, boolean onlyActive, int limit, ArrayList<Integer> gameBits) {
        StringBuilder ids = new StringBuilder();
        for (String id : itemIds.split(",")) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(Integer.parseInt(id.trim()));
        }
        StringBuilder columns = new StringBuilder();
        if (gameBits == null || gameBits.isEmpty()) {
            columns.append("max(gamesBestAnswerStatus > 0)");
        } else {
            for (Integer bit : gameBits) {
                if (columns.length() > 0) {
                    columns.append(", ");
                }
                columns.append("max((gamesBestAnswerStatus & ").append(bit.intValue()).append(") > 0)");
            }
        }
        if (filterKnown) {
            columns.append(", max(isKnow = 1)");
        }
        if (filterCycle) {
            columns.append(", max(activityCycle > 0)");
        }
        return "Select " + columns + " from " + getProgressTable(dataSpace) + " where languageID = " + languageId
                + " and p_WP_ID in (" + ids + ")" + (onlyActive ? " and activityState != 0" : "")
                + " group by p_WP_ID limit " + Math.max(1, limit);
    }
}
