/*
 * Supplies one WordPromptFragment per item in a pager. It passes the item, its index, the game
 * type and the hands-free flag as arguments, and uses each item's progressId as its stable id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class WordPromptPagerAdapter extends BaseFragmentPagerAdapter {
    public final ArrayList items;
    public final boolean handsFree;
    public final int gameType;


    public WordPromptPagerAdapter(BaseActivity activity, ArrayList items, int gameType, boolean handsFree) {
        super(activity);
        this.items = items;
        this.gameType = gameType;
        this.handsFree = handsFree;
    }

    @Override
    public BaseFragment3 createFragment(int position) {
        WordPromptFragment fragment = new WordPromptFragment();

        Bundle extras = new Bundle();
        // Items must be Parcelable for this cast and GameItems for the id methods below, so each
        // element has to be both.
        extras.putParcelable("WPDescription", (Parcelable) items.get(position));
        extras.putInt("index", position);
        extras.putInt("GameType", gameType);
        extras.putBoolean("HandsFree", handsFree);
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return ((GameItems) items.get(i)).progressId;
    }

    @Override
    public boolean containsItemId(long id) {
        // A linear scan over the items that answers true for exactly the ids getItemId can return
        // for the current items.
        for (Object item : items) {
            if (((GameItems) item).progressId == id) {
                return true;
            }
        }

        return false;
    }
}
