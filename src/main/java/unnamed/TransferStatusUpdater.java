/*
 * Runnable that refreshes a transfer fragment, with mode choosing the step. Mode 0 updates item
 * amounts from their status and then shows the finished state: progress hidden, the
 * transfer_message text and a refreshed button. Mode 1 reloads flower earnings. Any other mode
 * shows the in-progress state: progress visible, the in-progress message and a refreshed button.
 * Null views are skipped rather than failing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public final class TransferStatusUpdater implements Runnable {
    public final byte mode;
    public final TransferProgressFragment fragment;

    public TransferStatusUpdater(TransferProgressFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TransferProgressFragment owner;
        switch (this.mode) {
            case 0:
                // With no adapter the item pass is skipped, but the view updates below still run.
                if (this.fragment.adapter != null) {
                    // The loop runs over a snapshot of the adapter's items, so changes updateItem
                    // makes to the adapter's list can't shift it.
                    ArrayList items = new ArrayList<>(this.fragment.adapter.items);
                    int count = items.size();

                    for(int index = 0; index < count; ++index) {
                        TransferItem item = (TransferItem)items.get(index);
                        owner = this.fragment;
                        byte status = item.status;
                        // Status 1 items whose pendingStatus is 2 get an amount of 0; status 2
                        // items get the stored flower count; any other item is left alone and not
                        // re-sent to the adapter.
                        if (status == 1 && item.pendingStatus == 2) {
                            item.setAmount(0);
                            owner.adapter.updateItem(item);
                        } else if (status == 2) {
                            AchievementHelper helper = owner.transferHelper;
                            Context context = owner.getContext();
                            // getClass only checks that the helper is not null before the static
                            // read.
                            helper.getClass();
                            item.setAmount(PrefsHelper.readFlowerCount(context, false));
                            owner.adapter.updateItem(item);
                        }
                    }
                }

                owner = this.fragment;
                View container = owner.progressContainer;
                // The container is hidden only while
                // visible.
                if (container != null && container.getVisibility() == View.VISIBLE) {
                    owner.progressContainer.setVisibility(View.GONE);
                }

                TextView message = owner.transferContentText;
                if (message != null) {
                    message.setText(owner.getResources().getString(R.string.transfer_message));
                }

                // The button is refreshed even when both views are null.
                owner.updateTransferButton();
                break;
            case 1:
                // Earnings are loaded with the fragment's context as read at run time.
                this.fragment.loadFlowerEarnings(this.fragment.getContext());
                break;
            default:
                owner = this.fragment;
                View progress = owner.progressContainer;
                // Only a GONE container is shown; an INVISIBLE one stays INVISIBLE.
                if (progress != null && progress.getVisibility() == View.GONE) {
                    owner.progressContainer.setVisibility(View.VISIBLE);
                }

                TextView progressMessage = owner.transferContentText;
                if (progressMessage != null) {
                    progressMessage.setText(owner.getResources().getString(R.string.transfer_message_in_progress));
                }

                owner.updateTransferButton();
                break;
        }

    }
}
