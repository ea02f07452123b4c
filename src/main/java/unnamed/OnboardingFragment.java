/*
 * Onboarding screen that inflates its layout and shows a bottom line while the content scrolls. On
 * its first start it sets up the shared bottom sheet and may schedule a rating prompt. The prompt
 * depends on the "ask_rating" key in the "Onboarding" remote-config JSON, which defaults to true,
 * and on a stored preference, so it appears once per install. onContentReady later slides the
 * content in and sets up the sheet again with false.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.norvotix.languages.R;

import org.json.JSONObject;

public class OnboardingFragment extends OnboardingFragment2 {
    /**
     * onStart runs every time the fragment becomes visible; this flag limits the setup to once per
     * instance.
     */
    public boolean started = false;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.onboarding_type3_screen_layout_35, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        SharedPreferences preferences;
        super.onStart();
        if (this.started) {
            return;
        }
        this.started = true;
        setupBottomSheet(true);
        if (getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) getActivity()).logUserReviews();
        }
        // The prompt is allowed when the config is missing, is not valid JSON, or has the key
        // missing or null.
        boolean askRating = true;
        String remoteConfigJson = AppPreferences.getRemoteConfigJson(getActivity(), "Onboarding");
        if (remoteConfigJson != null) {
            try {
                JSONObject jSONObject = new JSONObject(remoteConfigJson);
                if (!jSONObject.isNull("ask_rating")) {
                    askRating = jSONObject.getBoolean("ask_rating");
                }
            } catch (Exception unused) {
            }
        }
        // If there are no preferences, the prompt counts as never shown. The shown flag is written
        // before posting, so the prompt is not scheduled a second time.
        if (askRating && ((preferences = AppPreferences.getPreferences(getActivity())) == null || !preferences.getBoolean("pref_ask_rating_was_show", false))) {
            AppPreferences.setAskRatingShown(getActivity());
            // Action 22 runs on this fragment after 1000 ms, on the Handler of the current
            // thread's looper.
            new Handler().postDelayed(new MultiActionRunnable(this, (byte) 22), 1000L);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.bottom_line);
        ScrollView scrollView = view.findViewById(R.id.scroll_view);
        // Both views are optional; if either is missing, no hint is set up.
        if (findViewById == null || scrollView == null) {
            return;
        }
        findViewById.setVisibility(View.VISIBLE);
        scrollView.setOnScrollChangeListener(new ScrollHintListener(scrollView, findViewById, (byte) 2));
    }

    @Override // unnamed.OnboardingFragment2
    public final void onContentReady() {
        slideIn();
        setupBottomSheet(false);
    }

    /**
     * z is passed to animateOnboardingIn: true on the first start, false once the content is
     * ready. If no callback is attached, nothing changes.
     */
    public final void setupBottomSheet(boolean z) {
        ViewActionHandler2 viewActionHandler2 = this.callback;
        if (viewActionHandler2 != null) {
            viewActionHandler2.setHeaderVisibility(3);
            this.callback.setIconVisibility(3);
            this.callback.setSpinnerVisibility(3);
            this.callback.setLoadingVisibility(3);
            this.callback.setSecondaryVisibility(1);
            this.callback.setCardVisibility(1);
            this.callback.setButtonEnabled(true);
            this.callback.setButtonText(getString(R.string.n_on_s6));
            ViewActionHandler2 viewActionHandler22 = this.callback;
            ClickAndTouchHandler listener = new ClickAndTouchHandler(this, (byte) 15);
            ((OnBoardingFragment) viewActionHandler22.target).transitionListener = listener;
            viewActionHandler22.animateOnboardingIn(z);
        }
    }
}
