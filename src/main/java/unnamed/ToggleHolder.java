package unnamed;

import android.widget.CompoundButton;

/** A settings row whose press flips its switch (ChallengeWords kind 21). */
public final class ToggleHolder {
    public final CompoundButton toggle;

    public ToggleHolder(CompoundButton toggle) {
        this.toggle = toggle;
    }
}
