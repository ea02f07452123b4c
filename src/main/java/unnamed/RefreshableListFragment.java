package unnamed;

import android.view.View;

/**
 * A list screen that loads its rows a page at a time and reloads from the first page when pulled down
 * (TaggedDispatcher3's onRefresh): loading is set while a page loads.
 */
public abstract class RefreshableListFragment extends BaseFragment3 {
    public boolean loading;
    public int page = 1;

    // Loads the rows again from page 1 into the list under root.
    public abstract void reload(View root);
}
