/*
 * Fragment for a subscription offer screen. When its view is created it applies edge-to-edge
 * window styling, fills a list with two options dated a few days ahead, wires the close and
 * purchase buttons, logs a screen-view event, and starts a subscription product query when no
 * product list is held. Each block that uses the activity checks getActivity first, so a detached
 * fragment skips it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

public class VideoAdsSubscriptionFragment3 extends BaseFragment4 {
    public int lastIndex = -1;
    public ArrayList productList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_ads_subscription_screen_4, container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (getActivity() != null) {
            ViewGroup topView = rootView.findViewById(R.id.edgeToEdgeView);
            if (topView != null && getActivity() != null) {
                EdgeToEdgeHelper.applyEdgeToEdgeWindow(getActivity().getWindow(), topView);
                EdgeToEdgeHelper.setWindowColor(getActivity().getWindow(), getActivity().getColor(R.color.ad_video_3_4_5_screen));
            }
        }

        if (getActivity() != null) {
            CardView purchaseButton = rootView.findViewById(R.id.bottom_button);
            RecyclerView recyclerView = rootView.findViewById(R.id.screen_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            ArrayList dataList = new ArrayList();
            DateTimeFormatter fmt = DateTimeFormatter.ofPattern("MMM dd", Locale.ENGLISH);
            // Turning the default zone into its id string and back yields the same zone, so both
            // dates use the device's current zone.
            ZoneId zoneId = ZoneId.of(String.valueOf(ZoneId.systemDefault()));
            // Dates four and five days from today in that zone, shown as an English three-letter
            // month and a two-digit day.
            String threeMonthsTime = LocalDate.now(zoneId).plusDays(4).format(fmt);
            String sixMonthsTime = LocalDate.now(zoneId).plusDays(5).format(fmt);

            // The later date is added first, so the option with 5 is listed above the one with 4.
            dataList.add(new OptionItem(5, getString(R.string.video_ads_19, "2"), sixMonthsTime));
            dataList.add(new OptionItem(4, getString(R.string.video_ads_19, "3"), threeMonthsTime));

            OptionAdapter adapter = new OptionAdapter(getActivity(), dataList, (byte) 8);
            adapter.clickListener = new PromotionClickListener(this);
            recyclerView.setAdapter(adapter);

            View backButton = rootView.findViewById(R.id.btnClose);
            new PressFeedbackListener(backButton, true).setClickHandler(new TaggedDelegate5(this, (byte) 8));
            // The purchase button gets the same kind of listener that the adapter was given.
            new PressFeedbackListener(purchaseButton, true).setClickHandler(new PromotionClickListener(this));
            if (getActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "trial");
                FirebaseAnalytics.getInstance(getActivity()).logEvent("end_game_ad_4_screen_view", bundle);
            }
        }

        // Skipped while the activity is finishing, so no purchase query starts for a closing
        // screen.
        if (getActivity() != null && !getActivity().isFinishing()) {
            //getting product list from Play store
            if (productList == null || productList.isEmpty()) {
                PurchaseManager2 purchaseUtils = PurchaseManager2.getInstance(getActivity());
                // The success listener is registered before the query so that the results of this
                // query reach this fragment.
                purchaseUtils.setSuccessListener(new StreamCacheHelper(this, (byte) 11));
                ArrayList subList = new ArrayList();
                subList.add("com.fel.one.subscription");
                subList.add("com.fel.one.family");
                purchaseUtils.querySubsWhenReady(0, subList);
            }
        }
    }

    // Leaving the offer (its dialog's dismiss, DismissListener kind 8) removes this screen.
    public final void leaveOffer() {
        // Without an attached activity there is nothing to remove the fragment from, so the call
        // does nothing.
        if (getActivity() != null) {
            AppUtils.removeFragment(getActivity(), this);
        }
    }
}
