package unnamed;

import android.widget.CompoundButton;

/**
 * A settings row with an on/off switch: tapping anywhere on the row toggles the switch.
 */
public final class SwitchHolder {
    public final CompoundButton switchView;

    public SwitchHolder(CompoundButton switchView) {
        this.switchView = switchView;
    }
}
