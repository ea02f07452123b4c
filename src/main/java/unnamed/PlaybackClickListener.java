/*
 * Click handler that hands the bound phrase's id to the search adapter for playback and always
 * reports the click as handled by returning true.
 */
package unnamed;

import android.view.View;

/** Slow sound button of a phrase result: plays the phrase. */
public final class PlaybackClickListener implements OnOptionClickListener {
    public final SearchAdapter adapter;
    public final Phrase item;
    public final byte kind;

    public PlaybackClickListener(SearchAdapter adapter, Phrase item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        adapter.playPhrase(item.id);
        return true;
    }
}
