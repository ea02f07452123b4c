/*
 * Builds the detail screen as a vertical list of plain TextViews from a JSON string passed in the
 * arguments. It adds one line for each reported item and then one line for each status step. Back,
 * from either the button or the registered back callback, goes through close. The pull-to-refresh
 * gesture is handed to a DispatchHolder built from the serialized "ReportAllData" argument. Each
 * call to showReportDetail clears and rebuilds the list, so it can be repeated on the same view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotix.languages.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One mistake report (MultiActionHandler.showReportDetailFragment, TypedHandler.onReportClick), from the report
 * server's answer in the arguments ("reportDetail": the report and its status_history): what was reported with the
 * corrections and comments, then the steps of its review. Pulling down asks the server again (DispatchHolder kind 8,
 * whose answer comes to TypedHandler kind 8); back closes it.
 */
public class ReportDetailFragment extends BaseFragment3 {

    public ListenerHolder listenerHolder;
    public CallbackHolder callbackHolder;
    public boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_detail_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.backBtn).setOnClickListener(v -> close());
        // Without arguments only the back button is wired, and pull-to-refresh has no listener.
        if (getArguments() == null) {
            return;
        }
        // Kind 8 gets this fragment, its view and the serialized report data, and the refresh
        // listener only forwards to its onRefresh.
        DispatchHolder refresh = new DispatchHolder((byte) 8, this, view, getArguments().getSerializable("ReportAllData"), false);
        ((SwipeRefreshLayout) view.findViewById(R.id.swipeLayoutReports)).setOnRefreshListener(refresh::onRefresh);
        String detail = getArguments().getString("reportDetail");
        // With no "reportDetail" argument the list keeps whatever the layout inflated.
        if (detail != null) {
            showReportDetail(view, detail);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume, so the back key closes this screen just as the back
        // button does.
        FragmentHelper.registerCallback(this, this::close);
    }

    public final void close() {
        AppUtils.replaceFragmentSafely(getActivity(), this);
    }

    public void onLongPressed() {
    }

    // A line for each reported item (what, the value shown, the correction, the comment), then one for each step.
    public final void showReportDetail(View view, String json) {
        LinearLayout lines = view.findViewById(R.id.reportLines);
        // Clearing first makes a repeated call replace the lines rather than append to them.
        lines.removeAllViews();
        Context context = view.getContext();
        try {
            JSONObject data = new JSONObject(json);
            JSONObject report = data.optJSONObject("report");
            // If "report" is absent, null is passed on instead of an items array.
            ArrayList items = RequestHolder.parseItems(report == null ? null : report.optJSONArray("items"));
            for (Object entry : items) {
                ReportItem item = (ReportItem) entry;
                // Example: type "word" with value "cat", correction "cats" and comment "typo"
                // gives the line "<word label>: cat → cats", then "typo" on a second line; fields
                // that are null are left out.
                StringBuilder text = new StringBuilder(MultiActionHandler.getReportLabel(context, item.type));
                if (item.reportedValue != null) text.append(": ").append(item.reportedValue);
                if (item.correctedValue != null) text.append(" \u2192 ").append(item.correctedValue);
                if (item.comment != null) text.append("\n").append(item.comment);
                addLine(lines, text.toString());
            }
            // getJSONArray throws when "status_history" is missing, so the item lines stay and the
            // error line follows them.
            JSONArray steps = MultiActionHandler.filterReports(data.getJSONArray("status_history"));
            for (int i = 0; i < steps.length(); i++) {
                // optString gives "" for a missing status, which falls to the default text.
                addLine(lines, statusText(context, steps.getJSONObject(i).optString("status")));
            }
        } catch (JSONException e) {
            // Lines added before the failure are kept, and this error line is appended after them.
            addLine(lines, context.getString(R.string.promo_code_result_unexpected_error_code));
        }
    }

    private static void addLine(LinearLayout lines, String text) {
        TextView line = new TextView(lines.getContext());
        // These padding values are raw pixels, not dp.
        line.setPadding(0, 12, 0, 12);
        line.setText(text);
        lines.addView(line);
    }

    // The review state's word, grouped as the reports list shows it.
    private static String statusText(Context context, String status) {
        // Example: "GPT_REJECTED", "REJECTED" and "APPROVED" all show stat_3, while "SUBMITTED" or
        // any unknown value shows stat_1.
        switch (status) {
            case "IN_PROGRESS":
            case "RECEIVED":
                return context.getString(R.string.rep_det_stat_2);
            case "GPT_REJECTED":
            case "REJECTED":
            case "APPROVED":
                return context.getString(R.string.rep_det_stat_3);
            case "COMPLETED":
                return context.getString(R.string.rep_det_stat_4);
            default:
                return context.getString(R.string.rep_det_stat_1);
        }
    }
}
