/*
 * Click handler for a TrialDialogFragment. It picks one of three flows and logs the choice to
 * Firebase Analytics, then dismisses the dialog. The flows are the store, reached by passing an
 * Event3 to EventBus.b().f; an ad-supported trial, which opens VideoAdsSubscriptionFragment; and a
 * trial purchase, which starts a subscription purchase. trialOnly only matters in the today-review
 * context.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class TrialPurchaseClickListener implements View.OnClickListener {

    public final TrialDialogFragment fragment;
    public final BaseActivity activity;
    public final boolean trialOnly;

    public TrialPurchaseClickListener(TrialDialogFragment fragment, BaseActivity activity, boolean trialOnly) {
        this.fragment = fragment;
        this.activity = activity;
        this.trialOnly = trialOnly;
    }

    @Override
    public final void onClick(View v) {
        // trialShown is set and the view disabled before any work, so a repeated tap returns here;
        // nothing resets the flag.
        if (fragment.trialShown || fragment.getParentFragmentManager().P()) return;
        fragment.trialShown = true;
        v.setEnabled(false);

        PurchaseInfo2 subscription = fragment.getSubscription(activity);
        // Outside today review, only the subscription's own free-trial flag counts. In today
        // review, a family course purchase rules the trial out, and trialOnly must also be true.
        boolean freeTrialAvailable = subscription.isFreeTrial()
                && (!fragment.isTodayReview() || !SubscriptionManager.getInstance(activity).hasFamilyCoursePurchase())
                && (!fragment.isTodayReview() || trialOnly);
        // The ad trial needs an available free trial, no today review, assigned variant "B", and a
        // free-trial annual offer on the named subscription.
        boolean freeAdTrialAvailable = !fragment.isTodayReview()
                && freeTrialAvailable
                && "B".equals(fragment.variant)
                && SubscriptionManager.getInstance(activity).getPurchase("com.fel.one.subscription").details.getAnnualTrial7().isFreeTrial();

        // Mapping: ad trial gives "B"/"trial_ad", a free trial alone gives "A"/"trial_purchase",
        // and neither gives "none"/"store". destination and actual_flow always carry the same
        // value.
        String actualVariant = freeTrialAvailable
                ? freeAdTrialAvailable ? "B" : "A"
                : "none";
        String destination = freeTrialAvailable
                ? freeAdTrialAvailable ? "trial_ad" : "trial_purchase"
                : "store";
        Bundle bundle = new Bundle();
        bundle.putString("assigned_variant", fragment.variant);
        bundle.putString("variant", actualVariant);
        bundle.putString("destination", destination);
        bundle.putString("actual_flow", destination);
        // For example, variant "B" with a free trial but no free annual offer logs "A",
        // "trial_purchase" and reason one_course_trial_unavailable.
        if (!freeTrialAvailable) {
            bundle.putString("fallback_reason",
                    fragment.isTodayReview() ? "today_review_trial_unavailable" : "all_courses_trial_unavailable");
        } else if ("B".equals(fragment.variant) && !freeAdTrialAvailable) {
            bundle.putString("fallback_reason", "one_course_trial_unavailable");
        }
        String prefix = fragment.isTodayReview()
                ? "today_locked_premium_action"
                : "tools_locked_premium_action";
        FirebaseAnalytics.getInstance(activity).logEvent(prefix, bundle);
        // The dialog is dismissed before any navigation or purchase begins.
        fragment.dismissInternal(false, false);

        if (!freeTrialAvailable) {
            // The second Event3 value is 1 in today review and 3 otherwise; nothing further
            // happens here.
            EventBus.b().f(new Event3(3, fragment.isTodayReview() ? 1 : 3));
            return;
        }

        if (freeAdTrialAvailable) {
            BaseFragment3 subscriptionFragment = new VideoAdsSubscriptionFragment();
            // trial_only is always true for the ad flow; the transaction targets
            // FirstFrameContainer, tagged with the class's simple name, and uses the activity's
            // back and close animations.
            Bundle args = new Bundle();
            args.putBoolean("trial_only", true);
            subscriptionFragment.setArguments(args);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
            transaction.k(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity), 0, 0);
            transaction.f(R.id.FirstFrameContainer, subscriptionFragment, VideoAdsSubscriptionFragment.class.getSimpleName(), 1);
            transaction.e(false);
        } else {
            PurchaseManager2 pm = PurchaseManager2.getInstance(activity);
            // The listener is attached to the PurchaseManager2 instance before the purchase
            // starts.
            pm.setPurchaseListener(new TaggedDelegate5(activity, (byte) 29));
            pm.startSubscriptionPurchase(activity, subscription);
        }
    }
}
