/*
 * Click listener that toggles one level in the HandsFreeLevelsFragment held by the owner
 * reference: the level is checked when selectedLevels lacks its id and unchecked otherwise.
 */
package unnamed;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final byte mode;
    public final OwnerRef holder;
    public final LevelItem item;

    public SelectionClickListener(OwnerRef ownerRef, LevelItem levelItem, byte b) {
        this.mode = b;
        this.holder = ownerRef;
        this.item = levelItem;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        LevelItem levelItem = this.item;
        OwnerRef ownerRef = this.holder;
        // Both branches perform the same toggle, so each mode value behaves alike.
        switch (b) {
            case 0:
                HandsFreeLevelsFragment handsFreeLevelsFragment = (HandsFreeLevelsFragment) ownerRef.owner;
                int i = levelItem.levelId;
                handsFreeLevelsFragment.setLevelChecked(i, !handsFreeLevelsFragment.selectedLevels.contains(i));
                return;
            default:
                HandsFreeLevelsFragment handsFreeLevelsFragment2 = (HandsFreeLevelsFragment) ownerRef.owner;
                int i2 = levelItem.levelId;
                handsFreeLevelsFragment2.setLevelChecked(i2, !handsFreeLevelsFragment2.selectedLevels.contains(i2));
                return;
        }
    }
}
