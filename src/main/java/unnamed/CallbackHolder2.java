package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Press on a row or button of the favourites screens; kind picks what it does. Kind 22: a group row
 * of FavoriteGroupAdapter (owner), item is its PatternScan; the adapter's click listener opens it.
 * Kind 18: the words list of the favourites popup (owner), with its count text (item) and save
 * button (holder); a ticked or unticked game goes to the popup's onGameToggled.
 */
public final class CallbackHolder2 implements OnOptionClickListener, OnPageSelectedListener {
    public final byte kind;
    public final Object owner;
    public final Object item;
    public final Object holder;

    public CallbackHolder2(byte kind, Object owner, Object item, Object holder, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onPageSelected(GameItem game, int selectedCount) {
        if (kind == 18) {
            ((FavoritePopupFragment) owner).onGameToggled(game, selectedCount, (TextView) item, (View) holder);
        }
    }

    @Override
    public final boolean onOptionClick(View view) {
        switch (kind) {
            case 22: {
                ClickListenerHolder clicks = ((FavoriteGroupAdapter) owner).clickListenerHolder;
                if (clicks != null && clicks.listener instanceof GroupClickHandler) {
                    ((GroupClickHandler) clicks.listener).onGroupClick((PatternScan) item);
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
