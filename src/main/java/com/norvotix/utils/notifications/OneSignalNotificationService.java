/*
 * Decides from a push notification's additional JSON data whether the current user is eligible for
 * the offer it names, and calls preventDefault on the event when not. The keys pick one offer
 * through a priority chain: trial first, then offer_one, then either a numeric offer or a
 * six-month or lifetime offer. Each candidate is checked with BillingUtils helpers against
 * products from the BillingManager instance.
 */
package com.norvotix.utils.notifications;

import android.content.Context;

import com.norvotix.utils.BillingUtils;

import unnamed.AppLogger;
import unnamed.AppPreferences;
import unnamed.AppUtils;

import users.UserState;

import pushnotifications.NotificationEvent;
import pushnotifications.NotificationReceiver;

import products.Product;

import org.json.JSONObject;

import billing.BillingManager;

public class OneSignalNotificationService implements NotificationReceiver {

    @Override
    public void onNotificationReceived(NotificationEvent event) {
        Context context = event.getContext();
        JSONObject data = event.getNotification().getAdditionalData();
        BillingManager vm = BillingManager.getInstance(context);
        UserState userState = vm.getUserState(AppPreferences.getCurrentUserId(context));
        // Stays false unless a branch below confirms eligibility, so unmatched keys or values and
        // failed checks all end in preventDefault.
        boolean can_show = false;

        if (data != null && vm.isReady() && userState.getState() != 3) {
            data.toString();
            AppLogger.getInstance().log("vrevevrevre", " " + data.toString());

            boolean allAccess = AppUtils.hasPremiumAccess(context);
            // Trial is the only flag besides offer_one and offer_lifetime_one that ignores premium
            // access, so a trial payload is checked even for premium users.
            boolean trialCond = !data.optString("offer").isEmpty() && data.optString("offer").equalsIgnoreCase("trial");
            // A trial value also meets this, but the trial branch runs first; the literal value
            // offer fails it and routes to the six-month and lifetime branch.
            boolean offerCond = !allAccess && !data.optString("offer").isEmpty() && !data.optString("offer").equalsIgnoreCase("offer");
            boolean offerOneEmpty = data.optString("offer_one").isEmpty();
            boolean offer6Cond = !allAccess && !data.optString("offer6month").isEmpty();
            boolean offerLifeOneEmpty = data.optString("offer_lifetime_one").isEmpty();
            boolean offerLifetimeCond = !allAccess && !data.optString("offer_lifetime").isEmpty();

            if (trialCond || offerCond || !offerOneEmpty || offer6Cond || !offerLifeOneEmpty || offerLifetimeCond) {
                if (trialCond) {
                    can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.all.subscription").getOffers().getTrialOffer());
                } else if (!offerCond && offerOneEmpty) {
                    if (offer6Cond) {
                        can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.all.subscription").getOffers().getSixMonthOffer());
                    } else {
                        // offer_lifetime_one wins when both lifetime keys are present; optInt
                        // gives 0 for a missing or non-numeric value, which the i > 0 test
                        // rejects.
                        int i = !offerLifeOneEmpty ?
                                data.optInt("offer_lifetime_one", 0) :
                                data.optInt("offer_lifetime", 0);
                        if (i > 0) {
                            Product product = !offerLifeOneEmpty ?
                                    vm.getLifetimeOneProduct() :
                                    vm.getLifetimeProduct();
                            if (product.getDetails().getPricing().isAvailable()) {
                                if (!offerLifeOneEmpty) {
                                    // The lifetime-one product accepts any value from 10 to 70
                                    // inclusive, so 25 passes, while the plain lifetime product
                                    // accepts only 30 or 50, so 40 leaves can_show false.
                                    if (i >= 10 && i <= 70 && BillingUtils.isProductEligible(context, product)) can_show = true;
                                } else if (i == 30 || i == 50) {
                                    if (BillingUtils.isProductEligible(context, product)) can_show = true;
                                }
                            }
                        }
                    }
                } else if (!offerOneEmpty) {
                    int offer = data.optInt("offer_one", 0);
                    // Only multiples of 10 from 10 to 70 map to an offer; any other number leaves
                    // can_show false.
                    switch (offer) {
                        case 10: {
                            can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.one.subscription").getOffers().getOffer10());
                            break;
                        }
                        case 20: {
                            can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.one.subscription").getOffers().getOffer20());
                            break;
                        }
                        case 30: {
                            can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.one.subscription").getOffers().getOffer30());
                            break;
                        }
                        case 40: {
                            can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.one.subscription").getOffers().getOffer40());
                            break;
                        }
                        case 50: {
                            can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.one.subscription").getOffers().getOffer50());
                            break;
                        }
                        case 60: {
                            can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.one.subscription").getOffers().getOffer60());
                            break;
                        }
                        case 70: {
                            can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.one.subscription").getOffers().getOffer70());
                            break;
                        }
                    }
                } else {
                    int offer = data.optInt("offer", 0);
                    switch (offer) {
                        case 30: {
                            can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.all.subscription").getOffers().getOffer30());
                            break;
                        }
                        case 50: {
                            can_show = BillingUtils.isOfferEligible(context, vm.getProduct("com.fel.all.subscription").getOffers().getOffer50());
                            break;
                        }
                    }
                }
            }
        }

        if (!can_show) event.preventDefault();
    }
}
