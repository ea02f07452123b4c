package unnamed;

import android.view.View;

/**
 * The second and third buy buttons of a flowers store row: mode 1 selects the row's second card,
 * mode 0 its third, when the owner is set and the card exists.
 */
public final class FlowerOptionClickListener implements OnOptionClickListener {
    public final MultiTypeAdapter host;
    public final HintCardGroup state;
    public final int viewType;
    public final byte mode;

    public FlowerOptionClickListener(MultiTypeAdapter host, HintCardGroup state, int viewType, byte mode) {
        this.host = host;
        this.state = state;
        this.viewType = viewType;
        this.mode = mode;
    }

    @Override
    public final boolean onOptionClick(View view) {
        int index = mode == 1 ? 1 : 2;
        if ((HintCardSelector) host.owner != null && state.cards.size() > index) {
            ((HintCardSelector) host.owner).selectItem((HintCard) state.cards.get(index));
        }
        return false;
    }
}
