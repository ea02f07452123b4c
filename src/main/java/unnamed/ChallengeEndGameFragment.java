/*
 * Shows the end-of-challenge screen and grants its rewards. onCreateView reads the stored
 * challenge status to pick the success or fail layout and sets isSuccess. onViewCreated relies on
 * that flag to fill the texts, show or hide the reward rows, and add rewards. animationCompleted
 * is written to saved state so animateEntrance plays only once, even after recreation. Resuming
 * logs a screen view and registers a delayed task; destroying the view dispatches an analytics
 * event.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ChallengeEndGameFragment extends BaseFragment4 {

    /**
     * Restored in onViewCreated from saved state and set by animateEntrance; once true, later
     * entrance calls do nothing.
     */
    public boolean animationCompleted;
    public boolean isTablet;
    /**
     * Starts true, so if onCreateView has no context the success layout and reward path are used.
     */
    public boolean isSuccess = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContext() != null) {
            // A stored status of 0 means failure; any other value counts as success.
            isSuccess = (ChallengeWords.getChallengeStatus(getContext()) != 0);
        }
        // The chosen layout must contain topCongMsg, continueBtn and parentContainer, since
        // onViewCreated uses them without null checks.
        return inflater.inflate(isSuccess ? R.layout.challenge_end_game_layout : R.layout.challenge_end_game_fail_layout, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Fired on every view teardown, including configuration changes, not only when the
        // challenge ends.
        Analytics.dispatch(7, EventHub.getDefault());
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_challenge_end_game");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        // The callback is registered only while a view exists.
        if (getView() != null) {
            FragmentHelper.registerCallback(this, new DelayedClickTask(this, (byte) 0));
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps a recreated fragment from replaying the entrance animation.
        outState.putBoolean("animationCompleted", animationCompleted);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isTablet = AppUtils.isTablet(getContext());
        // False on first creation, so the entrance animation runs; after recreation it takes the
        // saved value.
        animationCompleted = (savedInstanceState != null) && savedInstanceState.getBoolean("animationCompleted", false);

        View parentContainer = view.findViewById(R.id.parentContainer);
        View animationContainer = view.findViewById(R.id.animationContainer);
        View earningsContainer = view.findViewById(R.id.earningsContainer);
        MediaContainerView mediaView = view.findViewById(R.id.mediaView);
        View messageContainer = view.findViewById(R.id.messageContainer);
        TextViewCustom topCongMsg = view.findViewById(R.id.topCongMsg);
        TextViewCustom messageTxt = view.findViewById(R.id.messageTxt);
        View buttonsContainer = view.findViewById(R.id.buttonsContainer);
        TextViewCustom continueBtn = view.findViewById(R.id.continueBtn);

        String mediaType = "";

        if (isSuccess) {

            topCongMsg.setText(getResources().getString(R.string.w_c_e_g_title_success));

            // mediaType is "_dark" in dark mode and empty otherwise; it is handed to PendingCall
            // later.
            mediaType += (AppUtils.isDarkMode(getContext()) ? "_dark" : "");

            // messageTxt may be missing from the layout, so it is null-checked unlike the other
            // texts.
            if (messageTxt != null) {
                messageTxt.setText(getResources().getString(R.string.w_c_e_g_message_success));
                messageTxt.setVisibility(View.VISIBLE);
            }

            continueBtn.setText(getResources().getString(R.string.fi_pa_en_cl));

        } else {

            topCongMsg.setText(getResources().getString(R.string.w_c_e_g_t_2));

            mediaType += (AppUtils.isDarkMode(getContext()) ? "_dark" : "");

            if (messageTxt != null)
                messageTxt.setVisibility(View.GONE);

            continueBtn.setText(getResources().getString(R.string.end_game_continue_btn));

        }

        if (isSuccess) {

            View easyHintView = view.findViewById(R.id.easyHintView);
            View smartHintView = view.findViewById(R.id.smartHintView);
            View flowersView = view.findViewById(R.id.flowersView);
            View beesView = view.findViewById(R.id.beesView);
            TextView easyHintsTxt = view.findViewById(R.id.easyHintsTxt);
            TextView smartHintsTxt = view.findViewById(R.id.smartHintsTxt);
            TextView flowersTxt = view.findViewById(R.id.flowersTxt);
            TextView beesTxt = view.findViewById(R.id.beesTxt);

            // get the number of hints and rewards for success/fail
            int[] numbers = AppUtils.getDefaultTimes(isSuccess);

            // Each count above zero shows as "+n" (numbers[2] = 3 gives "+3"); a count of zero or
            // less hides its whole row.
            if (numbers[2] > 0)
                easyHintsTxt.setText("+" + numbers[2]);
            else
                easyHintView.setVisibility(View.GONE);

            if (numbers[3] > 0)
                smartHintsTxt.setText("+" + numbers[3]);
            else
                smartHintView.setVisibility(View.GONE);

            if (numbers[1] > 0)
                flowersTxt.setText("+" + numbers[1]);
            else
                flowersView.setVisibility(View.GONE);

            if (numbers[0] > 0)
                beesTxt.setText("+" + numbers[0]);
            else
                beesView.setVisibility(View.GONE);

        } else {
            // Fail layouts may omit the earnings container, so it is hidden only if found.
            earningsContainer = view.findViewById(R.id.earningsContainer);
            if (earningsContainer != null)
                earningsContainer.setVisibility(View.GONE);
        }

        // The containers and mediaType go to PendingCall, which is attached as a global-layout
        // listener on parentContainer.
        view.findViewById(R.id.parentContainer)
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new PendingCall(this, parentContainer, animationContainer,
                        mediaView, buttonsContainer, earningsContainer,
                        messageContainer, mediaType, (byte) 0));

        // Releasing the continue button triggers the StreamCacheHelper handler.
        new PressFeedbackListener(continueBtn, true).setReleaseHandler(new StreamCacheHelper(this, (byte) 19)::onViewLongClick);

        // Rewards are added only on first creation of a successful view, so recreation after
        // rotation does not grant them twice. The last count is passed only if both of the first
        // two are positive: {3, 5, …} gives addRewards(ctx, 2, 5, 3), while {3, 0, …} gives
        // addRewards(ctx, 2, 0, 0).
        if (savedInstanceState == null && isSuccess) {
            // add rewards

            // get the number of hints and rewards
            int[] numbers = AppUtils.getDefaultTimes(isSuccess);
            // add hints and rewards
            if (numbers[0] > 0 && numbers[1] > 0)
                CourseRewards.addRewards(getContext(), 2, numbers[1], numbers[0]);
            else
                CourseRewards.addRewards(getContext(), 2, numbers[1], 0);

            // Hints are saved only when at least one of the two hint counts is positive.
            if (numbers[2] > 0 || numbers[3] > 0) {
                CalbeTor.saveHints(numbers[2], getActivity(), numbers[3]);
            }
        }

    }

    /**
     * A wpActivity host gets its K0 call, and any other Activity is finished. If the fragment is
     * not attached to an activity, nothing happens.
     */
    public final void finishChallenge() {
        if (getContext() instanceof wpActivity) {
            ((wpActivity) getContext()).K0();
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * mainItem and fourthItem must be non-null, while secondItem and thirdItem are optional. Each
     * view animates back to zero offset over 700 ms with the same interpolator.
     */
    public final void animateEntrance(final View mainItem, final View secondItem, final View thirdItem, final View fourthItem) {

        if (animationCompleted)
            return;

        mainItem.animate().translationY(0f).scaleX(1).scaleY(1).setDuration(700).setInterpolator(new CustomInterpolator((byte) 1)).start();

        if (secondItem != null)
            secondItem.animate().translationX(0f).alpha(1f).setDuration(700).setInterpolator(new CustomInterpolator((byte) 1)).start();

        if (thirdItem != null)
            thirdItem.animate().translationY(0f).alpha(1f).setDuration(700).setInterpolator(new CustomInterpolator((byte) 1)).start();

        fourthItem.animate().translationY(0f).alpha(1f).setDuration(700).setInterpolator(new CustomInterpolator((byte) 1)).start();

        // Set right after the animations start, not when they end, so a repeat call during the
        // animation still returns early.
        animationCompleted = true;
    }

}
