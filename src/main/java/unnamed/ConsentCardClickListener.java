/*
 * Maps a tapped consent card to one of the owning ConsentFragment's switches and toggles it; root
 * and icon are only stored.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

/** A tap on a consent card (0 analytics, 1 advertisement, 2 ads, 3 personalization) flips its switch. */
public final class ConsentCardClickListener implements View.OnClickListener {
    public final byte kind;
    public final ConsentFragment owner;
    public final View root;
    public final ImageView icon;

    public ConsentCardClickListener(ConsentFragment owner, View root, ImageView icon, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.root = root;
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, 1 or 2 selects the personalization switch, so kind 3 picks
        // personalizationSwitch.
        SwitchCompat target = kind == 0 ? owner.analyticsSwitch : kind == 1 ? owner.advertisementSwitch : kind == 2 ? owner.adsSwitch : owner.personalizationSwitch;
        // A switch still null leaves the tap without effect.
        if (target != null) {
            target.toggle();
        }
    }
}
