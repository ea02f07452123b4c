/*
 * Fragment screen showing achievement progress in grids: it inflates its layout, hides four
 * section containers at first, and registers a GlobalLayoutTask on the words recycler. The column
 * count is 3 in portrait and 5 otherwise, recomputed on rotation, and padWithEmptySlots and
 * showGridPage both read it. padWithEmptySlots prepares a list so the current achievement lands at
 * a chosen column, and showGridPage displays a one-row window of that list and hands the paging
 * state to AnimationCallback3 on press. Resuming logs a screen_view analytics event.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

public class ProfileAchievementsFragment extends BaseFragment3 {

    public View rootView;
    public PrefsHelper viewHelper;
    public PromoDialog dialogController;

    /**
     * orientation holds the last applied orientation; onConfigurationChanged compares against it
     * so work repeats only on a real change.
     */
    public int wordsPerRow = 0, sentencesPerRow = 0, streakPerRow = 0, lastWordsIndex = -1, lastSentencesIndex = -1, orientation;
    public NestedScrollView scrollView;

    public boolean openFromEndGame = false;

    public ArrayList words, sentences;
    public byte numberOfColumns = 3;

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getContext() != null && orientation != newConfig.orientation) {
            orientation = newConfig.orientation;

            numberOfColumns = orientation == Configuration.ORIENTATION_PORTRAIT ? (byte) 3 : 5;

            final RecyclerView wordsList = rootView.findViewById(R.id.wordsRecycler);
            // Re-registers the same layout task as onViewCreated, so it runs again after the
            // rotated layout with the new column count.
            wordsList.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, wordsList, rootView, (byte) 0));

            // A visible promo dialog is dismissed and shown again with the same context, listener
            // and achievement, unless the hosting activity, to which the context is cast, is
            // finishing.
            if (dialogController != null && dialogController.dialog != null && dialogController.dialog.isShowing()) {
                dialogController.dialog.dismiss();

                if (!((Activity) dialogController.context).isFinishing()) {
                    dialogController.showAchievementDialog(dialogController.context, (FragmentManager) dialogController.listener, (AchievementData) dialogController.achievement);
                }
            }
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_achievements_info_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString("screen_name", "screen_achievement_screen");
        analytics.logEvent("screen_view", params);

        FragmentHelper.registerCallback(this, () -> AppUtils.replaceFragmentSafely(getActivity(), this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Performance trace around view setup; it is stopped at the end of this method.
        Trace myTrace = PerformanceTracer.startTrace("DailyGoalGraphFragment");

        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        scrollView = view.findViewById(R.id.nestedScrollView);

        orientation = getResources().getConfiguration().orientation;
        numberOfColumns = (orientation == Configuration.ORIENTATION_PORTRAIT) ? (byte) 3 : 5;

        if (getArguments() != null) {
            openFromEndGame = getArguments().getBoolean("openFromEndGame", false);
        }

        View buttonBack = view.findViewById(R.id.buttonBack);
        new PressFeedbackListener(buttonBack, true).setReleaseHandler(new ActionDispatcher6(this, (byte) 8));

        View wordsShowButton = view.findViewById(R.id.wordsContainer);
        View sentencesShowButton = view.findViewById(R.id.sentencesContainer);
        View streakShowButton = view.findViewById(R.id.streakContainer);
        View timeShowButton = view.findViewById(R.id.timeContainer);

        // Duration 0 makes the four containers transparent at once, so they start hidden.
        wordsShowButton.animate().alpha(0f).setDuration(0).start();
        sentencesShowButton.animate().alpha(0f).setDuration(0).start();
        streakShowButton.animate().alpha(0f).setDuration(0).start();
        timeShowButton.animate().alpha(0f).setDuration(0).start();

        /*
            words
         */


        viewHelper = new PrefsHelper((byte) 5);

        final RecyclerView words = view.findViewById(R.id.wordsRecycler);
        words.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, words, rootView, (byte) 0));


        myTrace.stop();
    }

    /**
     * Reworks list in place: drops type-0 entries, marks each item unlocked when its level is at
     * most position, and prepends blank AchievementData so the item whose level equals position
     * lands in a set column. index is the last such match, or 0 if none; a list left empty makes
     * get(0) throw.
     */
    public final void padWithEmptySlots(int position, ArrayList list) {
        // Remove default data
        for (int i = list.size() - 1; i >= 0; i--) {
            if (((AchievementData) list.get(i)).type == 0) {
                list.remove(i);
            }
        }

        // Set current position
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            ((AchievementData) list.get(i)).unlocked = (((AchievementData) list.get(i)).level <= position);
            if (position == ((AchievementData) list.get(i)).level) {
                index = i;
            }
        }

        int pos = (index % numberOfColumns); // Horizontal position on page

        boolean endReached = (index == list.size() - 1);
        byte type = ((AchievementData) list.get(0)).type;

        // With 3 columns and index above 1, the item is centred, or moved to the right edge when
        // last: index 3 (column 0) gets one blank and moves to 4, column 1; index 5 (column 2)
        // gets two and moves to 7, or none when last.
        if (numberOfColumns == 3 && index > 1) {
            if (pos == 0) {
                list.add(0, new AchievementData());
                if (endReached) {
                    list.add(0, new AchievementData());
                }
            }

            if (pos == 1 && endReached) {
                list.add(0, new AchievementData());
            }

            if (pos == 2 && !endReached) {
                list.add(0, new AchievementData());
                list.add(0, new AchievementData());
            }
        } else if (numberOfColumns != 3 && index > 3) {
            if (pos == 0) {
                list.add(0, new AchievementData());
                list.add(0, new AchievementData());
                list.add(0, new AchievementData());
                if (endReached) {
                    list.add(0, new AchievementData());
                }
            }
            if (pos == 1) {
                list.add(0, new AchievementData());
                list.add(0, new AchievementData());
                if (endReached) {
                    list.add(0, new AchievementData());
                }
            }
            if (pos == 2) {
                list.add(0, new AchievementData());
                if (endReached) {
                    list.add(0, new AchievementData());
                }
            }
            if (pos == 4 && !endReached) {
                list.add(0, new AchievementData());
                list.add(0, new AchievementData());
                list.add(0, new AchievementData());
                list.add(0, new AchievementData());
            }
        }
    }

    /**
     * Shows one row of numberOfColumns items around position in wordsList and wires viewAction to
     * AnimationCallback3 with the page state; returns at once without a context.
     */
    public final void showGridPage(final View llWords, View viewAction, final View arrow, final ConstraintLayout windowContainer, final RecyclerView wordsList, final ArrayList list, int position) {
        if (getContext() == null) {
            return;
        }

        int pageIndex = position / numberOfColumns;
        boolean endReached = position == list.size() - 1;
        // With 3 columns and 10 items, position 4 shows items 3 to 5, and position 9 (last) shows
        // 7 to 9; with 5 columns, position 8 of 12 shows 5 to 9. A last position in a list shorter
        // than the column count makes from negative, and subList throws.
        int from = endReached ? list.size() - numberOfColumns : Math.max(0, position - (numberOfColumns == 3 ? 1 : 3));
        int to = endReached ? from + numberOfColumns : Math.min(list.size(), from + numberOfColumns);

        ViewGroup.LayoutParams params = windowContainer.getLayoutParams();
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        windowContainer.setLayoutParams(params);

        arrow.animate().rotation(0F).setDuration(200).start();

        // Copies the window into a new list, so the adapter does not hold a subList view backed by
        // list.
        ArrayList subList = new ArrayList(list.subList(from, to));

        GridAdapter wordsAdapter = null;

        if (getContext() != null) {
            wordsAdapter = new GridAdapter(getContext(), subList, wordsPerRow / numberOfColumns, (byte) 0);

            wordsList.setAdapter(wordsAdapter);
            wordsList.setLayoutManager(new GridLayoutManager(getContext(), numberOfColumns));

            // Lazily create the adapter's item handler and point it at this fragment
            TaggedDispatcher itemListener = new TaggedDispatcher(this, (byte) 6);
            MultiTypeHandler handler = (MultiTypeHandler) wordsAdapter.handler;
            if (handler == null) {
                handler = new MultiTypeHandler((byte) 8, false);
                wordsAdapter.handler = handler;
            }
            handler.target = itemListener;
        }

        new PressFeedbackListener(viewAction, true).setReleaseHandler(new AnimationCallback3(this, wordsList, arrow, pageIndex, list, from, to, wordsAdapter, windowContainer, position, llWords));
    }
}
