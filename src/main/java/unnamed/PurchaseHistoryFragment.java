/*
 * Shows a history screen. It inflates the layout, sets the title, posts a list with one item to
 * the UI thread and then starts a background load. The loading flag and lastRequestId decide
 * whether loadHistory may start a request. The back button and the resume hook get handlers built
 * around this fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public class PurchaseHistoryFragment extends BaseFragment4 {

    public PurchaseHistoryAdapter historyAdapter;
    /**
     * Set to true before a load starts, so later loadHistory calls return early while it stays
     * true.
     */
    public boolean loading = false;
    /**
     * Passed to the load task as the request id; while it equals 1, loadHistory starts nothing.
     */
    public long lastRequestId = 0;
    // The number of history pages the server reported.
    public long totalCount = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.performance_purchase_history_layout, container, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        View backButton = v.findViewById(R.id.buttonBack);
        TextViewCustom purchaseHistoryTitle = v.findViewById(R.id.title_selected);
        purchaseHistoryTitle.setText(getResources().getString(R.string.stats_you_history_title));

        if (getContext() != null) {
            ArrayList<PurchaseHistoryItem> temp = new ArrayList<>();
            // The list posted to the UI thread holds one default-constructed item, before any
            // loaded data.
            temp.add(new PurchaseHistoryItem());
            if (getActivity() != null && !temp.isEmpty()) {
                getActivity().runOnUiThread(new HistoryRunnable(this, temp, v, (byte) 14));
            }

            loadHistory(v);
        }

        new PressFeedbackListener(backButton).setClickHandler(new FragmentClickHandler(this, (byte) 2));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Analytics.postFlag(7, EventBus.getDefault());
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new DispatchTask4(this, (byte) 26));
    }

    public final void loadHistory(View v) {
        if (getContext() != null && !loading && lastRequestId != 1) {
            loading = true;

            final TutorialHelper helper = new TutorialHelper((byte) 2);
            OfferHandler offerHandler = new OfferHandler(this, v, (byte) 8);
            // The helper's target holder is reused if it has one, otherwise a new holder is made
            // and stored. In both cases the offer handler, built from this fragment and view,
            // becomes its callback.
            CallbackHolder holder = (CallbackHolder) helper.target;
            if (holder == null) {
                holder = new CallbackHolder((byte) 1);
                helper.target = holder;
            }
            holder.callback = offerHandler;
            Context context = getContext();
            long requestId = lastRequestId;
            // Context is read again before starting, and no task starts when it is null.
            if (context != null) {
                new HistoryLoadTask(helper, requestId, context, false).start();
            }
        }
    }
}
