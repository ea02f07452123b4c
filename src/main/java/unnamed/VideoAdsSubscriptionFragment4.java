/*
 * Shows a subscription offer screen that lists annual plans from preloaded purchase records, wires
 * the close and purchase buttons, and logs a screen view to Firebase Analytics. onViewCreated
 * applies edge-to-edge styling, reads the ad mode to choose premium or trial text, and always
 * wires the close button. If subscriptions is null it stops there. Otherwise it builds items for
 * two known product ids, preselects the family plan, attaches the adapter and registers a purchase
 * listener on the shared PurchaseManager2. For the list to appear, subscriptions has to be set
 * before the view is created.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class VideoAdsSubscriptionFragment4 extends BaseFragment4 {
    public static final int INITIAL_STATE = 0;
    public PurchaseManager2 billingClient;
    public ArrayList subscriptions;
    public PurchaseInfo2 currentSubscription;
    public boolean isPremium = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_ads_subscription_screen_5, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Window styling runs only with an attached activity and an edgeToEdgeView in the layout;
        // otherwise it is skipped.
        if (getActivity() != null) {
            ViewGroup edgeToEdgeView = view.findViewById(R.id.edgeToEdgeView);
            if (edgeToEdgeView != null && getActivity() != null) {
                EdgeToEdgeHelper.applyEdgeToEdgeWindow(getActivity().getWindow(), edgeToEdgeView);
                EdgeToEdgeHelper.setStatusBarColor(getActivity().getWindow(), getActivity().getColor(R.color.ad_video_3_4_5_screen));
            }
        }

        // isPremium is true only for ad mode 2. It picks the texts, hides two views and chooses
        // the analytics event name.
        isPremium = AppUtils.getAdMode(getActivity()) == 2;

        // The close button works even when no plans came (billing without products).
        PressFeedbackListener btnClose = new PressFeedbackListener(view.findViewById(R.id.btnClose), true);
        btnClose.setClickHandler(new ActionDispatcher2(this, (byte) 10));

        // Returning here leaves out the list, the bottom button and the purchase listener. The
        // screen-view event is not logged either, since logging comes later.
        if(subscriptions == null) return;

        if(getActivity() != null) {
            TextViewCustom mainText = view.findViewById(R.id.main_text);

            if(isPremium) {
                mainText.setText(getActivity().getString(R.string.video_ads_35));

                TextView additionalText = view.findViewById(R.id.additional_text);
                additionalText.setVisibility(View.GONE);

                TextView footerText = view.findViewById(R.id.on_boarding_footer_button_text);
                footerText.setText(getActivity().getString(R.string.video_ads_37));

                TextView topText = view.findViewById(R.id.top_text2);
                topText.setVisibility(View.GONE);
            } else {
                mainText.setTextHtml(getActivity().getString(R.string.video_ads_23, "#000000", "7"));
            }

            RecyclerView recyclerView = view.findViewById(R.id.screen_recycler_view);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager2);

            ArrayList subscriptionsData = new ArrayList<>();

            // Each record contributes its annual offer. Only the two matching product ids,
            // compared case-insensitively, become items, so other products are dropped and item
            // order follows subscriptions.
            for(Object item : subscriptions) {
                PurchaseRecord2 data = (PurchaseRecord2) item;
                PurchaseInfo2 purchase = data.details.getAnnual();
                String skuDetails = purchase.productId;
                long priceMicro = purchase.priceMicros;
                String currencyCode = purchase.currencyCode;
                String priceText = purchase.formattedPrice;

                if (skuDetails.equalsIgnoreCase("com.fel.one.subscription")) {
                    getContext();
                    // The monthly figure comes from AppUtils.formatMonthlyPrice, using the annual
                    // price in micros, its currency and the period length in months.
                    String monthlyPrice = AppUtils.formatMonthlyPrice(purchase.getPeriodMonths(), currencyCode, priceMicro);
                    subscriptionsData.add(new PermissionItem(2,getActivity().getString(R.string.video_ads_29), getActivity().getString(R.string.video_ads_40, "12", priceText), getActivity().getString(R.string.n_o_t_7_s10, monthlyPrice), getActivity().getString(R.string.video_ads_25), false));
                }
                if (skuDetails.equalsIgnoreCase("com.fel.one.family")) {
                    getContext();
                    String monthlyPrice = AppUtils.formatMonthlyPrice(purchase.getPeriodMonths(), currencyCode, priceMicro);
                    // The family item gets kind 1 and a final flag of true, while the single plan
                    // above gets kind 2 and false.
                    subscriptionsData.add(new PermissionItem(1,getActivity().getString(R.string.video_ads_28), getActivity().getString(R.string.video_ads_40, "12", priceText), getActivity().getString(R.string.n_o_t_7_s10, monthlyPrice), getActivity().getString(R.string.video_ads_24), true));
                }
            }

            // Index 1 makes selectSubscription pick the family product, matching the item built
            // with kind 1.
            selectSubscription(1);

            MultiTypeAdapter2 adapter = new MultiTypeAdapter2(getActivity(), subscriptionsData, (byte) 8);
            // The same PermissionHandler type receives adapter item events and the bottom button
            // click, both bound to this fragment.
            adapter.host = new PermissionHandler(this);
            recyclerView.setAdapter(adapter);

            // The purchase listener is registered only on this path, so purchase callbacks reach
            // the fragment only when subscriptions was set.
            billingClient = PurchaseManager2.getInstance(getActivity());
            billingClient.setPurchaseListener(new GenericDispatcher(this, (byte) 10));

            PressFeedbackListener bottomButton = new PressFeedbackListener(view.findViewById(R.id.bottom_button), true);
            bottomButton.setClickHandler(new PermissionHandler(this));

        }

        if(getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("type", isPremium ? "premium" : "trial");
            String event = isPremium ? "end_game_ad_2_screen_view" : "end_game_ad_5_screen_view";
            FirebaseAnalytics.getInstance(getActivity()).logEvent(event, bundle);
        }
    }

    // The close button (ActionDispatcher2 kind 10) removes this screen, as the trial screen's does.
    public final void onActionClick() {
        // Without an attached activity the click does nothing.
        if (getActivity() != null) {
            AppUtils.removeFragment(getActivity(), this);
        }
    }

    /**
     * Index 1 picks the family record and index 2 the single subscription. The match is on the
     * record's own productId, not the annual offer's id. The first match wins, and any other index
     * leaves currentSubscription unchanged.
     */
    public final void selectSubscription(int index) {
        for(Object item : subscriptions) {
            PurchaseRecord2 data = (PurchaseRecord2) item;
            if(index == 1 && data.productId.equalsIgnoreCase("com.fel.one.family")) {
                currentSubscription = data.details.getAnnual();
                break;
            } else if(index == 2 && data.productId.equalsIgnoreCase("com.fel.one.subscription")) {
                currentSubscription = data.details.getAnnual();
                break;
            }
        }
    }

}
