/*
 * Click handler for a search word row whose action byte selects one of three behaviours: start a
 * word download, or show the no-resources state with the flag true or false.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.norvotix.languages.R;

public final class TrackClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final WordItem item;
    public final SearchWordViewHolder holder;
    public final byte action;

    public TrackClickListener(SearchAdapter adapter, WordItem item, SearchWordViewHolder holder, byte action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        switch(action) {
            case 0 :
                int id = item.id;
                ProgressBar progress = holder.downloadProgress;
                // The position is read at click time, so it reflects the row's current place in
                // the adapter. Only an accepted download request clears the failed marker, zeroes
                // the bar, swaps in the download drawable and hides the retry icon.
                if (adapter.requestWordDownload(id, holder.getAbsoluteAdapterPosition())) {
                    adapter.failedIndex = -1;
                    progress.setProgress(0);
                    progress.setProgressDrawable(adapter.context.getDrawable(R.drawable.custom_progress_levels_download));
                    holder.retryImage.setVisibility(View.GONE);
                }
            break;
            case 1 :
                adapter.showWordNoResources(item.id, holder.getAbsoluteAdapterPosition(), true);
            break;
            default:
                adapter.showWordNoResources(item.id, holder.getAbsoluteAdapterPosition(), false);
        }
    }
}
