/*
 * Onboarding step where the user chooses a native language from a RecyclerView list. On the first
 * onStart of an instance, it logs analytics through the host activity when that activity is a
 * BaseAuthActivity. It also configures the shared onboarding controls through callback with
 * animation. onContentReady slides the screen in and configures the controls again without
 * animation. Every control change goes through callback and is skipped while callback is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class NativeLanguageFragment extends OnboardingFragment2 {

    public RecyclerView languageList;
    public NativeLanguageAdapter languageAdapter;
    /**
     * Guards the analytics logging and the animated setup so they happen on the first onStart
     * only, not again after the fragment is stopped and restarted.
     */
    public boolean started = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_3, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if(!this.started) {
            this.started = true;
            // Analytics are logged only when the host is a BaseAuthActivity, but the setup below
            // runs for any host.
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity baseActivity = (BaseAuthActivity) getActivity();
                // Called before baseActivity.analytics is read.
                baseActivity.ensureAnalytics();
                baseActivity.analytics.logEvent("onb_type3_choose_native_language", null);
                Analytics.logScreen("screen_name", "screen_onb_type3_choose_native_language", FirebaseAnalytics.getInstance(baseActivity), "screen_view");
            }
            setupScreen(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.languageList = view.findViewById(R.id.on_boarding_select_language_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.languageList.setLayoutManager(layoutManager);
        // Besides the activity, the adapter receives a holder built from this fragment and the
        // layout manager, and whether the native language has not been set yet.
        this.languageAdapter = new NativeLanguageAdapter(getActivity(), new TaggedHolder(this, layoutManager, (byte) 16), AppPreferences.isNativeLanguageUnset(getActivity()));
        this.languageList.setAdapter(this.languageAdapter);
        // The scroll listener is given the layout's top and bottom line views.
        this.languageList.addOnScrollListener(new LineDecoration(view.findViewById(R.id.top_line), view.findViewById(R.id.bottom_line), (byte) 3));
    }

    @Override
    public final void onContentReady() {
        slideIn();
        setupScreen(false);
    }

    /**
     * Maps true to 1 and false to 3 for both the secondary and the card visibility, and enables
     * the button only when true.
     */
    public final void updateNavigation(boolean shouldShowButton) {
        ViewActionHandler2 callback = this.callback;
        if (callback != null) {
            callback.setSecondaryVisibility(shouldShowButton ? 1 : 3);
            this.callback.setCardVisibility(shouldShowButton ? 1 : 3);
            this.callback.setButtonEnabled(shouldShowButton);
        }
    }

    public final void setupScreen(boolean shouldAnimate) {
        ViewActionHandler2 callback = this.callback;
        if (callback != null) {
            callback.setIconVisibility(1);
            this.callback.resetIcon();
            this.callback.setSpinnerVisibility(1);
            this.callback.animateProgress(214);
            this.callback.setLoadingVisibility(1);
            this.callback.setHeaderVisibility(1);
            this.callback.setHint(getString(R.string.n_on_s9));
            if (shouldAnimate) {
                // Only the animated setup also reveals the hint after a delay; setHint above sets
                // it in both cases.
                revealAfterDelay(getString(R.string.n_on_s9));
            }
            this.callback.setButtonText(getString(R.string.n_on_s6));
            updateNavigation(true);
            ViewActionHandler2 handler = this.callback;
            // The transition listener is placed on the handler's target before animateOnboardingIn
            // runs, so it is already set when the animation starts.
            SessionHolder3 transitionListener = new SessionHolder3(this, (byte) 15);
            ((OnBoardingFragment) handler.target).transitionListener = transitionListener;
            handler.animateOnboardingIn(shouldAnimate);
        }
    }
}
