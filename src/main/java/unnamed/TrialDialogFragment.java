/*
 * Full-screen dialog offering premium tools, either as a free trial or a plain purchase.
 * onCreateDialog fixes the A/B variant, loads the annual subscription offer and fills the layout:
 * with a trial it shows plan, terms, reassurance and price lines and hides the description,
 * otherwise the reverse. The variant is saved in onSaveInstanceState so a recreated dialog keeps
 * it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvotix.languages.R;

public class TrialDialogFragment  extends BaseDialogFragment {

    /**
     * Bundle key under which the chosen variant is saved and restored.
     */
    public static final String SAVED_INSTANCE_VARIANT = "variant";

    /**
     * Remote value that selects variant B, compared ignoring case.
     */
    private static final String ABTEST_TRIAL_FLOW = "B";
    private static final String ABTEST_TRIAL_FLOW_REMOTE = "firebase";

    public String variant;
    public boolean trialShown;

    @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
    @Override
    public final void onStart() {
        super.onStart();
        // Without a Dialog, Errors.raise is called; a Dialog without a window is left as is.
        if (mDialog != null) {
            if (mDialog.getWindow() != null) {
                if (mDialog != null) {
                    mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    Errors.raise(this, " does not have a Dialog.", "DialogFragment ");
                }
            }
        } else {
            Errors.raise(this, " does not have a Dialog.", "DialogFragment ");
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving lets onCreateDialog restore the same variant instead of asking remote config
        // again.
        outState.putString(SAVED_INSTANCE_VARIANT, variant);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BaseActivity activity = requireActivity();

        // Choose A/B test variant
        // Today review always uses variant A
        // Otherwise, restore variant from saved state or the remote A/B test
        if (isTodayReview()) {
            variant = "A";
        } else {
            if (savedInstanceState != null) {
                // Falls back to A when the bundle has no saved variant.
                variant = savedInstanceState.getString(SAVED_INSTANCE_VARIANT, "A");
            } else {
                // A remote value of b or B picks variant B; any other value gives A.
                variant = ABTEST_TRIAL_FLOW.equalsIgnoreCase(((RemoteConfigService) FirebaseAppProvider.getInstance().get(RemoteConfigService.class))
                        .get(ABTEST_TRIAL_FLOW_REMOTE).getValue("tools_locked_trial_flow")) ? ABTEST_TRIAL_FLOW : "A";
            }
        }

        final LoadingDialog dialog = new LoadingDialog();
        dialog.inflate(R.layout.tools_premium_dialog, activity, 0);
        // The Dialog built by LoadingDialog from the layout; every view below is looked up in it.
        Dialog d = dialog.dialog;

        final TextView openButton = (TextView) d.findViewById(R.id.toolsPremiumAction);
        final PurchaseInfo2 subscription = getSubscription(activity);
        // A trial shows only if the offer has a free trial; in today review the user must also
        // lack a family course purchase, e.g. a free trial plus a family purchase in today review
        // gives false.
        boolean trialAvailable = subscription.isFreeTrial()
                && (!isTodayReview() || !SubscriptionManager.getInstance(activity).hasFamilyCoursePurchase());

        String price = subscription.formattedPrice;

        openButton.setText(trialAvailable ? R.string.tlp_trial : R.string.tlp_get);
        // One visibility for every trial-only view; the description takes the opposite.
        int trialMode = trialAvailable ? View.VISIBLE : View.GONE;
        d.findViewById(R.id.toolsPremiumPlan).setVisibility(trialMode);
        d.findViewById(R.id.toolsPremiumTerms).setVisibility(trialMode);
        d.findViewById(R.id.toolsPremiumReassurance).setVisibility(trialMode);
        d.findViewById(R.id.toolsPremiumDescription).setVisibility(trialAvailable ? View.GONE : View.VISIBLE);

        TextView trialPriceView = (TextView) d.findViewById(R.id.toolsPremiumTrialPrice);
        trialPriceView.setVisibility(trialMode);

        if (trialAvailable) {
            // Per-month price derived from the plan length, currency and micro-unit price, used by
            // two labels below.
            final String monthlyPrice = AppUtils.formatMonthlyPrice(subscription.getPeriodMonths(), subscription.currencyCode, subscription.priceMicros);
            String trialPrice = activity.getString(R.string.pwt9_tx_12, price, monthlyPrice);
            trialPriceView.setText(trialPrice);

            TextView yearlyView = (TextView) d.findViewById(R.id.toolsPremiumYearlyPrice);
            // Yearly label combines the plan length in months with the full price.
            String yearlyPrice = activity.getString(R.string.n_o_t_7_s9, String.valueOf(subscription.getPeriodMonths()), price);
            yearlyView.setText(yearlyPrice);

            TextView monthlyView = (TextView) d.findViewById(R.id.toolsPremiumMonthlyPrice);
            String monthlyPriceLabel = activity.getString(R.string.n_o_t_7_s10, monthlyPrice);
            monthlyView.setText(monthlyPriceLabel);

            TextView termsView = (TextView) d.findViewById(R.id.toolsPremiumTerms);
            String symbol = "\u2022 ";
            String termsStr = symbol + activity.getString(R.string.st_a_i_2);
            termsView.setText(termsStr);
        }

        // trialAvailable is passed on so the click listener knows whether the trial layout was
        // shown.
        openButton.setOnClickListener(new TrialPurchaseClickListener(this, activity, trialAvailable));

        View laterButton = d.findViewById(R.id.toolsPremiumLater);
        laterButton.setOnClickListener(new ClickCloseAction(dialog, (byte) 2));


        return d;
    }

    public final boolean isTodayReview() {
        // False when the fragment has no arguments or they lack a true today_review.
        return getArguments() != null
                && getArguments().getBoolean("today_review");

    }

    public final PurchaseInfo2 getSubscription(BaseActivity activity) {
        // Today review or separate mode picks the one subscription key; otherwise the all key is
        // used.
        String key = isTodayReview() || AppUtils.isSeparateMode(activity)?
                "com.fel.one.subscription"
                : "com.fel.all.subscription";

        return SubscriptionManager
                .getInstance(activity)
                .getPurchase(key)
                .details.getAnnualTrial7();
    }

}
