package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Brings the goal select screen in once it is laid out: the title drops in from the top area, then
// the description, the list of goals and the commit button fade in one after another. The list
// shows its goals (none chosen yet) when it appears; the commit button goes on once a goal is chosen.
public final class GoalEnterAnimation implements Runnable {
    public final StreakGoalSelectFragment fragment;
    public final View topSizableView;
    public final View earningContainer;
    public final TextView title;
    public final TextView description;
    public final RecyclerView recyclerSelectGoal;
    public final TextView bottomBtn;
    public final GoalAdapter adapter;

    public GoalEnterAnimation(StreakGoalSelectFragment fragment, View topSizableView, View earningContainer, TextView title,
                              TextView description, RecyclerView recyclerSelectGoal, TextView bottomBtn, GoalAdapter adapter) {
        this.fragment = fragment;
        this.topSizableView = topSizableView;
        this.earningContainer = earningContainer;
        this.title = title;
        this.description = description;
        this.recyclerSelectGoal = recyclerSelectGoal;
        this.bottomBtn = bottomBtn;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        if (fragment.getContext() == null) return;
        title.setTranslationY(-topSizableView.getHeight() / 2f);
        title.animate().translationY(0).setDuration(250).start();
        description.animate().alpha(1).setDuration(250).setStartDelay(200).start();
        adapter.notifyDataSetChanged();
        recyclerSelectGoal.animate().alpha(1).setDuration(250).setStartDelay(400).start();
        bottomBtn.animate().alpha(1).setDuration(250).setStartDelay(600).start();
        // the commit button goes on with the chosen goal (GoalSelectListener makes it usable once one is chosen)
        bottomBtn.setEnabled(false);
        bottomBtn.setOnClickListener(v -> fragment.finishGoalSelection());
    }
}
