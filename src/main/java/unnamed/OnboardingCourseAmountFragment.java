/*
 * Onboarding screen that offers five coded options in a RecyclerView. The first onStart of each
 * instance logs analytics, sets up the host toolbar with animation and disables the host's button.
 * onContentReady later slides the content in, repeats the setup without animation and enables the
 * button again. configureToolbar drives every host setting through callback and does nothing when
 * callback is null.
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

public class OnboardingCourseAmountFragment extends OnboardingFragment2 {

    /**
     * Guards onStart so that analytics and the first toolbar setup run once per fragment instance,
     * not on every restart.
     */
    public boolean analyticsSent = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_4, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!analyticsSent) {
            analyticsSent = true;
            // Analytics and the ActionDispatcher2 check run only when the host is a
            // BaseAuthActivity; the toolbar setup below runs regardless.
            if (getActivity() instanceof BaseAuthActivity) {
                BaseAuthActivity hostActivity = (BaseAuthActivity) getActivity();
                // Called before the next line reads hostActivity.analytics.
                hostActivity.ensureAnalytics();
                hostActivity.analytics.logEvent("onb_type3_how_much_course", null);
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(hostActivity);
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "screen_onb_type3_how_much_course");
                instance.logEvent("screen_view", bundle);

                ActionDispatcher2 listener = new ActionDispatcher2((byte) 11, false);
                listener.verifyAuthentication(getActivity());
                listener.setListener(new MultiActionHandler(this, (byte) 15));
            }
            configureToolbar(true);
            if (callback != null) {
                // The button stays disabled until onContentReady enables it.
                callback.setButtonEnabled(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View topLine = view.findViewById(R.id.top_line);
        View bottomeLine = view.findViewById(R.id.bottom_line);

        RecyclerView onBoardingRecyclerView = view.findViewById(R.id.on_boarding_screen_recycler_view);
        onBoardingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each option pairs a code from 1 to 5 with an icon and a title; only the first title
        // passes through replaceLanguageTags.
        ArrayList<LabeledCode> optionsList = new ArrayList<>();

        String title1 = AppUtils.replaceLanguageTags(getActivity(), getString(R.string.n_on_s11));
        optionsList.add(new LabeledCode(1, R.drawable.onb_s5_i1, title1));

        optionsList.add(new LabeledCode(2, R.drawable.onb_s5_i2, getString(R.string.n_on_s12)));

        optionsList.add(new LabeledCode(3, R.drawable.onb_s5_i3, getString(R.string.n_on_s13)));

        optionsList.add(new LabeledCode(4, R.drawable.onb_s5_i4, getString(R.string.n_on_s14)));

        optionsList.add(new LabeledCode(5, R.drawable.onb_s5_i5, getString(R.string.n_on_s15)));

        OptionAdapter adapter = new OptionAdapter(getActivity(), optionsList, (byte) 7);
        adapter.listener = new TaggedListener(this, (byte) 5);
        onBoardingRecyclerView.setAdapter(adapter);
        onBoardingRecyclerView.addOnScrollListener(new EdgeLineScrollListener(topLine, bottomeLine, (byte) 4));
    }

    @Override
    public void onContentReady() {
        slideIn();
        configureToolbar(false);
        if (callback != null) {
            callback.setButtonEnabled(true);
        }
    }

    /**
     * Called with anim true from the first onStart and with anim false from onContentReady.
     */
    public void configureToolbar(boolean anim) {
        if (callback != null) {
            callback.setIconVisibility(1);
            callback.resetIcon();
            callback.setSpinnerVisibility(1);
            callback.animateProgress(286);
            callback.setLoadingVisibility(1);
            String title = AppUtils.replaceLanguageTags(getActivity(), getString(R.string.n_on_s10));
            callback.setHint(title);
            if (anim) {
                // Only the animated first setup reveals the title after a delay; the call from
                // onContentReady skips it.
                revealAfterDelay(title);
            }
            callback.setCardVisibility(1);
            callback.setHeaderVisibility(1);
            callback.setSecondaryVisibility(1);
            callback.setButtonText(getString(R.string.n_on_s6));
            ((OnBoardingFragment) callback.target).transitionListener = new SessionHolder3(this, (byte) 19);
            callback.animateOnboardingIn(anim);
        }
    }
}
