/*
 * Fragment where the user picks a streak goal. onViewCreated reads the arguments, loads streak
 * data and a per-day price from the "Streak" remote config JSON, and fills both a
 * StreakGoalSelectorView and a RecyclerView of GoalItems from the goal options. It then hides
 * parts of the layout and posts GoalEnterAnimation to bring them on screen. Picks go through
 * GoalSelectListener. finishGoalSelection, also handed to FragmentHelper in onResume, decides
 * where to go next.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.fragments.streak.utils.StreakGoalSelectorView;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StreakGoalSelectFragment extends BaseFragment4 {

    /**
     * Both flags come from the fragment arguments and default to false. recommit switches the
     * texts, can add a fourth goal row and hides the earnings panel. openFromStore makes finishing
     * close only this fragment.
     */
    public boolean recommit = false, openFromStore = false;
    public StreakManager streakHelper;
    public StreakData streakData;
    /**
     * goalPrice is the amount per streak day, and flowerTotal is that price times the days past
     * the first goal entry.
     */
    public int goalPrice, flowerTotal;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.streak_select_goal_eg_layout, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Analytics.logEvent(7, EventBus.getInstance());
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_end_game_streak");
        analytics.logEvent("screen_view", bundle);
        // FragmentHelper gets a callback that ends the selection through finishGoalSelection,
        // registered again on each resume.
        FragmentHelper.registerCallback(this, () -> finishGoalSelection());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an attached context nothing is loaded or bound.
        if (getContext() == null) {
            return;
        }

        if (getArguments() != null) {
            recommit = getArguments().getBoolean("isRecommit", false);
            openFromStore = getArguments().getBoolean("openFromStore", false);
        }

        streakHelper = new StreakManager((byte) 19);
        streakData = StreakManager.loadStreakData(getContext());

        // Price per day falls back to 5 when no stored value can be read
        goalPrice = 5;
        if (getContext() != null) {
            String message = AppPreferences.getRemoteConfigJson(getContext(), "Streak");
            if (message != null) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // A missing or null goal_price keeps the default of 5. Malformed JSON is
                    // caught and also keeps it.
                    if (!jsonObject.isNull("goal_price")) {
                        goalPrice = jsonObject.getInt("goal_price");
                    }
                } catch (JSONException e) {
                    e.getMessage();
                }
            }
        }

        // Example: currentStreak 12, goal[0] 7 and price 5 give (12 - 7) * 5 = 25. A streak below
        // goal[0] yields a negative total.
        flowerTotal = (streakData.currentStreak - streakData.goal[0]) * goalPrice;

        if (getContext() == null) {
            return;
        }

        // Entries at indices 2 to 4 always become rows, so the list must hold at least five. Index
        // 5 is used only when recommitting and the list has six or more.
        ArrayList<Integer> data = StreakManager.goalOptions(getContext(), recommit);

        View topSizableView = view.findViewById(R.id.topSizableView);
        View earningContainer = view.findViewById(R.id.earningsContainer);
        TextView totalGoalEarningTxt = view.findViewById(R.id.flowersTxt);
        StreakGoalSelectorView checkpointView = view.findViewById(R.id.checkpointView);
        TextView title = view.findViewById(R.id.titleTxt);
        TextViewCustom description = view.findViewById(R.id.descriptionTxt);
        RecyclerView recyclerSelectGoal = view.findViewById(R.id.recyclerSelectGoal);
        TextView bottomBtn = view.findViewById(R.id.commitBtn);

        // When the selector is already laid out, its items are rebuilt and its progress animated
        // right away from the new list.
        checkpointView.goalList = data;
        checkpointView.hasGoals = true;
        if (checkpointView.isLaidOut) {
            checkpointView.buildItems();
            checkpointView.animateProgress(false);
        }

        ArrayList<GoalItem> items = new ArrayList<>();
        // Each row's earning is the days beyond the current streak times the price. For example,
        // goal 30, streak 12 and price 5 show (30 - 12) * 5 = 90.
        items.add(new GoalItem(data.get(2), dayLabel(data.get(2)), getResources().getString(R.string.str_eg_se_go_ea, AppUtils.formatNumber((data.get(2) - streakData.currentStreak) * goalPrice, true))));
        items.add(new GoalItem(data.get(3), dayLabel(data.get(3)), getResources().getString(R.string.str_eg_se_go_ea, AppUtils.formatNumber((data.get(3) - streakData.currentStreak) * goalPrice, true))));
        items.add(new GoalItem(data.get(4), dayLabel(data.get(4)), getResources().getString(R.string.str_eg_se_go_ea, AppUtils.formatNumber((data.get(4) - streakData.currentStreak) * goalPrice, true))));

        if (recommit && data.size() >= 6) {
            items.add(new GoalItem(data.get(5), dayLabel(data.get(5)), getResources().getString(R.string.str_eg_se_go_ea, AppUtils.formatNumber((data.get(5) - streakData.currentStreak) * goalPrice, true))));
        }

        GoalSelectListener holder = new GoalSelectListener(this, description, bottomBtn, checkpointView);

        GoalAdapter adapter = new GoalAdapter(items, holder);

        recyclerSelectGoal.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerSelectGoal.setAdapter(adapter);

        totalGoalEarningTxt.setText(getResources().getString(R.string.str_eg_co_go_fl, AppUtils.formatNumber(flowerTotal, true)));
        title.setText(recommit ? getResources().getString(R.string.str_eg_se_go_re_ti) : getResources().getString(R.string.str_eg_co_go_ti));
        description.setText(recommit ? getResources().getString(R.string.str_eg_se_go_re_de) : getResources().getString(R.string.str_eg_se_go_de));

        // These start fully transparent. GoalEnterAnimation, posted below, receives them together
        // with the adapter.
        description.setAlpha(0);
        recyclerSelectGoal.setAlpha(0);
        bottomBtn.setAlpha(0);

        if (recommit) {
            earningContainer.setVisibility(View.INVISIBLE);
        } else {
            earningContainer.setVisibility(View.VISIBLE);
            // A zero-duration animation first snaps the panel to transparent and 300 px down. The
            // second then slides it back and fades it in over 250 ms, after a 700 ms delay.
            earningContainer.animate().alpha(0).translationY(300).setDuration(0).start();
            earningContainer.animate().translationY(0).alpha(1).setDuration(250).setStartDelay(700).start();
        }

        // Posting defers the entry animation to the UI thread's message queue, so it runs after
        // this method returns.
        earningContainer.post(new GoalEnterAnimation(this, topSizableView, earningContainer, title, description, recyclerSelectGoal, bottomBtn, adapter));
    }

    /**
     * From the store, only this fragment closes. Otherwise the host activity's type picks the next
     * step, and any other host is finished.
     */
    public final void finishGoalSelection() {
        if (openFromStore) {
            AppUtils.closeFragment(getActivity(), this);
        } else {
            if (getActivity() instanceof AbcActivity) {
                ((AbcActivity) getActivity()).showNextScreen();
            } else if (getActivity() instanceof RulesActivity) {
                ((RulesActivity) getActivity()).launchNextQueued();
            } else if (getActivity() instanceof wpActivity) {
                ((wpActivity) getActivity()).continueAfterStreak();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Returns an empty string when detached. Otherwise StreakManager builds the day text using the
     * str_eg_se_go_day_ resource prefix.
     */
    public final String dayLabel(int day) {
        if (getContext() == null) {
            return "";
        }
        return StreakManager.getStreakText(day, getContext(), "str_eg_se_go_day_");
    }
}
