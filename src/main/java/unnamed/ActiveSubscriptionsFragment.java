/*
 * Shows the user's active store subscriptions as cards, with a list of benefits below them.
 * refreshSubscriptions does the work: it keeps the offers from SubscriptionManager that a matching
 * auto-renewing purchase in PurchaseManager2 confirms, then rebuilds the cards and the benefit
 * rows from scratch. The refresh runs on each resume, on a type 1 RefreshEvent, and from the
 * back-key callback. EventBus delivery is tied to onStart/onStop. The colour captured in
 * onCreateView is reapplied to the window's status bar when the view is destroyed.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ActiveSubscriptionsFragment extends BaseFragment4 {
    /**
     * Both colours stay 0 unless onCreateView had a context, and onDestroyView then passes
     * statusBarColor to EdgeToEdgeHelper.
     */
    public int statusBarColor = 0;
    public int backgroundColor = 0;

    /**
     * Fills one label/value/icon row. A null row is ignored, and each child view that is absent is
     * skipped, so a layout may leave out any of the three.
     */
    public static void fillRow(@Nullable View row, int labelRes, @Nullable String value, @DrawableRes int iconRes) {
        if (row == null) return;
        ImageView icon = row.findViewById(R.id.rowIcon);
        TextView label = (TextViewCustom) row.findViewById(R.id.labelTxt);
        TextView valTxt = (TextViewCustom) row.findViewById(R.id.valueTxt);
        if (icon != null) icon.setImageResource(iconRes);
        if (label != null) label.setText(labelRes);
        if (valTxt != null) valTxt.setText(value);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContext() != null) {
            backgroundColor = statusBarColor = getContext().getColor(R.color.app_background);
        }
        return inflater.inflate(R.layout.fragment_active_subscriptions, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null)
            EdgeToEdgeHelper.applyStatusBarColor(getActivity().getWindow(), statusBarColor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only type 1 events trigger a refresh, and only while a view exists, because
        // refreshSubscriptions needs the root view.
        if (event.type == 1 && getView() != null) {
            refreshSubscriptions(getView());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getView() != null) refreshSubscriptions(getView());

        // The back key refreshes again, only while the fragment has a view and strong auth is active.
        FragmentHelper.registerCallback(this, () -> {
            if (getContext() != null && getView() != null) {
                if (AppUtils.isStrongAuthActive(getContext()))
                    refreshSubscriptions(getView());
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop mean events reach this fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        TextView selectedTitle = (TextViewCustom) view.findViewById(R.id.title_selected);
        if (selectedTitle != null) selectedTitle.setText(R.string.scr_1a_t1);


        View backBtn = view.findViewById(R.id.buttonBack);
        if (backBtn != null) {
            new PressFeedbackListener(backBtn, true).setClickHandler(v -> {
                if (getActivity() != null) getActivity().onBackPressed();
            });
        }
    }


    public final void refreshSubscriptions(@NonNull View view) {
        if (getContext() == null) return;

        SubscriptionManager manager = SubscriptionManager.getInstance(getContext());
        // Takes a snapshot of the purchases list, so the nested loop below iterates over a fixed
        // copy.
        List<PurchaseData> pending = new ArrayList<>(PurchaseManager2.getInstance(getContext()).purchases);


        // Keep only subscriptions backed by an auto-renewing store purchase with the same token and SKU
        ArrayList<PurchaseRecord> managed = manager.buildStoreOffers().offers;
        ArrayList<PurchaseRecord> active = new ArrayList<>();
        for (PurchaseRecord record : managed) {
            // Only type 1 records are considered, and cancelled records or records with status 2
            // are dropped before any lookup.
            if (record.type != 1) continue;
            if (record.cancelled || record.status == 2) continue;

            String sku = record.productId;
            // All-languages offers are always looked up at offer index 0; other offers use their
            // own offerIndex.
            int offerIdx = record.allLanguages ? 0 : record.offerIndex;
            JSONObject info = manager.getProductDetails(sku).findPurchasedDetail(offerIdx);
            // A record is skipped when it has no purchased detail or when that detail reports
            // family_type 2.
            if (info == null || info.optInt("family_type", 0) == 2) continue;

            String hashToken = info.optString("purchaseToken", "");
            // Without a token there is nothing to match a store purchase against, so the record
            // cannot be confirmed.
            if (hashToken.isEmpty()) continue;

            // A record is confirmed by the first purchase of type 1 that has autoRenewing set,
            // carries the same token, and lists the record's SKU. For example, token "t1" with SKU
            // "x" matches a purchase whose token is "t1" and whose SKUs contain "x".
            boolean confirmed = false;
            for (PurchaseData sp : pending) {
                if (sp.getType() != 1) continue;
                if (!sp.json.optBoolean("autoRenewing")) continue;
                if (hashToken.equals(sp.getPurchaseToken()) && sp.getSkus().contains(sku)) {
                    confirmed = true;
                    break;
                }
            }
            if (confirmed) active.add(record);
        }

        LinearLayout container = view.findViewById(R.id.subscriptionsContainer);
        LinearLayout benefitsCard = view.findViewById(R.id.benefitsCard);
        LinearLayout benefitsContainer = view.findViewById(R.id.benefitsContainer);

        // If any container is missing, the method returns before clearing, so the views from the
        // previous refresh stay in place.
        if (container == null || benefitsCard == null || benefitsContainer == null) return;

        ArrayList<PurchaseRecord> activeWithFamily = new ArrayList<>(active);
        activeWithFamily.removeIf(r -> r.isFamilyMember());
        // Family-member records are removed. Zero or one remaining record selects the compact
        // benefits layout (benefitsVer true); two or more select the plain list, with no card
        // background and no right padding.
        boolean benefitsVer = activeWithFamily.size() <= 1;

        // Both containers are emptied first because this method runs repeatedly; without this,
        // each refresh would append duplicate cards and benefits.
        container.removeAllViews();
        benefitsContainer.removeAllViews();


        int padNorm = getResources().getDimensionPixelSize(R.dimen.padding_normal);


        if (benefitsVer) {
            benefitsCard.setBackgroundResource(2131231083);
            benefitsContainer.setPadding(padNorm, 0, padNorm, 0);
        } else {
            benefitsCard.setBackgroundResource(0);
            benefitsContainer.setPadding(padNorm, 0, 0, 0);
        }

        for (PurchaseRecord record : activeWithFamily) {
            View card = LayoutInflater.from(getContext()).inflate(R.layout.item_active_subscription_card, null, false);


            View languageRow = card.findViewById(R.id.languageRow);
            View renewalRow = card.findViewById(R.id.renewalRow);
            TextView cancelBtn = (TextViewCustom) card.findViewById(R.id.cancelSubscriptionBtn);
            View renewalDivider = card.findViewById(R.id.statusDivider);


            if (record.allLanguages) {
                // All-languages subscriptions show the formatted number of available "courses" in
                // place of a single language label.
                int available = AppPreferences.getAvailableResource(getContext(), "courses");
                String numStr = AppUtils.formatNumber(available, true);
                String txt = getResources().getString(R.string.store_all_lang, numStr);
                fillRow(languageRow, R.string.scr_1a_t2, txt, 2131231161);
            } else {
                fillRow(languageRow, R.string.scr_1a_t2, record.label, 2131231161);
            }


            String skuId = record.productId;
            // The two family SKUs, compared case-insensitively, get a fixed type string in place
            // of record.typeLabel.
            String typeLabel = ("com.fel.one.family".equalsIgnoreCase(skuId)
                    || "com.fel.all.family".equalsIgnoreCase(skuId))
                    ? getString(R.string.m_s_f_y_12) : record.typeLabel;
            fillRow(card.findViewById(R.id.typeRow), R.string.scr_1a_t3, typeLabel, 2131231162);


            fillRow(card.findViewById(R.id.statusRow), R.string.scr_1a_t4, record.statusLabel, 2131231163);

            if (record.cancelled) {
                if (renewalRow != null) renewalRow.setVisibility(View.GONE);
                if (renewalDivider != null) renewalDivider.setVisibility(View.GONE);
                if (cancelBtn != null) cancelBtn.setVisibility(View.GONE);
            } else {
                fillRow(renewalRow, R.string.scr_1a_t6, record.renewalText, 2131231164);
                if (cancelBtn != null) {
                    if (record.type == 3) {
                        cancelBtn.setVisibility(View.GONE);
                    } else {
                        // Tapping cancel opens the manage-subscription flow for this record's
                        // product id.
                        new PressFeedbackListener(cancelBtn, true).setClickHandler(v ->
                                SubscriptionHelper1.openManageSubscription(getContext(), record.productId));
                    }
                }
            }

            container.addView(card);
        }

        int[] bTexts, bIcons;
        // The compact mode shows five benefits, each with its own icon. The list mode shows nine,
        // all with the same icon. The text and icon arrays must stay the same length, because both
        // are indexed by i.
        if (benefitsVer) {
            bTexts = new int[]{R.string.scr_1a_t9, R.string.scr_1a_t10, R.string.scr_1a_t11, R.string.scr_1a_t12, R.string.scr_1a_t13};
            bIcons = new int[]{2131231165, 2131231166, 2131231167, 2131231168, 2131231169};
        } else {
            bTexts = new int[]{R.string.scr_1b_t14, R.string.scr_1b_t15, R.string.scr_1b_t16, R.string.scr_1b_t17, R.string.scr_1b_t18, R.string.scr_1b_t19, R.string.scr_1a_t13, R.string.scr_1a_t11, R.string.scr_1b_t22};
            bIcons = new int[]{2131231339, 2131231339, 2131231339, 2131231339, 2131231339, 2131231339, 2131231339, 2131231339, 2131231339};
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < bTexts.length; i++) {
            int layoutRes = benefitsVer ? R.layout.item_active_subscription_benefit_v2 : R.layout.item_active_subscription_benefit;
            View bItem = inflater.inflate(layoutRes, benefitsContainer, false);
            ImageView bIcon = bItem.findViewById(R.id.benefitIcon);
            TextViewCustom bTxt = bItem.findViewById(R.id.benefitTxt);
            if (bIcon != null) bIcon.setImageResource(bIcons[i]);
            if (bTxt != null) {
                bTxt.setText(bTexts[i]);
                // Benefit text is bold in compact mode and normal in list mode.
                bTxt.setTypeface(null, benefitsVer ? Typeface.BOLD : Typeface.NORMAL);
            }
            benefitsContainer.addView(bItem);

            // Dividers go only between items in compact mode. Five items give four dividers, none
            // after the last.
            if (benefitsVer && i < bTexts.length - 1) {
                View divider = new View(getContext());
                // The divider is one density unit thick, truncated, but never below 1 px. A
                // density of 2.75 gives 2 px, and 0.75 gives 1 px.
                int dh = Math.max(1, (int) getResources().getDisplayMetrics().density);
                // Width -1 is MATCH_PARENT, so each divider spans the whole container.
                LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(-1, dh);
                divider.setLayoutParams(dlp);
                divider.setBackgroundColor(getContext().getColor(R.color.text_color_27));
                benefitsContainer.addView(divider);
            }
        }
    }

}
