package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status of one mistake report: the report and its status history, from the server's answer
 * ("reportDetail" in the arguments once loaded).
 */
public class ReportStatusFragment extends BaseFragment3 {
    public boolean loading;
    public CallbackHolder callbackHolder;
    public TextView detailText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        detailText = new TextView(inflater.getContext());
        scroll.addView(detailText);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String detail = getArguments() == null ? null : getArguments().getString("reportDetail");
        if (detail != null) showReportDetail(view, detail);
    }

    // One line for the report, then one per status change.
    public final void showReportDetail(View view, String json) {
        if (detailText == null) return;
        StringBuilder text = new StringBuilder();
        try {
            JSONObject data = new JSONObject(json);
            text.append(data.get("report")).append('\n');
            JSONArray history = data.optJSONArray("status_history");
            for (int i = 0; history != null && i < history.length(); i++) {
                text.append('\n').append(history.get(i));
            }
        } catch (JSONException e) {
            text.append(json);
        }
        detailText.setText(text);
    }
}
