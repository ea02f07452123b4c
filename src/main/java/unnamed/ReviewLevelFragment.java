/*
 * Shows word levels for one review category, chosen by the subtopicID argument: 4 learning, 5
 * mistakes, 6 learned and 8 articles, judging by the title strings it picks. onViewCreated reads
 * the arguments, sets the title, the empty-state text and the back button. For category 8 without
 * premium access, it also covers the list with a locked overlay and a subscribe button. onResume
 * reloads the level counts in a background task after cancelling any earlier one, and category 8
 * without premium skips the load.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

public class ReviewLevelFragment extends ReviewCountFragment {
    public View rootView4;
    /**
     * Defaults to 2, and also when the AppID argument is missing.
     */
    public int appId2 = 2;
    /**
     * Stays 0 when the fragment has no arguments, which matches no title or message case and
     * leaves both texts empty.
     */
    public int subtopicId2;
    public BaseActivity activity;
    public RecyclerView recyclerView;

    public ReviewLevelFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.review_level_fragment, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean canOpen = true;
        if (subtopicId2 == 8) {
            SubscriptionManager manager = SubscriptionManager.getInstance(activity);
            if (!manager.hasPremiumAccess(AppUtils.getCurrentCourseCode(activity))) {
                canOpen = false;
            }
        }

        // activity is set in onViewCreated, which the fragment lifecycle runs before onResume.
        if (canOpen && activity != null) {
            // Cancels a load still running from an earlier resume and dismisses its dialog before
            // starting a new one.
            if (loadTask != null) {
                loadTask.cancel(true);
                if (delayHelper != null) {
                    delayHelper.dismissDialog();
                }
            }

            // The progress dialog is posted with a 500 ms delay, and not at all while a review
            // flow is active.
            if (delayHelper != null && !isReviewFlowActive()) {
                delayHelper.postShow(activity, 500L);
            }

            loadTask = new ReviewCountTask(activity, SubscriptionManager.getInstance(activity).isActiveForCourse(screenType));
            loadTask.setListener(new CallbackAdapter2(this, (byte) 5));
            // The task receives screen type, app id and subtopic id in that order; results go to
            // the adapter set above.
            loadTask.execute(new Integer[]{screenType, appId2, subtopicId2});
        }
        // Registered on every resume, including when the load was skipped.
        FragmentHelper.registerCallback(this, new ActionRunnable2(this, (byte) 23));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace spans the whole setup and is stopped at the end of this method.
        Trace trace = PerformanceTracer.startTrace("levelFragment");
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        rootView4 = view;
        if (getArguments() != null) {
            appId2 = getArguments().getInt("AppID", 2);
            // A missing subtopicID key defaults to 4, the learning category.
            subtopicId2 = getArguments().getInt("subtopicID", 4);
            WordsProgressResult resultJson = (WordsProgressResult) getArguments().getSerializable("resultWP");
            if (resultJson != null) {
                ArrayList<CachedListing> tempList = resultJson.levels;
                // Levels from the resultWP argument replace levelGroups only when present.
                if (tempList != null) {
                    levelGroups = tempList;
                }
            }
        }

        TextView titleTxt = view.findViewById(R.id.titleTxt);
        String title = "";

        switch (subtopicId2) {
            case 4:
                title = getResources().getString(R.string.review_words_learning_title);
                break;
            case 5:
                title = getResources().getString(R.string.review_words_mistake_title);
                break;
            case 6:
                title = getResources().getString(R.string.review_words_learned_title);
                break;
            case 8:
                title = getResources().getString(R.string.review_words_articles_title);
        }

        titleTxt.setText(title);

        RelativeLayout backBtn = view.findViewById(R.id.backBtn);
        new PressFeedbackListener(backBtn, true).setReleaseHandler(new MultiCallbackHolder(this, (byte) 6)::handleViewAction);

        TextViewCustom txt = rootView4.findViewById(R.id.noContentMessage);
        if (txt != null) {
            String msgTxt = "";
            switch (subtopicId2) {
                case 4:
                    msgTxt = getResources().getString(R.string.review_no_content_message_learning);
                    break;
                case 5:
                    msgTxt = getResources().getString(R.string.review_no_content_message_mistakes);
                    break;
                case 6:
                    msgTxt = getResources().getString(R.string.review_no_content_message_learned);
                    break;
                case 8:
                    // Category 8 uses the generic no-content message.
                    msgTxt = getResources().getString(R.string.review_no_content_message);
            }

            txt.setText(msgTxt);
        }

        showProgress(rootView4, 0, 4);
        countWordsInLevels();
        // Same premium test as onResume, so a locked screen also gets no count load.
        if (subtopicId2 == 8 && !SubscriptionManager.getInstance(activity).hasPremiumAccess(AppUtils.getCurrentCourseCode(activity))) {
            View reviewBtnContainer = view.findViewById(R.id.reviewBtnContainer);
            if (reviewBtnContainer != null) {
                // View.GONE, so the container takes no space.
                reviewBtnContainer.setVisibility(View.GONE);
            }

            RelativeLayout infoBtn = view.findViewById(R.id.infoBtn);
            if (infoBtn != null) {
                // INVISIBLE keeps the info button's space in the layout, unlike the container
                // above.
                infoBtn.setVisibility(View.INVISIBLE);
            }

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
            if (inflater != null) {
                RelativeLayout container = view.findViewById(R.id.recyclerContainer);
                if (container != null) {
                    // Inflated with no parent, so the layout params given to addView below decide
                    // its size.
                    View adLayout = inflater.inflate(R.layout.review_articles_locked_layout, null, false);
                    // The overlay fills the container.
                    container.addView(adLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }

            // Looked up after the overlay is added, so a button inside the overlay layout can be
            // found.
            View subscribeBtn = view.findViewById(R.id.subscribeBtn);
            if (subscribeBtn != null) {
                PressFeedbackListener subListener = new PressFeedbackListener(subscribeBtn, true);
                subListener.setReleaseHandler(new PurchaseClickListener(this, (byte) 6));
            }
        }

        trace.stop();
    }
}
