/*
 * Shows the end-of-challenge screen. It inflates the layout, fills the title, message and button
 * texts and fixed reward labels, and hands the layout's containers plus a video filename to a
 * global layout listener. onResume logs a screen_view event to Firebase Analytics and registers a
 * back callback. onDestroyView posts flag 7 through Analytics. The animationCompleted flag is
 * saved in the instance state and checked by animateEndGameViews, so a screen restored after the
 * animation ran does not replay it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;
import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

public class EndGameFragment extends BaseFragment4 {
    /**
     * Set once the entry animation has started. It is written in onSaveInstanceState and read back
     * in onViewCreated.
     */
    public boolean animationCompleted;
    public boolean animationsEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.find_pairs_end_game_layout, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("animationCompleted", this.animationCompleted);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Analytics.postFlag(7, AppEventHub.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "screen_challenge_end_game");
        firebaseAnalytics.logEvent("screen_view", bundle);
        // The back action is set only while a view exists.
        if (getView() != null) {
            FragmentHelper.registerCallback(this, new TaskRunnable6(this, (byte) 12));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String darkSuffix;
        super.onViewCreated(view, savedInstanceState);
        this.animationsEnabled = AppPreferences.areAnimationsEnabled(getContext());
        // A fresh start (null bundle) and a bundle without the key both give false.
        this.animationCompleted = savedInstanceState != null && savedInstanceState.getBoolean("animationCompleted", false);
        TextViewCustom topCongMsg = view.findViewById(R.id.topCongMsg);
        TextViewCustom messageTxt = view.findViewById(R.id.messageTxt);
        TextViewCustom continueBtn = view.findViewById(R.id.continueBtn);
        topCongMsg.setText(getResources().getString(R.string.w_c_e_g_title_success));
        // Only messageTxt is null-checked. The other views looked up here are used unchecked and
        // must exist in the layout.
        if (messageTxt != null) {
            messageTxt.setText(getResources().getString(R.string.w_c_e_g_message_success));
            messageTxt.setVisibility(View.VISIBLE);
        }
        continueBtn.setText(getResources().getString(R.string.fi_pa_en_cl));
        view.findViewById(R.id.easyHintView);
        view.findViewById(R.id.smartHintView);
        view.findViewById(R.id.flowersView);
        view.findViewById(R.id.beesView);
        TextViewCustom easyHintsTxt = view.findViewById(R.id.easyHintsTxt);
        TextViewCustom smartHintsTxt = view.findViewById(R.id.smartHintsTxt);
        TextViewCustom flowersTxt = view.findViewById(R.id.flowersTxt);
        TextViewCustom beesTxt = view.findViewById(R.id.beesTxt);
        // The reward labels are fixed strings and do not depend on any game result.
        easyHintsTxt.setText("+1");
        smartHintsTxt.setText("+1");
        flowersTxt.setText("+10");
        beesTxt.setText("+40");
        final View parentContainer = view.findViewById(R.id.parentContainer);
        final View animationContainer = view.findViewById(R.id.animationContainer);
        final MediaContainerView mediaView = view.findViewById(R.id.mediaView);
        final View buttonsContainer = view.findViewById(R.id.buttonsContainer);
        final View earningsContainer = view.findViewById(R.id.earningsContainer);
        final View messageContainer = view.findViewById(R.id.messageContainer);
        // The video name is "eg_02", plus "_dark" in dark mode, plus ".mp4". So it is
        // eg_02_dark.mp4 in dark mode and eg_02.mp4 otherwise.
        StringBuilder sb = new StringBuilder();
        sb.append("eg_02");
        if (AppUtils.isDarkMode(getContext())) {
            darkSuffix = "_dark";
        } else {
            darkSuffix = "";
        }
        sb.append(darkSuffix);
        sb.append(".mp4");
        final String string = sb.toString();
        // The listener (kind 1) gets the containers, media view and video name. It runs on layout
        // passes of the view tree, after the views are measured.
        parentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new PendingCall(this, parentContainer, animationContainer, mediaView, buttonsContainer, earningsContainer, messageContainer, string, (byte) 1));
        // Releasing the continue button calls onLongClick of a MultiActionHandler2 of kind 10.
        new PressFeedbackListener(continueBtn, true).setReleaseHandler(new MultiActionHandler2(this, (byte) 10)::onLongClick);
    }

    /**
     * Brings each view to its rest state (translation 0, scale 1, alpha 1) over 700 ms with the
     * same easing. A null easyHint or smartHint is skipped. It returns at once if the flag is
     * already set, and sets it after starting the animations, so later calls do nothing.
     */
    public final void animateEndGameViews(View animationContainer, View easyHint, View smartHint, View mainView) {
        if (this.animationCompleted) {
            return;
        }
        animationContainer.animate().translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(700L).setInterpolator(new EaseInterpolator((byte) 1)).start();
        if (easyHint != null) {
            easyHint.animate().translationX(0.0f).alpha(1.0f).setDuration(700L).setInterpolator(new EaseInterpolator((byte) 1)).start();
        }
        if (smartHint != null) {
            smartHint.animate().translationY(0.0f).alpha(1.0f).setDuration(700L).setInterpolator(new EaseInterpolator((byte) 1)).start();
        }
        mainView.animate().translationY(0.0f).alpha(1.0f).setDuration(700L).setInterpolator(new EaseInterpolator((byte) 1)).start();
        this.animationCompleted = true;
    }
}
