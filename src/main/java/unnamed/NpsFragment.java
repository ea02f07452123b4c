/*
 * Shows a survey rating flow in a ViewPager2 whose pages move only in response to EventBus events,
 * not swipes. The fragment keeps the chosen mark, the feedback text and whether the next button
 * looks enabled. bindViews wires the views and is reused when a configuration change re-inflates
 * the layout. Bus registration lasts from onStart to onStop, each resume logs a screen view to
 * Firebase Analytics, and event type 6 ends the activity with the mark as its result.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NpsFragment extends BaseFragment3 {

/*_________________________________________________________Android___________________________________________________________*/

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.nps_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This runs on every resume, so returning to the screen is logged as another screen view.
        FirebaseAnalytics f = FirebaseAnalytics.getInstance(getActivity());

        Bundle param = new Bundle();
        param.putString("screen_name", "screen_nps_screen");

        f.logEvent("screen_view", param);

        // Only sets the back action once a view exists, so resuming before the view is created does
        // nothing.
        if (getView() != null) {
            FragmentHelper.registerCallback(this,
                    new DispatchTask4(this, (byte) 10));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The check comes first because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The report is sent only when reportPending is true; otherwise leaving the screen sends
        // nothing.
        if (reportPending)
            sendReport();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            AppUtils.hideKeyboard(getActivity());

            // Page, button visibility and title are read before the layout is replaced, because
            // the views that bindViews makes start from the layout's defaults.
            int selectedPage = pager.getCurrentItem();
            int nextActionButtonVisibility = nextButton.getVisibility();
            String buttonTitle = nextButtonTitle.getText().toString();

            ViewGroup contentView = (ViewGroup) getView();


            if (getActivity() != null && contentView != null) {
                // The old child views are removed, and a new layout is inflated into the same root
                // view and bound before the saved values are put back.
                contentView.removeAllViewsInLayout();

                LayoutInflater inflater = getActivity().getLayoutInflater();

                View view = inflater.inflate(R.layout.nps_fragment, contentView, false);
                bindViews(view);

                contentView.addView(view);

                // Passing false switches pages without the slide animation.
                pager.setCurrentItem(selectedPage, false);
                nextButton.setVisibility(nextActionButtonVisibility);
                nextButtonTitle.setText(buttonTitle);
            }


        } catch (NullPointerException e) {
            //nothing
        }
    }


    /*_____________________________________________________Eventbus______________________________________________________________*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        if (event == null)
            return;

        switch (event.type) {
            case 1: {
                // a mark was chosen
                ratingSelected = true;

                // Integer.valueOf parses the event value as a decimal string, so a non-numeric
                // value throws NumberFormatException here.
                mark = Integer.valueOf(event.value);

                if (nextButton != null) {
                    nextButton.setVisibility(View.VISIBLE);

                    if (getActivity() != null) {
                        nextButton.setCardBackgroundColor(getActivity().getColor(R.color.on_boarding_button_background_color));
                    }
                }

                break;

            }
            case 2: {
                // Moves to the second page and hides the button until a type 3 event shows it
                // again.
                pager.setCurrentItem(1, true);
                nextButtonTitle.setText(getResources().getString(R.string.nps_screen_1_text_4));


                if (nextButton != null) {
                    nextButton.setVisibility(View.GONE);
                }
                break;

            }


            case 3: {
                // Clears ratingSelected and colors the button as disabled. A type 5 event with
                // non-empty feedback turns it back.
                ratingSelected = false;

                pager.setCurrentItem(2, true);

                if (nextButton != null) {
                    nextButton.setVisibility(View.VISIBLE);
                }

                nextButtonTitle.setText(getResources().getString(R.string.nps_screen_2_text_3));

                if (getActivity() != null) {
                    nextButton.setCardBackgroundColor(getActivity().getColor(R.color.on_boarding_button_background_color_disabled));
                }
                break;

            }

            case 4: {
                pager.setCurrentItem(3, true);
                break;

            }
            case 5: {
                // feedback text changed
                feedback = event.value;

                if (getActivity() != null) {
                    // For example, feedback that is empty or null gives false and the disabled
                    // color, while "ok" gives true.
                    ratingSelected = !(feedback == null || feedback.isEmpty());

                    nextButton.setCardBackgroundColor(getActivity().getColor(ratingSelected ? R.color.on_boarding_button_background_color : R.color.on_boarding_button_background_color_disabled));
                }
                break;

            }

            case 6: {
                finishWithResult();
                break;

            }


            case 7: {
                if (getView() != null) {
                    // Sets again the same back action that onResume sets.
                    FragmentHelper.registerCallback(this,
                            new DispatchTask4(this, (byte) 10));
                }
                break;
            }


        }
    }

    /*_______________________________________________Functionality____________________________________________________*/

    public final void bindViews(View view) {
        pager = view.findViewById(R.id.nps_fragment);
        // Swipes are turned off so that only the event handler changes pages; the touch listener
        // is still attached to the pager.
        pager.setUserInputEnabled(false);
        pager.setOnTouchListener(new DragTouchListener(this));

        if (getActivity() != null)
            pager.setAdapter(new TabPagerAdapter(mark, getActivity(), feedback));

        nextButtonTitle = view.findViewById(R.id.nps_next_button_title);
        nextButton = view.findViewById(R.id.nps_next_button);

        nextButton.setOnClickListener(new ClickDispatcher(this, (byte) 25));
    }

    public final void sendReport() {
        if (getActivity() != null) {

            // The report carries the mark (-1 if none was chosen), the feedback (possibly null)
            // and rated set to false. It is passed to the callable registered as
            // REPORT_nps_report.
            Map<String, Object> report = new HashMap<>();
            report.put("platform", 1);
            report.put("package", getActivity().getPackageName());
            report.put("mark", mark);
            report.put("feedback", feedback);
            report.put("rated", false);

            Activities.getInstance().callable("REPORT_nps_report").call(report);
        }
    }

    public final void finishWithResult() {
        if (getActivity() != null) {
            // The mark becomes the activity's result code, which is -1 when no rating event
            // arrived.
            getActivity().setResult(mark);

            if (getActivity() instanceof AbstractActivity)
                ((AbstractActivity) getActivity()).finishWithTransition();
            else
                getActivity().finish();
        }
    }

    /*____________________________________________________Fields___________________________________________________*/

    public ViewPager2 pager;

    /**
     * Stays -1 until a type 1 event sets it from the event value.
     */
    public int mark = -1;
    public String feedback = null;
    /**
     * ratingSelected tracks whether the next button is shown in its enabled color.
     */
    public boolean reportPending = false, ratingSelected = false;

    public TextView nextButtonTitle;
    public CardView nextButton;

}
