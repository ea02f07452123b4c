/*
 * Shows an onboarding step with a two-item list built from strings and the stored language level.
 * On its first start it logs analytics, configures the host toolbar through callback with the
 * delayed hint reveal, and disables the main button. When the content is ready it slides in, runs
 * the toolbar setup again without the reveal, and enables the button. setupToolbar does nothing
 * while callback is null.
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

import java.util.ArrayList;

public class OnboardingWhereFragment extends OnboardingFragment2 {
    /**
     * onStart runs each time the fragment starts, so this flag keeps the analytics, the first
     * toolbar setup and the disabled button to once per instance.
     */
    public boolean hasStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_12, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!hasStarted) {
            hasStarted = true;

            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity activity = (BaseAuthActivity) getActivity();
                // Analytics are only logged when the host is a BaseAuthActivity, and
                // ensureAnalytics is called before its analytics field is read.
                activity.ensureAnalytics();

                activity.analytics.logEvent("onb_type3_where_start", null);
                Analytics.logScreenView("screen_name", "screen_onb_type3_where_start", FirebaseAnalytics.getInstance(activity), "screen_view");
            }

            setupToolbar(true);

            if (callback != null && getActivity() != null) {
                // The button stays disabled until onContentReady enables it.
                callback.setButtonEnabled(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.on_boarding_screen_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ArrayList<OnboardingItem> list = new ArrayList<>();
        // The level decides each item's boolean flag: below 3 flags the first item and above 2 the
        // second, so any integer flags exactly one; level 2 flags the first, level 3 the second.
        int level = AppPreferences.getOnboardingLanguageLevel(getActivity());

        String itemOneTitle = AppUtils.replaceLanguageTags(getActivity(), getString(R.string.n_on_s59));
        String itemOneSubtitle = getString(R.string.n_on_s60);

        list.add(new OnboardingItem(1, 2131231984, itemOneTitle, itemOneSubtitle, level < 3));

        String itemTwoTitle = AppUtils.replaceLanguageTags(getActivity(), getString(R.string.n_on_s61));
        String itemTwoSubtitle = getString(R.string.n_on_s62);

        list.add(new OnboardingItem(2, 2131231985, itemTwoTitle, itemTwoSubtitle, level > 2));
        MultiTypeAdapter2 adapter = new MultiTypeAdapter2(getActivity(), list, (byte) 7);

        adapter.listener = new TaggedDelegate4(this, (byte) 26);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onContentReady() {
        // Runs after the first setup, so setupToolbar(false) repeats the configuration without the
        // delayed hint reveal before the button is enabled.
        slideIn();
        setupToolbar(false);

        if (callback != null) {
            callback.setButtonEnabled(true);
        }
    }

    /**
     * isNew is true only from the first onStart; it adds the delayed hint reveal and is passed on
     * to animateOnboardingIn.
     */
    public void setupToolbar(boolean isNew) {
        if (callback != null) {
            callback.setIconVisibility(1);
            callback.resetIcon();

            callback.setSpinnerVisibility(1);
            callback.animateProgress(857);
            callback.setLoadingVisibility(1);

            callback.setHint(getString(R.string.n_on_s58));

            if (isNew) {
                revealAfterDelay(getString(R.string.n_on_s58));
            }

            callback.setCardVisibility(1);
            callback.setHeaderVisibility(1);
            callback.setSecondaryVisibility(1);
            callback.setButtonText(getString(R.string.n_on_s6));

            ((OnBoardingFragment) callback.target).transitionListener = new ClickAndTouchHandler(this, (byte) 11);
            callback.animateOnboardingIn(isNew);
        }
    }
}
