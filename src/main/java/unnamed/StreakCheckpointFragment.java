/*
 * End-of-game streak screen. It loads the saved streak, works out a reward from the remote
 * "Streak" config, and shows that reward beside a goal selector, with elements fading in on
 * timers. onViewCreated sets up the views and the delayed steps. onResume logs a screen view and
 * registers exitHostScreen as the exit action. exitHostScreen leaves in a way that depends on
 * which activity hosts the fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.fragments.streak.utils.StreakGoalSelectorView;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StreakCheckpointFragment extends BaseFragment4 {

    public StreakManager streakManager;
    /**
     * Reward shown in flowersTxt; it stays 0 until onViewCreated computes it.
     */
    public int earnings;

    public StreakCheckpointFragment() {

        earnings = 0;
    }

    @Override
    public final View onCreateView(
            final LayoutInflater layoutinflater,
            final ViewGroup viewgroup,
            final Bundle bundle) {

        return layoutinflater.inflate(
            R.layout.streak_checkpoint_eg_layout,
            viewgroup,
            false
        );
    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();
        // Hands code 7 and the default EventBus to Analytics.dispatch each time the view is
        // destroyed.
        Analytics.dispatch(
            7,
            EventBus.getDefault()
        );
    }

    @Override
    public final void onResume() {

        super.onResume();
        // Runs on every resume, so coming back to this screen logs another screen_view.
        final FirebaseAnalytics firebaseanalytics = FirebaseAnalytics.getInstance(getActivity());
        final Bundle bundle = new Bundle();
        bundle.putString(
            "screen_name",
            "screen_end_game_streak"
        );
        firebaseanalytics.logEvent(
            "screen_view",
            bundle
        );
        FragmentHelper.registerCallback(
            this,
            () -> exitHostScreen()
        );
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {

        super.onViewCreated(view, bundle);
        // Nothing is set up while getContext() is null, and the layout then keeps its inflated
        // defaults.
        if(getContext() != null) {
            streakManager =
                new StreakManager((byte)19);
            final StreakData streakdata = StreakManager.loadStreakData(getContext());
            final Context context = getContext();
            int i;
            if(context != null) {
                final String s = AppPreferences.getRemoteConfigJson(
                    context,
                    "Streak"
                );
                // The price per streak day defaults to 5. It is replaced only when the remote
                // "Streak" JSON has a non-null goal_price. Unparseable JSON, or a goal_price that
                // is not an int, throws JSONException here and keeps 5.
                int j = 5;
                if(s != null) {
                    String s1;
                    try {
                        s1 = "goal_price";
                        final JSONObject jsonobject = new JSONObject(s);
                        if(!jsonobject.isNull(s1)) {
                            j = jsonobject.getInt(s1);
                        }
                    }
                    catch(final JSONException e) {
                        e.getMessage();
                    }
                    i = j;
                } else {
                    i = 5;
                }
            } else {
                i = 5;
            }
            // Reward is the days beyond the first goal times the price. Example: currentStreak 9,
            // goal[0] 7 and price 5 give (9-7)*5 = 10; a streak below the goal gives a negative
            // value.
            earnings = (streakdata.currentStreak - streakdata.goal[0]) * i;
            if(getContext() != null) {
                final Context context1 = getContext();
                final ArrayList arraylist = StreakManager.goalOptions(context1, false);
                final StreakGoalSelectorView obj = (StreakGoalSelectorView)view.findViewById(R.id.checkpointView);
                final View obj1 = view.findViewById(R.id.earningsContainer);
                final TextView obj2 = (TextView)view.findViewById(R.id.flowersTxt);
                // If the selector is already laid out it builds its items and animates at once;
                // otherwise only the list and flag are set here.
                obj.goalList = arraylist;
                obj.hasGoals = true;
                if(obj.isLaidOut) {
                    obj.buildItems();
                    obj.animateProgress(true);
                }
                final View obj3 = view.findViewById(R.id.continueBtn);
                final TextView obj4 = (TextView)view.findViewById(R.id.descriptionTxt);
                obj2.setText(
                    getResources().getString(
                        R.string.str_eg_co_go_fl,
                        new Object[] {AppUtils.formatNumber(earnings, true)}
                    )
                );
                obj4.setText(getResources().getString(R.string.str_eg_ch_go_ti_1));
                obj1.setVisibility(View.VISIBLE);
                // The zero-length animation snaps the container 300 px down and fully transparent.
                // The second one slides it back and fades it in over 250 ms, starting after 700
                // ms.
                obj1.animate().
                    alpha(0.0F).
                    translationY(300F).
                    setDuration(0L).
                    start();
                obj1.animate().
                    translationY(0.0F).
                    alpha(1.0F).
                    setDuration(250L).
                    setStartDelay(700L).
                    start();
                // Timeline after setup: the container fades in from 700 ms, this step runs at 2200
                // ms, and the step that gets the continue button and goal list runs at 2700 ms.
                new Handler().postDelayed(new CheckpointStepRunnable(
                this, obj1, obj4), 2200L);
                (new Handler()).postDelayed(new DelayedTask3(
                this, obj3, obj4, arraylist, (byte)10), 2700L);
                // The continue button starts fully transparent, but a view with alpha 0 still
                // takes clicks through its press listener.
                obj3.setAlpha(0.0F);
                (new PressFeedbackListener(obj3)).setClickHandler(new ActionDispatcher5(this,
                (byte)16));
            }
            // The back button is wired whenever the first context check passed, even if the second
            // one failed.
            final View view1 = view.findViewById(R.id.backBtn);
            (new PressFeedbackListener(view1)).setClickHandler(new ViewActionHandler(this,
            (byte)17));
        }
    }


    /**
     * Each known host activity advances in its own way. Any other activity is finished.
     */
    public final void exitHostScreen() {

        // Hosts are checked in this order and the first match wins. A null activity fails every
        // instanceof and the null check, so nothing happens.
        if(getActivity() instanceof AbcActivity) {
            ((AbcActivity)getActivity()).showNextScreen();
            return;
        }
        if(getActivity() instanceof RulesActivity) {
            ((RulesActivity)getActivity()).launchNextQueued();
            return;
        }
        if(getActivity() instanceof wpActivity) {
            ((wpActivity)getActivity()).closeGame();
            return;
        }
        if(getActivity() != null) {
            getActivity().finish();
        }
    }
}
