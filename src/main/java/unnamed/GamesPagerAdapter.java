/*
 * Pager adapter that builds one fragment for each entry of a list it is given, with the byte mode
 * deciding how entries are read. In mode 0 entries are Tokens whose kind picks a letter page or an
 * answer page. In mode 1 and any other mode entries are Integer app ids, passed under "AppID" to a
 * dashboard page or a graph tab. The list is stored as given, not copied, so the page count
 * follows its current size.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class GamesPagerAdapter extends BaseFragmentPagerAdapter {

    public final ArrayList items;
    public final byte mode;

    /**
     * Activity-hosted variant. Like the manager-based one, it keeps the caller's list rather than
     * a copy.
     */
    public GamesPagerAdapter(final BaseActivity context, final ArrayList pageItems, final byte pageMode) {

        super(context);
        mode = pageMode;
        items = pageItems;
    }

    // Pages of a fragment's screen (the Learn tab's dashboards) belong to its child manager and view.
    public GamesPagerAdapter(final FragmentManager manager, final Object lifecycle, final ArrayList pageItems, final byte pageMode) {

        super(manager, lifecycle);
        mode = pageMode;
        items = pageItems;
    }

    @Override
    public final HostFragment getItem(final int index) {

        final byte val = mode;
        final ArrayList list = items;
        switch (val) {
        case 0: {
            // Kind 1 gives a letter page fed the token's payload, and kind 2 gives an answer page
            // fed the whole token in vocabulary-learn mode. Any other kind gives a letter page
            // with no arguments.
            final short kind = ((Token)list.get(index)).kind;
            BaseFragment3 fragment;
            if(kind != 1) {
                if(kind != 2) {
                    fragment = new AbcLearnLetterFragment();
                } else {
                    fragment = new AnswerFragment();
                    Bundle bundle = new Bundle();
                    // The token itself is stored, so its runtime class must be Serializable or
                    // this cast throws.
                    bundle.putSerializable("AbcGamesData", (Serializable)list.get(index));
                    bundle.putBoolean("isVocabularyLearn", true);
                    fragment.setArguments(bundle);
                }
            } else {
                fragment = new AbcLearnLetterFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("AlphabetLettersRep", ((Token)list.get(index)).payload);
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        case 1: {
            Bundle bundle = new Bundle();
            // In modes 1 and up every entry must be a non-null Integer; a Token here fails the
            // cast.
            bundle.putInt("AppID", (Integer)list.get(index));
            HostFragment fragment = new DashboardFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        default: {
            BaseFragment3 fragment = new GraphAppsTabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("AppID", (Integer)list.get(index));
            fragment.setArguments(bundle);
            return fragment;
        }
        }
    }

    @Override
    public final int getItemCount() {

        // Every mode counts pages the same way, one per list entry.
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }
}
