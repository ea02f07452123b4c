/*
 * Onboarding slide that shows five text pages in a ViewPager2 with a page indicator. A
 * DelayedTask4 advances the pages automatically; it is posted 8 seconds after each resume and
 * removed on pause. On the first start, it sets up the host's bottom sheet with animation and logs
 * user reviews when the host is a BaseAuthActivity. Unless the "Onboarding" remote config sets
 * "ask_rating" to false, that first start also schedules a rating prompt that is shown at most
 * once per preferences store. onViewCreated must run before onResume, because onResume writes to
 * the text views it looks up.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.languages.R;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OnboardingSlideTwoFragment extends OnboardingFragment2 implements OnboardingSheetFragment
{
    public ViewPager2 viewPager;
    public TextView textView;
    public TextView count;
    public float lastpos = 0;
    /**
     * True between onResume and onPause.
     */
    public boolean isOnResumeCall;
    /**
     * The handler and auto-slide task are created in onViewCreated, so both stay null until then;
     * that is why onPause and onResume check them.
     */
    public Handler autoScrollHandler;
    public DelayedTask4 autoSlide;
    // The next button was pressed (the auto slide then restarts from it).
    public boolean nextClicked;

    public OnboardingSlideTwoFragment()
    {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.on_boarding_slide_screen_two_lyout, container, false);
    }

    @Override
    public final void onContentReady()
    {
        slideIn();
        // onContentReady re-applies the bottom sheet setup without animation, while the first
        // onStart applies it with animation.
        configureBottomSheet(false);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        isOnResumeCall = false;
        // Removing the pending task stops the pager from advancing while the fragment is not
        // visible.
        if(autoScrollHandler != null && autoSlide != null)
            autoScrollHandler.removeCallbacks(autoSlide);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // "500K+" is passed as the format argument of the string resource.
        textView.setText(getString(R.string.o_s_5_12, "500K+"));
        count.setText(getString(R.string.o_s_5_13));

        isOnResumeCall = true;
        if(autoScrollHandler != null && autoSlide != null)
            autoScrollHandler.postDelayed(autoSlide, 8000);
    }

    /**
     * Guards the first-start work so that it runs once per fragment instance, even though onStart
     * runs each time the fragment returns to the foreground.
     */
    public boolean isInit = false;

    @Override
    public final void onStart()
    {
        super.onStart();
        if (!isInit)
        {
            isInit = true;
            configureBottomSheet(true);

            if (getActivity() instanceof BaseAuthActivity)
            {
                ((BaseAuthActivity) getActivity()).logUserReviews();
            }

            // remote config may turn off the rating prompt
            boolean batch = true;
            String onbConfig = AppPreferences.getRemoteConfigJson(getActivity(), "Onboarding");
            if (onbConfig != null)
            {
                // Any parse or type error is ignored, which leaves the rating prompt enabled.
                try
                {
                    JSONObject json = new JSONObject(onbConfig);
                    // isNull is true both for a missing key and for an explicit JSON null, so only
                    // a present boolean can turn the prompt off.
                    if (!json.isNull("ask_rating"))
                        batch = json.getBoolean("ask_rating");
                }
                catch (Exception ignored)
                {
                }
            }

            if (batch)
            {
                SharedPreferences preferences = AppPreferences.getPreferences(getActivity());
                // If the preferences cannot be obtained, the prompt is treated as not yet shown.
                if (preferences == null || !preferences.getBoolean("pref_ask_rating_was_show", false))
                {
                    // The flag is recorded before the prompt is posted, so later first starts skip
                    // it. MultiActionRunnable type 18 then runs on this fragment one second later.
                    AppPreferences.setAskRatingShown(getActivity());
                    (new Handler()).postDelayed(new MultiActionRunnable(this, (byte) 18), 1000L);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout shadow = view.findViewById(R.id.on_boarding_screen_slide_view_pager_shadow);
        textView = (TextView)view.findViewById(R.id.on_boarding_slide_two_text);
        count = (TextView)view.findViewById(R.id.on_boarding_slide_two_text_2);
        // Touches on the shadow layer over the pager go to TouchListener type 6 with this
        // fragment.
        shadow.setOnTouchListener(new TouchListener(this, (byte)6));
        viewPager = (ViewPager2)view.findViewById(R.id.on_boarding_screen_slide_two_view_pager);
        LearnPagerAdapter adapter = new LearnPagerAdapter(getActivity(), (byte)0);
        // list and stateList are filled in parallel, five entries each; entry n of one pairs with
        // entry n of the other.
        adapter.list = new ArrayList();
        adapter.list.add(Integer.valueOf(R.string.o_s_5));
        adapter.list.add(Integer.valueOf(R.string.o_s_5_1));
        adapter.list.add(Integer.valueOf(R.string.o_s_5_2));
        adapter.list.add(Integer.valueOf(R.string.o_s_5_3));
        adapter.list.add(Integer.valueOf(R.string.o_s_5_4));
        adapter.stateList = new ArrayList();
        ((List<Integer>) adapter.stateList).add(Integer.valueOf(R.string.o_s_5a));
        ((List<Integer>) adapter.stateList).add(Integer.valueOf(R.string.o_s_5_1a));
        ((List<Integer>) adapter.stateList).add(Integer.valueOf(R.string.o_s_5_2a));
        ((List<Integer>) adapter.stateList).add(Integer.valueOf(R.string.o_s_5_3a));
        ((List<Integer>) adapter.stateList).add(Integer.valueOf(R.string.o_s_5_4a));
        viewPager.setAdapter(adapter);
        PageIndicatorView indicator = view.findViewById(R.id.pageIndicatorView);
        // The indicator count comes from the adapter's list, which is 5 here; it has to match the
        // number of pager pages.
        indicator.setCount(((List) adapter.list).size());
        viewPager.registerOnPageChangeCallback(new IndicatorPageCallback(indicator, (byte)1));
        autoScrollHandler = new Handler();
        // The auto-slide task gets both this fragment and the adapter, and is only posted later
        // from onResume.
        autoSlide = new DelayedTask4(this, adapter);
    }

    /**
     * Configures the host's bottom sheet through callback and does nothing when callback is null.
     * animate is passed on to animateOnboardingIn.
     */
    public final void configureBottomSheet(boolean animate)
    {
        ViewActionHandler2 sheet = this.callback;
        if (sheet != null)
        {
            sheet.setHeaderVisibility(3);
            this.callback.setIconVisibility(3);
            this.callback.setSpinnerVisibility(3);
            this.callback.setLoadingVisibility(3);
            this.callback.setSecondaryVisibility(1);
            this.callback.setCardVisibility(1);
            this.callback.setButtonEnabled(true);
            this.callback.setButtonText(getString(R.string.n_on_s6));
            ViewActionHandler2 current = this.callback;
            // The button transition listener is ClickAndTouchHandler type 13, stored on the
            // sheet's target; that target must be an OnBoardingFragment or the cast fails.
            ClickAndTouchHandler action = new ClickAndTouchHandler(this, (byte) 13);
            ((OnBoardingFragment) current.target).transitionListener = action;
            current.animateOnboardingIn(animate);
        }
    }

}
