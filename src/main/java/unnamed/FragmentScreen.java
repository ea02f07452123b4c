package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * A subscription offer laid over the dashboard (popup_menu_container): the plan with its price, a buy button
 * (ActionHandler 28 starts the purchase of productId; TaggedDispatcher3 4 logs it and closes the screen) and a
 * close button. Opened from the offer popup with two period offers, and from an offer link.
 */
public class FragmentScreen extends PopupBaseFragment {
    public PricePlan price;
    public PricePlan plan;
    public Object product;
    public Uri offerUri;
    public boolean shownFromOffer;
    public PurchaseInfo2 firstOffer;
    public PurchaseInfo2 secondOffer;
    public int periodMonths;
    public String productId;
    public PurchaseInfo2 purchaseInfo;
    // Set once the offer was bought, before the screen closes.
    public boolean purchased;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offer_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The offer bought: the plan when there is one, else the second period offer.
        purchaseInfo = plan != null ? plan : secondOffer;
        if (purchaseInfo != null) {
            productId = purchaseInfo.productId;
            TextView priceText = view.findViewById(R.id.offer_price);
            priceText.setText(purchaseInfo.formattedPrice);
        }
        new PressFeedbackListener(view.findViewById(R.id.offer_buy_button), true).setReleaseHandler(new ActionHandler(this, (byte) 28));
        view.findViewById(R.id.offer_close_button).setOnClickListener(v -> close());
    }

    /** Removes this screen from its activity. */
    public void close() {
        if (getActivity() != null) {
            FragmentHost fm = getActivity().getSupportFragmentManager();
            BackStackRecord ft = new BackStackRecord(fm);
            ft.i(this);
            ft.e(true);
        }
    }

    /** After the purchase (TaggedDispatcher3 4). */
    public void closeScreen() {
        close();
    }

    /** Runs once the screen is shown: the buy button takes the focus. */
    public void runDelayedAction() {
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.offer_buy_button).requestFocus();
        }
    }
}
