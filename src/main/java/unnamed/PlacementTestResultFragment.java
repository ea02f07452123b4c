/*
 * Shows the placement-test result and lets the user start or postpone based on the highest
 * difficulty reached. The view is locked to portrait while shown. populateViews fills the texts
 * and buttons from PlacementTestData, both on creation and when a configuration change rebuilds
 * the layout. The "splash" argument decides whether the host's overlay is hidden and whether
 * exitToActivity sets result 888 before the host finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

public class PlacementTestResultFragment extends BaseFragment3 {

    /**
     * Read from the "splash" argument in onViewCreated; it keeps its value when the layout is
     * rebuilt after a configuration change.
     */
    public boolean showSplash;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            ViewGroup rootView = (ViewGroup) getView();
            if (rootView != null) {
                Activity activity = getActivity();
                if (activity != null) {
                    // The layout is rebuilt in place: old children are removed, a fresh view is
                    // inflated against the same root and refilled, then added. This keeps the text
                    // in step with the new configuration.
                    rootView.removeAllViewsInLayout();
                    View view = onCreateView(activity.getLayoutInflater(), rootView, null);
                    if (view != null) {
                        populateViews(view);
                        rootView.addView(view);
                    }
                }
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (activity != null) {
            // Locking to portrait here means every inflation, including the rebuild after a
            // configuration change, reapplies it; exitToActivity undoes it.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        return inflater.inflate(R.layout.placement_test_result_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers a DispatchTask4 with code 24 each time the fragment resumes.
        FragmentHelper.registerCallback(this, new DispatchTask4(this, (byte) 24));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        populateViews(view);
        if (getArguments() != null) {
            showSplash = getArguments().getBoolean("splash");
        }

        if (!showSplash) {
            Activity activity = getActivity();
            if (activity != null) {
                // The cast requires the host to be a wpActivity; any other host throws
                // ClassCastException.
                wpActivity ac = (wpActivity) activity;
                ac.overlayView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Only an AbstractActivity host is finished. Orientation goes back to the user setting, and
     * the 888 result tells the caller that this came from the splash flow.
     */
    public final void exitToActivity() {
        Activity tempActivity = getActivity();
        if (tempActivity instanceof AbstractActivity) {
            tempActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            if (showSplash) {
                tempActivity.setResult(888);
            }
            ((AbstractActivity) tempActivity).finishWithTransition();
        }
    }

    public final void populateViews(View view) {
        PlacementTestData.getInstance(getActivity());
        // The difficulty is read from a static field after getInstance has been called with the
        // current activity.
        int difficultyResult = PlacementTestData.testMaxDifficultyResult;

        ((TextView) view.findViewById(R.id.placementResultText1)).setText(Html.fromHtml(getString(R.string.pl_f_f_t14, String.valueOf(difficultyResult)), 0));
        ((TextView) view.findViewById(R.id.placementResultText2)).setText((difficultyResult == 1) ? getString(R.string.pl_f_f_t16) : Html.fromHtml(getString(R.string.pl_f_f_t17, String.valueOf(difficultyResult)), 0));
        ((TextView) view.findViewById(R.id.laterButtonText)).setText(getString((difficultyResult == 1) ? R.string.pl_f_f_t19 : R.string.pl_f_f_t20));

        LinearLayout startButton = view.findViewById(R.id.startButton);
        PressFeedbackListener startListener = new PressFeedbackListener(startButton, true);
        // Both buttons pass the difficulty to the same handler, and the last byte tells them
        // apart: 0 for start, 1 for later.
        startListener.setReleaseHandler(new PlacementResultClickHandler(this, difficultyResult, (byte) 0));

        LinearLayout laterButton = view.findViewById(R.id.laterButton);
        PressFeedbackListener laterListener = new PressFeedbackListener(laterButton, true);
        laterListener.setReleaseHandler(new PlacementResultClickHandler(this, difficultyResult, (byte) 1));
    }

}
