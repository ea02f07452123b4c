/*
 * Onboarding screen that asks the user to create an account. onViewCreated binds the views, picks
 * the bee background and the loading view's direction from the native language, and wires the ok
 * and later buttons through press-feedback listeners. The first onStart of an instance configures
 * the bottom sheet, posts an animation runnable and logs screen analytics. onContentReady slides
 * the screen in and configures the sheet again, passing false as initial.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OnboardingType3Fragment3 extends OnboardingFragment2 implements OnboardingSheetFragment {

    public TextView beeText;
    public LinearLayout bottomLayout;
    public View loadingView;
    /**
     * Keeps the onStart setup and analytics to one run per fragment instance, even though onStart
     * repeats after each stop.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_20, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if(!started) {
            started = true;
            configureBottomSheet(true);

            // The runnable is posted only when both views were found in onViewCreated; posting
            // defers it to the layout's message queue.
            if (bottomLayout != null && beeText != null) {
                bottomLayout.post(new MultiActionRunnable(this, (byte) 17));
            }

            // Analytics are logged only when the host is a BaseAuthActivity; ensureAnalytics is
            // called before its analytics field is read.
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity activity = (BaseAuthActivity) getActivity();
                activity.ensureAnalytics();
                activity.analytics.logEvent("onb_type3_ask_create_account", null);
                Analytics.logEventWithParam(FirebaseAnalytics.Param.SCREEN_NAME, "screen_onb_type3_ask_create_account", FirebaseAnalytics.getInstance(activity), FirebaseAnalytics.Event.SCREEN_VIEW);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        beeText = view.findViewById(R.id.beeTextView);
        bottomLayout = view.findViewById(R.id.on_boarding_select_language_bottom);
        loadingView = view.findViewById(R.id.loadingView);

        // Without an activity, the bee background and loading-view scale are left as the layout
        // defines them.
        if (getActivity() != null) {
            boolean special = AppUtils.isSpecialCourse(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));
            beeText.setBackground(getActivity().getDrawable(special ? 2131231996 : 2131231995));
            // A scale of -1 mirrors the loading view horizontally for the special course; 1
            // restores the normal orientation.
            loadingView.setScaleX(special ? -1f : 1f);
        }

        View ok = view.findViewById(R.id.ok_button);
        new PressFeedbackListener(ok, true).setReleaseHandler(new ActionDispatcher5(this, (byte) 7));

        View later = view.findViewById(R.id.later_button);
        new PressFeedbackListener(later, true).setReleaseHandler(new ClickAndTouchHandler(this, (byte) 12));
    }

    @Override
    public final void onContentReady() {
        slideIn();
        configureBottomSheet(false);
    }

    /**
     * Sets all six parts of the sheet to the same visibility value. It then installs a fresh
     * BottomSheetController as the target's transition listener before starting the animation.
     * initial is true from onStart and false from onContentReady.
     */
    public final void configureBottomSheet(boolean initial) {
        // With no callback attached, the whole configuration is skipped.
        if (callback != null) {
            callback.setHeaderVisibility(3);
            callback.setIconVisibility(3);
            callback.setSpinnerVisibility(3);
            callback.setLoadingVisibility(3);
            callback.setSecondaryVisibility(3);
            callback.setCardVisibility(3);
            BottomSheetController controller = callback;
            BottomSheetController next = new BottomSheetController(this, (byte) 16);
            ((OnBoardingFragment) controller.target).transitionListener = next;
            controller.animateOnboardingIn(initial);
        }
    }
}
