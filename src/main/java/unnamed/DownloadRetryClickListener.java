/*
 * Handles taps on a failed level download; only views tagged "download_fail" react. A network type
 * of 0 shows the internet-connection dialog, and type 1 shows a mobile-data confirmation whose
 * answer goes to a Counter. Any other type restarts the download through ResourceTable, switches
 * the fragment's progress bar to its active drawables and hides the retry button.
 */
package unnamed;

import android.view.View;

import com.norvotix.languages.R;

public final class DownloadRetryClickListener implements View.OnClickListener {
    /**
     * parentId, itemId and type identify the level and are passed unchanged to downloadLevel.
     */
    public final int parentId;
    public final int itemId;
    public final int type;
    public final ResourceWaitFragment fragment;

    public DownloadRetryClickListener(ResourceWaitFragment resourceWaitFragment, int i, int i2, int i3) {
        this.fragment = resourceWaitFragment;
        this.parentId = i;
        this.itemId = i2;
        this.type = i3;
    }

    @Override
    public final void onClick(View view) {
        // equals is called on the tag rather than on the literal, so the null check comes first;
        // views with any other tag are ignored.
        if (view.getTag() != null && view.getTag().equals("download_fail")) {
            if (AppUtils.getNetworkType(this.fragment.hostActivity) == 0) {
                new InfoDialog().show(this.fragment.hostActivity, this.fragment.hostActivity.getString(R.string.internet_connection_title), this.fragment.hostActivity.getString(R.string.internet_connection_message));
            } else if (AppUtils.getNetworkType(this.fragment.hostActivity) == 1) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this.fragment.hostActivity);
                builder.setup(this.fragment.hostActivity.getResources().getString(R.string.level_download_on_mobile_data_title), this.fragment.hostActivity.getResources().getString(R.string.level_download_on_mobile_data_message), this.fragment.hostActivity.getResources().getString(R.string.level_download_on_mobile_data_button_cancel), this.fragment.hostActivity.getResources().getString(R.string.level_download_on_mobile_data_button_ok), true);
                // The Counter receives this listener, so the confirm path can reach the same ids
                // and fragment.
                builder.setListener(new Counter(this, (byte) 16));
            } else if (this.fragment.hostActivity != null) {
                ResourceTable.getInstance(this.fragment.getActivity(), this.fragment.hasAccess).downloadLevel(this.fragment.resourceId, this.parentId, this.itemId, this.type, null);
                // The bar's tag is derived from the fragment tag; for example, tag "lvl3" becomes
                // "lvl3_bar".
                this.fragment.progressBar.setTag(this.fragment.tag + "_bar");
                if (!(this.fragment.progressBar == null || this.fragment.hostActivity == null)) {
                    this.fragment.progressBar.setProgressDrawable(this.fragment.hostActivity.getDrawable(R.drawable.custom_progress_active));
                    this.fragment.progressBar.setZeroProgressDrawable(this.fragment.hostActivity.getDrawable(R.drawable.custom_progress_active_zero));
                }
                // View.GONE, so the retry button is hidden and takes no space while
                // downloading.
                this.fragment.retryButton.setVisibility(View.GONE);
            }
        }
    }
}
