/*
 * Loads learning statistics for one app id off the main thread and hands them to a
 * CancelFlowFragment. doInBackground gathers the counts, the duration and the language title into
 * a LearnedStats. onPostExecute stores the result in the fragment's static learningStats and
 * notifies the fragment's experiments listener.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

public final class LoadStatsTask extends AsyncTask<Void, Void, LearnedStats> {
    public final Context appContext;
    public final int statsId;
    public final CancelFlowFragment fragment;

    public LoadStatsTask(CancelFlowFragment fragment, Context appContext, int statsId) {
        super();
        this.fragment = fragment;
        this.appContext = appContext;
        this.statsId = statsId;
    }

    @Override
    public final LearnedStats doInBackground(Void... params) {
        Context context = this.appContext;
        int id = this.statsId;
        ProgressStatsTask statsTask = new ProgressStatsTask(context, id);
        ArrayList<?> subscriptionOffers = CancelFlowFragment.subscriptionOffers;
        int cyclesCount = 0;
        // Each count reads element 1 of the returned array inside its own try, so a failing query
        // or a short array yields 0 instead of stopping the task. Math.max turns negative counts
        // into 0.
        try {
            cyclesCount = Math.max(0, statsTask.countItemsByCycle(2)[1]);
        } catch (Exception ignored) {
        }
        int cyclesPerLesson = 0;
        try {
            cyclesPerLesson = Math.max(0, statsTask.countItemsByCycle(3)[1]);
        } catch (Exception ignored) {
        }
        int categoriesPassed = 0;
        try {
            categoriesPassed = Math.max(0, statsTask.countCompletedDays(1)[1]);
        } catch (Exception ignored) {
        }
        int lessonsPassed = 0;
        try {
            lessonsPassed = Math.max(0, statsTask.countCompletedDays(2)[1]);
        } catch (Exception ignored) {
        }
        // Nine words are credited per counted item; for example, counts 3, 2, 1 and 4 give
        // (3+2+1+4)*9 = 90.
        int wordsPassedCount = (cyclesCount + cyclesPerLesson + categoriesPassed + lessonsPassed) * 9;

        int inGameDuration = CancelFlowFragment.countLearningDays(id, context, "inGameDuration");
        // The in-app duration is queried only when the in-game figure is 0 or less.
        int inAppDuration = inGameDuration <= 0 ? CancelFlowFragment.countLearningDays(id, context, "inAppDuration") : inGameDuration;
        String languageTitle = AppUtils.getLanguageTitleForApp(context, id);
        return new LearnedStats(cyclesCount, cyclesPerLesson, categoriesPassed, lessonsPassed, wordsPassedCount, inAppDuration, languageTitle);
    }

    @Override
    public final void onPostExecute(LearnedStats result) {
        LearnedStats stats = result;
        CancelFlowFragment fragment = this.fragment;
        // A result that arrives after the fragment is detached is dropped. A null result becomes
        // LearnedStats.EMPTY.
        if (fragment.isAdded()) {
            if (stats == null) {
                stats = LearnedStats.EMPTY;
            }
            CancelFlowFragment.learningStats = stats;
            fragment.statsLoaded = true;
            fragment.isResumed = false;
            fragment.loadTask = null;
            ChoiceListener experiments = fragment.experiments;
            if (experiments != null) {
                experiments.onStatsLoaded(stats);
            }
        }
    }

    @Override
    public final void onCancelled() {
        // Clears the flag and the task reference whether or not the fragment is attached, unlike
        // onPostExecute.
        CancelFlowFragment fragment = this.fragment;
        fragment.isResumed = false;
        fragment.loadTask = null;
    }
}
