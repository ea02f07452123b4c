package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The user's mistake reports (MultiActionHandler.showAllReportsFragment: the profile's "show all", and the report
 * screens after a report is sent), a page at a time from the report server (loadReportPage, which first hands on the
 * pages the server gave before, kept on the device; the answers come to DispatchHolder kind 5). A tapped report opens
 * its detail over the list (report_all_frame); pulling down loads the first page again, and scrolling to the loading
 * row at the end loads the next page.
 */
public class ReportAllFragment extends BaseFragment3 implements PopupRequestListener {
    public boolean isLoading;
    // The page size and the count of all reports that the last answer gave.
    public int pageCount;
    public int lastId;
    public int currentPage = 1;
    public MultiTypeAdapter2 adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_all_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.backBtn).setOnClickListener(v -> close());
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipeLayoutReports);
        swipe.setOnRefreshListener(() -> loadPage(view, 1));
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The loading row ends the list while the server has more: the next page follows the rows shown.
                int count = adapter == null ? 0 : adapter.getItemCount();
                if (!recyclerView.canScrollVertically(1) && count > 0 && adapter.getItemViewType(count - 1) == 0) {
                    loadPage(view, (count - 1) / pageCount + 1);
                }
            }
        });
        loadPage(view, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, this::close);
    }

    public final void close() {
        AppUtils.replaceFragmentSafely(getActivity(), this);
    }

    public final void loadPage(View view, int page) {
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipeLayoutReports);
        if (getContext() == null || isLoading) {
            swipe.setRefreshing(isLoading);
            return;
        }
        isLoading = true;
        currentPage = page;
        MultiActionHandler request = new MultiActionHandler((byte) 5, false);
        SqliteSchemaHelper holder = new SqliteSchemaHelper((byte) 11, false);
        holder.primary = new DispatchHolder(this, swipe, null, view);
        request.target = holder;
        request.loadReportPage(getContext(), AppUtils.getCurrentCourseCode(getContext()), AppPreferences.getNativeLanguageCode(getContext()), page);
    }

    // Whether the reports reach into this page.
    public final boolean hasPage(int page) {
        return (page - 1) * pageCount < lastId;
    }

    // The first page: the list shows these reports, or the empty list's word when there are none.
    public final void showReports(View root, ArrayList reports) {
        adapter = new MultiTypeAdapter2(getContext(), reports, (byte) 4);
        adapter.itemClickListener = this;
        ((RecyclerView) root.findViewById(R.id.recyclerView)).setAdapter(adapter);
        root.findViewById(R.id.emptyTxt).setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // A tapped report: its detail, kept on the device or asked of the server, opens over the list.
    @Override
    public final void showPopup(ReportData report) {
        new MultiActionHandler((byte) 5, false).fetchReport(getContext(), AppUtils.getCurrentCourseCode(getContext()), R.id.report_all_frame, report);
    }
}
