/*
 * Applies a tooltip to one of an IconLayout's two icons, chosen by the kind byte. The tooltip text
 * is the icon's current content description.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ContentDescriptionUpdater implements DescriptionCallback {

    public final byte kind;
    public final IconLayout owner;

    public ContentDescriptionUpdater(IconLayout owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Refreshes the tooltip of the selected icon from its content description
    @Override
    public final void updateDescription() {
        byte kind = this.kind;
        IconLayout owner = this.owner;
        switch(kind) {
            // Only kind 0 selects the primary icon; every other kind value goes to the secondary
            // icon.
            case 0:
                CheckableImageButton primaryIcon = owner.primaryIcon;
                TooltipHelper.applyTooltip(primaryIcon, primaryIcon.getContentDescription());
                return;
            default:
                CheckableImageButton secondaryIcon = owner.secondaryIcon;
                TooltipHelper.applyTooltip(secondaryIcon, secondaryIcon.getContentDescription());
        }
    }
}
