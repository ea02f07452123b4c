package unnamed;

import android.view.View;

/** The cancel button of a favourites options panel (kind 23): the panel closes. */
public final class PanelCancelAction implements OnOptionClickListener {
    public final OptionsPanel panel;
    public final byte kind;

    public PanelCancelAction(OptionsPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        panel.close(true);
        return false;
    }
}
