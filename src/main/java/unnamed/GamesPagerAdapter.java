package unnamed;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One adapter serves three pagers. mode decides how items are read and which fragment is made.
 */
public final class GamesPagerAdapter extends BaseFragmentPagerAdapter {

    public final ArrayList items;
    public final byte mode;

    public GamesPagerAdapter(final BaseActivity context, final ArrayList l, final byte val) {

        super(context);
        mode = val;
        items = l;
    }

    // Pages of a fragment's screen (the Learn tab's dashboards) belong to its child manager and view.
    public GamesPagerAdapter(final FragmentManager manager, final Object lifecycle, final ArrayList l, final byte val) {

        super(manager, lifecycle);
        mode = val;
        items = l;
    }

    @Override
    public final HostFragment getItem(final int index) {

        final byte val = mode;
        final ArrayList list = items;
        // In mode 0 items are Tokens. Kind 1 gives a letter fragment with the token payload, and
        // kind 2 gives an answer fragment with the whole token, which must be Serializable. Any
        // other kind gives a letter fragment without arguments. In the other modes items are
        // Integer app ids, and a null throws on unboxing.
        switch (val) {
        case 0: {
            final short kind = ((Token)list.get(index)).kind;
            BaseFragment3 val1;
            if(kind != 1) {
                if(kind != 2) {
                    val1 = new AbcLearnLetterFragment();
                } else {
                    val1 = new AnswerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AbcGamesData", (Serializable)list.get(index));
                    bundle.putBoolean("isVocabularyLearn", true);
                    val1.setArguments(bundle);
                }
            } else {
                val1 = new AbcLearnLetterFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("AlphabetLettersRep", ((Token)list.get(index)).payload);
                val1.setArguments(bundle);
            }
            return val1;
        }

        case 1: {
            Bundle bundle = new Bundle();
            bundle.putInt("AppID", (Integer)list.get(index));
            HostFragment obj1 = new DashboardFragment();
            obj1.setArguments(bundle);
            return obj1;
        }

        default: {
            BaseFragment3 obj = new GraphAppsTabFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("AppID", (Integer)list.get(index));
            obj.setArguments(bundle);
            return obj;
        }
        }
    }

    @Override
    public final int getItemCount() {

        // Every mode has one page per item.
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
