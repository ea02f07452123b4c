/*
 * Fragment screen where the user picks a first streak goal from four remote-configured
 * checkpoints. onViewCreated shows an animated bee message and reads the per-day price from the
 * stored Streak JSON. It then builds four rows whose reward is (days − 1) × price and stores the
 * first checkpoint as the initial goal range. Each selection in the adapter toggles the commit
 * button and stores the selected total. Both commit and the callback registered in onResume call
 * closeHostActivity, which advances a queuing host or finishes any other activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StreakSelectFirstGoalFragment extends BaseFragment4
{
    /**
     * Per-day reward used for row earnings; onViewCreated sets it, falling back to 5.
     */
    public int goalPrice;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.streak_select_first_goal_eg_layout, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Logged on every teardown of the view, after the superclass has run.
        Analytics.logEvent(7, EventBus.getInstance());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Nothing is built while detached, since resources and preferences both need a Context.
        if (getContext() == null)
            return;

        showBeeMessage(view, getString(R.string.str_eg_se_go_me_1));

        // Price per streak day from the stored streak settings; 5 when missing or unreadable
        int price = 5;
        Context context = getContext();
        if (context != null) {
            String streakJson = AppPreferences.getRemoteConfigJson(context, "Streak");
            if (streakJson != null) {
                try {
                    JSONObject streakObject = new JSONObject(streakJson);
                    // A null or absent goal_price keeps 5; a non-integer value throws and the
                    // catch resets it to 5.
                    if (!streakObject.isNull("goal_price"))
                        price = streakObject.getInt("goal_price");
                } catch (JSONException e) {
                    price = 5;
                }
            }
        }
        goalPrice = price;
        // Captured by the selection callback below, so each selection is stored as soon as it is
        // made.
        StreakManager streakManager = new StreakManager((byte) 19);
        // The checkpoint array must hold at least four entries, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        int[] streakCheckPoint = (int[]) RemoteConfigReader.getStreakCheckpoints(getContext()).owner;
        List<DayGoalItem> glist = new ArrayList<>();
        // Earnings count the days after the first: with a checkpoint of 7 and a price of 5, the
        // row shows (7 − 1) × 5 = 30.
        glist.add(new DayGoalItem(streakCheckPoint[0], getDayLabel(streakCheckPoint[0]), getResources().getString(R.string.str_eg_se_go_ea, AppUtils.formatNumber((streakCheckPoint[0] - 1) * goalPrice, true))));
        glist.add(new DayGoalItem(streakCheckPoint[1], getDayLabel(streakCheckPoint[1]), getResources().getString(R.string.str_eg_se_go_ea, AppUtils.formatNumber((streakCheckPoint[1] - 1) * goalPrice, true))));
        glist.add(new DayGoalItem(streakCheckPoint[2], getDayLabel(streakCheckPoint[2]), getResources().getString(R.string.str_eg_se_go_ea, AppUtils.formatNumber((streakCheckPoint[2] - 1) * goalPrice, true))));
        glist.add(new DayGoalItem(streakCheckPoint[3], getDayLabel(streakCheckPoint[3]), getResources().getString(R.string.str_eg_se_go_ea, AppUtils.formatNumber((streakCheckPoint[3] - 1) * goalPrice, true))));

        RecyclerView recyclerView = view.findViewById(R.id.recyclerSelectGoal);

        TextView commitBtn = view.findViewById(R.id.commitBtn);

        // The callback receives whether a row is selected, the total to store as goal range, and
        // the row position.
        GoalAdapter goalAdapter = new GoalAdapter(glist, (itemSelected, totalSum, itemPos) -> {
            commitBtn.setEnabled(itemSelected);
            commitBtn.setAlpha(itemSelected ? 1.0f : 0.3f);
            streakManager.setGoalRange(1, getContext(), totalSum);
        });

        // the chosen goal is stored as it is chosen: the commit button goes on
        commitBtn.setOnClickListener(v -> closeHostActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goalAdapter);
        // The adapter is flagged only after it is attached to the list.
        goalAdapter.ignoreFirst = true;

        TextViewCustom daysText = view.findViewById(R.id.daysTxt);
        // The header shows the first checkpoint's day count, matching the default goal stored on
        // the next line.
        daysText.setText(AppUtils.formatNumber(glist.get(0).days, true));
        (new StreakManager((byte) 19)).setGoalRange(1, getContext(), glist.get(0).days);
    }



    public String getDayLabel(int dayCount)
    {
        // Returns an empty label when detached, because StreakManager needs a Context to look up
        // the string.
        if (getContext() == null)
            return "";
        else
             return StreakManager.getStreakText(dayCount, getContext(), "str_eg_se_go_day_");
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // onResume only runs while attached, so getActivity is non-null here.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle_logProperties = new Bundle();
        bundle_logProperties.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_end_game_streak");
        mFirebaseAnalytics.logEvent("screen_view", bundle_logProperties);

        // Re-registered on each resume with the same close action the commit button uses.
        FragmentHelper.registerCallback(this, () -> closeHostActivity());
    }

    /**
     * Hosts with a queue advance to their next queued screen. Any other host is
     * finished. A detached fragment does nothing.
     */
    public void closeHostActivity()
    {
        // Each queuing host type is tried in turn; only the fallback checks for null, because
        // instanceof is already false for null.
        if (getActivity() instanceof AbcActivity)
        {
            ((AbcActivity) getActivity()).launchNextQueued();
        }
        else if (getActivity() instanceof RulesActivity)
        {
            ((RulesActivity) getActivity()).launchNextQueued();
        }
        else if (getActivity() instanceof wpActivity)
        {
            ((wpActivity) getActivity()).launchNextQueued();
        }
        else
        {
            if (getActivity() == null)
                return;

            getActivity().finish();
        }
    }

    public void showBeeMessage(View view, String message)
    {
        if (getContext() == null)
            return;

        TextViewCustom beeMessageText = view.findViewById(R.id.beeTextView);
        Spanned spannedMessage = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
        // Only the opening message gets the course-specific background and the delayed fade-in;
        // any other message is colour-animated at once.
        if (message.equalsIgnoreCase(this.getResources().getString(R.string.str_eg_se_go_me_1))) {
            boolean specialCourse = AppUtils.isSpecialCourse(getActivity(), AppUtils.getCurrentCourseCode(getActivity()));
            beeMessageText.setBackground(getContext().getDrawable(specialCourse ? R.drawable.message_bee_australian : R.drawable.message_bee));

            Spanned spannedMessage2 = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
            // The full text sits in a transparent hint, so the view is sized for it while the
            // visible text stays empty until the animation fills it.
            beeMessageText.setAlpha(0f);
            beeMessageText.setText("");
            beeMessageText.setHint(spannedMessage2);
            beeMessageText.setHintTextColor(Color.TRANSPARENT);

            // After the fade from alpha 0 to 1 ends, TextColorFader animates the spanned text into
            // the view.
            beeMessageText.animate()
                    .alpha(1f)
                    .setStartDelay(this.getResources().getInteger(R.integer.onboarding_alpha_delay))
                    .setDuration(this.getResources().getInteger(R.integer.onboarding_alpha_animation))
                    .withEndAction(() -> new TextColorFader((byte) 6).animateText(beeMessageText, spannedMessage, 0));
        } else
            (new TextColorFader((byte) 6)).animateText(beeMessageText, spannedMessage, 0);
    }
}
