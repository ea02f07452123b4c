/*
 * Builds the streak screen from five parts. A header shows the streak count, colored by whether
 * the user was active today or had yesterday covered by a shield. A goal bar places the current
 * streak between remote-config checkpoints, and below it come two month grids, one club card and
 * one randomly chosen message card. onViewCreated reads the week start and stored streak data into
 * fields, picks the shield color, then runs the header, goal, calendar, club and scroll-tint setup
 * in that order; an orientation change reruns the same sequence on the saved root view. The setup
 * methods read streakState, today and shieldColorRes, so those must be assigned first, and each
 * month load runs on its own worker thread tagged with a fresh id from an atomic counter.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.fragments.streak.utils.StreakGoalProgressView;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class StreakCalendarFragment extends BaseFragment4 {
    public View calendarRoot;
    public View rootView;
    public LottieAnimationView progressLottie;
    public NestedScrollView scrollViewNst;
    public StreakManager streakHelper;
    public CalendarMonthAdapter firstAdapter;
    public CalendarMonthAdapter secondAdapter;
    /**
     * Month currently shown; it must be non-null before updateNavButtons runs, since
     * YearMonth.from needs a date.
     */
    public LocalDate selectedDate;
    public int monthIndex;
    public TextView weekDay1Text;
    /**
     * Color resource chosen in onViewCreated from today's activity and shield state;
     * setupStreakHeader and setupScrollTint both paint backgrounds from it.
     */
    public int shieldColorRes;
    public int shieldColor;
    /**
     * Streak snapshot loaded once in onViewCreated; the header, goal bar and club card all read
     * it.
     */
    public StreakData streakState;
    /**
     * Today's epoch day captured at view creation; the header compares lastStreakDay and
     * lastShieldDay against it.
     */
    public int today;
    public boolean isTablet;
    public int orientation;
    public TextView weekDay2Text;
    public TextView weekDay3Text;
    public TextView weekDay4Text;
    public TextView weekDay5Text;
    public TextView weekDay6Text;
    public StreakBinding listener;
    public RecyclerView firstGrid;
    public RecyclerView secondGrid;
    public TextView monthText;
    public ImageButton prevButton;
    public ImageButton nextButton;
    public TextView weekDay7Text;
    /**
     * While true, loadCalendarMonth asks the loader not to animate; it starts true, so the first
     * month appears without animation.
     */
    public boolean initialLoad = true;
    public final short animationDuration;
    /**
     * Incremented for every accepted load request, and the new value goes to the CalendarLoader
     * with that request.
     */
    public final AtomicInteger loadRequestCounter;
    /**
     * Calendar start-of-week code: 1 by default, 2 when remote config names Monday.
     */
    public byte startWeekDay;
    /**
     * Set on every loadCalendarMonth call, even one rejected for a future month.
     */
    public boolean loadRequested;
    // Size of a day cell, odd, from the grid width (set once the first grid is laid out).
    public int pendingCount;

    /**
     * Sets the defaults: 350 for the animation duration, a request counter at zero, weeks starting
     * on day code 1 and no load requested yet.
     */
    public StreakCalendarFragment() {
        animationDuration = 350;
        loadRequestCounter = new AtomicInteger(0);
        startWeekDay = 1;
        loadRequested = false;
    }

    /**
     * Prepares a month grid as seven columns, one per weekday, with a view cache of 42 items (six
     * rows of seven days), so a full month stays built. The spacing decoration is added only when
     * the grid has none, so calling this again on the same grid does not stack spacing. With the
     * item animator removed, rebinding cells does not animate. Returns early without a context.
     */
    public final void configureGrid(RecyclerView grid) {
        if (getContext() == null) return;
        grid.setLayoutManager(new GridLayoutManager(getContext(), 7));
        grid.setHasFixedSize(false);
        grid.setItemViewCacheSize(42);
        if (grid.getItemDecorationCount() == 0) {
            grid.addItemDecoration(new GridSpacingDecoration());
        }
        grid.setClipToPadding(false);
        grid.setPadding(0, 0, 0, 0);
        grid.setOverScrollMode(View.OVER_SCROLL_NEVER);
        grid.setItemAnimator(null);
    }

    /**
     * Allows moving forward only while the shown month lies before the current one. With March
     * shown in May, the next arrow is opaque and enabled and the month title is enabled. Once May
     * is shown, the arrow drops to half alpha and both controls are disabled, so paging never
     * reaches a future month.
     */
    public final void updateNavButtons() {
        YearMonth ym = YearMonth.from(selectedDate);
        YearMonth curr = YearMonth.from(AppUtils.getCurrentLocalDate());

        nextButton.setAlpha(ym.isBefore(curr) ? 1f : 0.5f);
        nextButton.setEnabled(ym.isBefore(curr));
        monthText.setEnabled(ym.isBefore(curr));
    }

    /**
     * Rebuilds the screen sections only when the orientation actually changes, reusing the root
     * view stored in onViewCreated, in the same order as the first build. Other configuration
     * changes leave the views as they are. The stored orientation is updated first, so a repeated
     * callback with the same value does nothing.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        if (newConfig.orientation != orientation) {
            orientation = newOrientation;
            setupStreakHeader(rootView);
            setupGoalProgress(rootView);
            setupCalendar(rootView);
            setupClubList(rootView);
            setupScrollTint(rootView);
        }
    }

    /**
     * Inflates the streak layout without attaching it; all wiring happens in onViewCreated.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.streak_fragment_layout, container, false);
    }

    /**
     * On teardown, clears the overlay flag on the listener's activity when a listener is set, and
     * logs an analytics event through the shared EventBus instance while an activity is still
     * attached.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (listener != null) listener.activity.overlayShowing = false;
        if (getActivity() != null) Analytics.logEvent(7, EventBus.getInstance());
    }

    /**
     * Registers a fresh StreakResumeCallback each time the fragment resumes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new StreakResumeCallback(this, (byte) 0));
    }

    /**
     * Needs an attached activity; without one, nothing is set up.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() == null) return;
        orientation = AppUtils.getOrientation(getActivity());
        rootView = view;

        // first day of the week: 2 for Monday, 1 otherwise
        String startWeekJson = AppPreferences.getRemoteConfigJson(getContext(), "startweek");
        // A missing config string, a null or non-Monday "startweek" value, or JSON that fails to
        // parse all fall back to 1. For example, {"startweek":"MONDAY"} gives 2, because the match
        // ignores case.
        int firstDay;
        if (startWeekJson != null) {
            try {
                JSONObject object = new JSONObject(startWeekJson);
                if (!object.isNull("startweek") && object.getString("startweek").equalsIgnoreCase("monday")) {
                    firstDay = 2;
                } else {
                    firstDay = 1;
                }
            } catch (JSONException e) {
                firstDay = 1;
            }
        } else {
            firstDay = 1;
        }
        startWeekDay = (byte) firstDay;

        streakHelper = new StreakManager((byte) 19);
        // The snapshot and today's epoch day must be set here, before the setup calls below read
        // them.
        streakState = StreakManager.loadStreakData(getContext());
        today = AppUtils.getTodayEpochDay();

        Context context = getContext();
        StreakData data = StreakManager.loadStreakData(context);
        int todayDay = AppUtils.getTodayEpochDay();
        // Picks the header color. Active today gives shield color 3 when shield eligible, else
        // color 2. Not active today but yesterday covered by a shield gives color 4, and anything
        // else gives color 1. Example: today 200, lastStreakDay 198 and lastShieldDay 199 yield
        // color 4.
        shieldColorRes = data.lastStreakDay == todayDay
                ? (StreakManager.isShieldEligible(context) ? R.color.streak_shield_color_3 : R.color.streak_shield_color_2)
                : (todayDay - 1 == data.lastShieldDay ? R.color.streak_shield_color_4 : R.color.streak_shield_color_1);
        shieldColor = getActivity().getColor(shieldColorRes);
        scrollViewNst = view.findViewById(R.id.nestedScrollView);
        isTablet = AppUtils.isTablet(getContext());

        View backButton = view.findViewById(R.id.backBtn);
        View shareButton = view.findViewById(R.id.shareBtn);
        new PressFeedbackListener(backButton).setClickHandler(v -> applyStreakReminder(false));
        new PressFeedbackListener(shareButton).setClickHandler(new ShareClickAction(this, (byte) 21));

        // Each section reads fields set above; setupStreakHeader also fills the message card
        // through setupMessages.
        setupStreakHeader(view);
        setupGoalProgress(view);
        setupCalendar(view);
        setupClubList(view);
        setupScrollTint(view);

        // offer to repair the streak at most once per day
        int dialogDay = AppUtils.getTodayEpochDay();
        SharedPreferences preferences = StreakManager.streakPrefs(getContext());
        int lastShownDay = preferences != null ? preferences.getInt("last_show_repair_streak_dialog", 0) : 0;
        // The stored day defaults to 0 when preferences are unavailable, so the dialog can still
        // appear then. It is shown only when needsShield reports that the loaded streak needs one
        // and today's epoch day differs from the stored day.
        if (lastShownDay != dialogDay && StreakManager.needsShield(StreakManager.loadStreakData(getContext()))) {
            int shownDay = AppUtils.getTodayEpochDay();
            SharedPreferences savePreferences = StreakManager.streakPrefs(getContext());
            // Today's day is written before the dialog is shown, so dismissing it still suppresses
            // it until the next day; apply writes asynchronously.
            if (savePreferences != null) {
                SharedPreferences.Editor editor = savePreferences.edit();
                if (editor != null) {
                    editor.putInt("last_show_repair_streak_dialog", shownDay);
                    editor.apply();
                }
            }
            new RepairStreakDialog().show(getContext(), new RepairStreakCallback(this, (byte) 22));
        }
    }

    /**
     * Binds the month header controls and both grids, titling the current month in "MMMM y" form.
     * The next arrow starts dimmed and disabled and the title disabled, matching what
     * updateNavButtons sets for the current month. Remaining grid work is left to a
     * GlobalLayoutTask registered on the first grid, which runs when a layout pass completes,
     * after the grid has been measured.
     */
    public final void setupCalendar(View view) {
        if (getContext() == null || view == null) return;

        monthText = view.findViewById(R.id.txtMonth);
        prevButton = view.findViewById(R.id.btnPrev);
        nextButton = view.findViewById(R.id.btnNext);
        progressLottie = view.findViewById(R.id.progressLottie);
        calendarRoot = view.findViewById(R.id.calendarRoot);
        view.findViewById(R.id.frame);

        LocalDate today = AppUtils.getCurrentLocalDate();
        LocalDate monthStart = today.withDayOfMonth(1);
        monthStart.toString();
        monthText.setText(AppUtils.formatDate(getContext(), monthStart, "MMMM y"));
        monthText.setEnabled(false);
        nextButton.setAlpha(0.5f);
        nextButton.setEnabled(false);
        this.firstGrid = view.findViewById(R.id.gridA);
        this.secondGrid = view.findViewById(R.id.gridB);

        firstGrid.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutTask(this, view, this, (byte) 3));
    }

    /**
     * Paints the root container and the header with the shield color. HeaderScrollListener gets
     * both colors and a shared ArgbEvaluator so scrolling can blend toward the app background. A
     * 250 ms animator from 0 to 1 starts after a 250 ms delay and feeds a BackgroundTintUpdater,
     * which receives the target color first and the shield color second, the reverse of the scroll
     * listener's argument order.
     */
    public final void setupScrollTint(View view) {
        if (getActivity() == null || view == null) return;
        View scrollView = view.findViewById(R.id.parentContainer);
        View streakContainer = view.findViewById(R.id.streakContainer);

        int colorFrom = getActivity().getColor(shieldColorRes);
        int colorTo = getActivity().getColor(R.color.app_background);
        ArgbEvaluator evaluator = new ArgbEvaluator();

        scrollView.setBackgroundColor(colorFrom);
        streakContainer.setBackgroundColor(colorFrom);

        scrollViewNst.setOnScrollChangeListener(
                new HeaderScrollListener(this, streakContainer, evaluator, colorFrom, colorTo, scrollView));

        ValueAnimator tintAnim = ValueAnimator.ofFloat(0f, 1f);
        tintAnim.setDuration(250);
        tintAnim.setStartDelay(250);
        tintAnim.addUpdateListener(new BackgroundTintUpdater(evaluator, colorTo, colorFrom, (byte) 2));

        tintAnim.start();

    }

    /**
     * Shows a single club card chosen by the current streak, using a new adapter on each call, so
     * a rerun after rotation replaces the old list. Below 7 days, card 1 targets 7. From 7 to 99,
     * card 2 shows the streak with the 100-day texts. From 100 up, card 3 counts down to the next
     * multiple of 100.
     */
    public final void setupClubList(View view) {
        if (getContext() == null || view == null) return;
        DefaultListAdapter adapter;
        ClubItem item;
        RecyclerView clubRecycler = view.findViewById(R.id.recyclerClub);
        clubRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DefaultListAdapter(DefaultListAdapter.DIFF_CALLBACK, (byte) 0);
        clubRecycler.setAdapter(adapter);
        ClubCardList clubList = new ClubCardList(adapter);

        if (streakState.currentStreak < 7) {
            final int weekGoal = 7;
            item = new ClubItem(1L, 1, weekGoal, null, getResources().getString(R.string.str_fra_cl_ca_7), null);
            clubList.submitItem(item);
        } else if (streakState.currentStreak < 100) {
            item = new ClubItem(2L, 2, streakState.currentStreak, getResources().getString(R.string.str_fra_cl_ca_100_t), getResources().getString(R.string.str_fra_cl_ca_100_d), getResources().getString(R.string.str_fra_cl_ca_lo));
            clubList.submitItem(item);
        } else {
            int goal;
            if (streakState.currentStreak < 100) {
                goal = 30;
            } else {
                // Days left to the next hundred: streak 130 gives 100 - 30 = 70, and streak 200
                // gives 100 - 0 = 100, so the goal stays within 1 to 100.
                goal = 100 - ((streakState.currentStreak - 100) % 100);
                if (goal == 0) goal = 100;
            }

            String subtitle = "";
            if (getContext() != null) {
                goal = Math.max(0, goal);
                // The string resource is looked up by the goal with the "str_fra_cl_ca_x_" prefix.
                // Goals up to 19 take only the text color; larger goals also take the formatted
                // goal. Example: streak 190 gives goal 10 and the one-argument form, while streak
                // 130 gives goal 70 and the two-argument form.
                int textId = streakHelper.getStreakTextResId(goal, getContext(), "str_fra_cl_ca_x_");
                if (goal <= 19) {
                    subtitle = getResources().getString(textId, AppUtils.getTextColorHex(getContext()));
                } else {
                    subtitle = getResources().getString(textId, AppUtils.getTextColorHex(getContext()), AppUtils.formatNumber(goal, true));
                }
            }

            item = new ClubItem(3L, 3, streakState.currentStreak, getResources().getString(R.string.str_fra_cl_ca_x_t),
                    getResources().getString(R.string.str_fra_cl_ca_x_d),
                    subtitle);
            clubList.submitItem(item);
        }
    }

    /**
     * Draws the goal bar for a positive streak and hides the section when the streak is 0. It
     * reloads the stored goal range, then recomputes and persists it when the streak has left it.
     * It then chooses the milestones, taken from the checkpoint list below the last remote
     * checkpoint and from steps of 25 past it. The text shows the streak and the larger of the
     * stored goal end and the largest milestone.
     */
    public final void setupGoalProgress(View view) {
        if (getContext() == null || view == null) return;
        View streakGoalTitle;
        View streakGoalContainer;
        streakGoalTitle = view.findViewById(R.id.streakGoalTitleTxt);
        streakGoalContainer = view.findViewById(R.id.streakGoalContainer);
        StreakGoalProgressView streakProgressView;
        TextViewCustom streakTxt;
        if (streakState.currentStreak > 0) {
            StreakData streak = StreakManager.loadStreakData(getContext());
            // The stored range start is raised to at least 1 and the end to at least 0, so an
            // unset end of 0 forces a recompute.
            int goalMin = Math.max(1, streak.goal[0]);
            int goalMax = Math.max(0, streak.goal[1]);
            int currentStreak = streak.currentStreak;
            // Both checkpoint arrays come from the remote config reader: data supplies the last
            // checkpoint and the visible row, owner supplies the range search.
            int[] vals = (int[]) RemoteConfigReader.getStreakCheckpoints(getContext()).data;
            int longest = vals[vals.length - 1];

            // the stored range is missing or no longer contains the current streak
            boolean recompute = goalMax == 0 || goalMin == 0 || currentStreak >= goalMax || currentStreak < goalMin;
            if (recompute) {
                int[] goals = (int[]) RemoteConfigReader.getStreakCheckpoints(getContext()).owner;

                // Finds the first checkpoint at or above the streak, taking it when equal and the
                // one before otherwise. With checkpoints 3, 7, 14, 30, 50, streak 10 stops at 14,
                // giving index 1 and range 7 to 14. Streak 14 gives index 2 and range 14 to 30,
                // and streak 2 gives index 0 and range 1 to 3. If no checkpoint is at or above the
                // streak, index stays 0.
                int index = 0;
                if (currentStreak < longest) {
                    for (int i = 0; i < goals.length; i++) {
                        if (goals[i] < currentStreak) continue;

                        index = goals[i] != currentStreak ? Math.max(0, i - 1) : i;
                        break;
                    }

                    if (index == 0) {
                        goalMin = 1;
                    } else {
                        goalMin = goals[index];
                    }
                    // At index 0 the range end is checkpoint 0 itself; otherwise it is the next
                    // checkpoint, clamped to the last one.
                    int goalNextIndex = Math.min(goals.length - 1, index != 0 ? index + 1 : index);
                    goalMax = goals[goalNextIndex];

                    //only when current goal already matches last checkpoint.
                    if (goalMin == longest && goalMin == goalMax) {
                        goalMin += 25;
                        goalMax = goalMin;
                    }
                } else { // past the last checkpoint goals advance in steps of 25
                    // Example: last checkpoint 50 and streak 83 give (33 / 25) * 25 + 50 = 75, so
                    // the range is 75 to 100.
                    goalMin = ((currentStreak - longest) / 25) * 25 + longest;
                    goalMax = goalMin + 25;
                }
                // persist the recomputed range
                streakHelper.setGoalRange(goalMin, getContext(), goalMax);
            }

            // Checkpoints that the progress view will mark; the row stays unsorted until it is
            // handed over below.
            List<Integer> goalsRow = new ArrayList<>();

            if (currentStreak < longest) {
                List<Integer> checkpoints = new ArrayList<>();
                for (int v : vals) checkpoints.add(v);

                // the last checkpoint not above the range start is replaced by the range start
                int replaceIndex = -1;
                // The scan stops at the first value above the range start. Example: range start 10
                // turns 3, 7, 14 into 3, 10, 14, so the start itself becomes a mark. Range start 1
                // stops at once and replaces nothing.
                for (int c = 0; c < checkpoints.size() && checkpoints.get(c) <= goalMin; c++) {
                    replaceIndex = c;
                }
                if (replaceIndex >= 0) {
                    checkpoints.set(replaceIndex, goalMin);
                }

                // Only checkpoints inside the current range, with the end capped at the last
                // checkpoint, stay visible; range 10 to 14 leaves 10 and 14.
                int minBound = goalMin;
                int maxBound = Math.min(goalMax, longest);

                List<Integer> visibleCheckpoints = new ArrayList<>();
                for (Integer c : checkpoints) {
                    if (c >= minBound && c <= maxBound) {
                        visibleCheckpoints.add(c);
                    }
                }

                // split into groups of up to 4 checkpoints, each group starting where the previous one ends
                List<List<Integer>> groups = new ArrayList<>();
                int i = 0;

                // Groups overlap by one value, and the loop ends after the first group shorter
                // than four. Example: 1, 3, 7, 14, 30 gives 1, 3, 7, 14 and then 14, 30. Exactly
                // four values give that group plus a single-value group holding the last one.
                while (i < visibleCheckpoints.size()) {
                    List<Integer> r = new ArrayList<>();
                    for (int j = i;
                         j < visibleCheckpoints.size() && r.size() < 4;
                         j++) {
                        r.add(visibleCheckpoints.get(j));
                    }
                    groups.add(r);

                    if (r.size() < 4) break;
                    i += r.size() - 1;
                }

                // Takes the group whose span holds the streak. A streak equal to a group's end
                // moves on to the following group when there is one, so a just-reached checkpoint
                // starts the next row. Example: with the groups above and streak 14, the second
                // group 14, 30 is shown.
                for (int k = 0; k < groups.size(); k++) {
                    List<Integer> r = groups.get(k);

                    int rangeStart = r.get(0);
                    int rangeEnd = r.get(r.size() - 1);

                    if (currentStreak >= rangeStart && currentStreak <= rangeEnd) {
                        if (currentStreak == rangeEnd && k + 1 < groups.size()) {
                            goalsRow.addAll(groups.get(k + 1));
                        } else {
                            goalsRow.addAll(r);
                        }
                        break;
                    }
                }

                // If no group holds the streak, the last group is used; with no groups at all, the
                // row stays empty.
                if (goalsRow.isEmpty() && !groups.isEmpty()) {
                    goalsRow.addAll(groups.get(groups.size() - 1));
                }

                for (int g : goalsRow) {
                }

            } else {
                // Past the last checkpoint, the row uses steps of 25. Example: last checkpoint 50,
                // streak 83 and range 75 to 100 give goalCurrent 75 and goalNext 100. 75 is added
                // as the range start and is not added again, because the start is not below it.
                // 100 fits the range end, so the row is 75, 100.
                int stepSize = 25;
                int goalCurrent = ((currentStreak - longest) / stepSize) * stepSize + longest;
                int goalNext = goalCurrent + stepSize;

                if (goalMin > goalCurrent - stepSize) goalsRow.add(goalMin);
                if (goalMin < goalCurrent) goalsRow.add(goalCurrent);
                if (goalNext <= goalMax && (goalsRow.isEmpty() || goalsRow.get(goalsRow.size() - 1) != goalNext))
                    goalsRow.add(goalNext);
            }

            // The larger of the streak and the biggest milestone, shown as the goal unless the
            // stored range end is larger.
            int bestVisible = streakState.currentStreak;
            for (Integer g : goalsRow) {
                if (g != null && g > bestVisible) {
                    bestVisible = g;
                }
            }

            streakProgressView = view.findViewById(R.id.streakView);
            streakTxt = view.findViewById(R.id.streakGoalDaysTxt);
            // The bar shows at least 1 day, and the milestones are a sorted copy of the row;
            // invalidate and requestLayout make the view redraw with the new values.
            streakProgressView.progress = Math.max(1, streakState.currentStreak);
            Collections.sort(streakProgressView.milestones = new ArrayList<>(goalsRow));
            streakProgressView.invalidate();
            streakProgressView.requestLayout();

            streakTxt.setTextHtml(getContext().getResources().getString(R.string.str_fra_go_da, AppUtils.getTextColorHex(getContext()),
                    AppUtils.formatNumber(streakState.currentStreak, true), AppUtils.formatNumber(Math.max(streakState.goal[1], bestVisible), true)));

        } else {
            streakGoalTitle.setVisibility(View.GONE);
            streakGoalContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header: the shield-colored background, the day count text with its number
     * enlarged, bolded and colored, the state icon, the message card and the club button. The
     * count is drawn in the normal text color when active today, the frozen color when yesterday
     * was shielded, and the no-streak color otherwise.
     */
    public final void setupStreakHeader(View view) {
        if (getContext() == null || view == null) return;
        View parentContainer;
        View streakContainer;
        View streakClubBtn;
        TextViewCustom txtStreak;
        ImageView imgStreak;

        // Uses the today field from onViewCreated, so the header keeps that day even if the screen
        // stays open past midnight.
        int streakYesterday = today - 1;
        boolean isFrozenToday = streakYesterday == streakState.lastShieldDay;
        int streakDayColor = getContext().getColor(
                streakState.lastStreakDay == today ? R.color.text_color_1 : (isFrozenToday ? R.color.streak_frozen_color : R.color.streak_no_streak_color));

        parentContainer = view.findViewById(R.id.parentContainer);
        streakContainer = view.findViewById(R.id.streakContainer);
        streakClubBtn = view.findViewById(R.id.streakClubBtn);

        txtStreak = view.findViewById(R.id.currentStreakTxt);
        imgStreak = view.findViewById(R.id.streakStateImage);
        //current Streak text
        parentContainer.setBackgroundColor(getContext().getColor(shieldColorRes));
        streakContainer.setBackgroundColor(getContext().getColor(shieldColorRes));
        txtStreak.setTextColor(streakDayColor);
        int streakDays = streakState.currentStreak;

        if (getContext() != null) {
            // Negative stored values show as 0.
            streakDays = Math.max(0, streakDays);

            String numberString = AppUtils.formatNumber(streakDays, false);
            String dayText = streakHelper.getStreakText(streakDays, getContext(), "str_fra_day_");
            // The localized day text is wrapped for bidirectional display, then searched for the
            // formatted number. The first match gets the large, bold, colored spans; when the
            // number is not found, the text is shown without spans.
            String formattedString = BidiFormatter.getInstance().unicodeWrap(dayText);

            SpannableString spannableText = new SpannableString(formattedString);
            int startIndex = formattedString.indexOf(numberString);

            if (startIndex >= 0) {
                int endIndex = startIndex + numberString.length();

                int bigTextSize = getResources().getDimensionPixelSize(R.dimen.big_xxxxx_text_size);
                int fontSize;

                fontSize = bigTextSize;

                spannableText.setSpan(new android.text.style.AbsoluteSizeSpan(fontSize), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableText.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableText.setSpan(new android.text.style.ForegroundColorSpan(streakDayColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            txtStreak.setText(spannableText);
            // Direction follows the locale rather than the first strong character of the text.
            txtStreak.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        imgStreak.setImageResource(streakHelper.streakIconForToday(getContext(), false));
        // Messages are rebuilt whenever the header is, including after rotation.
        setupMessages(view);

        // The club button appears from 7 days, the same point where setupClubList stops showing
        // the 7-day card.
        if (streakState.currentStreak >= 7) {
            streakClubBtn.setVisibility(View.VISIBLE);
            new PressFeedbackListener(streakClubBtn, true).setClickHandler(new OfferHandler(this, view, (byte) 21));
        } else {
            streakClubBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores months after the current one, but sets loadRequested first, so the flag is set even
     * then. Accepted requests get the next counter value and run CalendarLoader on a new thread
     * named "streak-calendar-load". Animation is requested only after the initial load, and each
     * call starts its own thread.
     */
    public final void loadCalendarMonth(LocalDate anchorDate, int duration) {
        loadRequested = true;
        if (YearMonth.from(anchorDate).isAfter(YearMonth.from(AppUtils.getCurrentLocalDate()))) return;

        boolean playAnim = !initialLoad;
        final int requestId = loadRequestCounter.incrementAndGet();

        Thread t = new Thread(new CalendarLoader(this, anchorDate, requestId, playAnim, duration, true, (byte) 0), "streak-calendar-load");
        t.start();
    }

    /**
     * Replaces this fragment through AppUtils; the flag does not change the call made.
     */
    public final void applyStreakReminder(boolean isFirstTime) {
        if (isFirstTime) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
        } else {
            AppUtils.replaceFragmentSafely(getActivity(), this);
        }
    }

    /**
     * Posts a DeferredAction2 to the UI thread, so it can be called from any thread. It casts the
     * context to Activity, so the fragment must be hosted by one, and it returns when detached.
     */
    public final void notifyLoading(boolean start) {
        if (getContext() == null) return;
        ((Activity) getContext()).runOnUiThread(new DeferredAction2((byte) 3, this, start));
    }

    /**
     * Picks at most one message for the card. An urgent countdown wins when the day is not yet
     * secured and fewer than three hours remain. Next, a shielded yesterday with no shields left
     * gets a fixed message. Otherwise the eligible messages are gathered and one is picked at
     * random, where a null entry means no card. The card is hidden when nothing is picked.
     */
    public final void setupMessages(View view) {
        if (getContext() == null || view == null) return;
        View messageContainer;
        messageContainer = view.findViewById(R.id.messagesContainer);
        Context context = getContext();
        ArrayList<NotificationData> candidates = new ArrayList<>();
        int todayDay = AppUtils.getTodayEpochDay();
        StreakData data = StreakManager.loadStreakData(context);
        // Shields earned minus shields used, never below 0.
        int availableShields = Math.max(0, data.shieldsEarned - data.shieldsUsed);

        // 0: no activity yet today, 1: active today, 2: yesterday was covered by a shield
        int dayState;
        // Example: with today 105, lastStreakDay 100 and lastShieldDay 104 give 2. lastStreakDay
        // 104 without a shield on 104 gives 0, and lastStreakDay 105 gives 1.
        if (data.lastStreakDay < data.lastShieldDay && todayDay - 1 == data.lastShieldDay) {
            dayState = 2;
        } else if (data.lastStreakDay < todayDay) {
            dayState = 0;
        } else {
            dayState = 1;
        }

        NotificationData message = null;
        boolean resolved = false;

        // fewer than three hours left to keep the streak
        if ((dayState == 0 || dayState == 2) && data.currentStreak > 0) {
            // timeUntilMidnight gives hours then minutes. The block runs under 3 hours or at
            // exactly 3:00, so hours is 0 to 3, and 3 only with 0 minutes.
            int[] timeLeft = StreakManager.timeUntilMidnight();
            int hours = timeLeft[0];
            if (hours < 3 || hours == 3 && timeLeft[1] == 0) {
                int minutes = timeLeft[1];
                String text;
                // Minute strings are bucketed as 1, 2 to 4, 5 to 9, and 10 or more. Whole hours
                // use one string for 2 or 3 hours with the hour count, and another for 0 or 1.
                // Example: 2:07 uses the 2-hour, 5-to-9 string with 7, and 0:45 uses the 0-hour,
                // 10-or-more string with 45.
                if (minutes == 0) {
                    text = hours != 2 && hours != 3
                            ? context.getResources().getString(R.string.str_not_mes_in_a_h_1, AppUtils.getTextColorHex(context))
                            : context.getResources().getString(R.string.str_not_mes_in_a_h_2_3, AppUtils.getTextColorHex(context), AppUtils.formatNumber(timeLeft[0], true));
                } else if (hours == 2 && minutes > 0) {
                    if (minutes == 1) {
                        text = context.getResources().getString(R.string.str_not_mes_in_a_h_2_m_1, AppUtils.getTextColorHex(context));
                    } else {
                        Resources resources = context.getResources();
                        int mins = timeLeft[1];
                        text = resources.getString(mins >= 2 && mins <= 4 ? R.string.str_not_mes_in_a_h_2_m_2_4
                                : mins >= 5 && mins <= 9 ? R.string.str_not_mes_in_a_h_2_m_5_9
                                : R.string.str_not_mes_in_a_h_2_m_10, AppUtils.getTextColorHex(context), AppUtils.formatNumber(timeLeft[1], true));
                    }
                } else if (hours == 1 && minutes > 0) {
                    if (minutes == 1) {
                        text = context.getResources().getString(R.string.str_not_mes_in_a_h_1_m_1, AppUtils.getTextColorHex(context));
                    } else {
                        Resources resources = context.getResources();
                        int mins = timeLeft[1];
                        text = resources.getString(mins >= 2 && mins <= 4 ? R.string.str_not_mes_in_a_h_1_m_2_4
                                : mins >= 5 && mins <= 9 ? R.string.str_not_mes_in_a_h_1_m_5_9
                                : R.string.str_not_mes_in_a_h_1_m_10, AppUtils.getTextColorHex(context), AppUtils.formatNumber(timeLeft[1], true));
                    }
                } else if (minutes == 1) {
                    text = context.getResources().getString(R.string.str_not_mes_in_a_h_0_m_1, AppUtils.getTextColorHex(context));
                } else {
                    Resources resources = context.getResources();
                    int mins = timeLeft[1];
                    text = resources.getString(mins >= 2 && mins <= 4 ? R.string.str_not_mes_in_a_h_0_m_2_4
                            : mins >= 5 && mins <= 9 ? R.string.str_not_mes_in_a_h_0_m_5_9
                            : R.string.str_not_mes_in_a_h_0_m_10, AppUtils.getTextColorHex(context), AppUtils.formatNumber(timeLeft[1], true));
                }
                message = new NotificationData(text, 2, 2131232255, context.getResources().getString(R.string.str_not_btn_in_a));
                // Setting resolved skips every later rule, so the countdown takes precedence over
                // all other messages.
                resolved = true;
            }
        }

        // A shielded yesterday with no shields left gives a fixed message instead of a random one.
        if (!resolved && dayState == 2 && availableShields == 0) {
            message = new NotificationData(context.getResources().getString(R.string.str_not_mes_ac_c_2), 1, 2131232260,
                    context.getResources().getString(R.string.str_not_btn_ac_c_1));
            resolved = true;
        }

        if (!resolved) {
            // With yesterday shielded and exactly one shield left, two candidates compete. The
            // second check matches state 2's own condition, so the freeze candidate is always
            // added in this branch.
            if (dayState == 2) {
                if (availableShields == 1) {
                    candidates.add(new NotificationData(context.getResources().getString(R.string.str_not_mes_ac_c_1), 1,
                            2131232260, context.getResources().getString(R.string.str_not_btn_ac_c_1)));
                }
                if (data.lastShieldDay == todayDay - 1) {
                    candidates.add(new NotificationData(context.getResources().getString(R.string.str_not_mes_fr_c), 8, 2131232260,
                            context.getResources().getString(R.string.str_not_btn_fr_c)));
                }
            } else {
                int streak = data.currentStreak;
                // Not active today: a streak of exactly 7 gets its own message. A streak of 0 with
                // fewer than two shields and no repair needed gets the StreakManager notification.
                // Anything else gets the general reminder.
                if (dayState == 0) {
                    if (streak == 7) {
                        candidates.add(new NotificationData(context.getResources().getString(R.string.str_not_mes_in_b), 3,
                                2131232257, context.getResources().getString(R.string.str_not_btn_in_b)));
                    } else if (streak == 0 && availableShields < 2 && !StreakManager.needsShield(StreakManager.loadStreakData(context))) {
                        candidates.add(StreakManager.buildStreakNotification(context, availableShields));
                    } else {
                        candidates.add(new NotificationData(context.getResources().getString(R.string.str_not_mes_in_c), 4,
                                2131232255, context.getResources().getString(R.string.str_not_btn_in_c)));
                    }
                } else if (streak == 3) {
                    candidates.add(new NotificationData(context.getString(R.string.str_not_mes_ac_7d_b), 9, 2131232256, null));
                } else if (StreakManager.isShieldEligible(context)) {
                    if (streak == 7) {
                        candidates.add(new NotificationData(context.getString(R.string.str_not_mes_ac_7d_a), 3, 2131232257,
                                context.getResources().getString(R.string.str_not_btn_in_b)));
                    } else if (streak > 7) {
                        candidates.add(new NotificationData(context.getString(R.string.str_not_mes_ac_7d_b), 9, 2131232256, null));
                    }
                } else {
                    SharedPreferences preferences = StreakManager.streakPrefs(context);
                    int lastBest = preferences != null ? preferences.getInt("last_best_streak", 0) : 0;
                    // Celebrates a new best on the day after the previous best, then every 17 days
                    // past it. Example: last best 20 gives messages at 21, 37 and 54, but not at
                    // 30.
                    if (streak == lastBest + 1 || streak > lastBest && (streak - lastBest) % 17 == 0) {
                        candidates.add(new NotificationData(context.getString(R.string.str_not_mes_ac_a), 5, 2131232258, null));
                    } else {
                        // compare the last day's progress with the average over the previous days
                        int statsDay = AppUtils.getTodayEpochDay();
                        // Fetches entries for the five days before today. Each entry is a long
                        // array whose first value is compared to today, whose second must be
                        // positive and whose third is the progress. The average divides the sum of
                        // all returned entries, the last one included, by five. Example: progress
                        // 10, 20, 30, 40, 50 sums to 150 for an average of 30, which a last value
                        // of 50 beats.
                        ArrayList recentDays = StreakManager.getDurationsInRange(context, statsDay - 5, statsDay - 1);
                        int todayProgress = 0;
                        int averageProgress = 0;
                        if (!recentDays.isEmpty()) {
                            long[] lastDay = (long[]) recentDays.get(recentDays.size() - 1);
                            boolean lastIsToday = lastDay[0] == statsDay && lastDay[1] > 0L;
                            // Without at least two entries and a positive last entry for today,
                            // both values stay 0 and the comparison below fails.
                            if (recentDays.size() >= 2 && lastIsToday) {
                                todayProgress = (int) lastDay[2];
                                int total = 0;
                                for (Object day : recentDays) {
                                    total += (int) ((long[]) day)[2];
                                }
                                averageProgress = total / 5;
                            }
                        }

                        if (todayProgress > averageProgress) {
                            candidates.add(new NotificationData(context.getString(R.string.str_not_mes_ac_b), 6, 2131232259, null));
                        } else {
                            // When no repair is needed, adds the StreakManager notification if
                            // fewer than two shields are held. If the stored goal end is above the
                            // streak, it also adds a goal-date message.
                            if (!StreakManager.needsShield(StreakManager.loadStreakData(context))) {
                                if (availableShields < 2) {
                                    candidates.add(StreakManager.buildStreakNotification(context, availableShields));
                                }
                                if (data.goal[1] > data.currentStreak) {
                                    // next checkpoint above the streak, or the next step of 25 past the last one
                                    int latestStreak = StreakManager.loadStreakData(context).currentStreak;
                                    int[] checkpoints = (int[]) RemoteConfigReader.getStreakCheckpoints(context).data;
                                    int nextCheckpoint;
                                    // Takes the first checkpoint above the latest streak; past the
                                    // last one, it moves to the next step of 25. Example:
                                    // checkpoints ending at 50 and streak 83 give ((83 - 50) / 25
                                    // + 1) * 25 + 50 = 100.
                                    int index = 0;
                                    while (true) {
                                        if (index >= checkpoints.length) {
                                            int last = checkpoints[checkpoints.length - 1];
                                            nextCheckpoint = ((latestStreak - last) / 25 + 1) * 25 + last;
                                            break;
                                        }
                                        nextCheckpoint = checkpoints[index];
                                        if (latestStreak < nextCheckpoint) {
                                            break;
                                        }
                                        index++;
                                    }
                                    int daysLeft = nextCheckpoint - data.currentStreak;
                                    // The date counts from the later of the last active day and
                                    // the last shield day. Example: next checkpoint 14, streak 10
                                    // and last active day D give D plus 4 days, formatted as "MMMM
                                    // d".
                                    LocalDate goalDate = LocalDate.ofEpochDay(Math.max(data.lastStreakDay, data.lastShieldDay)).plusDays(daysLeft);
                                    candidates.add(new NotificationData(context.getString(R.string.str_not_mes_ac_d,
                                            AppUtils.formatDate(context, goalDate, "MMMM d")), 7, 2131232256, null));
                                }
                            }
                            // The null entry is always among these candidates, so after the
                            // shuffle this branch sometimes shows no card.
                            candidates.add(null);
                        }
                    }
                }
            }

            if (!candidates.isEmpty()) {
                // Shuffling and taking the first element is a uniform random pick; with a single
                // candidate, that one is used.
                Collections.shuffle(candidates);
                message = candidates.get(0);
            } else {
                message = null;
            }
        }

        // The icon and HTML text come from the chosen message. With button text, the whole card
        // becomes clickable through a MessageClickAction and the button is shown; without it, the
        // card is not clickable and the button is hidden.
        if (message != null) {
            String btnText = message.buttonText;
            messageContainer.setVisibility(View.VISIBLE);
            ImageView icon = view.findViewById(R.id.messageIconImg);
            TextViewCustom message_txt = view.findViewById(R.id.messageTxt);
            TextViewCustom btn_txt = view.findViewById(R.id.actionBtn);

            icon.setImageResource(message.iconRes);
            message_txt.setTextHtml(message.text);
            if (btnText != null) {
                messageContainer.setClickable(true);
                btn_txt.setVisibility(View.VISIBLE);
                btn_txt.setText(btnText);

                new PressFeedbackListener(messageContainer, true).setClickHandler(new MessageClickAction((byte) 13, this, message, view, false));

            } else {
                messageContainer.setClickable(false);
                btn_txt.setVisibility(View.GONE);
            }
        } else {
            messageContainer.setVisibility(View.GONE);
        }
    }

}
