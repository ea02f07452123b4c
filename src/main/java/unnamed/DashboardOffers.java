/*
 * Chooses one promotional offer and shows it on the dashboard's large and small offer cards.
 * bindOfferCards builds offer templates from the loaded subscription prices and the remote invite
 * reward. It drops templates whose user rules or calendar window do not fit today, then picks one
 * by tier: holiday, then trial, then evergreen subscription, with the invite offer mixed in on
 * some sessions. A per-install session counter and the last evergreen pick are kept in a private
 * SharedPreferences file, so a choice stays fixed within a session or rotation slot. Countdown
 * updaters are tracked per TextView in a static map and follow window attach state, and taps pass
 * a guard flag before reaching purchase, event, fragment or invite actions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance state is only the two flags below, and they persist across binds and taps made through
 * the same instance; most helpers are static.
 */
public final class DashboardOffers {

    /**
     * Name of the private preferences file shared by the session counter and the sticky evergreen
     * pick; all four keys below live in it.
     */
    private static final String DASHBOARD_OFFER_PREFS = "dashboard_offer_provider";
    /**
     * Running count of distinct app session ids, stored with the last id counted so the same
     * session is never counted twice.
     */
    private static final String PREF_OFFERS_SESSION_COUNT = "offers_session_count";
    private static final String PREF_LAST_TRACKED_APP_SESSION_ID = "last_tracked_app_session_id";
    /**
     * Rotation slot and list index of the last random evergreen pick; the index is reused only
     * while the slot matches and the index still fits the current list.
     */
    private static final String PREF_LAST_SUBSCRIPTION_SELECTION_CYCLE = "last_subscription_selection_cycle";
    private static final String PREF_LAST_SUBSCRIPTION_SELECTION_INDEX = "last_subscription_selection_index";

    /**
     * Keyed by TextView so each view has at most one pending updater. An entry is dropped while its
     * view is detached from a window, so views and their runnables can be collected.
     */
    public static final WeakHashMap<TextView, Runnable> pendingUpdates = new WeakHashMap<>();
    /**
     * Invite reward used when the remote AppValues JSON is absent or malformed, lacks
     * referrer-reward, or gives a value of zero or less.
     */
    private static final int INVITE_AND_EARN_REWARD_FALLBACK = 500;
    /**
     * Divisor for the evergreen rotation slot: with 2, sessions 1 and 2 share slot 1, sessions 3
     * and 4 share slot 2, and so on.
     */
    private static final int EVERGREEN_OFFER_COOLDOWN_SESSIONS = 2;

    /**
     * Guards against double taps, because onOfferTapped returns at once while this is true. Every
     * tap branch clears it again except a purchase that actually starts, which leaves it set.
     */
    public boolean tapInProgress = false;

    /**
     * Set on each bind that gets as far as an offer, and true only when the shown offer is the
     * invite kind. A bind that finds no offer, or lacks a card view, leaves the previous value.
     */
    public boolean isInviteShown = false;

