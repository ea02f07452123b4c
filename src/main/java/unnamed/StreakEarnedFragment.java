/*
 * Shows the streak-earned screen. It inflates the layout, writes the streak count into a title and
 * an animated digit view, and wires the continue button. On each resume it logs a Firebase screen
 * view and registers continueStreak as the back action. continueStreak picks a destination id and
 * bundle and passes them to navigateToNextGame. That method either swaps in the goal selection
 * fragment or asks whichever of three host activity types is present to show the next screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.fragments.streak.utils.AnimatedDigitView;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class StreakEarnedFragment extends BaseFragment4 {

    /**
     * Set from the arguments in onViewCreated; when true, navigation goes to the goal selection
     * fragment instead of the host activity.
     */
    public boolean openFromStore = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.streak_earned_back_streak_fragment, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_end_game_streak");
        analytics.logEvent("screen_view", bundle);
        // The screen view is logged before the back action is set on each resume.
        FragmentHelper.registerCallback(StreakEarnedFragment.this, () -> continueStreak());

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context nothing is bound, and the layout stays as inflated.
        if (getContext() != null) {
            if (getArguments() != null)
                openFromStore = getArguments().getBoolean("openFromStore", false);

            StreakData streakData = StreakManager.loadStreakData(getContext());
            int currentStreak = streakData.currentStreak;
            if (getArguments() != null) {
                // A repaired count in the arguments replaces the stored streak; the stored value
                // is used only when the key is missing.
                currentStreak = getArguments().getInt("RepairedStreakCount", streakData.currentStreak);
            }

            TextView titleTxt = view.findViewById(R.id.titleTxt);
            AnimatedDigitView digitView = view.findViewById(R.id.digitView);

            titleTxt.setText(getResources().getString(R.string.str_eg_ba_st_ti, AppUtils.formatNumber(currentStreak, true)));
            digitView.setDigits(R.color.app_background, R.color.text_color_26, currentStreak);

            View continueBtn = view.findViewById(R.id.continueBtn);
            new PressFeedbackListener(continueBtn, true).setReleaseHandler(new TaggedDispatcher(this, (byte) 27));
        }
    }

    public final void continueStreak() {
        // With openFromStore true the first branch is never taken, so the store path always
        // carries isRecommit true and openFromStore true.
        if (!openFromStore && StreakManager.isGoalReached(getContext())) {
            navigateToNextGame(36, new Bundle());
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRecommit", true);
            bundle.putBoolean("openFromStore", openFromStore);
            navigateToNextGame(38, bundle);
        }
    }

    public final void navigateToNextGame(int gameId, Bundle nextGameBundle) {
        // On this path gameId is ignored, and the bundle becomes the arguments of a new goal
        // selection fragment that replaces FirstFrameContainer. If there is no activity, or it
        // matches none of the three types, nothing happens.
        if (openFromStore) {
            if (getActivity() != null) {
                BaseFragment3 selectGoalOnBackToEG = new StreakGoalSelectFragment();
                selectGoalOnBackToEG.setArguments(nextGameBundle);

                FragmentStack supportFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransactionRecord selectNextGoalEGFragment = new FragmentTransactionRecord(supportFragmentManager);
                selectNextGoalEGFragment.setCustomAnimations(AppUtils.getBackAnimation(getActivity()), AppUtils.getCloseAnimation(getActivity()), 0, 0);
                selectNextGoalEGFragment.replace(R.id.FirstFrameContainer, selectGoalOnBackToEG, "SelectNextGoalEGFragment");
                selectNextGoalEGFragment.commitInternal(false);
            }
        } else if (getActivity() instanceof AbcActivity) {
            ((AbcActivity) getActivity()).showScreenFragment(gameId, nextGameBundle);
        } else if (getActivity() instanceof RulesActivity) {
            ((RulesActivity) getActivity()).showGameFragment(gameId, nextGameBundle);
        } else if (getActivity() instanceof wpActivity) {
            wpActivity activity = (wpActivity) getActivity();
            activity.showNextFragment(activity.currentGame, gameId, -1, 1, true, nextGameBundle);
        }
    }

}
