package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The user's mistake reports, a page at a time: the last page count and id the server gave, the
 * page being shown and whether a request is running.
 */
public class ReportsFragment extends BaseFragment3 {
    public boolean isLoading;
    public int pageCount;
    public int lastId;
    public int currentPage = 1;
    public ItemsAdapter adapter;

    public final boolean hasPage(int page) {
        return page <= pageCount;
    }

    // Shows the first page of reports in the list of the given root view.
    public final void showReports(View root, ArrayList reports) {
        RecyclerView list = root.findViewById(R.id.reportsRecycler);
        if (list == null) return;
        if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        if (adapter != null) {
            adapter.items.clear();
            adapter.addItems(reports);
            list.setAdapter(adapter);
        }
    }
}
