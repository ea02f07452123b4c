/*
 * Handles a level item's toggle. Type 0 works with the value 2 and any other type with 3; the two
 * branches are otherwise identical in effect. Checking calls resetAndFind, updates the lock icon
 * and passes the list to notifyPayloadChanged. Unchecking either restores the check when canUnlock
 * allows it, or saves the level state and updates the icon. Except after a restore, the item views
 * are then rebound and the adapter's listener, if set, is told.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ImageToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final byte type;

    public final LevelsInGroupAdapter adapter;

    public final LevelItem item;

    public final ItemViews views;

    public final int position;

    public ImageToggleListener(LevelsInGroupAdapter adapter, LevelItem item, ItemViews views, int position, byte type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.views = views;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.type) {
            case 0:
                ImageView imageView = this.views.icon;
                LevelsInGroupAdapter levelsInGroupAdapter = this.adapter;
                // suppressListener is raised while the adapter flips the toggle itself, so those
                // programmatic changes are ignored here.
                if (!levelsInGroupAdapter.suppressListener) {
                    if (isChecked) {
                        // The returned list is sent as the change payload only after the icon is
                        // set.
                        ArrayList listResetAndFind = levelsInGroupAdapter.resetAndFind(2, this.item.levelId);
                        if (this.item.unlocked) {
                            // getLockIconRes receives the 1-based position and the item's unlocked
                            // flag.
                            imageView.setImageResource(this.adapter.getLockIconRes(this.position + 1, true));
                        } else {
                            imageView.setImageResource(this.adapter.getLockIconRes(this.position + 1, false));
                        }
                        this.adapter.notifyPayloadChanged(listResetAndFind);
                    } else {
                        // When canUnlock(2) is true, the uncheck is undone. The toggle is set
                        // checked with suppressListener raised so this listener ignores it, and
                        // the method returns before rebinding or notifying.
                        if (levelsInGroupAdapter.canUnlock(2)) {
                            this.adapter.suppressListener = true;
                            this.views.toggle.setChecked(true);
                            this.adapter.suppressListener = false;
                            return;
                        }
                        // The uncheck is saved before the icon and views are refreshed.
                        this.adapter.progressCalculator.saveLevelState(this.adapter.levelId, 2, this.adapter.levelGroup.id, this.item.levelId, 1);
                        if (this.item.unlocked) {
                            imageView.setImageResource(this.adapter.getLockIconRes(this.position + 1, true));
                        } else {
                            imageView.setImageResource(this.adapter.getLockIconRes(this.position + 1, false));
                        }
                    }
                    // Both the checked path and the saved-unchecked path rebind the views and then
                    // notify the listener.
                    this.adapter.bindLevelViews(this.views, this.item, this.position);
                    ChangeCallback changeCallback = this.adapter.listener;
                    if (changeCallback != null) {
                        changeCallback.onChanged();
                        break;
                    }
                }
                break;
            default:
                ImageView imageView2 = this.views.icon;
                LevelsInGroupAdapter levelsInGroupAdapter2 = this.adapter;
                if (!levelsInGroupAdapter2.suppressListener) {
                    if (isChecked) {
                        ArrayList listResetAndFind2 = levelsInGroupAdapter2.resetAndFind(3, this.item.levelId);
                        if (this.item.unlocked) {
                            imageView2.setImageResource(this.adapter.getLockIconRes(this.position + 1, true));
                        } else {
                            imageView2.setImageResource(this.adapter.getLockIconRes(this.position + 1, false));
                        }
                        this.adapter.notifyPayloadChanged(listResetAndFind2);
                    } else {
                        // Same restore logic as the type 0 branch, with 3 in place of 2.
                        if (levelsInGroupAdapter2.canUnlock(3)) {
                            this.adapter.suppressListener = true;
                            this.views.toggle.setChecked(true);
                            this.adapter.suppressListener = false;
                            return;
                        }
                        this.adapter.progressCalculator.saveLevelState(this.adapter.levelId, 3, this.adapter.levelGroup.id, this.item.levelId, 1);
                        int i = this.position + 1;
                        imageView2.setImageResource(this.adapter.getLockIconRes(i, false));
                        if (this.item.unlocked) {
                            imageView2.setImageResource(this.adapter.getLockIconRes(i, true));
                        } else {
                            imageView2.setImageResource(this.adapter.getLockIconRes(i, false));
                        }
                    }
                    this.adapter.bindLevelViews(this.views, this.item, this.position);
                    ChangeCallback changeCallback2 = this.adapter.listener;
                    if (changeCallback2 != null) {
                        changeCallback2.onChanged();
                        break;
                    }
                }
                break;
        }
    }
}
