/*
 * Handles clicks in two ways, chosen by type. Type 0 stores which of the two pronunciation layouts
 * was clicked for the row at position, then refreshes the fragment's selection. Any other type
 * forwards the click to the option layout at position.
 */
package unnamed;

import android.view.View;

import com.norvotix.languages.R;

public final class PronunciationClickListener implements View.OnClickListener {
    public final byte type;
    public final HandsFreeOrderFragment fragment;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte type = this.type;
        int i = this.position;
        HandsFreeOrderFragment handsFreeOrderFragment = this.fragment;
        switch (type) {
            case 0:
                // Layout 1 stores 1 and layout 2 stores 2. A click on any other view stores
                // nothing but still refreshes.
                if (view.getId() != R.id.hands_free_pronunciation_layout_1) {
                    if (view.getId() == R.id.hands_free_pronunciation_layout_2) {
                        AppPreferences.setHandsFreeOrder(handsFreeOrderFragment.getActivity(), i, handsFreeOrderFragment.appID, 2);
                        break;
                    }
                } else {
                    AppPreferences.setHandsFreeOrder(handsFreeOrderFragment.getActivity(), i, handsFreeOrderFragment.appID, 1);
                    break;
                }
                break;
            default:
                // Returns before refreshSelection. Any refresh comes from the listener on the
                // clicked layout.
                handsFreeOrderFragment.optionLayouts.get(i).callOnClick();
                return;
        }
        handsFreeOrderFragment.refreshSelection();
    }

    public PronunciationClickListener(HandsFreeOrderFragment handsFreeOrderFragment, int position, byte type) {
        this.type = type;
        this.fragment = handsFreeOrderFragment;
        this.position = position;
    }
}