    /**
     * Returns whether an offer is available. Selection runs before any view is touched, so with a
     * null card view the result still reflects selection and the session counter still advances.
     * With both views present, it clears old countdown updaters and hides both cards when nothing
     * is selected. Otherwise it fills both cards from the same DashboardOffer and wires their
     * click handlers.
     */
    public final boolean bindOfferCards(MainActivity activity, View endingOfferCardView, View offersSmallLayoutView) {
        UserState userState = buildUserState(activity);
        long appSessionId = AppPreferences.getAppSessionId(activity);
        // Must run once per bind, before selection: it may increase and save the counter, and that
        // count drives the invite cadence, the hash key and the evergreen slot.
        int offersSessionCount = getOfferSessionCount(activity, appSessionId);
        String offersSessionKey = KeyFormatter2.buildKey(offersSessionCount, "offer_session_");
        // Templates are rebuilt on every bind from current prices and strings, then filtered
        // against the user state and today's date from AppUtils.
        List<OfferTemplate> activeOffers = filterOffersByRulesAndDate(buildOffersForUserState(activity), userState,
                AppUtils.getCurrentLocalDate());
        DashboardOffer selected = selectActiveOffer(activity, activeOffers, userState, offersSessionKey, offersSessionCount);

        View bigCard = endingOfferCardView;
        View smallCard = offersSmallLayoutView;

        // This early return skips all view work, including cancelling countdowns and setting
        // isInviteShown.
        if (bigCard == null || smallCard == null) {
            return selected != null;
        }

        // Old updaters are cancelled first, so a rebind that hides the cards, or shows an offer
        // without ending text, leaves no runnable still rewriting these views.
        TextView bigEndsSoonTxt = bigCard.findViewById(R.id.endsSoonTxt);
        if (bigEndsSoonTxt != null) {

            cancelPendingUpdate(bigEndsSoonTxt);
        }

        TextView smallEndsSoonTxt = smallCard.findViewById(R.id.endsSoonTxt);
        if (smallEndsSoonTxt != null) {

            cancelPendingUpdate(smallEndsSoonTxt);
        }

        // With no candidate, both cards are hidden and the caller gets false.
        if (selected == null) {
            bigCard.setVisibility(View.GONE);
            smallCard.setVisibility(View.GONE);
            return false;
        }

        final MonthDay offerEndDay = selected.endDay;
        final int offerIcon = selected.icon;
        final DiscountInfo product = selected.discount;
        final String offerEndsSoonText = selected.endsSoonText;

        // kind 4 is the invite offer
        this.isInviteShown = selected.kind == 4;
        // For a tap action of 2 with a priced plan, the plan's product id, the current time, the
        // plan code and the discount percent are stored as the deep link offer before the cards
        // are drawn.
        if (selected.tapAction == 2 &&
                product != null && product.getPricePlan().hasPriceInfo()) {
            PurchaseInfo2 plan = product.getPricePlan();
            AppPreferences.setDeepLinkOffer(activity, plan.productId,
                    AppUtils.getCurrentTimeMillis(), plan.getPlanCode(), plan.getDiscountPercent());
        }

        View bigEndSoonCardView = bigCard.findViewById(R.id.endSoonCardView);
        ImageView iconImg = bigCard.findViewById(R.id.iconImg);
        TextView titleOfferTxt = bigCard.findViewById(R.id.titleOfferTxt);
        TextView descriptionOfferTxt = bigCard.findViewById(R.id.descriptionOfferTxt);
        // A null description is treated as empty, and an empty description hides its view instead
        // of leaving a blank line.
        String offerDescription = selected.description != null ? selected.description : "";

        iconImg.setImageResource(offerIcon);
        titleOfferTxt.setText(selected.title);
        descriptionOfferTxt.setText(offerDescription);
        descriptionOfferTxt.setVisibility(offerDescription.isEmpty() ? View.GONE : View.VISIBLE);

        // Height is forced to wrap content on every bind, so a height set elsewhere on this card
        // does not survive.
        ViewGroup.LayoutParams bigLp = bigCard.getLayoutParams();
        bigLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bigCard.setLayoutParams(bigLp);

        bigCard.setVisibility(View.VISIBLE);
        // The card is shown at alpha 0, and nothing in this method raises the alpha again; that is
        // left to the action queued for the next pre-draw pass.
        bigCard.setAlpha(0f);
        OnPreDrawOnceListener.add(bigCard, new DelayedViewAction(this, bigCard, (byte) 1));

        // Both cards capture the same selected offer; the boolean passed in only decides which
        // analytics event the tap logs.
        new PressFeedbackListener(bigCard)
                .setClickHandler(clickedView -> onOfferTapped(activity, selected, true));

        // Ending text and its countdown are set only when the offer carries ends-soon text.
        // Otherwise the badge is hidden, and since both updaters were cancelled above, no
        // countdown runs.
        if (offerEndsSoonText != null) {
            bigEndSoonCardView.setVisibility(View.VISIBLE);

            TextView txt = bigCard.findViewById(R.id.endsSoonTxt);
            setupEndsSoonScroll(txt, activity, selected, offerEndsSoonText, offerEndDay);
        } else {
            bigEndSoonCardView.setVisibility(View.GONE);
        }

        ImageView iconSmallImg = smallCard.findViewById(R.id.iconImg);
        View offerBtn = smallCard.findViewById(R.id.smallCardButton);
        // On the small card only the button receives the click handler, not the whole card.
        new PressFeedbackListener(offerBtn)
                .setClickHandler(clickedView -> onOfferTapped(activity, selected, false));

        View showEndsInDaysView = smallCard.findViewById(R.id.smallYellowContainer);
        TextView titleTxt = smallCard.findViewById(R.id.offerTitleTxt);

        iconSmallImg.setImageResource(offerIcon);
        titleTxt.setText(selected.smallTitle);

        if (offerEndsSoonText != null) {
            showEndsInDaysView.setVisibility(View.VISIBLE);

            TextView txt = smallCard.findViewById(R.id.endsSoonTxt);
            setupEndsSoonScroll(txt, activity, selected, offerEndsSoonText, offerEndDay);
        } else {
            showEndsInDaysView.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Derives the two user flags from the subscription status of the current course. The first is
     * set for status state 2; the second for states 0 or 1, or when a family course purchase
     * exists. Selection reads hasActiveOrInactiveSubscription directly, and both flags reach
     * OfferRule.matches.
     */
    private static UserState buildUserState(MainActivity activity) {
        SubscriptionManager subMgr = SubscriptionManager.getInstance(activity);
        SubscriptionStatus subStatus = subMgr.loadCurrentStatus(AppUtils.getCurrentCourseCode(activity));
        boolean paidUser = subStatus.state == 1
                || subStatus.state == 0
                || subMgr.hasFamilyCoursePurchase();
        return new UserState(subStatus.state == 2, paidUser);
    }

    /**
     * Builds the ordered template list, and the order matters. It decides which subscription offer
     * a stored sticky index or a hash index points at, so inserting or reordering templates
     * changes existing picks. Each priced offer is added only when its plan has price info. A
     * family course purchase skips all of them, leaving only the invite offer. The returned list
     * cannot be modified.
     */
    private static List<OfferTemplate> buildOffersForUserState(MainActivity activity) {
        List<OfferTemplate> offerTemplates = new ArrayList<>();
        SubscriptionManager subMgr = SubscriptionManager.getInstance(activity);
        if (!subMgr.hasFamilyCoursePurchase()) {
            final GamePackage ind1c = subMgr.getProductDetails("com.fel.one.subscription");
            final GamePackage fam1c = subMgr.getProductDetails("com.fel.one.family");
            final TreeNode lifetimeGroup = subMgr.getLifetimeGroup();

            // Calendar windows are MonthDay pairs, checked inclusively at both ends. Each start
            // here is on or before its end, which isOfferDateActive relies on because it does not
            // wrap over the new year. Windows with the same start and end last exactly one day,
            // and none of the windows here overlap.
            final MonthDay winterHolidaysStartDay = MonthDay.of(12, 20);
            final MonthDay winterHolidaysEndDay = MonthDay.of(12, 27);

            final MonthDay valentinesDayStartDay = MonthDay.of(2, 8);
            final MonthDay valentinesDayEndDay = MonthDay.of(2, 15);

            final MonthDay womensDayStartDay = MonthDay.of(3, 2);
            final MonthDay womensDayEndDay = MonthDay.of(3, 9);

            final MonthDay theBeeDayStartDay = MonthDay.of(5, 20);
            final MonthDay theBeeDayEndDay = MonthDay.of(5, 20);

            final MonthDay childrensDayStartDay = MonthDay.of(6, 1);
            final MonthDay childrensDayEndDay = MonthDay.of(6, 1);

            final MonthDay midsummerStartDay = MonthDay.of(7, 15);
            final MonthDay midsummerEndDay = MonthDay.of(7, 17);

            final MonthDay back2SchoolStartDay = MonthDay.of(8, 18);
            final MonthDay back2SchoolEndDay = MonthDay.of(8, 25);

            final MonthDay birthdayDay = MonthDay.of(9, 29);
            final MonthDay birthdayEndDay = MonthDay.of(9, 29);

            final MonthDay halloweenDayStartDay = MonthDay.of(10, 29);
            final MonthDay halloweenDayEndDay = MonthDay.of(10, 31);

            final MonthDay blackFridayStartDay = MonthDay.of(11, 25);
            final MonthDay blackFridayEndDay = MonthDay.of(12, 2);

            // toOfferProduct gives null for a missing or unpriced plan, so each later
            // isOfferActive check drops any offer whose product has no loaded price.
            DiscountInfo annualPlanTrial7 = toOfferProduct(ind1c.getAnnualTrial7());
            DiscountInfo annualPlan = toOfferProduct(ind1c.getAnnual());
            DiscountInfo familyPlan = toOfferProduct(fam1c.getAnnual());
            DiscountInfo lifetimePlan = null;
            // The lifetime entry wraps the whole package, and only when its one-time plan has
            // price info; the other offers each wrap a single plan.
            GamePackage lifetimePlanLoaded = lifetimeGroup.attributes;
            if (lifetimePlanLoaded.getOneTime().hasPriceInfo()) {
                lifetimePlan = new DiscountInfo(lifetimePlanLoaded);
            }

            DiscountInfo annualPlan10 = toOfferProduct(ind1c.getAnnual10Off());
            DiscountInfo annualPlan20 = toOfferProduct(ind1c.getAnnual20Off());
            DiscountInfo annualPlan30 = toOfferProduct(ind1c.getAnnual30Off());
            DiscountInfo familyPlan20 = toOfferProduct(fam1c.getAnnual20Off());
            DiscountInfo familyPlan30 = toOfferProduct(fam1c.getAnnual30Off());

            // The trial offer also needs the plan to report a free trial. It is the only template
            // built with kind 1, which is what the trial tier of selection looks for.
            if (isOfferActive(annualPlanTrial7) && annualPlanTrial7.getPricePlan().isFreeTrial()) {
                offerTemplates.add(createOffer("Trial_01_12mo_Ind_1C",
                        1, 1, null, null,
                        activity.getString(R.string.dash_offer_trial_ind_1c_1_title),
                        activity.getString(R.string.dash_offer_trial_ind_1c_1_text),
                        activity.getString(R.string.dash_offer_trial_ind_1c_1_small),
                        activity.getString(R.string.dash_offer_banner_free),
                        null,
                        R.drawable.ic_ending_offer_1,
                        3, annualPlanTrial7,
                        "free_trial_available", null,
                        OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }

            if (isOfferActive(annualPlan)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Ind_1C",
                        2, 1, null, null,
                        AppUtils.replaceLanguageTags(activity, activity.getResources().getString(R.string.dash_offer_subscr_ind_1c_1_title)),
                        activity.getString(R.string.dash_offer_subscr_ind_1c_1_text),
                        activity.getString(R.string.dash_offer_subscr_ind_1c_1_small),
                        null,
                        null,
                        R.drawable.ic_ending_offer_1,
                        1, annualPlan,
                        null, null,
                        OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(familyPlan)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Fam_1C",
                        2, 2, null, null,
                        activity.getString(R.string.dash_offer_subscr_fam_1c_1_title),
                        activity.getString(R.string.dash_offer_subscr_fam_1c_1_text),
                        activity.getString(R.string.dash_offer_subscr_fam_1c_1_small),
                        null,
                        null,
                        R.drawable.ic_ending_offer_5,
                        1, familyPlan,
                        null, null,
                        OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(lifetimePlan)) {
                offerTemplates.add(createOffer("Subscr_01_Life_1C",
                        3, 3, null, null,
                        activity.getString(R.string.dash_offer_life_1c_1_title),
                        activity.getString(R.string.dash_offer_life_1c_1_text),
                        activity.getString(R.string.dash_offer_life_1c_1_small),
                        null,
                        null,
                        R.drawable.ic_ending_offer_1,
                        1, lifetimePlan,
                        null, null,
                        OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            // Several seasonal templates share one discount product: familyPlan30 backs winter
            // holidays, children's day and back to school. They differ only in window, text and
            // icon.
            if (isOfferActive(familyPlan30)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Fam_1C_WinterHolidays",
                        2, 2, winterHolidaysStartDay, winterHolidaysEndDay,
                        activity.getString(R.string.dash_offer_winter_fam_1_title),
                        activity.getString(R.string.dash_offer_winter_fam_1_text),
                        activity.getString(R.string.dash_offer_winter_fam_1_small),
                        formatDiscountOff(activity, familyPlan30),
                        null,
                        R.drawable.ic_ending_offer_9,
                        1, familyPlan30, null, null, OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(familyPlan20)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Fam_1C_Valentines",
                        2, 2, valentinesDayStartDay, valentinesDayEndDay,
                        activity.getString(R.string.dash_offer_valentines_fam_1_title),
                        activity.getResources().getString(R.string.dash_offer_valentines_fam_1_text,
                                formatDiscountOff(activity, familyPlan20)),
                        activity.getString(R.string.dash_offer_valentines_fam_1_small),
                        formatDiscountOff(activity, familyPlan20),
                        null,
                        R.drawable.ic_ending_offer_7,
                        1, familyPlan20,
                        null, null,
                        OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            // Templates that pass a text end day get a banner from formatEndsInText, which holds
            // the time left today as of build time. The other seasonal templates use fixed or
            // discount banner strings.
            if (isOfferActive(annualPlan20)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Ind_1C_WomensDay",
                        2, 1, womensDayStartDay, womensDayEndDay,
                        activity.getString(R.string.dash_offer_womens_ind_1_title),
                        null,
                        activity.getString(R.string.dash_offer_womens_ind_1_small),
                        formatEndsInText(activity), womensDayEndDay,
                        R.drawable.ic_ending_offer_8,
                        1, annualPlan20, null, null, OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(annualPlan30)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Ind_1C_BeeDay",
                        2, 1, theBeeDayStartDay, theBeeDayEndDay,
                        activity.getString(R.string.dash_offer_bee_ind_1_title),
                        activity.getString(R.string.dash_offer_bee_ind_1_text),
                        activity.getString(R.string.dash_offer_bee_ind_1_small),
                        activity.getString(R.string.dash_offer_banner_only_today),
                        null,
                        R.drawable.ic_ending_offer_10,
                        1, annualPlan30, null, null, OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(familyPlan30)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Fam_1C_ChildrensDay",
                        2, 2, childrensDayStartDay, childrensDayEndDay,
                        activity.getString(R.string.dash_offer_childrens_fam_1_title),
                        activity.getString(R.string.dash_offer_childrens_fam_1_text),
                        activity.getString(R.string.dash_offer_childrens_fam_1_small),
                        formatEndsInText(activity), childrensDayEndDay,
                        R.drawable.ic_ending_offer_4,
                        1, familyPlan30, null, null, OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(annualPlan10)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Ind_1C_MidSummer",
                        2, 1, midsummerStartDay, midsummerEndDay,
                        activity.getString(R.string.dash_offer_summer_ind_1_title),
                        activity.getString(R.string.dash_offer_summer_ind_1_text),
                        activity.getString(R.string.dash_offer_summer_ind_1_small),
                        activity.getString(R.string.dash_offer_banner_ends_soon),
                        null,
                        R.drawable.ic_ending_offer_2,
                        1, annualPlan10, null, null, OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(familyPlan30)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Fam_1C_Back2School",
                        2, 2, back2SchoolStartDay, back2SchoolEndDay,
                        activity.getString(R.string.dash_offer_school_fam_1_title),
                        activity.getString(R.string.dash_offer_school_fam_1_text),
                        activity.getString(R.string.dash_offer_school_fam_1_small),
                        activity.getString(R.string.dash_offer_banner_limited_offer), null,
                        R.drawable.ic_ending_offer_3,
                        1, familyPlan30, null, null, OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(annualPlan30)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Ind_1C_Bday",
                        2, 1, birthdayDay, birthdayEndDay,
                        activity.getString(R.string.dash_offer_bday_ind_1_title),
                        activity.getString(R.string.dash_offer_bday_ind_1_text),
                        activity.getString(R.string.dash_offer_bday_ind_1_small),
                        formatEndsInText(activity), birthdayEndDay,
                        R.drawable.ic_ending_offer_6,
                        1, annualPlan30, null, null, OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(annualPlan10)) {
                offerTemplates.add(createOffer("Subscr_01_12mo_Ind_1C_Halloween",
                        2, 1, halloweenDayStartDay, halloweenDayEndDay,
                        activity.getResources().getString(R.string.dash_offer_halloween_ind_1_title,
                                formatDiscountOff(activity, annualPlan10)),
                        null,
                        activity.getString(R.string.dash_offer_halloween_ind_1_small),
                        activity.getString(R.string.dash_offer_banner_ends_soon),
                        null,
                        R.drawable.ic_ending_offer_11,
                        1, annualPlan10, null, null, OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }
            if (isOfferActive(annualPlan30)) {
                // The real discount is put into the small title only when the localized text ends
                // with a percent sign; any other text is used unchanged.
                String t = activity.getString(R.string.dash_offer_black_friday_ind_1_title);
                String d = activity.getString(R.string.dash_offer_black_friday_ind_1_text);
                int discount = annualPlan30.getPricePlan().getDiscountPercent();
                String raw = activity.getString(R.string.dash_offer_black_friday_ind_1_small);
                String small;
                if (raw.endsWith("%")) {
                    small = QueryBuilder.replacePercent(discount, "%", new StringBuilder(StringFormatter.sliceString(1, 0, raw)));
                } else {
                    small = raw;
                }
                offerTemplates.add(createOffer("Subscr_01_12mo_Ind_1C_BlackFriday",
                        2, 1, blackFridayStartDay, blackFridayEndDay,
                        t,
                        d,
                        small,
                        activity.getString(R.string.dash_offer_banner_discount_percent, String.valueOf(annualPlan30.getPricePlan().getDiscountPercent())),
                        null,
                        R.drawable.ic_ending_offer_12,
                        1, annualPlan30, null, null, OfferRule.FREE_USERS, OfferRule.FLOWER_SUBSCRIBERS));
            }

        }
        // The invite offer is added for every user, whatever their purchases; the reward in its
        // text comes from remote config when a usable value is there.
        String inviteTitle = activity.getString(R.string.dash_offer_invite_title);
        String appValues = AppPreferences.getRemoteConfigJson(activity, "AppValues");
        int inviteRewardPoints = INVITE_AND_EARN_REWARD_FALLBACK;
        if (appValues != null) {
            try {
                // The JSONObject constructor throws on malformed JSON, and getInt throws on a
                // missing key or non-numeric value; both cases land in the catch below. A parsed
                // value of 0 or less is ignored.
                int configuredReward = new JSONObject(appValues).getInt("referrer-reward");
                if (configuredReward > 0) {
                    inviteRewardPoints = configuredReward;
                }
            } catch (JSONException e) {
                // missing or malformed value keeps the fallback reward
            }
        }
        String inviteText = activity.getString(R.string.dash_offer_invite_text,
                AppUtils.formatNumber((double) inviteRewardPoints, true));
        String inviteSmall = activity.getString(R.string.dash_offer_invite_small);

        // Built with no rules, so matchesUserRules passes it for every user, and with no dates, so
        // it never counts as a holiday. Kind 4 is what findInviteOffer and isInviteShown look for.
        offerTemplates.add(createOffer("Invite_and_earn",
                4, 4, null, null,
                inviteTitle,
                inviteText,
                inviteSmall,
                null,
                null,
                R.drawable.ic_ending_offer_13,
                4, null, null,
                "invite_and_earn"));

        return Collections.unmodifiableList(offerTemplates);
    }

    /**
     * Keeps, in input order and in a new mutable list, the templates whose rules match and whose
     * window is unset or covers today. Example: on 1 December the Black Friday window 11-25 to
     * 12-02 passes, while the winter window 12-20 to 12-27 is dropped.
     */
    private static List<OfferTemplate> filterOffersByRulesAndDate(List<OfferTemplate> offers,
            UserState userState, LocalDate today) {
        List<OfferTemplate> filteredOffers = new ArrayList<>();
        for (OfferTemplate template : offers) {
            if (!matchesUserRules(template.rules, userState)) {
                continue;
            }
            if (isOfferDatePeriodUnset(template) || isOfferDateActive(template, today)) {
                filteredOffers.add(template);
            }
        }
        return filteredOffers;
    }

    /**
     * A template missing either end is treated as always on, not as never on.
     */
    private static boolean isOfferDatePeriodUnset(OfferTemplate offerTemplate) {
        return offerTemplate.startDay == null || offerTemplate.endDay == null;
    }

    /**
     * Inclusive at both ends and ignores the year. It needs start on or before end: a window from
     * 12-28 to 01-03 would match no day.
     */
    private static boolean isOfferDateActive(OfferTemplate offerTemplate, LocalDate today) {
        MonthDay monthDay = MonthDay.from(today);
        return !monthDay.isBefore(offerTemplate.startDay) && !monthDay.isAfter(offerTemplate.endDay);
    }

    /**
     * Rules combine with OR, and an empty list matches every user.
     */
    private static boolean matchesUserRules(List<OfferRule> rules, UserState userState) {
        if (rules.isEmpty()) {
            return true;
        }
        for (OfferRule rule : rules) {
            if (rule.matches(userState)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the offer session number, at least 1. A positive session id that differs from the
     * stored one counts as a new session. Stored 4 with last id 77 and current id 78 gives 5, and
     * saves 5 and 78; calling again with 78 returns 5 unchanged. A session id of 0 or less never
     * increments the count; it only raises a stored 0 to 1. Writes use apply, so later reads of
     * these preferences see them at once.
     */
    private static int getOfferSessionCount(MainActivity activity, long appSessionId) {
        SharedPreferences prefs = activity.getSharedPreferences(DASHBOARD_OFFER_PREFS, Context.MODE_PRIVATE);
        if (prefs == null) {
            return 1;
        }

        int offerSessionCount = prefs.getInt(PREF_OFFERS_SESSION_COUNT, 0);
        long lastTrackedSessionId = prefs.getLong(PREF_LAST_TRACKED_APP_SESSION_ID, 0L);
        if (appSessionId > 0) {
            if (lastTrackedSessionId != appSessionId) {
                offerSessionCount++;
                prefs.edit()
                        .putInt(PREF_OFFERS_SESSION_COUNT, offerSessionCount)
                        .putLong(PREF_LAST_TRACKED_APP_SESSION_ID, appSessionId)
                        .apply();
            }
        } else if (offerSessionCount <= 0) {
            offerSessionCount = 1;
            prefs.edit().putInt(PREF_OFFERS_SESSION_COUNT, offerSessionCount).apply();
        }
        // The clamp covers a stored count below 1 that no branch above rewrote, such as an
        // unchanged id with a stored 0.
        return Math.max(offerSessionCount, 1);
    }

    /**
     * Picks at most one offer. Users with hasActiveOrInactiveSubscription only ever get the
     * invite, on every fifth session. Other users take candidates from the first non-empty tier:
     * active holiday offers, then trial offers, then evergreen subscription offers. The invite
     * replaces that pick on odd sessions when no holiday is active, and is the fallback when every
     * tier is empty. Returns null for an empty list or when nothing qualifies.
     */
    private DashboardOffer selectActiveOffer(MainActivity activity, List<OfferTemplate> filteredOffers,
            UserState userState, String offersSessionKey, int offersSessionCount) {
        DashboardOffer result = null;
        if (!filteredOffers.isEmpty()) {
            OfferTemplate inviteOffer = findInviteOffer(filteredOffers);
            List<OfferTemplate> holidayOffers = findHolidayOffers(filteredOffers);
            List<OfferTemplate> trialOffers = findOffersByKind(filteredOffers, 1);
            List<OfferTemplate> subscriptionOffers = findSubscriptionOffers(filteredOffers);

            // Example: a subscribed user gets the invite at session 10 and null at session 9.
            if (userState.hasActiveOrInactiveSubscription) {
                if (isInviteSessionDue(userState, inviteOffer, offersSessionCount)) {
                    result = inviteOffer.toOffer();
                }
            } else {
                String selectionKey;
                List<OfferTemplate> commonSelectionCandidates;

                // Holiday and trial keys come from the session count, so the pick stays fixed
                // within a session and may change in the next one. The evergreen key uses the
                // rotation slot, which changes every two sessions.
                if (!holidayOffers.isEmpty()) {
                    selectionKey = offersSessionKey + "_holiday";
                    commonSelectionCandidates = holidayOffers;
                } else if (!trialOffers.isEmpty()) {
                    selectionKey = offersSessionKey + "_trial";
                    commonSelectionCandidates = trialOffers;
                } else {
                    selectionKey = KeyFormatter2.buildKey(
                            resolveEvergreenRotationSlot(offersSessionCount), "evergreen_cycle_");
                    commonSelectionCandidates = subscriptionOffers;
                }
                // Example for a free user with no holiday active: session 3 shows the invite when
                // one exists. Session 4 goes to the trial tier if any trial exists, else to the
                // evergreen tier.
                if (commonSelectionCandidates.isEmpty()) {
                    if (!userState.hasActiveOrInactiveSubscription && inviteOffer != null) {
                        result = inviteOffer.toOffer();
                    }
                } else if (!userState.hasActiveOrInactiveSubscription && inviteOffer != null &&
                        shouldShowInviteDuringSubscriptionFlow(holidayOffers, offersSessionCount)) {
                    result = inviteOffer.toOffer();
                } else if (holidayOffers.isEmpty() && trialOffers.isEmpty() && subscriptionOffers.size() > 1) {
                    // Only an evergreen tier with two or more offers uses the saved random pick. A
                    // single evergreen offer falls through to the hash branch, where any key maps
                    // to index 0.
                    result = selectStickySubscriptionOffer(activity, subscriptionOffers, offersSessionCount).toOffer();
                } else {
                    // floorMod keeps the index in range for negative hash codes: hash -7 over 3
                    // candidates gives 2, where % would give -1. String.hashCode is fixed for a
                    // given string, so the same key and candidate count always give the same
                    // offer.
                    int selectedIndex = Math.floorMod(selectionKey.hashCode(), commonSelectionCandidates.size());
                    result = commonSelectionCandidates.get(selectedIndex).toOffer();
                }
            }
        }
        return result;
    }

    /**
     * True on sessions 5, 10, 15 and so on, and only when an invite offer exists for a user
     * flagged as having a subscription.
     */
    private static boolean isInviteSessionDue(UserState userState, OfferTemplate inviteOffer,
            int offersSessionCount) {
        return userState.hasActiveOrInactiveSubscription &&
                inviteOffer != null &&
                offersSessionCount > 0 &&
                (offersSessionCount % 5) == 0;
    }

    /**
     * True on odd sessions 1, 3, 5 and so on, while no holiday offer is active, so a holiday
     * always wins over the invite.
     */
    private static boolean shouldShowInviteDuringSubscriptionFlow(List<OfferTemplate> holidayOffers,
            int offersSessionCount) {
        return holidayOffers.isEmpty() &&
                offersSessionCount > 0 &&
                (offersSessionCount % 2) == 1;
    }

    /**
     * Ceiling of the count divided by the cooldown, at least 1: counts 1 and 2 give 1, 3 and 4
     * give 2, and 5 gives 3. Math.max matters only for counts of 0 or less.
     */
    private static int resolveEvergreenRotationSlot(int offersSessionCount) {
        return Math.max(1, (offersSessionCount + EVERGREEN_OFFER_COOLDOWN_SESSIONS - 1) /
                EVERGREEN_OFFER_COOLDOWN_SESSIONS);
    }

    /**
     * Reuses the stored index while the rotation slot is unchanged and the index fits the current
     * list. Otherwise it draws a new random index and stores it with the slot. The bounds check
     * covers a list that shrank since the pick, for example when a plan lost its price info.
     * Because the index is positional, the stored pick follows list order, not offer identity.
     */
    private OfferTemplate selectStickySubscriptionOffer(MainActivity activity,
            List<OfferTemplate> subscriptionOffers, int offersSessionCount) {
        SharedPreferences prefs = activity.getSharedPreferences(DASHBOARD_OFFER_PREFS, Context.MODE_PRIVATE);
        if (prefs == null) {
            return subscriptionOffers.get(0);
        }

        int cycleSlot = resolveEvergreenRotationSlot(offersSessionCount);
        int storedCycleSlot = prefs.getInt(PREF_LAST_SUBSCRIPTION_SELECTION_CYCLE, -1);
        int storedIndex = prefs.getInt(PREF_LAST_SUBSCRIPTION_SELECTION_INDEX, -1);

        if (storedCycleSlot == cycleSlot && storedIndex >= 0 && storedIndex < subscriptionOffers.size()) {
            return subscriptionOffers.get(storedIndex);
        }

        // The new draw can repeat the previous index; nothing excludes it.
        int nextIndex = ThreadLocalRandom.current().nextInt(subscriptionOffers.size());
        prefs.edit()
                .putInt(PREF_LAST_SUBSCRIPTION_SELECTION_CYCLE, cycleSlot)
                .putInt(PREF_LAST_SUBSCRIPTION_SELECTION_INDEX, nextIndex)
                .apply();
        return subscriptionOffers.get(nextIndex);
    }

    /**
     * Puts the plan's discount percent into the discount-off string. The plan must be non-null
     * with a price plan, which callers ensure through isOfferActive.
     */
    public static String formatDiscountOff(MainActivity activity, DiscountInfo plan) {
        return activity.getString(R.string.dash_offer_discount_off_value,
                String.valueOf(plan.getPricePlan().getDiscountPercent()));
    }

    /**
     * Formats the hours and minutes left until 23:59:59 today, dropping seconds. Example: at
     * 21:15:30 there are 9869 seconds left, which gives 2 hours, 44 minutes and the timer 02:44.
     * The text is fixed once built, which for seasonal offers is template build time.
     */
    public static String formatEndsInText(MainActivity activity) {
        long secondsRemaining = secondsUntilEndOfDay();
        long hours = secondsRemaining / 3600;
        long minutes = (secondsRemaining % 3600) / 60;
        String timer = String.format(Locale.getDefault(), "%02d:%02d", hours, minutes);
        return activity.getString(R.string.dash_offer_banner_ends_in, timer);
    }

    /**
     * Today's date comes from AppUtils.getCurrentLocalDate, and the time of day from
     * AppUtils.getCurrentTimeMillis in the system zone. The two must agree on the day for the
     * result to mean time left today.
     */
    public static long secondsUntilEndOfDay() {
        LocalDateTime endOfDay = AppUtils.getCurrentLocalDate().atTime(23, 59, 59);
        LocalDateTime now = Instant.ofEpochMilli(AppUtils.getCurrentTimeMillis())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime();
        // Clamped at 0, so after 23:59:59, or when now falls on a later date, the result is 0
        // instead of negative.
        return Math.max(0L, Duration.between(now, endOfDay).getSeconds());
    }

    /**
     * Returns a new list of templates of the given kind, in input order; here it is called with
     * kind 1, the trial tier.
     */
    private static List<OfferTemplate> findOffersByKind(List<OfferTemplate> offers, int kind) {
        List<OfferTemplate> result = new ArrayList<>();
        for (OfferTemplate offerTemplate : offers) {
            if (offerTemplate.kind == kind) {
                result.add(offerTemplate);
            }
        }
        return result;
    }

    /**
     * A holiday here is any non-invite template with both dates set. Since this runs on the
     * filtered list, these are the windows that cover today.
     */
    private static List<OfferTemplate> findHolidayOffers(List<OfferTemplate> offers) {
        List<OfferTemplate> holidayOffers = new ArrayList<>();
        for (OfferTemplate offerTemplate : offers) {
            if (offerTemplate.kind != 4 &&
                    offerTemplate.startDay != null &&
                    offerTemplate.endDay != null) {
                holidayOffers.add(offerTemplate);
            }
        }
        return holidayOffers;
    }

    /**
     * Returns the first kind 4 template, or null; the template list builds only one.
     */
    private static OfferTemplate findInviteOffer(List<OfferTemplate> offers) {
        for (OfferTemplate offerTemplate : offers) {
            if (offerTemplate.kind == 4) {
                return offerTemplate;
            }
        }
        return null;
    }

    /**
     * Evergreen offers are kinds 2 and 3 with no dates: the annual, family and lifetime templates.
     * Seasonal kind 2 offers carry dates and go to the holiday tier instead.
     */
    private static List<OfferTemplate> findSubscriptionOffers(List<OfferTemplate> offers) {
        List<OfferTemplate> result = new ArrayList<>();
        for (OfferTemplate offerTemplate : offers) {
            if ((offerTemplate.kind == 2 ||
                    offerTemplate.kind == 3) &&
                    offerTemplate.startDay == null &&
                    offerTemplate.endDay == null) {
                result.add(offerTemplate);
            }
        }
        return result;
    }

    /**
     * False for null and for a product whose price plan has no price info.
     */
    public static boolean isOfferActive(DiscountInfo discount) {
        return discount != null && discount.getPricePlan().hasPriceInfo();
    }

    /**
     * Wraps a plan only when it exists and has price info, so unpriced plans become null.
     */
    public static DiscountInfo toOfferProduct(PurchaseInfo2 plan) {
        return plan != null && plan.hasPriceInfo() ? new DiscountInfo(plan) : null;
    }

    /**
     * Stops the tracked updater for this view, removing it from the static map and from the view's
     * message queue. It also detaches the attach-state listener kept in the view's tag under
     * endsSoonTxt. On a view with nothing pending it does nothing.
     */
    public static void cancelPendingUpdate(TextView txt) {
        Runnable r = pendingUpdates.remove(txt);
        if (r != null) {
            txt.removeCallbacks(r);
        }
        Object attachListener = txt.getTag(R.id.endsSoonTxt);
        if (attachListener instanceof View.OnAttachStateChangeListener) {
            txt.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) attachListener);
            txt.setTag(R.id.endsSoonTxt, null);
        }
    }

    /**
     * Sets the text, then, for an offer with an end day, starts an updater and keeps it in step
     * with window attachment through a listener.
     */
    private void setupEndsSoonScroll(TextView txt, MainActivity activity, DashboardOffer product,
            String offerEndText, MonthDay offerEndDay) {
        txt.setText(offerEndText);
        // Must come before the put below; run afterwards, it would remove the new updater and its
        // listener.
        cancelPendingUpdate(txt);
        // Without an end day the text set above stays as it is, and nothing is posted.
        if (offerEndDay != null) {
            EndsSoonUpdater updater = new EndsSoonUpdater(this, txt, activity, product);
            pendingUpdates.put(txt, updater);
            txt.post(updater);
            // On reattach the updater is posted again only when no entry exists, which is the case
            // after the detach callback removed it; this avoids stacking two posts of the same
            // runnable.
            View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!pendingUpdates.containsKey(txt)) {
                        pendingUpdates.put(txt, updater);
                        txt.post(updater);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Removes the entry only if it is still this updater, so an old listener's
                    // detach cannot cancel a newer updater registered for the same view.
                    if (pendingUpdates.get(txt) == updater) {
                        pendingUpdates.remove(txt);
                        txt.removeCallbacks(updater);
                    }
                }
            };
            // The listener is kept in the tag so cancelPendingUpdate can find and remove it on the
            // next bind; without that, listeners from earlier binds would pile up on the view.
            txt.addOnAttachStateChangeListener(attachListener);
            txt.setTag(R.id.endsSoonTxt, attachListener);
        }
    }

    /**
     * Thin factory for OfferTemplate. The varargs rules become a fixed-size list, empty when no
     * rule is passed, which matchesUserRules treats as matching everyone.
     */
    public static OfferTemplate createOffer(String offerId, int kind, int templateTypeId,
            MonthDay startDay, MonthDay endDay,
            String title, String description, String smallTitle,
            String endsSoonText, MonthDay textEndDay, int iconRes,
            int purchasePriority, DiscountInfo displayDiscount,
            String naturalTransactionKey, String actionType,
            OfferRule... rules) {
        return new OfferTemplate(offerId, kind, templateTypeId, startDay, endDay,
                title, description, smallTitle, endsSoonText, textEndDay, iconRes,
                purchasePriority, displayDiscount, naturalTransactionKey, actionType,
                Arrays.asList(rules));
    }

    /**
     * Entry point for clicks on both cards. It is ignored while a previous tap is in progress.
     * Otherwise it sets the guard, logs a Firebase Analytics event, and dispatches; the big card
     * also reports the offer type as typecard.
     */
    public final void onOfferTapped(MainActivity activity, DashboardOffer offer, boolean fromBigCard) {
        if (tapInProgress) {
            return;
        }
        tapInProgress = true;

        Bundle analyticsParams = new Bundle();
        if (fromBigCard) {
            analyticsParams.putString("typecard", offer.type);
            FirebaseAnalytics.getInstance(activity).logEvent("dashboard_tap_big_card", analyticsParams);
        } else {
            FirebaseAnalytics.getInstance(activity).logEvent("dashboard_tap_small_card", analyticsParams);
        }
        dispatchTapAction(activity, offer);
    }

    /**
     * Routes on Analytics.resolveTapRoute of the offer's tap action. Route 0 starts a purchase, 1
     * posts an event on the default dispatcher, and 2 adds the video ads subscription fragment;
     * any other route is the invite path. Each route clears tapInProgress unless a purchase has
     * started.
     */
    private void dispatchTapAction(MainActivity activity, DashboardOffer offer) {
        DiscountInfo offerProduct = offer.discount;
        String actionKey = offer.actionKey;
        int offerTapRoute = Analytics.resolveTapRoute(offer.tapAction);

        switch (offerTapRoute) {
            case 0 -> {
                // purchase flow
                if (offerProduct != null) {
                    // A loading view is posted before the purchase begins and handed to the
                    // purchase listener; on the path that starts no purchase it is dismissed here.
                    StateHolder3 loadingViewHolder = new StateHolder3((byte) 14);
                    loadingViewHolder.postShow(activity);
                    tapInProgress = true;
                    PurchaseManager2 pm2 = PurchaseManager2.getInstance(activity);
                    pm2.setPurchaseListener(new TaggedDelegate((byte) 15, this, loadingViewHolder, false));
                    GamePackage group = offerProduct.purchaseGroup;
                    // A purchase group takes precedence and goes through the in-app flow; the
                    // single plan is used for a subscription purchase only when there is no group.
                    if (group != null) {

                        pm2.startInAppPurchase(activity, group);
                    } else {
                        PurchaseInfo2 plan = offerProduct.purchasePlan;
                        if (plan != null) {
                            pm2.startSubscriptionPurchase(activity, plan);
                        } else {
                            tapInProgress = false;
                            loadingViewHolder.dismissDialog();
                        }
                    }
                } else {
                    tapInProgress = false;
                }
            }
            case 1 -> {
                // special offer
                PurchaseInfo2 purchaseInfo = offerProduct != null ? offerProduct.getPricePlan() : null;
                // A plan whose courseId is 0 sends 3 as the event's second value; any other plan,
                // or no plan, sends 1.
                boolean lifetimeOffer = purchaseInfo != null && purchaseInfo.courseId == 0;
                EventDispatcher.getDefault().post(new Event3(3, lifetimeOffer ? 3 : 1));
                tapInProgress = false;
            }
            case 2 -> {
                // video ads subscription screen
                if (!activity.isFinishing()) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    PendingFragmentTransaction ft = StringFormatter.beginTransaction(fm, fm);
                    ft.setCustomAnimations(
                            AppUtils.getBackAnimation(activity),
                            AppUtils.getCloseAnimation(activity),
                            0, 0);

                    ft.doAddOp(R.id.FirstFrameContainer, new VideoAdsSubscriptionFragment(),
                            VideoAdsSubscriptionFragment.class.getSimpleName(),
                            1);
                    ft.commitInternal(true);
                }
                tapInProgress = false;
            }
            // The invite action is tracked for the invite_and_earn key and for a null key; any
            // other key only clears the guard.
            default -> {
                // invite and earn
                if ("invite_and_earn".equals(actionKey) || actionKey == null)
                    Analytics.trackAction(19, EventDispatcher.getDefault());
                tapInProgress = false;
            }
        }
    }

}
