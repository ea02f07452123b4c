/*
 * Settings screen for how many favorite items a review plays. A seek bar spans from the remote
 * minimum up to a maximum rounded up from the current selection, and labels show both ends and the
 * current count. The seek bar, reset and back buttons get handler objects that hold this fragment.
 * closeAndNotify refreshes the owning favorite screen's limits, posts flag 7 on the default
 * EventBus, and hands this fragment to replaceFragmentSafely.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvotix.languages.R;

public class ItemsPerReviewFragment2 extends BaseFragment3 {
    /**
     * The current selection. It stays 30 until onViewCreated loads the stored value.
     */
    public int itemsPerReview;
    public int languageId;
    /**
     * When this is null, closing skips the refresh of the favorite screen.
     */
    public ActionDispatcher5 callback;

    public ItemsPerReviewFragment2() {
        this.itemsPerReview = 30;
    }

    // Seek bar maximum above the given value, in steps of 100 up to 500
    public static int maxForValue(int value) {
        // Below 390 the selection stays at least 10 under the returned maximum. For example, 150
        // gives 200, 189 gives 200 and 190 gives 300.
        if(value < 90) {
            return 100;
        }
        if(value < 190) {
            return 200;
        }
        if(value < 290) {
            return 300;
        }
        if(value < 390) {
            return 400;
        }
        return 500;
    }

    public final void closeAndNotify() {
        // The link is unwrapped by casts. The target must be an ActionDispatcher6 whose payload is
        // a BindFadeListener owned by a FavoriteBaseFragment, or a ClassCastException is thrown.
        ActionDispatcher6 delegate = this.callback == null ? null : ((ActionDispatcher6)this.callback.target);
        if(delegate != null) {
            FavoriteBaseFragment favoriteFragment = (FavoriteBaseFragment)((BindFadeListener)delegate.payload).owner;
            // Rereads the favorite screen's settings from the same source this screen loads its
            // limits from.
            favoriteFragment.settings = RemoteConfigReader.getFavoriteLimits(favoriteFragment.context);
            Analytics.postFlag(7, EventBus.getDefault());
        }
        AppUtils.replaceFragmentSafely(this.getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_items_per_review_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back action works on the view, so it is skipped when there is none.
        if(this.getView() != null) {
            FragmentHelper.registerCallback(this, new ActionRunnable2(this, ((byte)14)));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if(this.getContext() == null) {
            return;
        }
        this.languageId = AppUtils.getCurrentCourseCode(this.getContext());
        Object[] minArgs = new Object[1];
        Object[] maxArgs = new Object[1];
        AppSettings limits = RemoteConfigReader.getFavoriteLimits(this.getContext());
        this.itemsPerReview = limits.selectedPlayItems;
        // Seek bar positions are offset by the minimum. With minimum 10 and selection 30,
        // maxForValue gives 100, so the bar spans 0 to 90 and starts at 20.
        int minValue = limits.playItems;
        int maxValue = ItemsPerReviewFragment2.maxForValue(this.itemsPerReview);
        View backBtn = view.findViewById(R.id.backBtn);
        TextView titleTxt = (TextView)view.findViewById(R.id.titleTxt);
        TextView reviewCategoryTxt = (TextView)view.findViewById(R.id.reviewCategoryTxt);
        TextView descriptionTxt = (TextView)view.findViewById(R.id.descriptionTxt);
        TextView wpCountTxt = (TextView)view.findViewById(R.id.wpCountTxt);
        TextView minValueTxt = (TextView)view.findViewById(R.id.minValueTxt);
        TextView maxValueTxt = (TextView)view.findViewById(R.id.maxValueTxt);
        SeekBar seekBar = (SeekBar)view.findViewById(R.id.seekBar);
        LinearLayout resetBtn = (LinearLayout)view.findViewById(R.id.resetBtn);
        titleTxt.setText(this.getResources().getString(R.string.fa_op_un));
        reviewCategoryTxt.setText(this.getResources().getString(R.string.fav_op_r_fa));
        descriptionTxt.setText(this.getResources().getString(R.string.fav_op_m));
        Resources resources = this.getResources();
        minArgs[0] = String.valueOf(minValue);
        minValueTxt.setText(resources.getString(R.string.fav_op_u, minArgs));
        Resources resources1 = this.getResources();
        maxArgs[0] = String.valueOf(maxValue);
        maxValueTxt.setText(resources1.getString(R.string.fav_op_u, maxArgs));
        wpCountTxt.setText(this.getResources().getString(R.string.fav_op_u, String.valueOf(this.itemsPerReview)));
        seekBar.setMax(maxValue - minValue);
        seekBar.setProgress(this.itemsPerReview - minValue);
        seekBar.setThumb(this.getContext().getDrawable(R.drawable.seek_bar_thumb_background));
        // Byte 0 selects the listener's kind. It receives the minimum and the count and maximum
        // labels so it can work out counts from progress.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, wpCountTxt, minValue, maxValueTxt, ((byte)0)));
        // The reset handler, kind 10, gets the minimum, both labels and the seek bar so it can
        // restore the range.
        new PressFeedbackListener(resetBtn, true).setReleaseHandler(new SessionBuilder(this, minValue, maxValueTxt, wpCountTxt, seekBar, ((byte)10)));
        new PressFeedbackListener(backBtn, true).setReleaseHandler(new CallbackDelegate3(this)::onClick);
    }
}
