/*
 * Runs a subscription cancellation flow made of child screens that are swapped into one frame,
 * recording each screen view and user action as a timestamped JSON event. showScreen routes
 * between the screens, turning the generic offer screen into a yearly, lifetime or family offer
 * based on existing purchases and on whether discounted family prices have loaded. queryProducts
 * clears the static offer lists and queries the catalog, and onOffersLoaded resumes a family-offer
 * request that was waiting for them. sendCancelFlowLog gathers all recorded state into
 * pendingPayload, and savePendingPayload hands it off after reloading the signed-in user. The
 * static offer lists, lifetime offer and learning stats are shared through the class rather than
 * the instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelFlowFragment extends AppFragment {

    /**
     * Yearly plans of subscriptionProductId that addSubscriptionOffer accepted. Lookups use the
     * offer ids "default" for full price and "50off" for the discount. The list is static, so
     * every instance shares it, and queryProducts clears it before each query.
     */
    public static final ArrayList subscriptionOffers = new ArrayList();
    /**
     * Family yearly plans accepted by addFamilyOffer, looked up by the same "default" and "50off"
     * ids. hasPriceOffer needs both to decide whether the family screen can be shown.
     */
    public static final ArrayList familyOffers = new ArrayList();
    /**
     * Used by buildOfferJson as the discounted price of the lifetime offer. The yearly default
     * price is its reference price.
     */
    public static PricePlan lifetimeOffer = new PricePlan();
    public static GamePackage offerTracker = new GamePackage();
    /**
     * Read by buildLearningSnapshot, which treats null as LearnedStats.EMPTY.
     */
    public static LearnedStats learningStats = LearnedStats.EMPTY;

    public boolean canShowBanner = false;
    /**
     * Set on the first queryProducts call. Later calls return early, and nothing here resets it.
     */
    public boolean offersRequested = false;
    /**
     * Set by onOffersLoaded. Until it is set, showScreen(9) queries products and waits instead of
     * showing the family screen.
     */
    public boolean dataLoaded = false;
    /**
     * Set only while showScreen(9) waits for products, and cleared at the start of every
     * showScreen call. Because of this, onOffersLoaded reopens the family screen only if no other
     * screen was chosen in the meantime.
     */
    public boolean awaitingOffers = false;
    public boolean fromReview = false;
    public boolean isResumed = false;
    public boolean hasShownPricing = false;
    public boolean purchaseInProgress = false;
    /**
     * The three product ids below are defaults. onViewCreated replaces them from the fragment
     * arguments.
     */
    public String subscriptionProductId = "com.fel.one.subscription";
    public String lifetimeProductId = "com.fel.one.premium.lifetime.50off";
    public String currentProductId = "com.fel.one.subscription";
    /**
     * Starts as "skipped", which is also the value mapCancelReason returns for an unrecognised
     * answer. It is sent unchanged as reason_code.
     */
    public String reasonCode = "skipped";
    public String featureMissingCode = "";
    public String feedbackText = "";
    /**
     * True when the launch product is one of the two family ids. hasFamilyAccess also treats a
     * family purchase as family access.
     */
    public boolean isFamilyAccess = false;
    public final HashSet uniqueOffers = new HashSet();
    public View rootView;
    public ChoiceListener experiments;
    public FamilyOfferPresenter loader;
    public ChallengeWords feedbackState;
    public ProfilingSettings eventLogger;
    public OfferController offerController;
    public OfferAdapter offerAdapter;
    // Set by a screen that observes the lifetime offer's state; null while none does.
    public OfferViewModel offerViewModel;
    /**
     * A random id created per instance. Every payload built by this instance carries it as
     * cancel_flow_id.
     */
    public final String cancelFlowId = UUID.randomUUID().toString();
    /**
     * The reference time for started_at and duration_ms in the payload.
     */
    public final long startedAtMillis = System.currentTimeMillis();
    /**
     * Appended on every showScreen call that has a known id, so revisiting a screen adds it again.
     */
    public final ArrayList screensSeen = new ArrayList();
    /**
     * buildOfferJson expands the entries "yearly", "family" and "lifetime" into price details. Any
     * other entry yields only its offer_type.
     */
    public final ArrayList offerTypes = new ArrayList();
    /**
     * Events in the order logEvent and logPurchaseFailed appended them. sendCancelFlowLog copies
     * the whole array into the payload.
     */
    public final JSONArray events = new JSONArray();
    /**
     * The most recent payload from sendCancelFlowLog. Each call replaces it, and finishCancelFlow
     * builds one only when this is still null.
     */
    public JSONObject pendingPayload;
    /**
     * The serialized form of the last payload handed off. savePendingPayload compares against it
     * so an identical payload is not sent twice.
     */
    public String lastSavedPayload = "";
    /**
     * When true, onResume reads the purchase status again, and the payload reports the
     * subscriptions settings destination.
     */
    public boolean settingsOpened = false;
    public String subscriptionStatus = "";
    public TextView beeText;
    public LottieAnimationView beeImage;
    public View beeTextContainer;
    public View beeLayout;
    public View footer;
    public View footerButton;
    public TextView footerButtonText;
    public TextView noThanksButton;
    public CardView footerCard;
    public LoadStatsTask loadTask;
    public GenericDispatcher screenHolder;
    public boolean gameLaunched = false;
    // Set once the learning stats are loaded (LoadStatsTask); the stats screens show them then.
    public boolean statsLoaded = false;
    // Set while the bee's hint is scheduled to be typed out.
    public boolean hintScheduled = false;
    // The cancel token of the subscription being cancelled.
    public String cancelToken;
    // Told by the family offer screen when its plans' content changes.
    public StreamCacheHelper planContentDispatcher;
    /**
     * Posted 300 ms after onStart and removed in onStop, so it cannot run while the fragment is
     * stopped.
     */
    public final ScreenCallback showRunnable = new ScreenCallback(this, (byte) 1);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.cancel_flow_launcher_fragment_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Coming back after settingsOpened was set, the current purchase status is read again. A
        // payload that already exists is rebuilt with the "settings_opened" outcome so it carries
        // subscription_status_on_resume. The rebuild passes a null offer id, so accepted_offer_id
        // becomes "".
        if (this.settingsOpened) {
            PurchaseRecord current = findCurrentPurchase();
            this.subscriptionStatus = current == null ? "unknown" : String.valueOf(current.status);
            if (this.pendingPayload != null) {
                this.sendCancelFlowLog("settings_opened", null);
            }
        }

        // getView is null before onCreateView and after the view is destroyed, so the post is
        // skipped in those states.
        if (this.getView() != null) {
            // Once the view is laid out, the learning stats load.
            this.getView().post(new ScreenCallback(this, (byte) 0));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // rootView is null until onViewCreated has run.
        if (this.rootView != null) {
            this.rootView.postDelayed(this.showRunnable, 300L);
        }
    }

    @Override
    public final void onStop() {
        // The pending show callback and the stats load are dropped here so neither finishes
        // against a stopped screen. Clearing loadTask leaves no handle to a cancelled task.
        if (this.rootView != null) {
            this.rootView.removeCallbacks(this.showRunnable);
        }

        if (this.loadTask != null) {
            this.loadTask.cancel(false);
            this.loadTask = null;
        }

        this.isResumed = false;
        super.onStop();
        // gameLaunched is set after startGameFromReview starts the review game. The follow-up task
        // runs on the main thread after onStop returns, and is skipped during a configuration
        // change such as a rotation.
        if (this.gameLaunched) {
            Activity activity = this.getActivity();
            if (activity != null && !activity.isChangingConfigurations()) {
                (new Handler(Looper.getMainLooper())).post(new DispatchTask3(this, activity, (byte) 24));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Stored here because onStart, onStop and showScreen all work on this view.
        this.rootView = view;
        Bundle args = this.getArguments();
        // Without arguments the product is "" and the all-languages flag is false.
        String configuredProduct = args != null ? args.getString("cancel_flow_product_id", "") : "";
        boolean configuredAllLanguages = args != null && args.getBoolean("cancel_flow_all_languages", false);
        // A null or empty product falls back to the single-course subscription.
        this.currentProductId = configuredProduct != null && !configuredProduct.isEmpty() ? configuredProduct : "com.fel.one.subscription";
        this.isFamilyAccess = "com.fel.one.family".equalsIgnoreCase(this.currentProductId) || "com.fel.all.family".equalsIgnoreCase(this.currentProductId);
        // The raw argument is tested here. The default product is not in this list, so the result
        // matches a test on currentProductId. For example, "com.fel.all.family" sets
        // isFamilyAccess and selects "com.fel.all.subscription" and
        // "com.fel.premium.lifetime.50off" as the subscription and lifetime products.
        boolean allLanguagePlan = configuredAllLanguages || "com.fel.all.subscription".equalsIgnoreCase(configuredProduct) || "com.fel.all.family".equalsIgnoreCase(configuredProduct) || "com.fel.premium.lifetime.50off".equalsIgnoreCase(configuredProduct);
        this.subscriptionProductId = allLanguagePlan ? "com.fel.all.subscription" : "com.fel.one.subscription";
        this.lifetimeProductId = allLanguagePlan ? "com.fel.premium.lifetime.50off" : "com.fel.one.premium.lifetime.50off";
        this.eventLogger = new ProfilingSettings((byte) 6);
        this.beeText = view.findViewById(R.id.bee_text);
        this.beeImage = view.findViewById(R.id.bee_image);
        this.beeTextContainer = view.findViewById(R.id.bee_text_container);
        this.beeLayout = view.findViewById(R.id.bee_layout);
        this.footer = view.findViewById(R.id.on_boarding_footer);
        this.footerButton = view.findViewById(R.id.on_boarding_footer_button);
        this.footerButtonText = view.findViewById(R.id.on_boarding_footer_button_text);
        this.noThanksButton = view.findViewById(R.id.no_thanks_button);
        // The include's root may be a wrapper rather than the card itself, so its subtree is
        // searched depth-first. If no card exists, the result is null.
        this.footerCard = findCardView(view.findViewById(R.id.on_boarding_footer_include));
        if (this.footerButton != null) {
            // Both buttons use the same listener class, told apart by its byte tag.
            new ViewClickBinder(this.footerButton, true).setReleaseHandler(new FooterClickListener(this, (byte) 0));
        }

        if (this.noThanksButton != null) {
            new ViewClickBinder(this.noThanksButton, true).setReleaseHandler(new FooterClickListener(this, (byte) 1));
        }

        if (this.rootView != null && this.getActivity() != null) {
            // Layout direction comes from AppUtils.isSpecialCourse on the native language code.
            // showScreen repeats the same test to choose slide directions.
            boolean rtl = AppUtils.isSpecialCourse(this.getActivity(), PrefsHelper.getNativeLanguageCode(this.getActivity()));
            if (rtl) {
                // The bee image is mirrored with the direction.
                this.rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                if (this.beeText != null) {
                    this.beeText.setBackground(this.getActivity().getDrawable(R.drawable.on_boarding_page_right_side_sander_bg));
                }

                if (this.beeImage != null) {
                    this.beeImage.setScaleX(-1.0F);
                }
            } else {
                this.rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                if (this.beeText != null) {
                    this.beeText.setBackground(this.getActivity().getDrawable(R.drawable.on_boarding_page_left_side_sander_bg));
                }

                if (this.beeImage != null) {
                    this.beeImage.setScaleX(1.0F);
                }
            }
        }

        // Created before showScreen because showScreen sets it as the presenter of every child
        // screen.
        this.loader = new FamilyOfferPresenter(this, (byte) 20);
        // The flow starts at screen 1, the reason survey.
        this.showScreen(1);
    }

    public final void showScreen(int screenId) {
        // Id 2 stands for the generic offer. resolveStartScreen can map it to 2, 3 or 9, and ids 3
        // and 9 then go through the checks below.
        if (screenId == 2) {
            screenId = this.resolveStartScreen();
        }

        // Cleared here so a wait from an earlier family request is not resumed after the user has
        // moved to a different screen.
        this.awaitingOffers = false;
        // A user who already has family access gets the lifetime offer instead of a family plan.
        if (screenId == 9 && this.hasFamilyAccess()) {
            screenId = 3;
        }

        if (screenId == 9) {
            // the family offer needs the product list; query it and come back here once loaded
            if (!this.dataLoaded) {
                this.awaitingOffers = true;
                this.queryProducts();
                return;
            }

            // Once products have loaded without a usable discounted family price, the lifetime
            // offer replaces the family screen.
            if (!this.hasPriceOffer()) {
                screenId = 3;
            }
        }

        String screenName = "";
        // Ids outside 1 to 11 leave the name empty, so no screen_view event is logged and no child
        // screen is created. The edge-to-edge insets are still applied.
        switch (screenId) {
            case 1:
                screenName = "reason_survey";
                break;
            case 2:
                screenName = "price_offer_50";
                break;
            case 3:
                screenName = "lifetime_offer_80";
                break;
            case 4:
                screenName = "value_loss";
                break;
            case 5:
                screenName = "low_usage_recap";
                break;
            case 6:
                screenName = "missing_feature_survey";
                break;
            case 7:
                screenName = "competitor_comparison";
                break;
            case 8:
                screenName = "other_feedback";
                break;
            case 9:
                screenName = "family_plan_50";
                break;
            case 10:
                screenName = "feature_follow_up";
                break;
            case 11:
                screenName = "final_confirmation";
        }

        if (!screenName.isEmpty()) {
            this.screensSeen.add(screenName);
            this.logEvent("screen_view", "screen_id", screenName);
        }

        BaseFragment2 screen = null;
        switch (screenId) {
            case 1:
                screen = new LanguageSettings();
                break;
            case 2:
                screen = new PriceOfferFragment();
                break;
            case 3:
                screen = new LifetimeOfferFragment();
                break;
            case 4:
                screen = new ValueLossFragment();
                break;
            case 5:
                screen = new CancelFlowFragment2();
                break;
            case 6:
                screen = new LevelSettings();
                break;
            case 7:
                screen = new CancelFlowFragment3();
                break;
            case 8:
                screen = new OtherFeedbackFragment();
                break;
            case 9:
                screen = new FamilyOfferFragment();
                break;
            case 10:
                screen = new FeatureFollowUpFragment();
                break;
            case 11:
                screen = new FinalConfirmationFragment();
        }

        Activity activity = this.getActivity();
        if (this.rootView != null && activity != null) {
            Window window = activity.getWindow();
            // The flag passed to applyHeader is true only when a window exists and dark mode is
            // off.
            boolean color = window != null && !AppUtils.isDarkMode(window.getContext());
            boolean[] sides = new boolean[]{true, true, true, false};
            EdgeToEdgeHelper.applyHeader(window, this.rootView.findViewById(R.id.edge_to_edge_header), 0, color, sides, false, null);
            EdgeToEdgeHelper.applyFooter(activity.getWindow(), this.rootView.findViewById(R.id.edge_to_edge_footer));
        }

        if (screen != null) {
            // Every new screen gets the shared presenter before the transaction commits.
            screen.presenter = this.loader;
            // The screen id is the fragment tag, so the screen in the frame can be found by its
            // id.
            String tag = String.valueOf(screenId);
            boolean rtl = AppUtils.isSpecialCourse(this.getActivity(), PrefsHelper.getNativeLanguageCode(this.getActivity()));
            FragmentManagerRef fragmentManager = this.getChildFragmentManager();
            FragmentTransaction transaction = ChallengeKeyBuilder.createTransaction(fragmentManager, fragmentManager);
            HostFragment current = this.getChildFragmentManager().findFragmentById(R.id.on_boarding_frame_layout);
            // The outgoing screen is slid out by hand. It moves 105% of its width to the left, or
            // to the right in RTL; for example, a width of 1000 px gives -1050 px. The duration
            // comes from a resource integer.
            if (current instanceof BaseFragment) {
                BaseFragment currentScreen = (BaseFragment) current;
                if (currentScreen.getActivity() != null && !currentScreen.getActivity().isFinishing()) {
                    boolean currentRtl = AppUtils.isSpecialCourse(currentScreen.getActivity(), PrefsHelper.getNativeLanguageCode(currentScreen.getActivity()));
                    View currentView = currentScreen.getView();
                    if (currentView != null) {
                        currentView.animate().translationX((currentRtl ? (float) currentView.getWidth() : (float) (-currentView.getWidth())) * 1.05F).setDuration((long) currentScreen.getActivity().getResources().getInteger(R.integer.onboarding_translation_animation));
                    }
                }
            }

            // Only the enter and exit animations are set; the pop animations are 0.
            int enter = rtl ? R.anim.onboarding_slide_in_right_rtl : R.anim.onboarding_slide_in_right;
            int exit = rtl ? R.anim.onboarding_slide_out_left_rtl : R.anim.onboarding_slide_out_left;
            transaction.setCustomAnimations(enter, exit, 0, 0);
            // replace keeps one screen in the frame. The transaction is not added to a back stack.
            transaction.replace(R.id.on_boarding_frame_layout, screen, tag);
            transaction.commit(true);
        }
    }

    /**
     * Each event holds a name, a UTC timestamp and one key/value pair. A value whose string form
     * is empty is stored as "". If a put fails, the partial event is still appended.
     */
    public final void logEvent(String name, String key, Object value) {
        JSONObject event = new JSONObject();

        try {
            event.put("name", name);
            event.put("timestamp", formatTimestamp(System.currentTimeMillis()));
            event.put(key, String.valueOf(value).isEmpty() ? "" : value);
        } catch (JSONException ignored) {
        }

        this.events.put(event);
    }

    /**
     * Has the same shape as logEvent, but always records the offer type. When a billing result is
     * given, its response code and debug message (or "") are added.
     */
    public final void logPurchaseFailed(String offerType, BillingResult result) {
        JSONObject event = new JSONObject();

        try {
            event.put("name", "purchase_failed");
            event.put("timestamp", formatTimestamp(System.currentTimeMillis()));
            event.put("offer_type", offerType);
            if (result != null) {
                event.put("billing_response_code", result.responseCode);
                putOrEmpty(event, "billing_debug_message", result.debugMessage);
            }
        } catch (JSONException ignored) {
        }

        this.events.put(event);
    }

    /**
     * Returns 2 (the 50% yearly offer) when there is neither family access nor a non-lifetime
     * yearly purchase. With family access it returns 3 (lifetime); otherwise it returns 9 (family
     * plan). For example, a monthly-only subscriber without family access gets 2, because
     * hasPurchase(false) requires period 12.
     */
    public final int resolveStartScreen() {
        boolean hasSubscriptionOffer = this.hasFamilyAccess() || this.hasPurchase(false);
        if (!hasSubscriptionOffer) {
            return 2;
        } else {
            return this.hasFamilyAccess() ? 3 : 9;
        }
    }

    public final boolean hasFamilyAccess() {
        // Family access comes from the launch product or from any non-lifetime family purchase.
        return this.isFamilyAccess || this.hasPurchase(true);
    }

    /**
     * True only without family access and when both family plans, "default" and "50off", were
     * loaded with price info and the discounted plan has a non-empty offer token.
     */
    public final boolean hasPriceOffer() {
        if (this.hasFamilyAccess()) {
            return false;
        } else {
            PricePlan fullPrice = findOffer("default", familyOffers);
            PricePlan halfPrice = findOffer("50off", familyOffers);
            return fullPrice != null && fullPrice.hasPriceInfo() && halfPrice != null && halfPrice.hasPriceInfo() && halfPrice.offerToken != null && !halfPrice.offerToken.isEmpty();
        }
    }

    /**
     * Skips lifetime records. With family true, the first non-lifetime family product matches.
     * With family false, a match must be a non-lifetime, non-family record whose period is 12.
     * Without a context or a match, the result is false.
     */
    public final boolean hasPurchase(boolean family) {
        if (this.getContext() == null) {
            return false;
        } else {
            ArrayList list = CourseRepository.getInstance(this.getContext()).buildStoreOffers().offers;
            Iterator iterator = list.iterator();

            while (true) {
                PurchaseRecord offer;
                boolean isFamily;
                do {
                    do {
                        do {
                            if (!iterator.hasNext()) {
                                return false;
                            }

                            offer = (PurchaseRecord) iterator.next();
                        } while (offer.lifetime);

                        isFamily = isFamilyProduct(offer.productId);
                    } while (family && !isFamily);
                } while (!family && (isFamily || offer.period != 12));

                return true;
            }
        }
    }

    /**
     * Builds the payload and only stores it in pendingPayload; savePendingPayload hands it off. If
     * a put throws, the remaining fields are skipped but the partial payload is still stored. Each
     * call replaces the previous payload.
     */
    public final void sendCancelFlowLog(String finalOutcome, String secondOfferId) {
        ArrayList list = this.offerTypes;
        JSONArray eventLog = this.events;
        long startedAt = this.startedAtMillis;
        JSONObject payload = new JSONObject();

        try {
            long now = System.currentTimeMillis();
            payload.put("schema_version", 1);
            payload.put("cancel_flow_id", this.cancelFlowId);
            payload.put("flow_version", "cancel_v1");
            payload.put("platform", "android");
            payload.put("app_version", "5.3.6");
            payload.put("is_test", false);
            payload.put("started_at", formatTimestamp(startedAt));
            payload.put("ended_at", formatTimestamp(now));
            // Clamped at zero in case the system clock moved back during the flow.
            payload.put("duration_ms", Math.max(0L, now - startedAt));
            payload.put("final_outcome", finalOutcome);
            String userId = null;
            // A signed-in user who is not anonymous is identified through AppUtils.getUserUid.
            // Anonymous or absent users fall back to the cached "current_user_id" preference. If
            // neither gives a value, user_id is "".
            if (this.getContext() != null) {
                FirebaseAuth auth = FirebaseAuth.getInstance();
                CurrentUser firebaseUser = auth.getCurrentUser();
                if (firebaseUser != null && !firebaseUser.isAnonymous()) {
                    userId = AppUtils.getUserUid(this.getContext(), firebaseUser);
                } else {
                    SharedPreferences prefs = PrefsHelper.getPreferences(this.getContext());
                    String cachedUserId = prefs != null ? prefs.getString("current_user_id", null) : null;
                    if (cachedUserId != null && !cachedUserId.isEmpty()) {
                        userId = cachedUserId;
                    }
                }
            }

            putOrEmpty(payload, "user_id", userId);
            // The country comes from the stored preference, or else from the network country ISO.
            // Locale.US upper-casing keeps locale-specific case rules from changing the letters;
            // for example, "de" becomes "DE". An empty result is sent as "".
            String countryCode = null;
            if (this.getContext() != null) {
                SharedPreferences prefs = PrefsHelper.getPreferences(this.getContext());
                String prefCountry = prefs != null ? prefs.getString("pref_country_code", "") : "";
                if (prefCountry == null || prefCountry.isEmpty()) {
                    // "phone" is the value of Context.TELEPHONY_SERVICE.
                    TelephonyManager tm = (TelephonyManager) this.getContext().getSystemService("phone");
                    if (tm != null) {
                        prefCountry = tm.getNetworkCountryIso();
                        if (prefCountry == null || prefCountry.isEmpty()) {
                            prefCountry = null;
                        }
                    } else {
                        prefCountry = null;
                    }
                }

                if (prefCountry != null && !prefCountry.isEmpty()) {
                    countryCode = prefCountry.toUpperCase(Locale.US);
                }
            }

            putOrEmpty(payload, "country_code", countryCode);
            payload.put("locale", Locale.getDefault().toString());
            payload.put("native_language", this.getContext() != null ? PrefsHelper.getNativeLanguageCode(this.getContext()) : "");
            payload.put("learning_language", this.getContext() != null ? AppUtils.getCurrentCourseCode(this.getContext()) : "");
            payload.put("subscription_at_start", buildSubscriptionSnapshot());
            payload.put("reason_code", this.reasonCode);
            putOrEmpty(payload, "feature_missing_code", this.featureMissingCode);
            JSONObject feedback = new JSONObject();

            try {
                // submitted is true only for non-empty text, and a null text has length 0.
                feedback.put("submitted", this.feedbackText != null && !this.feedbackText.isEmpty());
                putOrEmpty(feedback, "text", this.feedbackText);
                feedback.put("length", this.feedbackText == null ? 0 : this.feedbackText.length());
            } catch (JSONException ignored) {
            }

            payload.put("feedback", feedback);
            payload.put("learning_snapshot", buildLearningSnapshot());
            payload.put("screens_seen", new JSONArray(this.screensSeen));
            payload.put("event_count", eventLog.length());
            // The events are parsed back from text into a new array, so events logged later do not
            // change this payload.
            payload.put("events", new JSONArray(eventLog.toString()));
            // offers holds the raw entries, and offer_details holds their expansions. An entry
            // that throws while being expanded, including a non-String entry, is left out of
            // offer_details.
            payload.put("offers", new JSONArray(list));
            JSONArray array = new JSONArray();
            Iterator offerIterator = list.iterator();

            while (offerIterator.hasNext()) {
                String entry = (String) offerIterator.next();

                try {
                    array.put(buildOfferJson(entry));
                } catch (Exception ignored) {
                }
            }

            payload.put("offer_details", array);
            putOrEmpty(payload, "accepted_offer_id", secondOfferId);
            payload.put("settings_opened", this.settingsOpened);
            payload.put("settings_destination", this.settingsOpened ? "google_play_subscriptions" : "");
            putOrEmpty(payload, "subscription_status_on_resume", this.subscriptionStatus);
            payload.put("received_at", formatTimestamp(System.currentTimeMillis()));
        } catch (JSONException ignored) {
        }

        this.pendingPayload = payload;
    }

    /**
     * Needs a pending payload, a context and a signed-in user, anonymous or not. A serialization
     * failure returns without handing anything off. lastSavedPayload is updated before the reload
     * starts, so an identical payload is not handed off again even while the first one is still in
     * flight.
     */
    public final void savePendingPayload() {
        if (this.pendingPayload != null) {
            Context context = this.getContext();
            FirebaseAuth auth = FirebaseAuth.getInstance();
            CurrentUser firebaseUser = auth.getCurrentUser();
            if (context != null && firebaseUser != null) {
                String serializedPayload;
                try {
                    serializedPayload = this.pendingPayload.toString();
                } catch (RuntimeException ignored) {
                    return;
                }

                if (!serializedPayload.equals(this.lastSavedPayload)) {
                    this.lastSavedPayload = serializedPayload;

                    MultiCompletionListener listener = new MultiCompletionListener(this, serializedPayload, context, (byte) 3);
                    // The serialized payload and the context go to the listener. It runs when the
                    // user reload completes.
                    firebaseUser.reloadUser().addOnCompleteListener(listener);
                }
            }
        }
    }

    /**
     * learning_days repeats the streak day count, the same value as streak_days.
     */
    public static JSONObject buildLearningSnapshot() {
        JSONObject snapshot = new JSONObject();

        try {
            LearnedStats stats = learningStats == null ? LearnedStats.EMPTY : learningStats;
            int wordsCount = stats.wordsLearned;
            int daysCount = stats.streakDays;
            snapshot.put("words_learned", wordsCount);
            snapshot.put("phrases_learned", stats.phrasesLearned);
            snapshot.put("streak_days", daysCount);
            snapshot.put("letters_learned", stats.lettersLearned);
            snapshot.put("rules_learned", stats.rulesLearned);
            snapshot.put("games_played_estimate", stats.gamesPlayed);
            snapshot.put("learning_days", daysCount);
            snapshot.put("language", stats.language);
        } catch (JSONException ignored) {
        }

        return snapshot;
    }

    /**
     * With a purchase record, the plan type is chosen in this order: family product, weekly, then
     * period. For example, a non-family, non-weekly record with period 12 gives "yearly", and
     * period 0 gives "lifetime" or "unknown" depending on the lifetime flag. Without a record, the
     * snapshot describes the launch product instead.
     */
    public final JSONObject buildSubscriptionSnapshot() {
        JSONObject snapshot = new JSONObject();

        try {
            PurchaseRecord purchase = this.findCurrentPurchase();
            if (purchase != null) {
                boolean lifetime = purchase.lifetime;
                int period = purchase.period;
                String productId = purchase.productId;
                String platform;
                switch (purchase.platformCode) {
                    case 1:
                        platform = "google_play";
                        break;
                    case 2:
                        platform = "apple";
                        break;
                    case 3:
                        platform = "paddle";
                        break;
                    case 4:
                        platform = "flower";
                        break;
                    case 5:
                        platform = "promo";
                        break;
                    case 6:
                        platform = "b2b";
                        break;
                    default:
                        platform = "unknown";
                }

                snapshot.put("platform", platform);
                String planType;
                if (isFamilyProduct(productId)) {
                    planType = "family";
                } else if (purchase.weekly) {
                    planType = "weekly";
                } else {
                    switch (period) {
                        case 1:
                            planType = "monthly";
                            break;
                        case 3:
                            planType = "three_month";
                            break;
                        case 6:
                            planType = "six_month";
                            break;
                        case 12:
                            planType = "yearly";
                            break;
                        default:
                            planType = lifetime ? "lifetime" : "unknown";
                    }
                }

                snapshot.put("plan_type", planType);
                snapshot.put("product_id", productId);
                snapshot.put("course_id", purchase.courseId);
                snapshot.put("course_language", purchase.courseLanguage);
                snapshot.put("scope", purchase.allLanguages ? "all_languages" : "one_course");
                snapshot.put("is_family", isFamilyProduct(productId));
                snapshot.put("is_lifetime", lifetime);
                snapshot.put("period", period);
                snapshot.put("access", purchase.access);
                snapshot.put("state", purchase.status);
                // Both state and status carry purchase.status.
                snapshot.put("status", purchase.status);
                snapshot.put("renewal_time_ms", purchase.renewalTimeMs);
                snapshot.put("renewal_date", purchase.renewalText);
                putOrEmpty(snapshot, "document_id", purchase.documentId);
            } else {
                // Without a purchase record, the platform is reported as "google_play" and only
                // the launch product's fields are known.
                snapshot.put("platform", "google_play");
                String planType = this.isFamilyAccess ? "family" : "unknown";
                snapshot.put("plan_type", planType);
                snapshot.put("product_id", this.currentProductId);
                boolean allLanguages = this.currentProductId.equalsIgnoreCase("com.fel.all.subscription") || this.currentProductId.equalsIgnoreCase("com.fel.all.family");
                snapshot.put("scope", allLanguages ? "all_languages" : "one_course");
                snapshot.put("is_family", this.isFamilyAccess);
            }
        } catch (JSONException ignored) {
        }

        return snapshot;
    }

    /**
     * A new SimpleDateFormat is made on each call because instances are not thread-safe. The
     * output is ISO-8601 in UTC with millisecond precision and a literal Z.
     */
    public static String formatTimestamp(long timeMillis) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }

    /**
     * Stores "" for null or for a value whose string form is empty. Other values, including 0 and
     * false, are kept as they are.
     */
    public static void putOrEmpty(JSONObject object, String key, Object value) throws JSONException {
        if (value != null && !String.valueOf(value).isEmpty()) {
            object.put(key, value);
        } else {
            object.put(key, "");
        }
    }

    /**
     * Returns the first non-null plan whose offer id matches case-insensitively. Returns null when
     * there is no match or the list is empty.
     */
    public static PricePlan findOffer(String offerKey, ArrayList offers) {
        Iterator iterator = offers.iterator();

        PricePlan plan;
        do {
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                plan = (PricePlan) iterator.next();
            } while (plan == null);
        } while (plan.offerId == null || !plan.offerId.equalsIgnoreCase(offerKey));

        return plan;
    }

    /**
     * A depth-first search that returns the view itself when it is a CardView. Otherwise it
     * returns the first CardView found among the descendants, or null; a null view also gives
     * null.
     */
    public static CardView findCardView(View view) {
        if (view instanceof CardView) {
            return (CardView) view;
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;

                for (int index = 0; index < group.getChildCount(); ++index) {
                    CardView nested = findCardView(group.getChildAt(index));
                    if (nested != null) {
                        return nested;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Returns the record whose product id matches currentProductId, ignoring case. Otherwise the
     * first record is the fallback; for example, records [a, b] with no match give a. There is no
     * result without a context or records.
     */
    public final PurchaseRecord findCurrentPurchase() {
        if (this.getContext() == null) {
            return null;
        } else {
            ArrayList list = CourseRepository.getInstance(this.getContext()).buildStoreOffers().offers;
            if (list.isEmpty()) {
                return null;
            } else {
                PurchaseRecord fallback = (PurchaseRecord) list.get(0);
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    PurchaseRecord candidate = (PurchaseRecord) iterator.next();
                    if (candidate != null && candidate.productId != null && candidate.productId.equalsIgnoreCase(this.currentProductId)) {
                        return candidate;
                    }
                }

                return fallback;
            }
        }
    }

    public static boolean isFamilyProduct(String key) {
        return key != null && (key.equalsIgnoreCase("com.fel.one.family") || key.equalsIgnoreCase("com.fel.all.family"));
    }

    /**
     * Maps survey answers to reason codes, ignoring case; for example, "Too_Expensive" becomes
     * "expensive". Null or unrecognised answers become "skipped".
     */
    public static String mapCancelReason(String value) {
        if ("too_expensive".equalsIgnoreCase(value)) {
            return "expensive";
        } else if ("low_usage".equalsIgnoreCase(value)) {
            return "dont_use_enough";
        } else if ("missing_feature".equalsIgnoreCase(value)) {
            return "missing_feature";
        } else if ("switching_app".equalsIgnoreCase(value)) {
            return "switching";
        } else {
            return "other".equalsIgnoreCase(value) ? "feedback" : "skipped";
        }
    }

    // counts the distinct days with learning time for a course in the given table
    public static int countLearningDays(int courseId, Context context, String tableName) {
        Cursor cursor = null;
        // The inner query keeps days with positive duration, and the outer query counts them. Any
        // error gives 0, and the cursor is closed in every case.
        try {
            cursor = DatabaseHelper.getInstance(context).rawQuery("SELECT COUNT(*) FROM (SELECT day FROM " + tableName + " WHERE courseID = " + courseId + " AND duration > 0 GROUP BY day) AS learning_days");
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception ignored) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Only the three known offer types get price details. For the lifetime type, a yearly price of
     * 59,990,000 micros is reported as 359,940,000.
     */
    public static JSONObject buildOfferJson(String offerType) {
        JSONObject offer = new JSONObject();

        try {
            offer.put("offer_type", offerType);
            if ("yearly".equalsIgnoreCase(offerType)) {
                putOfferDetails(offer, "price_offer_50", findOffer("default", subscriptionOffers), findOffer("50off", subscriptionOffers));
            } else if ("family".equalsIgnoreCase(offerType)) {
                putOfferDetails(offer, "family_plan_50", findOffer("default", familyOffers), findOffer("50off", familyOffers));
            } else if ("lifetime".equalsIgnoreCase(offerType)) {
                PricePlan fullPrice = findOffer("default", subscriptionOffers);
                putOfferDetails(offer, "lifetime_offer_80", fullPrice, lifetimeOffer);
                // the lifetime offer reports six yearly prices as its original price
                if (fullPrice != null && fullPrice.hasPriceInfo()) {
                    offer.put("original_price_micros", fullPrice.priceMicros * 6L);
                }
            }
        } catch (JSONException ignored) {
        }

        return offer;
    }

    /**
     * Product, base plan, offer id and currency come from the discounted plan when it has price
     * info, and from the full-price plan otherwise. Each price is written only for a plan that has
     * price info.
     */
    public static void putOfferDetails(JSONObject offer, String screenId, PricePlan fullPrice, PricePlan discountedPrice) throws JSONException {
        offer.put("screen_id", screenId);
        PricePlan selectedPrice = discountedPrice != null && discountedPrice.hasPriceInfo() ? discountedPrice : fullPrice;
        if (selectedPrice != null) {
            offer.put("product_id", selectedPrice.productId);
            putOrEmpty(offer, "base_plan_id", selectedPrice.basePlan);
            putOrEmpty(offer, "offer_id", selectedPrice.offerId);
            putOrEmpty(offer, "currency", selectedPrice.currencyCode);
        }

        if (fullPrice != null && fullPrice.hasPriceInfo()) {
            offer.put("original_price_micros", fullPrice.priceMicros);
            putOrEmpty(offer, "original_formatted_price", fullPrice.formattedPrice);
        }

        if (discountedPrice != null && discountedPrice.hasPriceInfo()) {
            offer.put("offer_price_micros", discountedPrice.priceMicros);
            putOrEmpty(offer, "offer_formatted_price", discountedPrice.formattedPrice);
        }

    }

    /**
     * Accepts only the single-course family product on base plan "p12m" with the given offer id.
     * queryProducts requests that product in every flow.
     */
    public static void addFamilyOffer(PricePlan plan, String offerId) {
        if (plan != null && plan.productId.equalsIgnoreCase("com.fel.one.family") && plan.basePlan.equalsIgnoreCase("p12m") && plan.offerId.equalsIgnoreCase(offerId)) {
            familyOffers.add(plan);
        }
    }

    /**
     * Matches this instance's subscriptionProductId, so all-language flows accept the all-language
     * yearly plan.
     */
    public final void addSubscriptionOffer(PricePlan plan, String offerId) {
        if (plan != null && plan.productId.equalsIgnoreCase(this.subscriptionProductId) && plan.basePlan.equalsIgnoreCase("p12m") && plan.offerId.equalsIgnoreCase(offerId)) {
            subscriptionOffers.add(plan);
        }
    }

    public final void startGameFromReview(BaseActivity2 activity, int reviewProductId, int gameType, int nativeLanguageCode) {
        // Game type 2 counts review words first through loadCourseWords, using game type 3.
        if (gameType == 2) {
            this.loadCourseWords(activity, reviewProductId, 3, nativeLanguageCode);
        } else if (nativeLanguageCode != 0) {
            BaseActivity2 sourceActivity = this.getActivity();
            if (sourceActivity != null) {
                this.removeSubscriptionsScreen();
                this.addToActivity(sourceActivity, false);
            }

            EventBus.getDefault().post(new EventMessage2(13, nativeLanguageCode == 3 ? 4 : 3));
        } else {
            // The progress array holds level, topic and subtopic at indexes 0 to 2.
            int[] progress = AppUtils.getLastSessionProgress(activity);
            int topicLevel = progress[0];
            int topicId = progress[1];
            int subtopicId = progress[2];
            String[] titles = AppUtils.getTopicAndSubtopicTitles(activity, topicLevel, topicId, subtopicId, PrefsHelper.getNativeLanguageCode(activity));
            LessonLoadTask induceTask = new LessonLoadTask(activity, 8, reviewProductId, PrefsHelper.getNativeLanguageCode(activity), (new LevelStateStore(activity)).getUnlockedLevelIdsFiltered(topicLevel), topicId, subtopicId, PrefsHelper.getSettings(activity));
            Intent intent = new Intent(activity, wpActivity.class);
            intent.putExtra("gameTypeFlag", 8);
            intent.putExtra("reviewAppID", topicLevel);
            intent.putExtra("TopicID", topicId);
            intent.putExtra("SubtopicID", subtopicId);
            intent.putExtra("TopicTitleGame", titles[0]);
            intent.putExtra("SubtopicTitleGame", titles[1]);
            intent.putExtra("listWordsID", new GameItemsContainer(induceTask.loadItemsByIds(topicLevel, null)));
            activity.startActivityForResult(intent, 777);
            // Set after the game starts, so onStop posts its follow-up task.
            this.gameLaunched = true;
        }
    }

    public final void loadCourseWords(BaseActivity2 activity, int reviewProductId, int gameType, int nativeLanguageCode) {
        // Runs only while the fragment is attached and the activity is not finishing. The task
        // gets the product id, game type and 3, and ReviewLauncher gets its result.
        if (this.isAdded() && !activity.isFinishing()) {
            ReviewCountTask reviewTask = new ReviewCountTask(activity, CourseRepository.getInstance(activity).isActiveForCourse(reviewProductId));
            reviewTask.setListener(new ReviewLauncher(this, activity, nativeLanguageCode, gameType, reviewProductId, (byte) 0));
            reviewTask.execute(new Integer[]{reviewProductId, gameType, 3});
        }
    }

    public final void onOffersLoaded() {
        // Set even when the view is gone, so a later showScreen(9) proceeds without querying
        // again.
        this.dataLoaded = true;
        if (this.isAdded() && this.getView() != null) {
            if (this.offerAdapter != null) {
                // The adapters get copies, so they do not share the static lists.
                this.offerAdapter.submitList(new ArrayList(subscriptionOffers));
            }

            if (this.screenHolder != null) {
                ArrayList familyPlans = new ArrayList(familyOffers);
                ((FamilyOfferFragment) this.screenHolder.target).updatePlans(familyPlans);
            }

            // Resumes a family-screen request that was waiting for products.
            if (this.awaitingOffers) {
                this.showScreen(9);
            }

        }
    }

    public final void startPurchaseFlow(PricePlan selectedPlan, boolean familyPlan) {
        // Ignored without a priced plan, while a purchase is in progress, or when the fragment has
        // no activity.
        if (selectedPlan != null && selectedPlan.hasPriceInfo()) {
            if (!this.purchaseInProgress) {
                if (this.getActivity() != null) {
                    // A yearly purchase is rerouted to the screen resolveStartScreen picks when
                    // the user already has family access or a yearly purchase. A family purchase
                    // without a valid discounted family price falls back to the lifetime screen.
                    if (!familyPlan) {
                        if (this.hasFamilyAccess() || this.hasPurchase(false)) {
                            this.showScreen(this.resolveStartScreen());
                            return;
                        }
                    } else if (!this.hasPriceOffer()) {
                        this.showScreen(3);
                        return;
                    }

                    int connection = AppUtils.getNetworkType(this.getContext());
                    // A network type of 0 shows a dialog and changes no state.
                    if (connection == 0) {
                        if (this.getContext() != null) {
                            ErrorDialog dialog = new ErrorDialog();
                            dialog.show(this.getContext(), this.getString(R.string.internet_connection_title), this.getString(R.string.internet_connection_message));
                        }

                    } else {
                        // The flag and the disabled buttons block a second purchase. The listener
                        // is registered before the purchase starts so the result is not missed.
                        this.purchaseInProgress = true;
                        this.loader.setButtonsEnabled(false);
                        final String offerType = familyPlan ? "family" : "yearly";
                        this.logEvent("purchase_start", "offer_type", offerType);
                        PurchaseManager2 client = PurchaseManager2.getInstance(this.getContext());
                        StateHolder3 listener = new StateHolder3((byte) 6, offerType, selectedPlan, this, familyPlan);
                        client.setPurchaseListener(listener);
                        client.startSubscriptionPurchase(this.getActivity(), selectedPlan);
                    }
                }
            }
        }
    }

    public final void queryProducts() {
        // Runs once per instance and needs a context. The shared lists are cleared so plans from
        // an earlier flow do not mix in.
        if (!this.offersRequested) {
            if (this.getContext() != null) {
                this.offersRequested = true;
                subscriptionOffers.clear();
                familyOffers.clear();
                PurchaseManager2 client = PurchaseManager2.getInstance(this.getContext());
                final ArrayList productIds = new ArrayList();
                productIds.add(this.subscriptionProductId);
                productIds.add("com.fel.one.family");
                TaggedDelegate2 fallback = new TaggedDelegate2(this, (byte) 20);
                Handler handler = new Handler(Looper.getMainLooper());
                // The flag is shared by the 15-second timeout runnable, the guard and the query
                // task; the fallback is handed to both the timeout and the guard.
                final AtomicBoolean completed = new AtomicBoolean();
                DispatchTask3 timeoutRunnable = new DispatchTask3(completed, fallback, (byte) 23);
                handler.postDelayed(timeoutRunnable, 15000L);
                OfferQueryGuard guard = new OfferQueryGuard(handler, completed, timeoutRunnable, fallback);
                QueryProductsTask queryTask = new QueryProductsTask(client, completed, guard, productIds, (byte) 6);
                BillingConnection impl = client.billingClient;
                // Runs the query now if billing is ready, or defers it until it is.
                if (impl.isReady()) {
                    queryTask.run();
                } else {
                    impl.whenReady(queryTask);
                }

            }
        }
    }

    /**
     * Removes this fragment from the activity's fragment manager without adding to a back stack.
     * When animate is true, the back and close animations are applied first.
     */
    public final void addToActivity(BaseActivity2 activity, boolean animate) {
        AppUtils.setOrientationForTablet(activity);
        FragmentManagerRef fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        if (animate) {
            transaction.setCustomAnimations(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity), 0, 0);
        }

        transaction.remove(this);
        if (!transaction.addToBackStack) {
            transaction.reorderingAllowed = false;
            transaction.manager.enqueueAction(transaction, true);
        } else {
            Logger2.warn("This transaction is already being added to the back stack");
        }
    }

    /**
     * Removes the fragment tagged "ActiveSubscriptionsFragment" when it exists and the activity is
     * alive.
     */
    public final void removeSubscriptionsScreen() {
        BaseActivity2 activity = this.getActivity();
        if (activity != null && !activity.isFinishing()) {
            FragmentManagerRef fragmentManager = activity.getSupportFragmentManager();
            HostFragment currentScreen = fragmentManager.findFragmentByTag("ActiveSubscriptionsFragment");
            if (currentScreen instanceof ActiveSubscriptionsFragment) {
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.remove(currentScreen);
                if (!transaction.addToBackStack) {
                    transaction.reorderingAllowed = false;
                    transaction.manager.enqueueAction(transaction, true);
                } else {
                    Logger2.warn("This transaction is already being added to the back stack");
                }
            }

        }
    }

    /**
     * Does nothing without an activity. An existing payload is kept, so one built earlier, such as
     * with an accepted offer id, is not replaced. It is handed off before the screens are torn
     * down and the closing event is posted.
     */
    public final void finishCancelFlow(String finalOutcome) {
        BaseActivity2 activity = this.getActivity();
        if (activity != null) {
            if (this.pendingPayload == null) {
                this.sendCancelFlowLog(finalOutcome, null);
            }

            this.savePendingPayload();
            AppUtils.setOrientationForTablet(activity);
            this.removeSubscriptionsScreen();
            AppUtils.replaceFragmentSafely(activity, this);
            EventBus.getDefault().post(new EventMessage2(3, 1));
        }
    }

    public final void showBillingError(BillingResult result) {
        // No dialog appears for a null result or response code 1. The debug message is inserted
        // into the message text.
        if (this.getContext() != null && result != null && result.responseCode != 1) {
            ErrorDialog dialog = new ErrorDialog();
            dialog.show(this.getContext(), this.getString(R.string.dialog_wrong_title), this.getString(R.string.dialog_wrong_message, result.debugMessage));
        }
    }

    public final void logAnalyticsEvent(String eventName, Bundle params) {
        BaseActivity2 activity = this.getActivity();
        if (activity != null) {
            // Events are dropped when the fragment has no activity.
            FirebaseAnalytics.getInstance(activity).logEvent(eventName, params);
        }
    }
}
