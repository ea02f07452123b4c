/*
 * Shows the review-time screen of word counts. onViewCreated caches the activity, loads level
 * items from the arguments, restores the selection and starts the word count. onResume then
 * replaces any running count task with a new one, so it has work to do only after the view has
 * been created.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

public class ReviewTimeFragment extends ReviewCountFragment {
    public int selectedItem = 0;

    public BaseActivity activity;
    public View rootView2;
    // Header of the time list; a press on it opens the list's options.
    public View headerLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.review_time_fragment, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // activity is set only in onViewCreated, so a resume that comes before view creation
        // starts no task.
        if (activity != null) {
            // A task that is still running is cancelled and its dialog is dismissed, so two loads
            // never report back to this fragment at once.
            AsyncTask task = loadTask;
            if (task != null) {
                task.cancel(true);
                if (delayHelper != null) {
                    delayHelper.dismissDialog();
                }
            }

            // The loading dialog is scheduled 500 ms ahead, so it appears only for loads that take
            // longer, and it is skipped while the review flow is active.
            if (delayHelper != null && !isReviewFlowActive()) {
                delayHelper.postShow(activity, 500L);
            }

            loadTask = new ReviewCountTask(activity, SubscriptionManager.getInstance(activity).isActiveForCourse(screenType));
            loadTask.setListener(new CallbackAdapter3((Object) ReviewTimeFragment.this));
            // Task parameters in order: screen type, app id, and the constant 3.
            loadTask.execute(new Integer[]{Integer.valueOf(screenType), Integer.valueOf(appId), Integer.valueOf(3)});
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored under the same key in onViewCreated, with 0 as the default.
        outState.putInt("selectedItem", selectedItem);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace covers the whole view setup and is stopped at the end of this method.
        Trace trace = PerformanceTracer.startTrace("timeFragment");

        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        rootView2 = view;
        headerLayout = view.findViewById(R.id.headerLayout);

        if (getArguments() != null) {
            WordsProgressResult resultWP = (WordsProgressResult) getArguments().getSerializable("resultWP");
            if (resultWP != null) {
                ArrayList items = resultWP.items;
                if (items != null) {
                    // The inherited levelItems is replaced only when the "resultWP" argument is
                    // present and has a non-null list.
                    levelItems = items;
                }
            }
        }

        if (savedInstanceState != null) {
            selectedItem = savedInstanceState.getInt("selectedItem", 0);
        }

        FragmentHelper.registerCallback(this, new FinishRunnable(this, (byte) 2));

        // Progress is set to 0 and hidden before the word count starts.
        showProgress(rootView2, 0, View.INVISIBLE);
        countWordsInSubtopics();
        trace.stop();
    }
}
