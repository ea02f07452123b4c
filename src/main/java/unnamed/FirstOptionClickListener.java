package unnamed;

import android.view.View;

/** The first buy button of a hints store row: selects the row's first card when the owner is set. */
public final class FirstOptionClickListener implements OnOptionClickListener {
    public final MultiTypeAdapter host;
    public final HintCardGroup state;
    public final int viewType;
    public final byte mode;

    public FirstOptionClickListener(MultiTypeAdapter host, HintCardGroup state, int viewType, byte mode) {
        this.host = host;
        this.state = state;
        this.viewType = viewType;
        this.mode = mode;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if ((HintCardSelector) host.owner != null && !state.cards.isEmpty()) {
            ((HintCardSelector) host.owner).selectItem((HintCard) state.cards.get(0));
        }
        return false;
    }
}
