/*
 * Launches a review game from a CancelFlowFragment in two stages. As a ReviewCountListener,
 * onResult takes the review's selection entries and picks a game mode. It then either starts the
 * game directly, or shuffles and trims the type-3 items and starts a LessonLoadTask whose callback
 * is a second ReviewLauncher of kind 1. That instance, as a LessonsReadyCallback, falls back to
 * the direct start on an empty list or opens wpActivity with the loaded lessons. Each stage first
 * checks that the fragment is added and the activity is not finishing.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Collections;

public final class ReviewLauncher implements LessonsReadyCallback, ReviewCountListener {
    public final CancelFlowFragment fragment;
    public final BaseActivity2 activity;
    public final byte reviewId;
    public final byte gameType;
    public final int languageId;

    /**
     * Kind 1 stores the fourth argument as languageId and the fifth as gameType, while other kinds
     * do the reverse; the third is always reviewId. The nested launcher built in onResult relies
     * on this when passing (gameType2, languageId, mode).
     */
    public ReviewLauncher(CancelFlowFragment fragment, BaseActivity2 baseActivity, int languageId, int gameType, int reviewId, byte kind) {
        switch (kind) {
            case 1:
                this.fragment = fragment;
                this.activity = baseActivity;
                this.reviewId = (byte) languageId;
                this.languageId = gameType;
                this.gameType = (byte) reviewId;
                break;
            default:
                this.fragment = fragment;
                this.activity = baseActivity;
                this.reviewId = (byte) languageId;
                this.gameType = (byte) gameType;
                this.languageId = reviewId;
                break;
        }
    }

    @Override
    public final void onLessonsReady(ArrayList lessons) {
        CancelFlowFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            BaseActivity2 activity = this.activity;
            if (!activity.isFinishing()) {
                byte reviewId = this.reviewId;
                // A null or empty lessons list skips wpActivity and starts the game from the
                // review directly with the stored ids.
                if (lessons == null || lessons.isEmpty()) {
                    fragment.startGameFromReview(activity, this.languageId, reviewId, this.gameType);
                    return;
                }

                if (activity.isFinishing()) {
                    return;
                }

                Intent intent = new Intent(activity, wpActivity.class);
                Bundle bundle = new Bundle();
                // The result returns to the activity under request code 777; gameTypeFlag 9 and
                // reviewType 3 are fixed for this launch.
                bundle.putInt("reviewAppID", reviewId);
                bundle.putInt("gameTypeFlag", 9);
                bundle.putParcelable("listWordsID", new GameItemsContainer(lessons));
                bundle.putInt("reviewType", 3);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 777);
                // From API 34 the overload taking a background color is used for the transition;
                // older versions use the two-animation form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overridePendingTransition(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity), activity.getColor(R.color.app_background));
                } else {
                    activity.overridePendingTransition(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity));
                }
                fragment.gameLaunched = true;
            }
        }
    }

    @Override
    public final void onResult(ReviewResult response) {
        ArrayList<SelectionEntry> entries = response.selections;
        CancelFlowFragment fragment = this.fragment;

        if (fragment.isAdded()) {
            BaseActivity2 activity = this.activity;
            if (!activity.isFinishing()) {
                int languageId = this.languageId;
                byte gameType = this.gameType;
                // A mixed review (id 0) keeps the game type only when some entry has items.
                byte mode = this.reviewId;
                if (mode == 0) {
                    boolean hasItems = false;
                    if (entries != null) {
                        for (SelectionEntry entry : entries) {
                            if (entry != null && !entry.items.isEmpty()) {
                                hasItems = true;
                                break;
                            }
                        }
                    }
                    // For example, two entries, one with empty items and one with three items,
                    // give mode = gameType; null entries, or entries that are all empty, give mode
                    // 0.
                    mode = hasItems ? gameType : 0;
                }

                ArrayList<String> mixedExercises = new ArrayList<>();
                if (entries != null) {
                    for (SelectionEntry entry : entries) {
                        if (entry != null && entry.type == 3 && !entry.items.isEmpty()) {
                            // Only the first type-3 entry with items is used; copying it keeps the
                            // shuffle and trim below from changing entry.items.
                            mixedExercises = new ArrayList<>(entry.items);
                            break;
                        }
                    }
                }

                if (mixedExercises.isEmpty()) {
                    fragment.startGameFromReview(activity, languageId, gameType, mode);
                    return;
                }

                if (!activity.isFinishing()) {
                    Collections.shuffle(mixedExercises);

                    byte gameType2 = this.gameType;

                    int limit = AppPreferences.getReviewItemLimit(activity, languageId, gameType2, 1);
                    // Trace: 12 shuffled items with a limit of 5 keep the first 5; a limit of 0 or
                    // less keeps all of them.
                    if (limit > 0 && mixedExercises.size() > limit) {
                        mixedExercises.subList(limit, mixedExercises.size()).clear();
                    }
                    ArrayList idPairs = AppUtils.parseIdPairs((String[]) mixedExercises.toArray(new String[0]), gameType2);
                    LessonLoadTask task = new LessonLoadTask(activity, 9, languageId, AppPreferences.getNativeLanguageCode(activity));
                    task.setCallback(new ReviewLauncher(fragment, activity, gameType2, languageId, mode, (byte) 1));
                    LoadParams[] params = new LoadParams[1];
                    params[0] = new LoadParams(gameType2, idPairs);
                    task.execute(params);
                }
            }
        }
    }
}
