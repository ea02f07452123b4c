package unnamed;

import android.widget.TextView;
import com.norvotix.fragments.streak.utils.StreakGoalSelectorView;

// The goal-select screen's answer to a goal choice: the commit button is usable only with a goal
// chosen, the description shows the chosen goal's reward, and the checkpoint track moves to it
// (the offered goals start at index 2 of the track, after the start badge and the marker), and the chosen goal is stored.
public final class GoalSelectListener implements GoalAdapter.Listener {
    public final StreakGoalSelectFragment fragment;
    public final TextView description;
    public final TextView commitButton;
    public final StreakGoalSelectorView checkpointView;

    public GoalSelectListener(StreakGoalSelectFragment fragment, TextView description, TextView commitButton, StreakGoalSelectorView checkpointView) {
        this.fragment = fragment;
        this.description = description;
        this.commitButton = commitButton;
        this.checkpointView = checkpointView;
    }

    @Override
    public void onGoalSelected(boolean itemSelected, int totalSum, int itemPos) {
        commitButton.setEnabled(itemSelected);
        commitButton.setAlpha(itemSelected ? 1.0f : 0.3f);
        if (itemSelected && fragment.getContext() != null) {
            int reward = Math.max(0, totalSum - fragment.streakData.currentStreak) * fragment.goalPrice;
            description.setText(fragment.getResources().getString(com.norvotix.languages.R.string.str_eg_se_go_ea, AppUtils.formatNumber(reward, true)));
            checkpointView.selectItem(itemPos + 2, 300);
            // the new goal runs from today's streak to the chosen day
            fragment.streakHelper.setGoalRange(fragment.streakData.currentStreak, fragment.getContext(), totalSum);
        }
    }
}
