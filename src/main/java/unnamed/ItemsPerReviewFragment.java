/*
 * Shows a settings screen where a seek bar picks how many items a review contains. onViewCreated
 * reads the app, subtopic and entry point from the fragment arguments and loads the saved limit.
 * It takes the slider's lower bound from remote config and rounds the saved limit up to a display
 * maximum. Progress is stored as an offset from the lower bound. Change, reset and back handlers
 * get the views and bounds they need. closeFragment tells the listener, removes the fragment and
 * logs an analytics event when the screen was not opened from review.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvotix.languages.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemsPerReviewFragment extends BaseFragment3 {
    public ReviewListener listener;

    public int itemsPerReview = 30;
    public boolean openFromReview = true;
    public int languageID;
    public int appID;
    public int subtopicID;

    /**
     * Rounds a count up to the next step of 100, between 100 and 500, for the slider's maximum.
     * The cut-offs are 10 below each hundred. For example 89 gives 100, 150 and 189 give 200, and
     * anything at or above 390 gives 500.
     */
    public static int getValueToDisplay(int i) {
        return i < 90 ? 100 : i < 190 ? 200 : i < 290 ? 300 : i < 390 ? 400 : 500;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_items_per_review_layout, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without a context nothing is set up, since resources, preferences and drawables all need
        // it.
        if (getContext() == null) {
            return;
        }
        if (getArguments() != null) {
            // Missing arguments fall back to AppID 2, subtopicID 0 and openFromReview true.
            this.appID = getArguments().getInt("AppID", 2);
            this.subtopicID = getArguments().getInt("subtopicID");
            this.openFromReview = getArguments().getBoolean("openFromReview", true);
        }
        this.languageID = AppUtils.getCurrentCourseCode(getContext());
        // The last argument is 1 when subtopicID is 3 and 2 otherwise.
        this.itemsPerReview = AppPreferences.getReviewItemLimit(getContext(), this.languageID, this.appID, this.subtopicID != 3 ? 2 : 1);
        // The slider's lower bound comes from the "Review" config, 30 when missing or unreadable.
        Context context = getContext();
        int remoteReviewLimit;
        if (context != null) {
            String reviewConfig = AppPreferences.getRemoteConfigJson(context, "Review");
            if (reviewConfig != null) {
                try {
                    JSONObject jSONObject = new JSONObject(reviewConfig);
                    if (!jSONObject.isNull("review_item_limit")) {
                        remoteReviewLimit = jSONObject.getInt("review_item_limit");
                    } else {
                        remoteReviewLimit = 30;
                    }
                } catch (JSONException e) {
                    // A malformed config falls back to the default of 30, and the exception
                    // message is dropped.
                    e.getMessage();
                    remoteReviewLimit = 30;
                }
            } else {
                remoteReviewLimit = 30;
            }
        } else {
            remoteReviewLimit = 30;
        }
        int valueToDisplay = getValueToDisplay(this.itemsPerReview);
        View findViewById = view.findViewById(R.id.backBtn);
        TextView titleTxt = view.findViewById(R.id.titleTxt);
        TextView reviewCategoryTxt = view.findViewById(R.id.reviewCategoryTxt);
        TextView descriptionTxt = view.findViewById(R.id.descriptionTxt);
        TextView textView = view.findViewById(R.id.wpCountTxt);
        TextView minValueTxt = view.findViewById(R.id.minValueTxt);
        TextView maxValueTxt = view.findViewById(R.id.maxValueTxt);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        LinearLayout findViewById2 = view.findViewById(R.id.resetBtn);
        // appID 2 picks the _w strings, while any other value picks the _p strings. subtopicID 3
        // picks fav_op_r_ti.
        titleTxt.setText(getResources().getString(this.appID == 2 ? R.string.rev_op_re_t_w : R.string.rev_op_re_t_p));
        reviewCategoryTxt.setText(getResources().getString(this.subtopicID == 3 ? R.string.fav_op_r_ti : R.string.fav_op_r_fo));
        descriptionTxt.setText(getResources().getString(this.appID == 2 ? R.string.rev_co_de_w : R.string.rev_co_de_p));
        minValueTxt.setText(getResources().getString(this.appID == 2 ? R.string.rev_it_w : R.string.rev_it_p, AppUtils.formatNumber(remoteReviewLimit, true)));
        maxValueTxt.setText(getResources().getString(this.appID == 2 ? R.string.rev_it_w : R.string.rev_it_p, AppUtils.formatNumber(valueToDisplay, true)));
        textView.setText(getResources().getString(this.appID == 2 ? R.string.rev_it_w : R.string.rev_it_p, AppUtils.formatNumber(this.itemsPerReview, true)));
        // The seek bar runs from 0 up to the range width, and progress is measured from the lower
        // bound. For example, a lower bound of 30 and a saved limit of 150 give a maximum of 200.
        // The seek bar max is then 170 and its progress 120.
        seekBar.setMax(valueToDisplay - remoteReviewLimit);
        seekBar.setProgress(this.itemsPerReview - remoteReviewLimit);
        seekBar.setThumb(getContext().getDrawable(R.drawable.seek_bar_thumb_background));
        // The change handler gets the same lower bound, so it can map progress back to a count and
        // update the count and maximum labels.
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, textView, remoteReviewLimit, maxValueTxt, (byte) 1));
        // Reset gets the lower bound, both labels and the seek bar. Back releases call
        // closeFragment through the handler.
        new PressFeedbackListener(findViewById2, true).setReleaseHandler(new SessionBuilder(this, remoteReviewLimit, maxValueTxt, textView, seekBar, (byte) 11));
        new PressFeedbackListener(findViewById, true).setReleaseHandler(new MultiTaskHandler2(this, (byte) 6));
        FragmentHelper.registerCallback(this, new ActionRunnable2(this, (byte) 24));
    }

    public final void closeFragment() {
        // The listener is told before the fragment is replaced.
        if (this.listener != null) {
            this.listener.notifyClosed();
        }
        AppUtils.replaceFragmentSafely(getActivity(), this);
        // Event 7 is logged only when the screen was not opened from review.
        if (this.openFromReview) {
            return;
        }
        Analytics.logEvent(7, EventBus.getInstance());
    }
}
