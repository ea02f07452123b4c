package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;

/**
 * The search screen's own buttons, by kind: 0 back, 1 add the current page's selection to the
 * open favourites list, 2 open the current page's filter sheet, 3 clear the search field.
 */
public final class SearchMainClickListener implements View.OnClickListener {
    public final SearchMainFragment owner;
    public final byte kind;

    public SearchMainClickListener(SearchMainFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        SearchMainFragment f = this.owner;
        switch (kind) {
            case 0:
                f.closeFragment();
                break;
            case 1: {
                // The page's tab id tells words (code 2) from phrases (code 3); SearchMainFragment
                // stores the posted ids in the open favourites list.
                if (f.pagerAdapter == null || f.tabLayoutBinding == null) break;
                boolean words = (int) (Integer) f.tabs.get(f.tabLayoutBinding.pager.getCurrentItem()) == 2;
                SearchAdapter adapter = words
                        ? (f.pagerAdapter.photoFragment != null ? f.pagerAdapter.photoFragment.adapter : null)
                        : (f.pagerAdapter.videoFragment != null ? f.pagerAdapter.videoFragment.adapter : null);
                ArrayList items = new ArrayList<>();
                if (adapter != null && adapter.selectedIds != null) {
                    items.addAll(adapter.selectedIds);
                }
                EventBus.getDefault().post(new SerializableByteList(words ? 2 : 3, items));
                f.closeFragment();
                break;
            }
            case 2: {
                if (f.pagerAdapter == null || f.tabLayoutBinding == null) break;
                SearchFilterFragment page = (int) (Integer) f.tabs.get(f.tabLayoutBinding.pager.getCurrentItem()) == 2
                        ? f.pagerAdapter.photoFragment : f.pagerAdapter.videoFragment;
                if (page != null) {
                    page.showFilterFragment(page.filterType);
                }
                break;
            }
            default: {
                AutoCompleteTextView field = f.searchEditText;
                if (field != null) {
                    field.setText("");
                }
                break;
            }
        }
    }
}
