/*
 * Shows the first onboarding screen: a ViewPager2 of slides with a page indicator, plus a
 * get-started button and an account button that each hand off to OnboardingButtonAction. Slides
 * advance through a Handler that posts autoSlideRunnable 8000 ms after each resume. Pausing
 * removes the pending post and clears resumed. On tablets, an orientation change stops
 * auto-sliding and gives the pager a freshly built adapter. openStartUpFragment builds the next
 * fragment with the chosen style in its arguments.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.languages.R;
import com.rd.PageIndicatorView;

public class OnboardingFragment6 extends BaseFragment3 {
    public ViewPager2 viewPager;
    public Handler handler;
    public DelayedTask4 autoSlideRunnable;
    public float lastOffset = 0.0f;
    /**
     * Set in onResume and cleared by stopAutoSlide.
     */
    public boolean resumed;
    /**
     * Stays -1 until onViewCreated records the current orientation; each new configuration is
     * compared against it.
     */
    public int lastOrientation = -1;
    public boolean isTablet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_type3_screen_layout_first, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lastOrientation = AppUtils.getOrientation(getActivity());
        // A value of 1 for R.integer.tablete marks a tablet layout, and only then do orientation
        // changes rebuild the pager.
        isTablet = getResources().getInteger(R.integer.tablete) == 1;
        LinearLayout drawerLayout = view.findViewById(R.id.on_boarding_screen_slide_view_pager_shadow);
        drawerLayout.setOnTouchListener(new TouchListener(this, (byte) 2));

        viewPager = view.findViewById(R.id.on_boarding_screen_slide_view_pager);
        // Stops the pager's state from being saved along with its parent's hierarchy.
        viewPager.setSaveFromParentEnabled(false);

        LearnPagerAdapter adapter = new LearnPagerAdapter(getActivity(), (byte) 1);
        viewPager.setAdapter(adapter);

        PageIndicatorView indicatorView = view.findViewById(R.id.pageIndicatorView);
        // The indicator count is set once here, from the adapter's list size.
        indicatorView.setCount(adapter.list.size());

        viewPager.registerOnPageChangeCallback(new IndicatorPageCallback(indicatorView, (byte) 0));

        // handler and autoSlideRunnable stay null until this point, which is why onResume and
        // stopAutoSlide null-check them.
        handler = new Handler();
        autoSlideRunnable = new DelayedTask4(this, adapter);

        final CardView btnGetStarted = view.findViewById(R.id.get_started_button);
        new PressFeedbackListener(btnGetStarted, true).setReleaseHandler(new OnboardingButtonAction(this, (byte) 0));

        final TextView btnAccount = view.findViewById(R.id.already_have_account_button);
        new PressFeedbackListener(btnAccount, true).setReleaseHandler(new OnboardingButtonAction(this, (byte) 1));

        EdgeToEdgeHelper.applyInsetsToView(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoSlide();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (isTablet) {
            if (lastOrientation != newConfig.orientation) {

                // Auto-slide stops before the adapter is swapped and restarts only at the next
                // onResume.
                stopAutoSlide();

                if (getActivity() != null) {

                    LearnPagerAdapter adapter = new LearnPagerAdapter(getActivity(), (byte) 1);
                    viewPager.setAdapter(adapter);
                }
                // Recorded even when no activity is attached, so the same orientation does not
                // trigger another rebuild.
                lastOrientation = newConfig.orientation;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;
        if (handler != null && autoSlideRunnable != null) {
            // Posts once per resume; nothing here reposts the runnable.
            handler.postDelayed(autoSlideRunnable, 8000);
        }

        if (getActivity() != null) {
            EdgeToEdgeHelper.applyWindowColor(getActivity().getWindow(), getActivity().getColor(R.color.onboarding_first_screen_background_color));
        }
    }

    /**
     * Builds an OnBoardingFragment whose arguments carry style under onboarding_type3_arg and
     * hands it to a BackStackRecord with the container id and tag. Does nothing when the fragment
     * has no activity.
     */
    public void openStartUpFragment(int style) {
        if (getActivity() != null) {
            FragmentHost fragmentManager = getActivity().getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            BaseFragment3 fragment = new OnBoardingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("onboarding_type3_arg", style);
            fragment.setArguments(bundle);
            transaction.j(R.id.SplashActivityContainer, fragment, "start_up_launcher_fragment_tag");
            transaction.c("start_up_launcher_fragment_tag");
            transaction.e(false);
        }
    }

    /**
     * Clears resumed and cancels any pending post. Called from onPause and before a rotation
     * rebuild.
     */
    public void stopAutoSlide() {
        resumed = false;
        if (handler != null && autoSlideRunnable != null) {
            handler.removeCallbacks(autoSlideRunnable);
        }
    }
}
