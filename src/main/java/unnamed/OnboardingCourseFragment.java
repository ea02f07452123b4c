/*
 * Onboarding screen that lists courses in a RecyclerView and sets up shared onboarding controls
 * through the callback. onViewCreated builds the list and its adapter; onStart sends screen
 * analytics once and configures the controls, also passing the hint to revealAfterDelay;
 * onContentReady slides the screen in, configures again without that step and fills the adapter
 * with languages from AppUtils. The adapter is built anew on configuration change and at
 * transition end.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OnboardingCourseFragment extends OnboardingFragment2
{
    /**
     * Set in onStart and never reset here, so analytics and the first control setup run once per
     * fragment instance, not on each restart.
     */
    public boolean analyticsSent;
    public MultiTypeAdapter courseAdapter;
    public RecyclerView courseRecyclerView;
    
    public OnboardingCourseFragment() {
        this.analyticsSent = false;
    }
    
    public final void configureCoachMarks(final boolean shouldHideSecondaryUi) {
        // Nothing happens when no callback is attached; the setup is dropped, not retried.
        if (this.callback != null) {
            final ViewActionHandler2 viewActionHandler2 = this.callback;
            viewActionHandler2.setIconVisibility(1);
            viewActionHandler2.resetIcon();
            viewActionHandler2.setSpinnerVisibility(1);
            viewActionHandler2.animateProgress(143);
            viewActionHandler2.setLoadingVisibility(1);
            viewActionHandler2.setHint(this.getString(R.string.n_on_s8));
            if (shouldHideSecondaryUi) {
                this.revealAfterDelay(this.getString(R.string.n_on_s8));
            }
            viewActionHandler2.setCardVisibility(3);
            viewActionHandler2.setHeaderVisibility(1);
            viewActionHandler2.setSecondaryVisibility(3);
            // The listener is stored on the callback's target cast to OnBoardingFragment, so a
            // target of another type throws ClassCastException.
            final ViewActionHandler transitionListener = new ViewActionHandler(this, (byte)10);
            ((OnBoardingFragment) viewActionHandler2.target).transitionListener = transitionListener;
            viewActionHandler2.animateOnboardingIn(shouldHideSecondaryUi);
        }
    }
    
    public final void setupAdapter() {
        // Needs both the activity and the list; before onViewCreated sets the list, this does
        // nothing.
        if (this.getActivity() != null && this.courseRecyclerView != null) {
            this.courseRecyclerView.setAdapter(this.courseAdapter = new MultiTypeAdapter(this.getActivity(), new TaggedDelegate4(this, (byte)29)));
        }
    }
    
    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.setupAdapter();
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.onboarding_type3_screen_layout_2, viewGroup, false);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        if (!this.analyticsSent) {
            this.analyticsSent = true;
            // Analytics are sent only from a BaseAuthActivity; in any other activity the flag is
            // still set and only the control setup runs.
            if (this.getActivity() instanceof BaseAuthActivity) {
                final BaseAuthActivity baseAuthActivity = (BaseAuthActivity)this.getActivity();
                baseAuthActivity.ensureAnalytics();
                baseAuthActivity.analytics.logEvent("onb_type3_choose_course", null);
                Analytics.logWithParam("screen_name", "screen_onb_type3_choose_course", FirebaseAnalytics.getInstance(baseAuthActivity), "screen_view");
            }
            this.configureCoachMarks(true);
        }
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.courseRecyclerView = (RecyclerView)view.findViewById(R.id.on_boarding_select_course_recycler_view);
        this.courseRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.setupAdapter();
        this.courseRecyclerView.addOnScrollListener(new LineScrollListener(view.findViewById(R.id.top_line), view.findViewById(R.id.bottom_line), (byte)2));
    }
    
    @Override
    public final void onContentReady() {
        this.slideIn();
        this.configureCoachMarks(false);
        final MultiTypeAdapter courseAdapter = this.courseAdapter;
        if (courseAdapter != null) {
            // Items are replaced as a whole and the full list redrawn; the adapter's owner must be
            // a BaseActivity for the cast to hold.
            courseAdapter.items = AppUtils.getLanguagesForDescriptor((BaseActivity)courseAdapter.owner, false);
            courseAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public final void onTransitionEnd() {
        this.setupAdapter();
    }
}
