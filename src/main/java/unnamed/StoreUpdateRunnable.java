/*
 * Runnable bound to a StoreCoursesTab that runs one of six fragment actions chosen by kind. Kind 0
 * rebuilds the store list. When tabState is 1 it picks ResourceRequest items from the lifetime
 * group, the subscription and family purchases, guest pass availability and the active offer type,
 * and otherwise it uses buildStoreItems. It then fills or creates the recycler adapter and adds or
 * removes the loading overlay. Kinds 1 and 2 show and dismiss the store controller, kinds 3 and 4
 * show and hide the loading dialog, and any other kind refreshes the tab. Kind 0 casts the
 * fragment context to MainActivity, and kind 3 casts it to Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of the store tab's UI actions, chosen by kind
public final class StoreUpdateRunnable implements Runnable {
    /**
     * 0 through 4 select their own branches, and any other value goes to the default refresh.
     */
    public final byte kind;
    /**
     * Every branch reads or writes state kept on this fragment: rootView, selectedItem, tabHolder,
     * storeController and loadingDialog.
     */
    public final StoreCoursesTab storeFragment;

    public StoreUpdateRunnable(StoreCoursesTab storeFragment, byte kind) {
        this.kind = kind;
        this.storeFragment = storeFragment;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        StoreCoursesTab storeFragment = this.storeFragment;

        switch (kind) {

            case 0:
                // Without a root view or a context the whole rebuild is skipped, because every
                // findViewById below goes through rootView.
                if (storeFragment.rootView != null && storeFragment.getContext() != null) {
                    // Cleared before the rebuild. The tabState 1 path sets it again only in some
                    // branches, so it can stay null.
                    storeFragment.selectedItem = null;
                    storeFragment.refreshLanguageViews();

                    // Queues a kind 4 runnable, which hides the loading dialog. runOnUiThread runs
                    // it at once when already on the UI thread.
                    if (storeFragment.getContext() != null) {
                        ((MainActivity) storeFragment.getContext()).runOnUiThread(new StoreUpdateRunnable(storeFragment, (byte) 4));
                    }
                    ArrayList<ResourceRequest> items;
                    // Only tabState 1 builds the list by hand. Any other state takes the list from
                    // buildStoreItems.
                    if (storeFragment.tabState == 1) {
                        items = new ArrayList<>();
                        // storeManagerRef.get() is dereferenced again on every use below, not
                        // cached.
                        TreeNode lifetimeGroup = storeFragment.storeManagerRef.get().getLifetimeGroup();
                        PricePlan subscriptionOffer = storeFragment.storeManagerRef.get().loadPurchases2(true).details.findBestOffer();
                        GamePackage subPurchase = storeFragment.storeManagerRef.get().getPurchase("com.fel.one.subscription").details;
                        GamePackage familyPurchase2 = storeFragment.storeManagerRef.get().getPurchase("com.fel.one.family").details;
                        PricePlan familyOffer = familyPurchase2.findBestOffer();
                        // The family offer wins only when it is active for this fragment's
                        // languageId. Otherwise the best subscription offer is used.
                        PricePlan selectedOffer = familyOffer.isActive() && familyOffer.languageId == storeFragment.languageId
                                ? familyOffer : subscriptionOffer;
                        // True whenever the chosen offer, family or subscription, is active for
                        // this languageId. It is not limited to family plans.
                        boolean isFamily = selectedOffer.isActive() && selectedOffer.languageId == storeFragment.languageId;
                        boolean hasGuestPass = ActionHandler2.isGuestPassAvailable(storeFragment.getContext());

                        storeFragment.selectedItem = null;
                        // A terminal lifetime group lists only the lifetime item and, if
                        // available, the guest pass entry.
                        if (lifetimeGroup.terminal) {
                            items.add(new ResourceRequest(lifetimeGroup, true, false, false));
                            if (hasGuestPass) {
                                // The no-argument ResourceRequest is the entry that is added
                                // wherever a guest pass is available.
                                items.add(new ResourceRequest());
                            }
                            AppUtils.updateFeatureText(storeFragment.getContext(), storeFragment.rootView.findViewById(R.id.featureTextContainer),
                                    storeFragment.storeManagerRef.get().getAccessEntry(storeFragment.getContext()));
                        } else {
                            Context ctx = storeFragment.getContext();
                            OfferHandler offerHandler = new OfferHandler(ctx);

                            // An active offer takes this branch when it is a one-time offer or a
                            // 12-month subscription. For example, an active 1-month subscription
                            // falls through to the fallback branch.
                            if (isFamily && (!selectedOffer.isSubscription() || selectedOffer.getPeriodMonths() == 12)) {
                                if (selectedOffer.isSubscription()) {
                                    // Family plan order: family item, guest pass, then the
                                    // lifetime item, which becomes selectedItem and carries the
                                    // promo eligibility.
                                    if (selectedOffer.isFamilyPlan()) {
                                        String trialTitle = storeFragment.getResources().getString(R.string.store_courses_family_title);
                                        String trialDesc = storeFragment.getResources().getString(R.string.store_courses_family_description,
                                                AppUtils.formatNumber(getStoreSettingInt(storeFragment.getContext(), "family_nr", 6), true));
                                        items.add(new ResourceRequest(selectedOffer, trialTitle, trialDesc, true, false, false));
                                        if (hasGuestPass) {
                                            items.add(new ResourceRequest());
                                        }

                                        boolean promoEligible = offerHandler.isOfferEligible();
                                        storeFragment.selectedItem = new ResourceRequest(lifetimeGroup, false, true, promoEligible);
                                        items.add(storeFragment.selectedItem);
                                    } else {
                                        // Non-family yearly order: the owned subscription, guest
                                        // pass, the family yearly item (selected), then lifetime.
                                        items.add(new ResourceRequest(selectedOffer, true));
                                        if (hasGuestPass) {
                                            items.add(new ResourceRequest());
                                        }

                                        PricePlan familyOnlyOffer = familyPurchase2.getYearly();
                                        String title = storeFragment.getResources().getString(R.string.store_courses_family_title);
                                        String desc = storeFragment.getResources().getString(R.string.store_courses_family_description,
                                                AppUtils.formatNumber(getStoreSettingInt(storeFragment.getContext(), "family_nr", 6), true));
                                        storeFragment.selectedItem = new ResourceRequest(familyOnlyOffer, title, desc, false, true, false);
                                        items.add(storeFragment.selectedItem);

                                        boolean promoEligible = offerHandler.isOfferEligible();
                                        items.add(new ResourceRequest(lifetimeGroup, false, false, promoEligible));
                                    }
                                } else {
                                    // An active one-time offer is listed alone.
                                    items.add(new ResourceRequest(selectedOffer, true));
                                }

                                AppUtils.updateFeatureText(storeFragment.getContext(), storeFragment.rootView.findViewById(R.id.featureTextContainer),
                                        storeFragment.storeManagerRef.get().getAccessEntry(storeFragment.getContext()));
                            } else {
                                // The fallback pack's type and state drive both the single-course
                                // branch here and the course item appended at the end.
                                CoursePack course = storeFragment.buildFallbackPack();
                                int courseId = course.type;
                                int courseState = course.state;

                                // A single course item is shown in two cases. The first is no
                                // premium access, a non-subscription offer and an enabled
                                // SubscriptionManager. The second is a course type other than 4
                                // whose state is not 5. For example, type 2 in state 3 lists only
                                // that course.
                                if ((!AppUtils.hasPremiumAccess(storeFragment.getContext()) && !selectedOffer.isSubscription() &&
                                        SubscriptionManager.getInstance(storeFragment.getContext()).isEnabled()) ||
                                        (courseId != 4 && courseState != 5)) {
                                    boolean isPurchased = courseState == 5;
                                    items.add(new ResourceRequest(courseId, course, !isPurchased, true));
                                    // State 5 marks the course as purchased and selects it. The
                                    // second case of the condition excludes state 5, so only the
                                    // first case can select it.
                                    if (courseState == 5) {
                                        storeFragment.selectedItem = items.get(0);
                                    }

                                    AppUtils.updateFeatureText(storeFragment.getContext(), storeFragment.rootView.findViewById(R.id.featureTextContainer),
                                            storeFragment.storeManagerRef.get().getAccessEntry(storeFragment.getContext()));
                                } else {
                                    // The full offer list begins with a highlighted lifetime promo
                                    // when the user is offer-eligible and the lifetime one-time
                                    // plan is available.
                                    boolean isPromoEligible = offerHandler.isOfferEligible() &&
                                            lifetimeGroup.attributes.getOneTime().isAvailable();
                                    boolean isLifetimeOnTop = false;
                                    if (isPromoEligible) {
                                        items.add(new ResourceRequest(lifetimeGroup, false, true, true));
                                        isLifetimeOnTop = true;
                                    }

                                    boolean discountAdded = false;
                                    // Without the lifetime promo, the active offer type adds at
                                    // most one highlighted discount item, and discountAdded
                                    // records whether it did.
                                    if (!isPromoEligible) {
                                        int offerType = offerHandler.getActiveOfferType();
                                        AppPreferences.getDeepLinkSku((Context) offerHandler.value);
                                        // Types 2 and 4 show a percent discount for the deep-link
                                        // SKU or the offer SKU. Types 3 and 6 show a trial. Type 8
                                        // shows the family annual plan, type 9 the offer from
                                        // pickOffer and type 11 the 7-day annual trial. Any other
                                        // type adds nothing.
                                        switch (offerType) {
                                            case 2: {
                                                // The deep-link SKU is read again from preferences
                                                // on each use, not stored.
                                                if (AppPreferences.getDeepLinkSku((Context) offerHandler.value) != null && offerHandler.isOneSubscriptionOffer()) {
                                                    PricePlan offer = storeFragment.storeManagerRef.get().getSubscriptionPlan(AppPreferences.getDeepLinkSku((Context) offerHandler.value), true);
                                                    if (offer != null && offer.isAvailable()) {
                                                        String title = storeFragment.getResources().getString(R.string.store_courses_hot_discount,
                                                                storeFragment.formatDiscount(offer, subPurchase, offerType) + "%");
                                                        String desc = storeFragment.getResources().getString(R.string.store_courses_hot_title);
                                                        items.add(new ResourceRequest(offer, desc, title, false, true, true));
                                                        discountAdded = true;
                                                    }
                                                }
                                                break;
                                            }
                                            case 3:
                                            case 6: {
                                                if (AppPreferences.getDeepLinkSku((Context) offerHandler.value) != null && offerHandler.isOneSubscriptionOffer()) {
                                                    PricePlan offer = storeFragment.storeManagerRef.get().getSubscriptionPlan(AppPreferences.getDeepLinkSku((Context) offerHandler.value), true);
                                                    // isOneSubscriptionOffer is checked again together
                                                    // with the free trial test before the trial item is
                                                    // built.
                                                    if (offer.isFreeTrialOffer() && offerHandler.isOneSubscriptionOffer()) {
                                                        String subtitle = storeFragment.getResources().getString(R.string.store_courses_bestseller_trial_desc,
                                                                AppUtils.formatNumber(offer.getTrialDays(), true), offer.price);
                                                        String title = storeFragment.getContext().getResources().getString(R.string.store_courses_bestseller_trial);
                                                        String desc = storeFragment.getResources().getString(R.string.store_courses_hot_title);
                                                        items.add(new ResourceRequest(offer, desc, title, subtitle));
                                                        discountAdded = true;
                                                    }
                                                }
                                                break;
                                            }
                                            case 4: {
                                                if (offerHandler.getOfferSku() != null && offerHandler.isOneSubscriptionOffer()) {
                                                    PricePlan offer = storeFragment.storeManagerRef.get().getSubscriptionPlan(offerHandler.getOfferSku(), true);
                                                    if (offer != null && offer.isAvailable()) {
                                                        String title = storeFragment.getResources().getString(R.string.store_courses_hot_discount,
                                                                storeFragment.formatDiscount(offer, subPurchase, offerType) + "%");
                                                        String desc = storeFragment.getResources().getString(R.string.store_courses_hot_title);
                                                        items.add(new ResourceRequest(offer, desc, title, false, true, true));
                                                        discountAdded = true;
                                                    }
                                                }
                                                break;
                                            }
                                            case 8: {
                                                // The item is skipped unless the annual plan is
                                                // available. discountAdded then stays false, so the
                                                // default bestseller list is built below.
                                                PricePlan familyYear = familyPurchase2.getAnnual50Off();
                                                if (!familyYear.isAvailable()) {
                                                    break;
                                                }
                                                PricePlan familyMonth = familyPurchase2.getYearly();
                                                // The discount is 100 minus the rounded percentage
                                                // of familyYear's price over familyMonth's price.
                                                // For example, prices 120 and 80 give a ratio of
                                                // 1.5, 100/1.5 = 66.67, which rounds to 67, a 33%
                                                // discount, and 100 and 50 give 50%.
                                                int yearDiscount = 100 - Math.round(100f / ((float) familyMonth.priceValue / familyYear.priceValue) / 5f * 5f);
                                                String tag = storeFragment.getResources().getString(R.string.store_courses_bestseller_discount,
                                                        AppUtils.formatNumber(yearDiscount, true) + "%");
                                                String subtitle = familyMonth.formattedPrice;

                                                String title = storeFragment.getResources().getString(R.string.store_courses_family_title);
                                                String desc = storeFragment.getResources().getString(R.string.store_courses_family_description,
                                                        AppUtils.formatNumber(getStoreSettingInt(storeFragment.getContext(), "family_nr", 6), true));
                                                ResourceRequest request = new ResourceRequest(familyYear, title, desc, false, true, true);
                                                // This constructor takes no tag or subtitle, so both
                                                // are set on the item afterwards.
                                                request.tag = tag;
                                                request.subtitle = subtitle;
                                                items.add(request);
                                                discountAdded = true;
                                                break;
                                            }
                                            case 9: {
                                                Context discountContext = storeFragment.getContext();
                                                // pickOffer chooses a discount from the current
                                                // subscription status. Its plan may be null, and
                                                // that is checked before use.
                                                DiscountInfo discount = OfferHandler.pickOffer(discountContext, OfferHandler.getSubscriptionStatus(discountContext));
                                                if (discount.plan != null && discount.plan.isAvailable()) {
                                                    String tag = storeFragment.getResources().getString(R.string.store_courses_hot_discount, AppUtils.formatNumber(discount.plan.getDiscountPercent(), true) + "%");
                                                    PricePlan discountOfferItem = (PricePlan) discount.plan;
                                                    String desc = storeFragment.getResources().getString(R.string.store_courses_hot_title);
                                                    items.add(new ResourceRequest(discountOfferItem, desc, tag, false, true, true));
                                                    discountAdded = true;
                                                }
                                                break;
                                            }
                                            case 11: {
                                                PricePlan annualTrial = subPurchase.getAnnualTrial7();
                                                if (annualTrial.isAvailable()) {
                                                    String subtitle = storeFragment.getResources().getString(R.string.store_courses_bestseller_trial_desc,
                                                            AppUtils.formatNumber(annualTrial.getTrialDays(), true), annualTrial.formattedPrice);
                                                    String title = storeFragment.getResources().getString(R.string.store_courses_hot_discount,
                                                            storeFragment.formatDiscount(annualTrial, subPurchase, offerType) + "%");
                                                    String desc = storeFragment.getResources().getString(R.string.store_courses_hot_title);
                                                    items.add(new ResourceRequest(annualTrial, desc, title, subtitle));
                                                    discountAdded = true;
                                                }
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    }

                                    // The standard plan list is built only while the yearly
                                    // subscription plan is available. Otherwise the list holds at
                                    // most the promo or discount item and the course item.
                                    if (subPurchase.getYearly().isAvailable()) {
                                        // With no discount item the order is: yearly bestseller,
                                        // the family yearly plan, lifetime when not already on
                                        // top, then the half-year plan. The yearly item is
                                        // highlighted only when the lifetime promo is not on top.
                                        if (!discountAdded) {
                                            String tag = storeFragment.getResources().getString(R.string.store_courses_hot_discount,
                                                    storeFragment.formatDiscount(subPurchase.getYearly(), subPurchase, 0) + "%");
                                            PricePlan yearOffer = subPurchase.getYearly();
                                            String desc = storeFragment.getResources().getString(R.string.store_courses_bestseller_title);
                                            items.add(new ResourceRequest(yearOffer, desc, tag, false, !isLifetimeOnTop, false));

                                            PricePlan familyOnlyOffer = familyPurchase2.getYearly();
                                            String title = storeFragment.getResources().getString(R.string.store_courses_family_title);
                                            String desc2 = storeFragment.getResources().getString(R.string.store_courses_family_description,
                                                    AppUtils.formatNumber(getStoreSettingInt(storeFragment.getContext(), "family_nr", 6), true));
                                            items.add(new ResourceRequest(familyOnlyOffer, title, desc2, false, false, false));

                                            if (!isLifetimeOnTop) {
                                                items.add(new ResourceRequest(lifetimeGroup, false, false, false));
                                            }

                                            PricePlan monthPurchase = subPurchase.getHalfYear();
                                            boolean isChecked = subPurchase.getHalfYear().isPurchased();
                                            items.add(new ResourceRequest(monthPurchase, isChecked));
                                        } else if (subPurchase.getYearly().isAvailable()) {
                                            // Item 0 is the discount item here, since a discount
                                            // is only added when there is no lifetime promo. If it
                                            // is active or not a 6-month plan, family, lifetime
                                            // and half-year follow. Otherwise yearly, family and
                                            // lifetime follow.
                                            if (items.get(0).plan.isActive() || items.get(0).plan.getPeriodMonths() != 6) {
                                                // Offer type 8 has already listed the family annual
                                                // item, so it is not added twice.
                                                if (offerHandler.getActiveOfferType() != 8) {
                                                    PricePlan familyMonth = familyPurchase2.getYearly();
                                                    String title = storeFragment.getResources().getString(R.string.store_courses_family_title);
                                                    String desc = storeFragment.getResources().getString(R.string.store_courses_family_description,
                                                            AppUtils.formatNumber(getStoreSettingInt(storeFragment.getContext(), "family_nr", 6), true));
                                                    items.add(new ResourceRequest(familyMonth, title, desc, false, false, false));
                                                }

                                                items.add(new ResourceRequest(lifetimeGroup, false, false, false));

                                                PricePlan monthPurchase = subPurchase.getHalfYear();
                                                boolean isChecked = subPurchase.getHalfYear().isPurchased();
                                                items.add(new ResourceRequest(monthPurchase, isChecked));
                                            } else {
                                                PricePlan yearPurchase = subPurchase.getYearly();
                                                items.add(new ResourceRequest(yearPurchase, false));

                                                if (offerHandler.getActiveOfferType() != 8) {
                                                    PricePlan familyMonth = familyPurchase2.getYearly();
                                                    String title = storeFragment.getResources().getString(R.string.store_courses_family_title);
                                                    String desc = storeFragment.getResources().getString(R.string.store_courses_family_description,
                                                            AppUtils.formatNumber(getStoreSettingInt(storeFragment.getContext(), "family_nr", 6), true));
                                                    items.add(new ResourceRequest(familyMonth, title, desc, false, false, false));
                                                }

                                                items.add(new ResourceRequest(lifetimeGroup, false, false, false));
                                            }
                                        }

                                        // && binds before ||, so monthly is shown when minMonths
                                        // is 1 or when monthly is purchased and quarterly is not.
                                        // For example, minMonths 3 with only monthly purchased
                                        // still shows monthly. Otherwise quarterly is shown.
                                        if (!subPurchase.getHalfYear().isPurchased()) {
                                            if (storeFragment.minMonths == 1 || subPurchase.getMonthly().isPurchased() && !subPurchase.getQuarterly().isPurchased()) {
                                                PricePlan trialPurchase = subPurchase.getMonthly();
                                                boolean isChecked = subPurchase.getMonthly().isPurchased();
                                                items.add(new ResourceRequest(trialPurchase, isChecked));

                                                // The weekly plan appears only when it is already
                                                // purchased, always as checked.
                                                if (subPurchase.getWeekly().isPurchased()) {
                                                    PricePlan freePurchase = subPurchase.getWeekly();
                                                    items.add(new ResourceRequest(freePurchase, true));
                                                }
                                            } else {
                                                PricePlan monthPurchase = subPurchase.getQuarterly();
                                                boolean isChecked = subPurchase.getQuarterly().isPurchased();
                                                items.add(new ResourceRequest(monthPurchase, isChecked));
                                            }
                                        }

                                        // The guest pass entry goes at the end only when a
                                        // half-year, quarterly or monthly plan is purchased.
                                        if (hasGuestPass && (subPurchase.getHalfYear().isPurchased() || subPurchase.getQuarterly().isPurchased() || subPurchase.getMonthly().isPurchased())) {
                                            items.add(new ResourceRequest());
                                        }
                                    }

                                    // Course type 4 is appended unless the offer is active for
                                    // this language. It is marked selected only when nothing else
                                    // was listed before it.
                                    if (courseId == 4 && !isFamily) {
                                        boolean isPurchased = courseState == 5;
                                        boolean isSelected = items.isEmpty();
                                        items.add(new ResourceRequest(courseId, course, !isPurchased, isSelected));

                                        AppUtils.updateFeatureText(storeFragment.getContext(), storeFragment.rootView.findViewById(R.id.featureTextContainer),
                                                storeFragment.storeManagerRef.get().getAccessEntry(storeFragment.getContext()));
                                    }

                                    // Whatever ended up first becomes the selection, replacing any
                                    // earlier choice.
                                    if (!items.isEmpty()) {
                                        storeFragment.selectedItem = items.get(0);
                                    }
                                }
                            }
                        }

                        // Refreshes the feature text once more for every tabState 1 outcome.
                        // rootView is checked again before the lookup.
                        if (storeFragment.rootView != null) {
                            AppUtils.updateFeatureText(storeFragment.getContext(), storeFragment.rootView.findViewById(R.id.featureTextContainer),
                                    storeFragment.storeManagerRef.get().getAccessEntry(storeFragment.getContext()));
                        }
                    } else {
                        items = storeFragment.buildStoreItems();
                    }

                    RecyclerView recyclerView = storeFragment.rootView.findViewById(R.id.storeRecycler);
                    items.size();

                    // The adapter is created once. Later rebuilds replace its items in place and
                    // notify it, so the RecyclerView keeps the same adapter and callback.
                    MultiTypeAdapter2 existingAdapter = storeFragment.tabHolder;
                    if (existingAdapter == null) {
                        storeFragment.tabHolder = new MultiTypeAdapter2(storeFragment.getContext(), items, (byte) 6);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(storeFragment.getContext());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(storeFragment.tabHolder);
                        // The callback holder is given this runnable instance.
                        storeFragment.tabHolder.context = new CallbackDelegate3(this);
                    } else {
                        // The adapter's item list is assumed to be an ArrayList, which it is when
                        // this code created the adapter.
                        ArrayList adapterItems = (ArrayList) existingAdapter.items;
                        adapterItems.clear();
                        adapterItems.addAll(items);
                        existingAdapter.notifyDataSetChanged();
                    }

                    // The subscribe button is updated after the list, so it sees the new
                    // selectedItem.
                    storeFragment.updateSubscribeButton();
                    ConstraintLayout loadingContainer = storeFragment.rootView.findViewById(R.id.loadingPremiumContainer);
                    if (loadingContainer != null) {
                        View loadingView = loadingContainer.findViewById(R.id.loadingContainer);
                        // While the purchase-end flag is set, an overlay with all four edges
                        // constrained to storeRecycler covers the list. When the flag is cleared,
                        // the overlay is removed.
                        if (AppPreferences.isPurchaseEndActive(storeFragment.getContext())) {
                            // The overlay is inflated only when no view with id loadingContainer
                            // is found, so repeated runs don't stack overlays.
                            if (loadingView == null) {
                                loadingView = LayoutInflater.from(storeFragment.getContext()).inflate(R.layout.more_store_item_loading, null, false);
                                ConstraintLayoutParams params = new ConstraintLayoutParams(0, 0);
                                params.topToTop = R.id.storeRecycler;
                                params.startToStart = R.id.storeRecycler;
                                params.endToEnd = R.id.storeRecycler;
                                params.bottomToBottom = R.id.storeRecycler;
                                LottieAnimationView lottie = loadingView.findViewById(R.id.loadingLottieView);
                                if (lottie != null) {
                                    // The Lottie animation file is picked per context by AppUtils.
                                    lottie.setAnimation(AppUtils.getLoadingAnimationFile(storeFragment.getContext()));
                                }
                                loadingContainer.addView(loadingView, params);
                            }
                        } else if (loadingView != null) {
                            loadingContainer.removeView(loadingView);
                        }
                    }
                }

                break;

            case 1: {
                // The controller is created lazily with code 14 and kept on the fragment, so later
                // kind 2 runs can dismiss the same instance.
                StateHolder3 controller = storeFragment.storeController;
                if (controller == null) {
                    controller = new StateHolder3((byte) 14);
                    storeFragment.storeController = controller;
                }
                // Each kind 1 run calls postShow with 500L on the shared controller.
                controller.postShow(storeFragment.getContext(), 500L);
                break;
            }

            case 2: {
                StateHolder3 purchaseStateController = storeFragment.storeController;
                // Before any kind 1 run there is no controller, and kind 2 does nothing.
                if (purchaseStateController != null) {
                    purchaseStateController.dismissDialog();
                }
                break;
            }

            // The loading dialog is created once and kept on the fragment.
            case 3: {
                LoadingDialog loadingDialog = storeFragment.loadingDialog;
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                    storeFragment.loadingDialog = loadingDialog;
                }

                Context context2 = storeFragment.getContext();

                // Skips showing a dialog for an activity that is finishing. The cast assumes the
                // fragment's context is an Activity.
                if (!((Activity) context2).isFinishing()) {

                    // The layout is inflated on every show, before dialogView and dialog are read
                    // below.
                    loadingDialog.inflateLayout(R.layout.dialog_loading_layout, context2, 0);

                    LottieAnimationView lottie = loadingDialog.dialogView.findViewById(R.id.lottieView);
                    if (lottie != null) {
                        lottie.setAnimation(AppUtils.getLoadingAnimationFile(context2));
                    }

                    ImageView imageView = loadingDialog.dialogView.findViewById(R.id.closeBtn);

                    // Both the cancel listener and the close button's release handler receive the
                    // same dialog instance.
                    loadingDialog.dialog.setOnCancelListener(new DialogCancelListener3(loadingDialog, (byte) 6));

                    new PressFeedbackListener(imageView, true).setReleaseHandler(new TaggedDelegate5(loadingDialog, (byte) 27));
                    loadingDialog.show();
                }
                break;
            }

            case 4: {
                // Only hides a dialog created by an earlier kind 3 run; before that this is a
                // no-op.
                BaseDialog dialog = storeFragment.loadingDialog;
                if (dialog != null) {
                    dialog.setVisible(false);
                }
                break;
            }

            default:
                // Any kind other than 0 through 4 refreshes the tab and then fills in the free
                // packs.
                storeFragment.refreshOnUiThread();
                storeFragment.populateFreePacks();
                break;
        }
    }

    // Reads an integer from the stored subscription settings JSON, falling back to the default
    private static int getStoreSettingInt(Context context, String key, int defaultValue) {
        if (context != null) {
            String settings = AppPreferences.getRemoteConfigJson(context, "Subscription");
            if (settings != null) {
                try {
                    JSONObject object = new JSONObject(settings);
                    if (!object.isNull(key)) {
                        return object.getInt(key);
                    }
                } catch (JSONException e) {
                    e.getMessage();
                }
            }
        }
        return defaultValue;
    }
}
