/*
 * Routes a click by kind to one of two unrelated actions, and the three Object fields are cast to
 * different types on each path. The kind-0 path changes only the dialog, its offer adapter and the
 * text view. Every other kind checks the network type and then shows a notice, asks for
 * confirmation, or starts the download at once; a started download is also announced on the
 * default EventBus.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvotix.languages.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Kind 0: the hints dialog's "other offer" text shows every offer of its GoalAdapter and hides
 * itself. Kind 2: a course row's alphabet retry icon starts the alphabet download again (asking
 * first on mobile data, through a MultiListener that reads progressBar, adapter and iconView).
 */
public class OtherOfferClickListener implements View.OnClickListener {
    /**
     * For kind 0 this is a HintsBuyDialog; for every other kind it is a CourseListAdapter2.
     */
    public final Object adapter;
    /**
     * For kind 0 this is a TextView; for every other kind it is a ProgressBar.
     */
    public final Object progressBar;
    /**
     * For kind 0 this is a HintOffersAdapter; for every other kind it is an ImageView.
     */
    public final Object iconView;
    public final byte kind;

    public OtherOfferClickListener(Object adapter, View progressBar, Object iconView, byte kind) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the course-row path below.
        if (kind == 0) {
            HintsBuyDialog dialog = (HintsBuyDialog) adapter;
            HintOffersAdapter goalAdapter = (HintOffersAdapter) iconView;
            // The dialog's state is set to 3 before the adapter is redrawn with all offers.
            dialog.state = 3;
            goalAdapter.showAllOffers = true;
            goalAdapter.notifyDataSetChanged();
            ((TextView) progressBar).setVisibility(View.GONE);
            return;
        }
        CourseListAdapter2 courseAdapter = (CourseListAdapter2) adapter;
        Context context = courseAdapter.context;
        // Network type 0 only shows the no-connection notice. Type 1 only opens the confirmation
        // dialog. Any other value starts the download directly.
        if (AppUtils.getNetworkType(context) == 0) {
            new InfoDialog().show(context, context.getString(R.string.internet_connection_title),
                    context.getString(R.string.internet_connection_message));
        } else if (AppUtils.getNetworkType(context) == 1) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(courseAdapter.context);
            dialog.setup(context.getString(R.string.level_download_on_mobile_data_title),
                    context.getString(R.string.level_download_on_mobile_data_message),
                    context.getString(R.string.level_download_on_mobile_data_button_cancel),
                    context.getString(R.string.level_download_on_mobile_data_button_ok), true);
            // The MultiListener gets this listener, so after confirmation it can reach the same
            // progress bar, adapter and icon.
            dialog.setListener(new MultiListener(this, (byte) 2));
        } else {
            ((ProgressBar) progressBar).setProgressDrawable(context.getDrawable(R.drawable.custom_progress_levels_download));
            ((ImageView) iconView).setVisibility(View.GONE);
            // The progress drawable is swapped and the retry icon hidden before the download
            // starts.
            ResourceDownloader.getInstance(context, courseAdapter.activeCourse).downloadAlphabet(true);
            EventBus.getDefault().post(new ProgressEvent(2));
        }
    }
}
