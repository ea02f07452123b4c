package unnamed;

import android.view.View;

/** The third buy button of a hints store row: selects the row's third card when the owner is set. */
public final class ThirdOptionClickListener implements OnOptionClickListener {
    public final MultiTypeAdapter host;
    public final HintCardGroup state;
    public final int viewType;
    public final byte mode;

    public ThirdOptionClickListener(MultiTypeAdapter host, HintCardGroup state, int viewType, byte mode) {
        this.host = host;
        this.state = state;
        this.viewType = viewType;
        this.mode = mode;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if ((HintCardSelector) host.owner != null && state.cards.size() > 2) {
            ((HintCardSelector) host.owner).selectItem((HintCard) state.cards.get(2));
        }
        return false;
    }
}
