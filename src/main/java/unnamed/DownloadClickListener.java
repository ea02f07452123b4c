/*
 * Handles a click on a phrase row in the search results, with kind choosing the action. Kind 0
 * asks the adapter to start downloading the phrase and, only if the adapter accepts, clears its
 * failedIndex and resets the row to a fresh download bar; kind 1 and any other kind both call
 * showPhraseNoResources, passing true and false respectively. The row position is read from the
 * holder at click time, not when the listener was built.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.norvotix.languages.R;

public final class DownloadClickListener implements View.OnClickListener {

    public final Phrase item;
    public final SearchAdapter adapter;
    public final SearchResultViewHolder holder;
    public final byte kind;

    public DownloadClickListener(SearchAdapter adapter, Phrase item, SearchResultViewHolder holder, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int itemId = this.item.id;
                ProgressBar progressBar = this.holder.downloadProgress;
                // A false result leaves the progress bar and retry icon untouched.
                if (this.adapter.requestPhraseDownload(itemId, this.holder.getAbsoluteAdapterPosition())) {
                    this.adapter.failedIndex = -1;
                    progressBar.setProgress(0);
                    // The bar restarts at 0 with the download-style drawable, and the retry icon
                    // is hidden.
                    progressBar.setProgressDrawable(this.adapter.context.getDrawable(R.drawable.custom_progress_levels_download));
                    this.holder.retryDownloadImage.setVisibility(View.GONE);
                }
                break;
            case 1:
                this.adapter.showPhraseNoResources(this.item.id, this.holder.getAbsoluteAdapterPosition(), true);
                break;
            default:
                this.adapter.showPhraseNoResources(this.item.id, this.holder.getAbsoluteAdapterPosition(), false);
                break;
        }

    }
}
