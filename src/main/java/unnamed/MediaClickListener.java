package unnamed;

import android.view.View;

/** Sound button of a search result: plays the phrase (kind 17) or the word (kind 18). */
public final class MediaClickListener implements OnOptionClickListener {
    public final SearchAdapter adapter;
    public final WordItem item;
    public final byte kind;

    public MediaClickListener(SearchAdapter adapter, WordItem item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if (kind == 17) adapter.playPhrase(item.id);
        else adapter.playWord(item.id);
        return true;
    }
}
