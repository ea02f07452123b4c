package unnamed;

import android.view.View;

import com.norvotix.languages.R;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows a page of the purchase history on the UI thread: the first page (at first the single
 * load-more row) sets up the list's adapter, later pages replace its load-more row with their rows.
 * Nothing is shown once the screen has lost its context or view.
 */
public final class HistoryRunnable implements Runnable {
    public final PurchaseHistoryFragment fragment;
    public final ArrayList items;
    public final View root;
    public final byte kind;

    public HistoryRunnable(PurchaseHistoryFragment fragment, ArrayList items, View root, byte kind) {
        this.fragment = fragment;
        this.items = items;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getContext() == null || root == null) {
            return;
        }
        RecyclerView list = root.findViewById(R.id.purchaseHistoryList);
        if (fragment.historyAdapter == null) {
            fragment.historyAdapter = new PurchaseHistoryAdapter(fragment, items);
            if (list != null) {
                list.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                list.setAdapter(fragment.historyAdapter);
            }
        } else {
            fragment.historyAdapter.setItems(items);
        }
    }
}
