/*
 * Store tab that lists shield or repair offers and hint packs, then drives the shared buy button
 * for whichever card is selected. onViewCreated fetches the PurchaseManager2 instance, consumes
 * the action argument and calls buildItems. buildItems fills hintItems with StoreSection objects,
 * each holding HintCard objects, with prices from defaults, remote-config JSON and
 * RemoteConfigReader. It then posts an update to the UI thread, registers a billing failure
 * listener and requests three product identifiers. updateBuyButton scans hintItems for the
 * selected card to style the footer button, and onDestroyView drops the list and stops the
 * adapter's pending StateHolder3 callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreHintsFragment extends BaseFragment3 {

    /**
     * Kept so scrollToEnd can find the recycler after onViewCreated.
     */
    public View rootView;
    public MultiTypeAdapter adapter;
    /**
     * Holds StoreSection entries; updateBuyButton and the recycler read it, and onDestroyView sets
     * it to null.
     */
    public ArrayList hintItems;
    /**
     * Last selected card found by updateBuyButton; it decides the footer's background and text.
     */
    public HintCard selectedItem;
    public int action;
    public PurchaseManager2 billing;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_store_tab_hints, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        hintItems = null;
        // Disables the StateHolder3 helper, removes its posted Runnable from its Handler and
        // clears its second slot, so no callback fires after the view is gone.
        if (adapter.aux != null) {
            ((StateHolder3) adapter.aux).enabled = false;
            ((Handler) ((StateHolder3) adapter.aux).first).removeCallbacks((Runnable) ((StateHolder3) adapter.aux).third);
            ((StateHolder3) adapter.aux).second = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        if (getContext() != null) {
            billing = PurchaseManager2.getInstance(getContext());
            if (getArguments() != null) {
                // Read and then removed, so re-creating the view with the same arguments does not
                // apply the action twice.
                action = getArguments().getInt("action", -1);
                getArguments().remove("action");
            }
            Logger7.getInstance().log("", "onViewCreated ");
            buildItems(view);
        }
    }

    public final void buildItems(final View view) {
        // Clearing first lets buildItems run again without duplicating sections.
        if (hintItems != null) {
            hintItems.clear();
        }
        if (getContext() != null && view != null) {
            final int shieldsLeft;
            StreakData data = StreakManager.loadStreakData(getContext());
            if (hintItems == null) {
                hintItems = new ArrayList<>();
            }
            // When a shield is needed the section offers a single repair card; otherwise it offers
            // shields.
            if (StreakManager.needsShield(StreakManager.loadStreakData(getContext()))) {
                // Default repair price, kept when the config is absent, lacks repair_price or
                // fails to parse.
                int repairP = 500;
                if (getContext() != null) {
                    String remoteConfig = AppPreferences.getRemoteConfigJson(getContext(), "Hints");
                    if (remoteConfig != null) {
                        try {
                            JSONObject root = new JSONObject(remoteConfig);
                            // isNull is true for both a missing key and a JSON null, and both keep
                            // the default.
                            if (!root.isNull("repair_price")) {
                                repairP = root.getInt("repair_price");
                            }
                        } catch (JSONException e) {
                            e.getMessage();
                        }
                    }
                }
                Logger7.getInstance().log("", "initializeShieldsList ");
                ArrayList helpList = new ArrayList();
                helpList.add(new HintCard(2, repairP, 1));
                hintItems.add(new StoreSection(2, 2131232107, 2131232248, getResources().getString(R.string.store_repair_title), getResources().getString(R.string.store_repair_descr), helpList));
            } else {
                final int lDepleteds = data.shieldsTotal - data.shieldsUsed;
                // Example: shieldsTotal 3 and shieldsUsed 2 give lDepleteds 1, so shieldsLeft is 1
                // and the card below costs 1 times 200 = 200 at the default price.
                shieldsLeft = 2 - lDepleteds;
                // Default per-shield price, replaced only by a valid shield_price entry.
                int shieldPrice = 200;
                if (getContext() != null) {
                    String remoteConfig = AppPreferences.getRemoteConfigJson(getContext(), "Hints");
                    if (remoteConfig != null) {
                        try {
                            JSONObject root = new JSONObject(remoteConfig);
                            if (!root.isNull("shield_price")) {
                                shieldPrice = root.getInt("shield_price");
                            }
                        } catch (JSONException e) {
                            e.getMessage();
                        }
                    }
                }
                Logger7.getInstance().log("", "initializeShieldsList ");
                ArrayList helpList = new ArrayList();
                helpList.add(new HintCard(1, shieldsLeft * shieldPrice, shieldsLeft));
                hintItems.add(new StoreSection(1, 2131232165, 2131231505, getResources().getString(R.string.store_shields_title), getResources().getString(R.string.store_shields_descr), helpList));
            }
        }

        if (getContext() != null && view != null) {
            if (hintItems == null) {
                hintItems = new ArrayList<>();
            }
            Logger7.getInstance().log("", "initializeFreeHintsList ");
            // Needs at least two entries: prices[0] prices the cards with first argument 6, and
            // prices[1] those with first argument 7.
            int[] prices = RemoteConfigReader.getPrices(getContext()).flowerPrices;
            ArrayList<HintCard> easyHintItems = new ArrayList<>();
            // Each pack costs its count times the unit price. Example: prices[0] of 3 gives 30,
            // 150 and 300 for the three packs.
            easyHintItems.add(new HintCard(6, 10 * prices[0], 10));
            easyHintItems.add(new HintCard(6, 50 * prices[0], 50));
            easyHintItems.add(new HintCard(6, 100 * prices[0], 100));
            hintItems.add(new StoreSection(6, 2131231637, 2131231360, getResources().getString(R.string.store_hints_easy_hints_name), getResources().getString(R.string.store_hints_easy_hints_description), easyHintItems));
            ArrayList<HintCard> smartHintItems = new ArrayList<>();
            smartHintItems.add(new HintCard(7, 10 * prices[1], 10));
            smartHintItems.add(new HintCard(7, 50 * prices[1], 50));
            smartHintItems.add(new HintCard(7, 100 * prices[1], 100));
            hintItems.add(new StoreSection(7, 2131231638, 2131232174, getResources().getString(R.string.store_hints_smart_hints_name), getResources().getString(R.string.store_hints_smart_hints_description), smartHintItems));
            // Runs after both hint sections are added, so the posted update sees the complete
            // list.
            postItemsUpdate(view);
        }
        if (getContext() != null && view != null) {
            // The listener holds this fragment and the view; it is set before the product query is
            // made.
            billing.setFailureListener(new DispatchHolder(this, view));
            ArrayList skuList = new ArrayList();
            skuList.add("com.fel.flowers.pack1");
            skuList.add("com.fel.flowers.pack2");
            skuList.add("com.fel.flowers.pack3");
            billing.queryProductDetailsWhenReady(skuList);
        }
    }

    /**
     * Does nothing unless the host context is a MainActivity and a view is given; otherwise the
     * update runs on that activity's UI thread.
     */
    public final void postItemsUpdate(final View view) {
        if (getContext() instanceof MainActivity) {
            if (view != null) {
                ((MainActivity) getContext()).runOnUiThread(new ReferrerServiceCallback(this, view, (byte) 2));
            }
        }
    }

    /**
     * Requires hintItems to be built; the button lives in the activity window, so it is looked up
     * from the decor view rather than this fragment's layout.
     */
    public final void updateBuyButton(View view) {
        if (getActivity() != null) {
            Iterator it = hintItems.iterator();
            while (it.hasNext()) {
                Iterator it_item = ((StoreSection) it.next()).items.iterator();
                while (it_item.hasNext()) {
                    HintCard item = (HintCard) it_item.next();
                    // Every card in every section is checked, so when several are selected the
                    // last one in list order wins.
                    if (item.selected) {
                        selectedItem = item;
                    }
                }
            }
            Window window = getActivity().getWindow();
            if (window != null) {
                TextView footerLayout = (TextView) ((ViewGroup) window.getDecorView()).findViewById(R.id.subscribeBtn);
                if (footerLayout != null) {
                    footerLayout.setVisibility(View.VISIBLE);
                    footerLayout.setText(getResources().getString(R.string.store_tab_button_buy));
                    // Without a selection the button keeps the plain buy text and takes the other
                    // background.
                    if (selectedItem == null) {
                        footerLayout.setBackground(getActivity().getDrawable(2131231668));
                    } else {
                        footerLayout.setBackground(getActivity().getDrawable(2131230908));
                        // Card types 1, 2, 6 and 7 show the formatted price in the button label;
                        // any other selected type keeps the plain buy text.
                        if (selectedItem.type == 2 || selectedItem.type == 1 || selectedItem.type == 6 || selectedItem.type == 7) {
                            footerLayout.setText(getResources().getString(R.string.store_tab_button_buy_fl, AppUtils.formatNumber(selectedItem.price, true)));
                        }
                    }
                    // A new press listener is attached on each call, with a release handler that
                    // holds this fragment and the view.
                    new PressFeedbackListener(footerLayout, true).setReleaseHandler(new PendingRequestHolder(this, view, (byte) 2));
                }
            }
        }
    }

    public final void scrollToEnd() {
        if (rootView != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.hintsRecycler);
            // Scrolls only once the recycler has a layout manager and at least one attached child;
            // the target is the adapter's last position.
            if (recyclerView != null && recyclerView.getLayoutManager() != null && recyclerView.getChildCount() > 0) {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }
}
