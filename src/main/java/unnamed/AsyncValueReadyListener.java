package unnamed;

import android.view.View;

/** A vocabulary page's microphone button (kind 28, landscape phones): the page starts listening. */
public final class AsyncValueReadyListener implements OnOptionClickListener {
    public final VocabularySpeechFragment page;
    public final byte kind;

    public AsyncValueReadyListener(VocabularySpeechFragment page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        page.startListening();
        return false;
    }
}
