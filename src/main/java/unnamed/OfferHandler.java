/*
 * Bundles many unrelated callback and helper roles into one class: the byte kind fixed at
 * construction selects the role, and value and extra hold its two collaborators, cast on each use.
 * The largest group decides which purchase offer is active from timestamped preference flags, deep
 * links and remote config; other roles route clicks and popup actions to fragments. Further roles
 * resolve camera stream specs, parse subtitle text with cue styles, append Reed-Solomon check
 * symbols, shift a position table on list edits, hash cache keys and find transport backends. A
 * method works only on an instance built for its role, such as the Context constructor for offer
 * checks.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfferHandler implements Dismissable, OnOptionClickListener,
        SingleResultObserver, ResultCallback, ValueUpdateCallback, ClickListener3, FutureResultCallback, MaybeObserver,
        DataListener, WindowInsetsListener, StatusListener, ItemListener, ClickHandler, PurchaseHistoryCallback {
    /**
     * Chosen once per instance. handleClick, onSubscribe, onError(Throwable), onSuccess, toString,
     * onViewClicked and the one-byte constructor switch on it, and a kind with no case of its own
     * takes each switch's default branch.
     */
    public final byte kind;
    /**
     * The role's main collaborator, stored untyped and cast at every use. The offer checks read it
     * as a Context, the position-table methods as an int array that ensureSize may swap for a
     * larger one, and getSafeKey as its memo cache.
     */
    public Object value;
    /**
     * The role's second collaborator, often the fragment or screen a callback reports to. clear()
     * sets it to null, and getBackendFactory fills it lazily with its backend map.
     */
    public Object extra;

    /**
     * extra starts null here, so this form suits only roles that never read extra before something
     * assigns it.
     */
    public OfferHandler(Object value, byte kind) {
        this.kind = kind;
        this.extra = null;
        this.value = value;
    }

    public OfferHandler(Object extra, Object value, byte kind) {
        this.kind = kind;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Kind 4 is the offer-check role: every offer method casts value to Context. handleMenuAction
     * builds one this way to start the trial offer.
     */
    public OfferHandler(Context context) {
        kind = 4;
        this.value = context;
    }

    /**
     * Kind 12 keeps the request's url in value and, in extra, a header list built from the
     * request's header builder. toString prints the url only for this kind.
     */
    public OfferHandler(HttpRequestBuilder request) {
        kind = 12;
        value = (RequestUrl) request.value;
        HeaderBuilder headerBuilder = (HeaderBuilder) request.extra;
        this.extra = new HeaderList(headerBuilder);
    }

    /**
     * Kind 9 seeds the generator cache with the constant polynomial 1, which is the degree-0
     * generator. encode can then index the list by degree and always has an entry to extend.
     */
    public OfferHandler(GaloisField field) {
        kind = 9;
        this.value = field;
        ArrayList list = new ArrayList<>();
        extra = list;
        list.add(new GaloisPoly(field, new int[]{1}));
    }

    /**
     * Kind 3 keeps an immutable copy of the source, while the int array in extra is stored as
     * passed, so later changes by the caller stay visible through it.
     */
    public OfferHandler(ImmutableArray source, int[] extra) {
        kind = 3;
        value = ImmutableList3.copyOf(source);
        this.extra = extra;
    }

    /**
     * keyLocked reaches no field; the instance ends up the same as one made with the
     * three-argument constructor.
     */
    public OfferHandler(byte kind, Object value, Object extra, boolean keyLocked) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Every click goes to handleClick, which chooses its action by kind.
     */
    @Override
    public final void onClick(View view) {
        handleClick(view);
    }

    /**
     * Kind 0 hides the view in value, 11 sends an illustration report, and 21 wires the streak
     * club's scroll effect. Every other kind starts a purchase from the screen in extra.
     */
    public final void handleClick(View view) {
        switch (kind) {
            case 0:
                // The dashboard's subscription warning closes.
                ((View) this.value).setVisibility(View.GONE);
                return;
            case 11:
                {
                    ReportIllustrationFragment fragmentRef = (ReportIllustrationFragment) this.extra;
                    AppCompatEditText finalEditText = (AppCompatEditText) this.value;
                    // Empty or null text sends nothing and leaves the fragment's handler holder as
                    // it was.
                    if (finalEditText.getText() != null && finalEditText.getText().length() > 0) {
                        RepeatHandler repeatHandler = new RepeatHandler(this, (byte) 3);
                        // The holder is created once per fragment and then reused. Each submit
                        // points its primary slot at a new handler bound to this instance before
                        // the report goes out.
                        TaggedHolder resultListener = fragmentRef.dialogHolder;
                        if (resultListener == null) {
                            resultListener = new TaggedHolder((byte) 10);
                            fragmentRef.dialogHolder = resultListener;
                        }
                        resultListener.primary = repeatHandler;
                        Context errorContext = fragmentRef.getContext();
                        int illustrationId = fragmentRef.appId;
                        WordPhraseDescription reportData = fragmentRef.description;
                        String reportText = finalEditText.getText().toString();
                        try {
                            // The payload nests one item, for example
                            // {"what":"native","items":[{"type":"illustration","comment":"typo
                            // here"}]}. It goes out with the fragment's app id, the description's
                            // progress id and a true flag.
                            JSONObject itemObject = new JSONObject();
                            itemObject.put("type", "illustration");
                            itemObject.put("comment", reportText);
                            JSONArray itemsArray = new JSONArray();
                            itemsArray.put(itemObject);
                            JSONObject reportObject = new JSONObject();
                            reportObject.put("what", "native");
                            reportObject.put("items", itemsArray);
                            fragmentRef.sendReport(errorContext, illustrationId, reportData.progressId, true, reportObject);
                        } catch (JSONException e) {
                            Log.e("ekuyjebrvrver", "error writeUnitReport: " + e.getMessage());
                        }
                    }
                    return;
                }
            case 21:
                {
                    StreakCalendarFragment streakFragment = (StreakCalendarFragment) this.extra;
                    // The club container is searched inside the view in value. If it or the
                    // fragment's scroll view is missing, nothing is wired.
                    View clubContainer = ((View) this.value).findViewById(R.id.streakClubContainer);
                    if (clubContainer != null) {
                        View scrollView = streakFragment.scrollViewNst;
                        if (scrollView != null) {
                            // The first adjustment is posted to the scroll view's queue instead of
                            // running now. The added listener then reacts to every later scroll,
                            // and each click adds one more listener.
                            scrollView.post(new DispatchTask3(streakFragment, clubContainer, (byte) 29));
                            ScrollTintListener scrollListener = new ScrollTintListener(streakFragment, clubContainer);
                            streakFragment.scrollViewNst.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                        }
                    }
                    return;
                }
            default:
                {
                    // The product details are refreshed before the purchase starts with the
                    // Context in value. The result comes back through a holder that wraps this
                    // handler and a new task callback.
                    PurchaseScreen purchaseScreen = (PurchaseScreen) this.extra;
                    ((ProductDetails) purchaseScreen.productDetails).refresh();
                    PurchaseTaskCallback taskCallback = new PurchaseTaskCallback((byte) 14);
                    new PurchaseFlowHelper((byte) 17).startPurchase((Context) this.value,
                            (ProductDetails) purchaseScreen.productDetails,
                            new CallbackHolder(this, taskCallback, (byte) 23));
                    return;
                }
        }
    }

    /**
     * Kind 16 prepares getSafeKey's memo cache and a thread-safe pool, built with 10, of digest
     * holders. Kind 19 leaves both fields null, and kind 26 prepares parse's byte reader and CSS
     * parser. Any other kind gets two zeroed AtomicLong counters.
     */
    public OfferHandler(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                value = new KeyCache(1000L);
                extra = ObjectPools.threadSafe(10, new StreakManager((byte) 18));
                return;
            case 19:
                return;
            case 26:
                value = new ByteReader();
                extra = new CssParser();
                return;
            default:
                value = new AtomicLong();
                extra = new AtomicLong();
                return;
        }
    }

    /** Picks the shake offer that applies to the given offer type, or null when none is available. */
    public static DiscountInfo pickOffer(Context context, int offerType) {
        // Returns null unless every gate passes: offerType is nonzero, the context is non-null and
        // the tablete integer is not 1. Remote config must enable the shake offer and the app must
        // have had at least two sessions. The repeat timing must allow a showing, and the stored
        // index must name a known id whose plan reports itself available.
        DiscountInfo offer;
        // Each matched id sets offer and breaks out of this block. Every other path runs off its
        // end, where offer becomes null.
        found: {
            if (offerType != 0 && context != null && context.getResources().getInteger(R.integer.tablete) != 1) {
                String dashboard = Preferences.getRemoteConfigJson(context, "Dashboard");
                boolean showShakeOffer;
                // A missing Dashboard config, a missing shake_offer.show or any JSON error all
                // count as not enabled.
                if (dashboard != null) {
                    try {
                        JSONObject object = new JSONObject(dashboard);
                        if (!object.isNull("shake_offer") && !object.getJSONObject("shake_offer").isNull("show")) {
                            showShakeOffer = object.getJSONObject("shake_offer").getBoolean("show");
                        } else {
                            showShakeOffer = false;
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        showShakeOffer = false;
                    }
                } else {
                    showShakeOffer = false;
                }
                if (showShakeOffer) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("languages_preferences", 0);
                    // Missing preferences read as zero sessions, so the check fails. A stored
                    // start_app_session of 2 or more passes.
                    if ((sharedPreferences != null ? sharedPreferences.getInt("start_app_session", 0) : 0) >= 2) {
                        String frequencyKey;
                        // Type 1 uses the yearly key, 2 the lifetime key, 3 the trial key, and
                        // every other type, such as 4, the premium lifetime key. The same mapping
                        // picks the offer list key further on.
                        if (offerType == 1) {
                            frequencyKey = "frequency_yearly";
                        } else if (offerType == 2) {
                            frequencyKey = "frequency_lifetime";
                        } else if (offerType == 3) {
                            frequencyKey = "frequency_trial";
                        } else {
                            frequencyKey = "frequency_premium_lifetime";
                        }
                        String frequencyConfig = Preferences.getRemoteConfigJson(context, "Dashboard");
                        // Days between showings, read from shake_offer under the chosen key. A
                        // missing value, a missing config or a JSON error gives 7.
                        int frequencyDays;
                        if (frequencyConfig != null) {
                            try {
                                JSONObject object = new JSONObject(frequencyConfig);
                                if (!object.isNull("shake_offer") && !object.getJSONObject("shake_offer").isNull(frequencyKey)) {
                                    frequencyDays = object.getJSONObject("shake_offer").getInt(frequencyKey);
                                } else {
                                    frequencyDays = 7;
                                }
                            } catch (JSONException e) {
                                e.getMessage();
                                frequencyDays = 7;
                            }
                        } else {
                            frequencyDays = 7;
                        }
                        // Default candidates: type 1 gets the three annual ids. Types 2 and 4 get
                        // the 30 and 40 lifetime ids twice, so indexes 0 and 2 pick 30 and indexes
                        // 1 and 3 pick 40. Type 3 starts empty, so only config can supply its ids.
                        ArrayList offerIds = new ArrayList<>();
                        if (offerType == 1) {
                            offerIds.add("one_12_month_30");
                            offerIds.add("one_12_month_40");
                            offerIds.add("one_12_month_50");
                        }
                        if (offerType == 2) {
                            offerIds.add("one_lifetime_30");
                            offerIds.add("one_lifetime_40");
                            offerIds.add("one_lifetime_30");
                            offerIds.add("one_lifetime_40");
                        }
                        if (offerType == 4) {
                            offerIds.add("one_lifetime_30");
                            offerIds.add("one_lifetime_40");
                            offerIds.add("one_lifetime_30");
                            offerIds.add("one_lifetime_40");
                        }
                        String offersConfig = Preferences.getRemoteConfigJson(context, "Dashboard");
                        if (offersConfig != null) {
                            try {
                                JSONObject object = new JSONObject(offersConfig);
                                String offersKey;
                                if (offerType == 1) {
                                    offersKey = "yearly_offers";
                                } else if (offerType == 2) {
                                    offersKey = "lifetime_offers";
                                } else if (offerType == 3) {
                                    offersKey = "trial_lifetime_offers";
                                } else {
                                    offersKey = "premium_lifetime_offers";
                                }
                                // The config array replaces the defaults only when its first
                                // element is non-null. A JSON error is ignored and leaves the list
                                // as it stands at that point.
                                if (!object.isNull("shake_offer") && !object.getJSONObject("shake_offer").isNull(offersKey)) {
                                    JSONArray jsonArray = object.getJSONObject("shake_offer").getJSONArray(offersKey);
                                    if (!jsonArray.isNull(0)) {
                                        offerIds.clear();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            offerIds.add(jsonArray.getString(i));
                                        }
                                    }
                                }
                            } catch (JSONException e) {}
                        }
                        Preferences.getShakeOfferIndex(context, offerType);
                        Preferences.getSkipShakeDays(context, offerType);
                        Preferences.getShakeShowDay(context, offerType);
                        int skipDays = Preferences.getSkipShakeDays(context, offerType);
                        int showDay = Preferences.getShakeShowDay(context, offerType);
                        // Passes when the offer was never shown, when no skip count is stored, or
                        // when enough days have gone by. For example, show day 100, skip count 2
                        // and frequency 7 pass from epoch day 114 on.
                        if (showDay == 0 || skipDays == 0 || DateUtils.getTodayEpochDay() - showDay >= skipDays * frequencyDays) {
                            offerIds.size();
                            DateUtils.getCurrentTimeMillis();
                            Preferences.getFirstStartAppTimestamp(context);
                            Preferences.getFirstStartAppTimestamp(context);
                            if (!offerIds.isEmpty()) {
                                // Once a full frequency period has passed since the last showing,
                                // the stored show index for this type and user database is copied
                                // to the offer index key. For type 1 it goes from
                                // shake_offer_show_index_1_ plus the user database to
                                // shake_offer_index_1_ plus the same suffix.
                                int lastShowDay = Preferences.getShakeShowDay(context, offerType);
                                if (lastShowDay > 0 && DateUtils.getTodayEpochDay() - lastShowDay >= frequencyDays) {
                                    SharedPreferences showPreferences = context.getSharedPreferences("languages_preferences",
                                            0);
                                    String userDb = Preferences.getCurrentUserDb(context);
                                    int showIndex = showPreferences != null
                                            ? showPreferences.getInt("shake_offer_show_index_" + offerType + "_" + userDb, 0) : 0;
                                    SharedPreferences indexPreferences = context.getSharedPreferences("languages_preferences",
                                            0);
                                    if (indexPreferences != null) {
                                        String currentUserDb = Preferences.getCurrentUserDb(context);
                                        SharedPreferences.Editor editor = indexPreferences.edit();
                                        if (editor != null) {
                                            editor.putInt("shake_offer_index_" + offerType + "_" + currentUserDb, showIndex);
                                            editor.apply();
                                        }
                                    }
                                }
                                // A negative stored index is clamped to 0, and an index past the
                                // list gives no offer. With the three annual ids, index 3 returns
                                // null.
                                int index = Math.max(0, Preferences.getShakeOfferIndex(context, offerType));
                                if (index < offerIds.size()) {
                                    String offerId = (String) offerIds.get(index);
                                    String offerKey = (String) offerIds.get(index);
                                    // Lifetime ids take the attributes of the matching child of
                                    // the lifetime group, with 10 through 70 mapping to the first
                                    // through seventh child. Annual ids take the matching discount
                                    // plan of the one-subscription product. An id with no case
                                    // here gives no offer.
                                    switch (offerKey) {
                                        case "one_lifetime_10":
                                            {
                                                GamePackage pack = SubscriptionManager.getInstance(context).getLifetimeGroup().firstChild.attributes;
                                                offer = new DiscountInfo(pack);
                                                break found;
                                            }
                                        case "one_lifetime_20":
                                            {
                                                GamePackage pack = SubscriptionManager.getInstance(context).getLifetimeGroup().secondChild.attributes;
                                                offer = new DiscountInfo(pack);
                                                break found;
                                            }
                                        case "one_lifetime_30":
                                            {
                                                GamePackage pack = SubscriptionManager.getInstance(context).getLifetimeGroup().thirdChild.attributes;
                                                offer = new DiscountInfo(pack);
                                                break found;
                                            }
                                        case "one_lifetime_40":
                                            {
                                                GamePackage pack = SubscriptionManager.getInstance(context).getLifetimeGroup().fourthChild.attributes;
                                                offer = new DiscountInfo(pack);
                                                break found;
                                            }
                                        case "one_lifetime_50":
                                            {
                                                GamePackage pack = SubscriptionManager.getInstance(context).getLifetimeGroup().fifthChild.attributes;
                                                offer = new DiscountInfo(pack);
                                                break found;
                                            }
                                        case "one_lifetime_60":
                                            {
                                                GamePackage pack = SubscriptionManager.getInstance(context).getLifetimeGroup().sixthChild.attributes;
                                                offer = new DiscountInfo(pack);
                                                break found;
                                            }
                                        case "one_lifetime_70":
                                            {
                                                GamePackage pack = SubscriptionManager.getInstance(context).getLifetimeGroup().seventhChild.attributes;
                                                offer = new DiscountInfo(pack);
                                                break found;
                                            }
                                        case "one_12_month_10":
                                            {
                                                PricePlan plan = SubscriptionManager.getInstance(context).getProductDetails("com.fel.one.subscription").getAnnual10Off();
                                                offer = new DiscountInfo(plan);
                                                break found;
                                            }
                                        case "one_12_month_20":
                                            {
                                                PricePlan plan = SubscriptionManager.getInstance(context).getProductDetails("com.fel.one.subscription").getAnnual20Off();
                                                offer = new DiscountInfo(plan);
                                                break found;
                                            }
                                        case "one_12_month_30":
                                            {
                                                PricePlan plan = SubscriptionManager.getInstance(context).getProductDetails("com.fel.one.subscription").getAnnual30Off();
                                                offer = new DiscountInfo(plan);
                                                break found;
                                            }
                                        case "one_12_month_40":
                                            {
                                                GamePackage details = SubscriptionManager.getInstance(context).getProductDetails("com.fel.one.subscription");
                                                PricePlan plan = details.annual40Off;
                                                // The 40, 60 and 70 annual plans are built on first
                                                // use from the product's purchase data and course
                                                // id. They are cached on the details with their plan
                                                // codes, so later picks reuse the same object.
                                                if (plan == null) {
                                                    JSONObject json = details.purchaseData;
                                                    int type = details.courseId;
                                                    plan = new PricePlan(json, "m12d40", type);
                                                    details.annual40Off = plan;
                                                }
                                                offer = new DiscountInfo(plan);
                                                break found;
                                            }
                                        case "one_12_month_50":
                                            {
                                                PricePlan plan = SubscriptionManager.getInstance(context).getProductDetails("com.fel.one.subscription").getAnnual50Off();
                                                offer = new DiscountInfo(plan);
                                                break found;
                                            }
                                        case "one_12_month_60":
                                            {
                                                GamePackage details = SubscriptionManager.getInstance(context).getProductDetails("com.fel.one.subscription");
                                                PricePlan plan = details.annual60Off;
                                                if (plan == null) {
                                                    JSONObject json = details.purchaseData;
                                                    int type = details.courseId;
                                                    plan = new PricePlan(json, "m12d60", type);
                                                    details.annual60Off = plan;
                                                }
                                                offer = new DiscountInfo(plan);
                                                break found;
                                            }
                                        case "one_12_month_70":
                                            {
                                                GamePackage details = SubscriptionManager.getInstance(context).getProductDetails("com.fel.one.subscription");
                                                PricePlan plan = details.annual70Off;
                                                if (plan == null) {
                                                    JSONObject json = details.purchaseData;
                                                    int type = details.courseId;
                                                    plan = new PricePlan(json, "m12d70", type);
                                                    details.annual70Off = plan;
                                                }
                                                offer = new DiscountInfo(plan);
                                                break found;
                                            }
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            offer = null;
        }
        // Even a matched offer is dropped unless its price plan reports itself available.
        return offer != null && offer.getPricePlan().isAvailable() ? offer : null;
    }

    public static int getSubscriptionStatus(Context context) {
        // Returns 0 when there is a family course purchase or no case applies, and 1 when the
        // state is -1 or 2 without premium access. For state 1 with trial days and not free, it
        // returns 3 when the span from start to renew date is at most 21 days. Otherwise that
        // state gives 2 for periods under 12 and 4 for the rest.
        SubscriptionStatus status = SubscriptionManager.getInstance(context).loadCurrentStatus(DateUtils.getCurrentCourseCode(context));
        if (!SubscriptionManager.getInstance(context).hasFamilyCoursePurchase()) {
            int state = status.state;
            // Precedence groups this as state -1, or state 2, or state 1 with nonzero trial days
            // and not free.
            if (state == -1 || state == 2 || state == 1 && status.trialDays != 0 && !status.isFree) {
                // With premium access, a -1 or 2 state skips this return and, not being 1, ends at
                // 0.
                if ((state == -1 || state == 2) && !DateUtils.hasPremiumAccess(context)) {
                    return 1;
                }
                int currentState = status.state;
                if (currentState == 1) {
                    // The span is counted in whole days from start to renew date, truncated. 14
                    // days gives 3; 30 days gives 2 for period 1 and 4 for period 12.
                    if (Math.max(0, currentState == -1 ? 0 : (int) ((status.renewDate - status.startDate) / 86400000L)) <= 21) {
                        return 3;
                    }
                    if (status.period < 12) {
                        return 2;
                    }
                    return 4;
                }
            }
        }
        return 0;
    }

    public final boolean isAllAccessDiscountDeepLink() {
        // True only when a deep link SKU is stored, the discount check passes, and the deep link
        // product id equals the all-access subscription id, ignoring case. The discount check may
        // clear an expired deep link as a side effect.
        return Preferences.getDeepLinkSku((Context) value) != null && isDeepLinkDiscountOfferActive()
                && Preferences.getDeepLinkProductId((Context) value).equalsIgnoreCase("com.fel.all.subscription");
    }

    public final void onFailure(Throwable error) {
        // Any failure of the surface release future becomes an unchecked IllegalStateException
        // that keeps the original error as its cause.
        throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error);
    }

    public final boolean isAllAccessTrialDeepLink() {
        // Same test as the discount variant but through the trial check, so only the trial SKUs
        // can make it true.
        return Preferences.getDeepLinkSku((Context) value) != null && isDeepLinkTrialOfferActive()
                && Preferences.getDeepLinkProductId((Context) value).equalsIgnoreCase("com.fel.all.subscription");
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // Each inset pass gets a fresh copy of the initial padding in extra. Whatever applyInsets
        // does to its argument never reaches the stored original, so every pass starts from the
        // same values.
        InsetsHandler handler = (InsetsHandler) this.value;
        InitialPadding initial = (InitialPadding) this.extra;
        InitialPadding padding = new InitialPadding();
        padding.start = initial.start;
        padding.top = initial.top;
        padding.end = initial.end;
        padding.bottom = initial.bottom;
        return handler.applyInsets(view, insets, padding);
    }

    public final boolean isDeepLinkTrialOfferActive() {
        // Only the four trial SKUs are considered. Within 24 hours (86,400,000 ms) of the stored
        // time, m12t7 and m12t3 count when the user is eligible, while m1t7 and m3t7 never do.
        // Once that window has passed, the two twelve-month trial SKUs clear the stored deep link
        // offer, and the other two are left in place.
        String sku = Preferences.getDeepLinkSku((Context) value);
        SharedPreferences preferences = Preferences.getPreferences((Context) value);
        long time;
        if (preferences != null) {
            time = preferences.getLong("deep_link_offer__time", 0L);
        } else {
            time = 0L;
        }
        // A null SKU or a zero or missing time means no deep link offer is stored.
        if (sku != null && time > 0L) {
            switch (sku) {
                case "m1t7":
                case "m3t7":
                case "m12t3":
                case "m12t7":
                    if (DateUtils.getCurrentTimeMillis() - time <= 86400000L) {
                        if (isOfferEligible() && (sku.equalsIgnoreCase("m12t7") || sku.equalsIgnoreCase("m12t3"))) {
                            return true;
                        }
                        break;
                    }
                    if (!sku.equalsIgnoreCase("m12t7") && !sku.equalsIgnoreCase("m12t3")) {
                        break;
                    }
                    Preferences.setDeepLinkOffer((Context) value, null, 0L, null, 0);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    public final boolean isLifetimeOfferValid() {
        // The offer_lifetime flag stays active for 24 hours from the lifetime_offer time. After
        // that the flag is reset to 0, so later calls return false at the first test.
        if (Preferences.getOneSignal((Context) value, "offer_lifetime") != 0) {
            SharedPreferences preferences = Preferences.getPreferences((Context) value);
            long time = preferences != null ? preferences.getLong("lifetime_offer", 0L) : 0L;
            // Missing preferences give a time of 0, which is far more than a day ago, so the flag
            // is reset.
            if (DateUtils.getCurrentTimeMillis() - time <= 86400000L) {
                if (isOfferEligible()) {
                    return true;
                }
            } else {
                Preferences.setOneSignal(0, (Context) value, "offer_lifetime");
            }
        }
        return false;
    }

    public final boolean isLifetimeOneOfferValid() {
        // Same rule as isLifetimeOfferValid, applied to the offer_lifetime_one flag; both flags
        // share the lifetime_offer timestamp.
        if (Preferences.getOneSignal((Context) value, "offer_lifetime_one") != 0) {
            SharedPreferences preferences = Preferences.getPreferences((Context) value);
            long time = preferences != null ? preferences.getLong("lifetime_offer", 0L) : 0L;
            if (DateUtils.getCurrentTimeMillis() - time <= 86400000L) {
                if (isOfferEligible()) {
                    return true;
                }
            } else {
                Preferences.setOneSignal(0, (Context) value, "offer_lifetime_one");
            }
        }
        return false;
    }

    public final boolean hasPremiumLifetimeOffer() {
        // Type 1 needs the deep link SKU to be among the premium product ids, and type 5 needs the
        // plain lifetime flag. Other types, including 10, give false.
        int type = getActiveOfferType();
        if (type == 1) {
            String sku = Preferences.getDeepLinkSku((Context) value);
            if (sku != null && isDeepLinkLifetimeOfferActive() && DateUtils.getPremiumProductIds().contains(sku)) {
                return true;
            }
        } else if (type == 5) {
            return isLifetimeOfferValid();
        }
        return false;
    }

    public final boolean hasOneLifetimeOffer() {
        // Unlike the premium check, type 10, a shake offer with a known SKU, also counts here.
        int type = getActiveOfferType();
        if (type == 1) {
            String sku = Preferences.getDeepLinkSku((Context) value);
            return sku != null && isDeepLinkLifetimeOfferActive() && DateUtils.isOneSubscription(sku);
        }
        if (type == 5) {
            return isLifetimeOneOfferValid();
        }
        return type == 10;
    }

    public final boolean isHotOfferActive() {
        // A zero hot_offer time means no hot offer was set. Past 24 hours it is reset to 0, so
        // later calls stop at the first test.
        SharedPreferences preferences = Preferences.getPreferences((Context) value);
        long time;
        if (preferences != null) {
            time = preferences.getLong("hot_offer", 0L);
        } else {
            time = 0L;
        }
        if (time != 0L) {
            if (DateUtils.getCurrentTimeMillis() - time <= 86400000L) {
                if (isOfferEligible()) {
                    return true;
                }
            } else {
                Preferences.setHotOffer((Context) value, 0L);
            }
        }
        return false;
    }

    public final boolean isOneSubscriptionOffer() {
        Preferences.getOneSignal((Context) value, "offer_one");
        Preferences.getDeepLinkProductId((Context) value);
        // True when offer_one is positive or when the deep link product id equals the
        // one-subscription id, ignoring case.
        return Preferences.getOneSignal((Context) value, "offer_one") > 0
                || Preferences.getDeepLinkProductId((Context) value).equalsIgnoreCase("com.fel.one.subscription");
    }

    public final boolean isTrialOfferActive() {
        // The trial flag lasts 24 hours from the one_signal_timeStamp time, the same time the
        // discount and six-month flags use in getActiveOfferType. After that the flag is reset.
        if (Preferences.getOneSignal((Context) value, "trial") != 0) {
            SharedPreferences preferences = Preferences.getPreferences((Context) value);
            long time = preferences != null ? preferences.getLong("one_signal_timeStamp", 0L) : 0L;
            if (DateUtils.getCurrentTimeMillis() - time <= 86400000L) {
                if (isOfferEligible()) {
                    return true;
                }
            } else {
                Preferences.setOneSignal(0, (Context) value, "trial");
            }
        }
        return false;
    }

    public final void offsetForAddition(int position, int count) {
        // Opens count empty slots at position in the table, where -1 means unset. For example,
        // with position 1 and count 2, entries from index 1 on move to index 3, the last two fall
        // off the end, and indexes 1 and 2 become -1. A null table or a position past its end
        // changes nothing.
        int[] data = (int[]) this.value;
        if (data != null && position < data.length) {
            int end = position + count;
            // Growing the table to more than end slots keeps the copy length, length - position -
            // count, positive.
            ensureSize(end);
            int[] resized = (int[]) this.value;
            System.arraycopy(resized, position, resized, end, resized.length - position - count);
            Arrays.fill((int[]) this.value, position, end, -1);
            List items = (ArrayList) this.extra;
            if (items != null) {
                // Each full-span entry at or after position moves up by count; entries before it
                // keep their position.
                for (int i = items.size() - 1; i >= 0; i--) {
                    FullSpanEntry item = (FullSpanEntry) ((ArrayList) this.extra).get(i);
                    int itemPosition = item.position;
                    if (itemPosition >= position) {
                        item.position = itemPosition + count;
                    }
                }
            }
        }
    }

    public final void offsetForRemoval(int position, int count) {
        // Closes count slots at position. Later values move down, the last count slots become -1,
        // and entries inside the removed range are dropped while later ones move down by count.
        // For example, position 2 and count 3 drop the entries at 2, 3 and 4 and move one at 7 to
        // 4.
        int[] data = (int[]) this.value;
        if (data != null && position < data.length) {
            int end = position + count;
            ensureSize(end);
            int[] resized = (int[]) this.value;
            System.arraycopy(resized, end, resized, position, resized.length - position - count);
            int[] current = (int[]) this.value;
            Arrays.fill(current, current.length - count, current.length, -1);
            List items = (ArrayList) this.extra;
            if (items != null) {
                // Walking from the end keeps the indexes valid while entries are removed.
                for (int i = items.size() - 1; i >= 0; i--) {
                    FullSpanEntry item = (FullSpanEntry) ((ArrayList) this.extra).get(i);
                    int itemPosition = item.position;
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            ((ArrayList) this.extra).remove(i);
                        } else {
                            item.position = itemPosition - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * The action id is kept as the popup's pendingNotificationType (its onResume rewards 7-9). Ids 5 and 7 open the page link,
     * with 5 posting a LikeEvent first. 8 shares the store link, 9 opens the photo page, and 40
     * and 50 both close and post event 12. Unlisted ids do nothing else.
     */
    public final void handleMenuAction(MenuAction action) {
        // The fragment records the id before any branch runs, so even an id with no action leaves
        // it set.
        NotificationPopupFragment fragment = (NotificationPopupFragment) this.extra;
        int actionId = action.id;
        fragment.pendingNotificationType = actionId;
        // Screen 1 is the value that id 16 keeps; the other ids from 16 to 23 overwrite it.
        int screen = 1;
        Integer one = 1;
        // The chain of inequality tests sends ids 2, 3, 4, 5, 7, 8 and 9 to their handlers after
        // the inner blocks. For example, id 3 falls out to the close that posts Event3(1, 40).
        if (actionId != 2) {
            if (actionId != 3) {
                if (actionId != 4) {
                    Exception error;
                    if (actionId != 5) {
                        if (actionId != 7) {
                            if (actionId != 8) {
                                if (actionId != 9) {
                                    if (actionId != 40) {
                                        // Id 43 stores appearance state 2 and applies theme mode 2
                                        // before closing, then runs deferred action 0 after 500
                                        // ms. Id 45 closes and runs deferred action 1 after 200
                                        // ms.
                                        if (actionId == 43) {
                                            Preferences.setAppearanceState(fragment.getContext(), 2);
                                            LocaleUtils.applyThemeMode(fragment.getContext(), 2);
                                            fragment.closePopup(false);
                                            new Handler().postDelayed(new DeferredActionRunnable(fragment, (byte) 0), 500L);
                                            return;
                                        }
                                        if (actionId == 45) {
                                            fragment.closePopup(false);
                                            new Handler().postDelayed(new DeferredActionRunnable(fragment, (byte) 1), 200L);
                                            return;
                                        }
                                        switch (actionId) {
                                            // Closing with true is used by ids 15, 16 to 23, 37,
                                            // 52 and 53. The other closing ids pass false, and ids
                                            // 5, 7, 8 and 9 do not close the popup.
                                            case 15:
                                                fragment.closePopup(true);
                                                Analytics.postFlag(37, AppEventBus.getInstance());
                                                return;
                                            case 16:
                                            case 17:
                                            case 18:
                                            case 19:
                                            case 20:
                                            case 21:
                                            case 22:
                                            case 23:
                                                {
                                                    fragment.closePopup(true);
                                                    EventBus eventBus = AppEventBus.getInstance();
                                                    // Ids 18 to 22 pick the lower screen when the
                                                    // action's appId is 2. Id 20 with appId 2 posts
                                                    // Event3(13, 7), and with any other appId Event3(13,
                                                    // 8). Id 16 posts screen 1, 17 screen 2 and 23
                                                    // screen 13.
                                                    int variant = action.appId;
                                                    switch (actionId) {
                                                        case 16:
                                                            break;
                                                        case 17:
                                                            screen = 2;
                                                            break;
                                                        case 18:
                                                            screen = variant == 2 ? 3 : 4;
                                                            break;
                                                        case 19:
                                                            screen = variant == 2 ? 5 : 6;
                                                            break;
                                                        case 20:
                                                            screen = variant == 2 ? 7 : 8;
                                                            break;
                                                        case 21:
                                                            screen = variant == 2 ? 9 : 10;
                                                            break;
                                                        case 22:
                                                            screen = variant == 2 ? 11 : 12;
                                                            break;
                                                        case 23:
                                                            screen = 13;
                                                            break;
                                                        case 24:
                                                            screen = 16;
                                                            break;
                                                        default:
                                                            screen = 0;
                                                            break;
                                                    }
                                                    eventBus.post(new Event3(13, screen));
                                                    return;
                                                }
                                            case 24:
                                                {
                                                    fragment.closePopup(false);
                                                    // The action itself travels to the delayed setup,
                                                    // which runs 200 ms after the popup closes.
                                                    new Handler().postDelayed(new DelayedSetupRunnable(fragment, action, (byte) 12), 200L);
                                                    return;
                                                }
                                            case 25:
                                            case 26:
                                            case 27:
                                            case 28:
                                            case 29:
                                                {
                                                    Context context = fragment.getContext();
                                                    // A throwaway kind 4 handler starts the trial, which
                                                    // first resets every other offer flag. The popup
                                                    // then closes and flag 3 is posted.
                                                    new OfferHandler(context).startTrialOffer();
                                                    fragment.closePopup(false);
                                                    Analytics.postFlag(3, AppEventBus.getInstance());
                                                    return;
                                                }
                                            case 30:
                                            case 31:
                                            case 32:
                                            case 33:
                                            case 34:
                                            case 35:
                                                fragment.closePopup(false);
                                                AppEventBus.getInstance().post(new Event3(3, 2));
                                                return;
                                            case 36:
                                                fragment.closePopup(false);
                                                Analytics.postFlag(19, AppEventBus.getInstance());
                                                return;
                                            case 37:
                                                fragment.closePopup(true);
                                                Analytics.postFlag(34, AppEventBus.getInstance());
                                                return;
                                            default:
                                                switch (actionId) {
                                                    case 50:
                                                        // Breaking here leaves the outer switch too and
                                                        // continues after the id 40 test.
                                                        break;
                                                    case 51:
                                                        {
                                                            fragment.closePopup(false);
                                                            new Handler().postDelayed(new DeferredActionRunnable(fragment, (byte) 2), 200L);
                                                            return;
                                                        }
                                                    case 52:
                                                        fragment.closePopup(true);
                                                        Analytics.postFlag(18, AppEventBus.getInstance());
                                                        return;
                                                    case 53:
                                                        {
                                                            Context context = fragment.getContext();
                                                            // The review flow is requested only when a context
                                                            // exists, but the popup closes either way. The
                                                            // listener gets both the review manager and the
                                                            // context.
                                                            if (context != null) {
                                                                ReviewManager prompt = ReviewManagerFactory.create(context);
                                                                prompt.requestReviewFlow().addOnCompleteListener(new TaskCompletionListener(prompt, context, (byte) 7));
                                                            }
                                                            fragment.closePopup(true);
                                                            return;
                                                        }
                                                    case 54:
                                                        {
                                                            Context context = fragment.getContext();
                                                            try {
                                                                // The exact-alarm request (API 31+) is opened only
                                                                // when notifications are on but exact alarms are not
                                                                // allowed. Otherwise, or on any failure, the
                                                                // notification settings open.
                                                                NotificationManager systemService = (NotificationManager) context.getSystemService("notification");
                                                                if (systemService != null
                                                                        && systemService.areNotificationsEnabled()
                                                                        && !DateUtils.canScheduleExactAlarms(context)
                                                                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                                    context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM")
                                                                            .setData(Uri.parse("package:"
                                                                            + context.getPackageName()))
                                                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                                                    return;
                                                                }
                                                                DateUtils.openNotificationSettings(context);
                                                                return;
                                                            } catch (Exception settingsError) {
                                                                DateUtils.openNotificationSettings(context);
                                                                return;
                                                            }
                                                        }
                                                    // Any other id returns with only
                                                    // pendingNotificationType changed.
                                                    default:
                                                        return;
                                                }
                                                break;
                                        }
                                    }
                                    fragment.closePopup(false);
                                    Analytics.postFlag(12, AppEventBus.getInstance());
                                    return;
                                }
                                // Id 9 sets the earning flag and tracks the share, then tries an
                                // intent bound to the app's package. If that app is absent, it
                                // retries without a package so any viewer can take it. Other start
                                // errors end the attempt without a retry, and a null reference
                                // does nothing.
                                Reference contextRef = fragment.activityRef;
                                if (contextRef != null) {
                                    Preferences.setNotificationEarningInstagram((Context) contextRef.get(), 1);
                                    Object lock = ShareTracker.LOCK;
                                    ShareTracker.track((Context) fragment.activityRef.get(), "il", 0, 0, one);
                                    Uri uri = Uri.parse("https://www.instagram.com/sample_language_page/");
                                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                                    intent.setPackage("com.instagram.android");
                                    try {
                                        try {
                                            ((Context) fragment.activityRef.get()).startActivity(intent);
                                            return;
                                        } catch (ActivityNotFoundException notInstalled) {}
                                    } catch (Exception startError) {
                                        error = startError;
                                        return;
                                    }
                                    try {
                                        ((Context) fragment.activityRef.get())
                                                .startActivity(new Intent("android.intent.action.VIEW", uri));
                                        return;
                                    } catch (ActivityNotFoundException noBrowser) {
                                        error = noBrowser;
                                        return;
                                    }
                                }
                                return;
                            }
                            // Id 8 needs both the stored reference and a live activity. It sets
                            // the shared flag, tracks the share and opens the share dialog in a
                            // new task; a failure to start it is swallowed.
                            if (fragment.activityRef != null && fragment.getActivity() != null) {
                                Preferences.setFacebookShared((Context) fragment.activityRef.get(), 1);
                                Object lock = ShareTracker.LOCK;
                                ShareTracker.track((Context) fragment.activityRef.get(), "fh", 0, 0, one);
                                Context activity = fragment.getActivity();
                                String shareUrl = "https://www.facebook.com/dialog/share?app_id=YOUR_FACEBOOK_APP_ID&href=https://play.google.com/store/apps/details?id="
                                        + activity.getApplicationContext().getPackageName();
                                try {
                                    Uri uri = Uri.parse(shareUrl);
                                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    activity.startActivity(intent);
                                    return;
                                } catch (Exception shareError) {
                                    error = shareError;
                                    return;
                                }
                            }
                            return;
                        }
                    } else {
                        // The like event goes out before the reference check, so id 5 posts it
                        // even when nothing can be opened.
                        AppEventBus.getInstance().post(new LikeEvent(1));
                    }
                    try {
                        Reference contextRef = fragment.activityRef;
                        if (contextRef != null) {
                            Preferences.setFacebookLiked((Context) contextRef.get(), 1);
                            Object lock = ShareTracker.LOCK;
                            ShareTracker.track((Context) fragment.activityRef.get(), "fl", 0, 0, one);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            // The app's own page scheme is used only when its package is installed
                            // and enabled. A failed lookup, including a missing package, keeps the
                            // web address.
                            Context context = (Context) fragment.activityRef.get();
                            String pageUrl = "https://www.facebook.com/SampleLanguagePage/";
                            if (context != null) {
                                try {
                                    if (context.getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
                                        pageUrl = "fb://page/000000000000000";
                                    }
                                } catch (Throwable lookupError) {}
                            }
                            intent.setData(Uri.parse(pageUrl));
                            ((Context) fragment.activityRef.get()).startActivity(intent);
                        }
                    } catch (Exception likeError) {
                        error = likeError;
                    }
                    return;
                }
                fragment.closePopup(false);
                AppEventBus.getInstance().post(new Event3(1, 12));
                return;
            }
            fragment.closePopup(false);
            AppEventBus.getInstance().post(new Event3(1, 40));
            return;
        }
        fragment.closePopup(false);
        Analytics.postFlag(1, AppEventBus.getInstance());
    }

    /** The startup offer's screen goes in next; the splash keeps waiting behind it, so nothing else happens here. */
    public final void onOfferReady() {
    }

    public final void purchaseOffer(BaseAuthActivity activity, int requestCode, String[] skus, Uri uri) {
        // Reads skus[1] on every path, so at least two entries are required. Precedence makes the
        // test (not separate mode and skus[0] is not the one-subscription id) or (skus[1] is not
        // m6d50). The purchase is skipped and the splash controller told only when skus[1] is
        // m6d50 and either separate mode is on or skus[0] is the one-subscription id.
        if (!DateUtils.isSeparateMode(activity) && !"com.fel.one.subscription".equals(skus[0]) || !"m6d50".equals(skus[1])) {
            BillingHelper billing = BillingHelper.getInstance(activity);
            ArrayList list = new ArrayList<>();
            // A known SKU is bought as a product: both ids are queried and the result reaches the
            // lifetime listener. Any other SKU is queried as a subscription on skus[0].
            if (DateUtils.isKnownSku(skus[1])) {
                billing.setProductListener(new LifetimePurchaseListener(this, activity, uri, requestCode, (byte) 5));
                list.add(skus[0]);
                list.add(skus[1]);
                billing.queryProducts(list);
                return;
            }
            billing.setSubscriptionListener(new SubscriptionPurchaseListener(this, activity, skus, requestCode, uri));
            billing.querySubscription(skus[0]);
            return;
        }
        // Without a holder or controller in extra, the skip is silent.
        MultiListener holder = (MultiListener) this.extra;
        if (holder != null) {
            SplashOfferListener controller = (SplashOfferListener) holder.target;
            if (controller != null) {
                controller.onOfferSkipped();
            }
        }
    }

    public final boolean isOfferEligible() {
        // Eligible means a nonzero state with a period under 12. State 1 with period 1 qualifies,
        // while any period of 12 or more never does.
        SubscriptionStatus status = SubscriptionManager.getInstance((Context) value).loadCurrentStatus(DateUtils.getCurrentCourseCode((Context) value));
        int state = status.state;
        return status.state != 0 && status.period < 12;
    }

    @Override
    public final void onError(int code, String message) {
        // Results are posted to the UI thread only while the fragment has an activity; otherwise
        // they are dropped.
        BaseFragment fragment = (PurchaseHistoryFragment) this.extra;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ResultRunnable(this, message, code));
        }
    }

    /**
     * Completion is passed straight to the observer in value, whatever the kind.
     */
    @Override
    public final void onComplete() {
        ((SingleResultObserver) value).onComplete();
    }

    // Kind 1 passes a cancel on to the observer it wraps (value).
    @Override
    public final void onCancel() {
        ((SingleResultObserver) value).onCancel();
    }

    @Override
    public final void onSubscribe(Disposable2 cancellable) {
        // Kind 1 stores the disposable in the reference held in extra through replace. Every other
        // kind stores it in the reference held in value through set.
        switch (kind) {
            case 1:
                {
                    DisposableRefs.replace((java.util.concurrent.atomic.AtomicReference) extra, cancellable);
                    return;
                }
            default:
                DisposedState.set((java.util.concurrent.atomic.AtomicReference) value, cancellable);
                return;
        }
    }

    @Override
    public final void onPageLoaded(boolean lastPage, long pageCount, JSONArray array) {
        // Turns one page of history records into list items and hands them to the fragment on the
        // UI thread. An empty array or a null first element still updates the total and the
        // loading flag, but nothing is shown. Without a context nothing happens and loading stays
        // as it was.
        PurchaseHistoryFragment fragment = (PurchaseHistoryFragment) this.extra;
        if (fragment.getContext() != null) {
            try {
                ArrayList list;
                if (!array.isNull(0)) {
                    list = new ArrayList<>();
                    int courseCode = DateUtils.getCurrentCourseCode(fragment.getContext());
                    int nativeLanguage = Preferences.getNativeLanguageCode(fragment.getContext());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        // Records missing date, amount or type are skipped, as are types other
                        // than 1 to 5.
                        if (!jsonObject.isNull("date") && !jsonObject.isNull("amount") && !jsonObject.isNull("type")) {
                            jsonObject.getInt("type");
                            jsonObject.getLong("date");
                            jsonObject.getInt("amount");
                            int type = jsonObject.getInt("type");
                            if (type == 1) {
                                long date = jsonObject.getLong("date");
                                Resources resources = fragment.getContext().getResources();
                                Object[] args = new Object[1];
                                args[0] = DateUtils.formatNumber(jsonObject.getInt("amount"), true);
                                String string = resources.getString(R.string.perf_purch_his_easy, args);
                                list.add(new PurchaseHistoryItem(type, 2131231359, date, string));
                            } else if (type == 2) {
                                long date = jsonObject.getLong("date");
                                String string = fragment.getContext().getResources()
                                        .getString(R.string.perf_purch_his_smart,
                                        DateUtils.formatNumber(jsonObject.getInt("amount"), true));
                                list.add(new PurchaseHistoryItem(type, 2131232173, date, string));
                            } else if (type == 3) {
                                int courseId;
                                // A missing course_id falls back to the current course, and a
                                // course id of 0 is skipped. The flag drawable is looked up by the
                                // name flag_ plus the id, which gives 0 when no such drawable
                                // exists.
                                if (!jsonObject.isNull("course_id")) {
                                    courseId = jsonObject.getInt("course_id");
                                } else {
                                    courseId = courseCode;
                                }
                                if (courseId != 0) {
                                    long date = jsonObject.getLong("date");
                                    String string = fragment.getContext().getResources()
                                            .getString(R.string.perf_purch_his_subs, DateUtils.getLanguageTitleForApp(fragment.getContext(), courseId),
                                            String.valueOf(jsonObject.getInt("amount")));
                                    int identifier = fragment.getContext().getResources()
                                            .getIdentifier("flag_" + courseId, "drawable", fragment.getContext().getPackageName());
                                    list.add(new PurchaseHistoryItem(type, identifier, date, string));
                                }
                            } else if (type == 4) {
                                long date = jsonObject.getLong("date");
                                // A shields value of exactly 1 picks the singular string and any
                                // other value the plural one. A missing shields field throws and
                                // aborts the page.
                                String string = fragment.getContext().getResources()
                                        .getString(jsonObject.getLong("shields") == 1L
                                        ? R.string.perf_purch_his_shields_1 : R.string.perf_purch_his_shields_2,
                                        DateUtils.formatNumber(jsonObject.getInt("amount"), true));
                                list.add(new PurchaseHistoryItem(type, 2131232157, date, string));
                            } else if (type == 5) {
                                long date = jsonObject.getLong("date");
                                String string = fragment.getContext().getResources()
                                        .getString(R.string.perf_purch_his_repair,
                                        DateUtils.formatNumber(jsonObject.getInt("amount"), true));
                                list.add(new PurchaseHistoryItem(type, 2131232157, date, string));
                            }
                        }
                    }
                    // An empty trailing item is appended when pageCount is above 1 and this page
                    // is not the last.
                    if (pageCount > 1L && !lastPage) {
                        list.add(new PurchaseHistoryItem());
                    }
                } else {
                    list = null;
                }
                fragment.totalCount = pageCount;
                fragment.loading = false;
                View root = (View) this.value;
                if (fragment.getActivity() != null && list != null && !list.isEmpty()) {
                    fragment.getActivity().runOnUiThread(new HistoryRunnable(fragment, list, root, (byte) 14));
                    return;
                }
            } catch (JSONException e) {
                fragment.loading = false;
                e.toString();
            }
        }
    }

    public final void startTrialOffer() {
        // Clearing every offer first leaves the trial as the only active flag. The trial value 30
        // and the current timestamp then start its 24-hour window.
        resetOffers();
        Preferences.setOneSignal(30, (Context) value, "trial");
        Preferences.setOneSignalTimestamp((Context) value, DateUtils.getCurrentTimeMillis());
        Preferences.setOneSignal(1, (Context) value, "trial_opened");
    }

    public final StreamSpecResult resolveStreamSpecs(int cameraMode, CameraDetails cameraInfo, ArrayList newUseCases, ArrayList attachedUseCases, CameraSettings cameraConfig, Range targetFrameRate, boolean featureComboEnabled) {
        // Returns a spec for every attached and new use case, plus the resolver's maxFrameRate, or
        // Integer.MAX_VALUE when there are no new use cases. Attached use cases keep their
        // original specs unless the resolver returns one for their surface. Any missing value or
        // unknown camera id throws.
        Integer zero = 0;
        ArrayList attachedSurfaces = new ArrayList<>();
        String cameraId = cameraInfo.getCameraId();
        Map attachedStreamSpecs = new LinkedHashMap<>();
        Map surfaceToUseCase = new LinkedHashMap<>();
        int attachedCount = attachedUseCases.size();
        int attachedIndex = 0;
        // Each attached use case becomes an AttachedSurface that describes its current stream. A
        // missing spec, a missing resolution, no combination table in extra, an unknown camera id
        // or a null target frame rate throws.
        while (attachedIndex < attachedCount) {
            Object item = attachedUseCases.get(attachedIndex);
            attachedIndex++;
            CameraUseCase useCase = (CameraUseCase) item;
            StreamSpecInfo streamSpec = useCase.attachedStreamSpec;
            if (streamSpec != null) {
                SupportedCombinations combinations = (SupportedCombinations) this.extra;
                if (combinations != null) {
                    int inputFormat = useCase.currentConfig.getInputFormat();
                    Size resolution = useCase.getAttachedResolution();
                    if (resolution != null) {
                        CaptureType captureType = useCase.currentConfig.getCaptureType();
                        boolean containsKey = combinations.cameraCombinations.containsKey(cameraId);
                        // An unknown camera id fails this argument check before the table is read.
                        Preconditions4.checkArgument("No such camera id in supported combination list: ".concat(cameraId), containsKey);
                        CameraSurfaceCombination combination;
                        // The per-camera table is read under its lock; the new use cases repeat
                        // this pattern.
                        synchronized (combinations.lock) {
                            combination = (CameraSurfaceCombination) combinations.cameraCombinations.get(cameraId);
                        }
                        if (combination != null) {
                            SurfaceConfig surfaceConfig = combination.transformSurfaceConfig(cameraMode, inputFormat, resolution, captureType);
                            int format = useCase.currentConfig.getInputFormat();
                            Size size = useCase.getAttachedResolution();
                            DynamicRangeSpec dynamicRange = streamSpec.dynamicRange;
                            ArrayList captureTypes = new ArrayList<>();
                            // A stream-sharing use case reports the session capture type of each
                            // child it serves, one entry per child.
                            if (useCase instanceof StreamSharingUseCase) {
                                for (CameraUseCase child : (HashSet<CameraUseCase>) ((StreamSharingUseCase) useCase).children.useCases) {
                                    captureTypes.add(child.currentConfig.getSessionCaptureType());
                                }
                            } else {
                                captureTypes.add(useCase.currentConfig.getSessionCaptureType());
                            }
                            ImplementationOptions implementationOptions = streamSpec.implementationOptions;
                            // Session type defaults to 0 when unset; 1 marks the high-speed
                            // sessions that the consistency check tests for.
                            int sessionType = (Integer) useCase.currentConfig.get(UseCaseSettings.OPTION_SESSION_TYPE, zero);
                            UseCaseSettings config = useCase.currentConfig;
                            Range unspecified = StreamSpecInfo.FRAME_RATE_UNSPECIFIED;
                            Range frameRate = (Range) config.get(UseCaseSettings.OPTION_TARGET_FRAME_RATE, unspecified);
                            if (frameRate != null) {
                                Boolean strict = (Boolean) useCase.currentConfig.get(UseCaseSettings.OPTION_IS_STRICT_FRAME_RATE_REQUIRED, Boolean.FALSE);
                                boolean strictValue = strict;
                                UseCaseSettings settings = useCase.currentConfig;
                                Size attachedSize = useCase.getAttachedResolution();
                                int rotation = settings.computeTargetRotation(attachedSize);
                                AttachedSurface surface = new AttachedSurface(surfaceConfig, format, size, dynamicRange, captureTypes, implementationOptions, sessionType, frameRate, strictValue, rotation);
                                attachedSurfaces.add(surface);
                                surfaceToUseCase.put(surface, useCase);
                                attachedStreamSpecs.put(useCase, streamSpec);
                                continue;
                            }
                            Errors.throwIllegalArgument("Required value was null.");
                            return null;
                        }
                        Errors.throwIllegalArgument("No such camera id in supported combination list: ".concat(cameraId));
                        return null;
                    }
                    Errors.throwIllegalArgument("Attached surface resolution cannot be null for already attached use cases.");
                    return null;
                }
                KotlinErrors.throwIllegalState("Required value was null.");
                return null;
            }
            Errors.throwIllegalArgument("Attached stream spec cannot be null for already attached use cases.");
            return null;
        }
        // first maps each attached use case to its spec and is the base of the result. second maps
        // each surface back to its use case so resolved attached specs can be matched.
        Pair pair = new Pair<>(attachedStreamSpecs, surfaceToUseCase);
        Object second = pair.second;
        Map attachedSurfaceMap = (Map) second;
        HashMap configPairs = UseCaseConfigs.computeConfigs(newUseCases, (ConfigMode) cameraConfig.retrieveOption(CameraOptionKeys.CONFIG_MODE, ConfigMode.DEFAULT), (ConfigFactory) this.value, targetFrameRate, null);
        String cameraId1 = cameraInfo.getCameraId();
        Map newStreamSpecs = new LinkedHashMap<>();
        int maxFrameRate;
        if (!newUseCases.isEmpty()) {
            LinkedHashMap configToUseCase = new LinkedHashMap<>();
            LinkedHashMap configToSizes = new LinkedHashMap<>();
            Rect rect = null;
            try {
                // A missing sensor rectangle is tolerated, and the selector then gets a null
                // sensor size.
                rect = cameraInfo.getSensorRect();
            } catch (NullPointerException e) {}
            Size sensorSize = rect != null ? Sizes.fromRect(rect) : null;
            ResolutionSelector selector = new ResolutionSelector(cameraInfo, sensorSize);
            int newCount = newUseCases.size();
            int newIndex = 0;
            while (newIndex < newCount) {
                Object item = newUseCases.get(newIndex);
                newIndex++;
                CameraUseCase useCase = (CameraUseCase) item;
                // computeConfigs must return a pair for every new use case. The merged config then
                // keys both the use case and its sorted candidate sizes.
                Object pairValue = configPairs.get(useCase);
                if (pairValue == null) {
                    Errors.throwIllegalArgument("Required value was null.");
                    return null;
                }
                ConfigPair configPair = (ConfigPair) pairValue;
                UseCaseSettings merged = useCase.mergeConfigs(cameraInfo, configPair.extendedConfig, configPair.cameraConfig);
                configToUseCase.put(merged, useCase);
                configToSizes.put(merged, selector.getSortedSizes(merged));
            }
            // Stabilization is resolved once across all new use cases, with each config looked up
            // through the config pairs and the camera info.
            VideoStabilization stabilization = StabilizationModes.resolve(newUseCases, new ConfigLookup(configPairs, cameraInfo, (byte) 7));
            SupportedCombinations combinations = (SupportedCombinations) this.extra;
            if (combinations == null) {
                KotlinErrors.throwIllegalState("Required value was null.");
                return null;
            }
            Set keySet = attachedSurfaceMap.keySet();
            ArrayList attachedList = new ArrayList<>(keySet);
            boolean ultraHdrOn = StabilizationModes.hasUltraHdr(newUseCases);
            boolean containsKey = combinations.cameraCombinations.containsKey(cameraId1);
            Preconditions4.checkArgument("No such camera id in supported combination list: ".concat(cameraId1), containsKey);
            CameraSurfaceCombination combination;
            synchronized (combinations.lock) {
                combination = (CameraSurfaceCombination) combinations.cameraCombinations.get(cameraId1);
            }
            if (combination == null) {
                Errors.throwIllegalArgument("No such camera id in supported combination list: ".concat(cameraId1));
                return null;
            }
            SizeCache sizeCache = combination.sizeCache;
            // The size cache is recomputed under its lock on every call. The size definition is
            // rebuilt with the fresh preview size while keeping its other sizes, or refreshed when
            // none exists yet.
            synchronized (sizeCache.lock) {
                sizeCache.cached = sizeCache.compute();
            }
            if (combination.sizeDefinition == null) {
                combination.refreshSizeDefinition();
            } else {
                Size previewSize = combination.sizeCache.getPreviewSize();
                Size analysisSize = combination.getSizeDefinition().analysisSize;
                LinkedHashMap previewSizeMap = combination.getSizeDefinition().s720pSizeMap;
                LinkedHashMap recordSizeMap = combination.getSizeDefinition().s1440pSizeMap;
                Size maximumSize = combination.getSizeDefinition().recordSize;
                LinkedHashMap maximumSizeMap = combination.getSizeDefinition().maximumSizeMap;
                LinkedHashMap ultraMaximumSizeMap = combination.getSizeDefinition().maximum4x3SizeMap;
                LinkedHashMap highSpeedSizeMap = combination.getSizeDefinition().maximum16x9SizeMap;
                LinkedHashMap ultraHighSizeMap = combination.getSizeDefinition().ultraMaximumSizeMap;
                combination.sizeDefinition = new SurfaceSizeDefinition(analysisSize, previewSizeMap, previewSize, recordSizeMap, maximumSize, maximumSizeMap, ultraMaximumSizeMap, highSpeedSizeMap, ultraHighSizeMap);
            }
            Range highSpeedRange = HighSpeedResolver.FRAME_RATE_RANGE;
            Iterable newConfigs = configToSizes.keySet();
            int attachedSize = IterableSizes.sizeOrDefault(attachedList, 10);
            ArrayList attachedSessionTypes = new ArrayList<>(attachedSize);
            int attachedListSize = attachedList.size();
            int sessionIndex = 0;
            while (sessionIndex < attachedListSize) {
                Object item = attachedList.get(sessionIndex);
                sessionIndex++;
                attachedSessionTypes.add(Integer.valueOf(((AttachedSurface) item).sessionType));
            }
            int newSize = IterableSizes.sizeOrDefault(newConfigs, 10);
            ArrayList newSessionTypes = new ArrayList<>(newSize);
            for (UseCaseSettings settings : (Iterable<UseCaseSettings>) newConfigs) {
                Integer sessionType = (Integer) settings.get(UseCaseSettings.OPTION_SESSION_TYPE, zero);
                newSessionTypes.add(sessionType);
            }
            // Session types of attached and new streams are combined. Any 1 makes the set
            // high-speed, which then requires every entry to be 1: [1, 1] passes, [1, 0] throws
            // and [0, 0] stays normal.
            ArrayList sessionTypes = ListOps.plus(attachedSessionTypes, newSessionTypes);
            boolean highSpeed;
            checked: {
                none: {
                    if (!sessionTypes.isEmpty()) {
                        int typeCount = sessionTypes.size();
                        int typeIndex = 0;
                        Object item;
                        do {
                            if (typeIndex >= typeCount) {
                                break none;
                            }
                            item = sessionTypes.get(typeIndex);
                            typeIndex++;
                        } while (((Number) item).intValue() != 1);
                        highSpeed = true;
                        break checked;
                    }
                }
                highSpeed = false;
            }
            if (highSpeed && !sessionTypes.isEmpty()) {
                int typeCount = sessionTypes.size();
                int typeIndex = 0;
                while (typeIndex < typeCount) {
                    Object item = sessionTypes.get(typeIndex);
                    typeIndex++;
                    if (((Number) item).intValue() != 1) {
                        Errors.throwIllegalArgument("All sessionTypes should be high-speed when any of them is high-speed");
                        return null;
                    }
                }
            }
            LinkedHashMap filteredSizes;
            // For high speed, each config keeps only the sizes that are common to all configs and
            // supported by the high-speed resolver, in its own order.
            if (highSpeed) {
                HighSpeedResolver resolver = combination.highSpeedResolver;
                Iterable commonSizes = HighSpeedResolver.commonSizes(ListOps.toList(configToSizes.values()));
                ArrayList supportedSizes = new ArrayList<>();
                for (Object item : commonSizes) {
                    Object candidate;
                    Object kept = candidate = item;
                    Size size = (Size) candidate;
                    if (((List) resolver.supportedSizes.getValue()).contains(size)) {
                        supportedSizes.add(kept);
                    }
                }
                int capacity = MapsKt.mapCapacity(configToSizes.size());
                filteredSizes = new LinkedHashMap<>(capacity);
                for (Map.Entry entry : (Set<Map.Entry>) configToSizes.entrySet()) {
                    Object key = entry.getKey();
                    Iterable sizes = (List) entry.getValue();
                    ArrayList matching = new ArrayList<>();
                    for (Object item : sizes) {
                        if (supportedSizes.contains((Size) item)) {
                            matching.add(item);
                        }
                    }
                    filteredSizes.put(key, matching);
                }
            } else {
                filteredSizes = configToSizes;
            }
            ConfigOption previewKey = FeatureCombos.PREVIEW_KEY;
            boolean stabilizedPreview = FeatureCombos.containsStabilizedPreview(attachedList, ListOps.toList(configToSizes.keySet()));
            List stabilizationSizes = combination.previewStabilizationSizes;
            // With a stabilized preview and known stabilization sizes, image capture configs with
            // capture mode 2 and high resolution not disabled are narrowed to those sizes. Every
            // other config keeps its sizes.
            if (!stabilizationSizes.isEmpty() && stabilizedPreview) {
                int capacity = MapsKt.mapCapacity(filteredSizes.size());
                LinkedHashMap stabilizedSizes = new LinkedHashMap<>(capacity);
                for (Map.Entry entry : (Set<Map.Entry>) filteredSizes.entrySet()) {
                    Object key = entry.getKey();
                    UseCaseSettings settings = (UseCaseSettings) entry.getKey();
                    Iterable sizes = (List) entry.getValue();
                    if (settings instanceof ImageCaptureSettings) {
                        UseCaseSettings options = (ImageCaptureSettings) settings;
                        ConfigOption captureModeKey = ImageCaptureSettings.OPTION_CAPTURE_MODE;
                        if (options.contains(captureModeKey) && ((Integer) options.require(captureModeKey)).intValue() == 2 && !(Boolean) options.get(UseCaseSettings.OPTION_HIGH_RESOLUTION_DISABLED, Boolean.FALSE)) {
                            ArrayList matching = new ArrayList<>();
                            for (Object item : sizes) {
                                Object candidate;
                                Object kept = candidate = item;
                                if (stabilizationSizes.contains((Size) candidate)) {
                                    matching.add(kept);
                                }
                            }
                            sizes = matching;
                        }
                    }
                    stabilizedSizes.put(key, sizes);
                }
                filteredSizes = stabilizedSizes;
            }
            List newConfigList = ListOps.toList(filteredSizes.keySet());
            ArrayList priorityOrder = new ArrayList<>();
            ArrayList priorities = new ArrayList<>();
            // Builds the order in which configs claim surfaces: distinct priorities sorted high to
            // low, then the indexes of the configs with each priority in list order. Priorities
            // [0, 2, 0] give the order [1, 0, 2].
            for (UseCaseSettings settings : (List<UseCaseSettings>) newConfigList) {
                Integer priority = (Integer) settings.get(UseCaseSettings.OPTION_SURFACE_OCCUPANCY_PRIORITY, zero);
                if (!priorities.contains(priority)) {
                    priorities.add(priority);
                }
            }
            ListSorting.sort(priorities);
            Collections.reverse(priorities);
            int priorityCount = priorities.size();
            int priorityIndex = 0;
            while (priorityIndex < priorityCount) {
                Object item = priorities.get(priorityIndex);
                priorityIndex++;
                int priority = ((Number) item).intValue();
                Iterator iterator = newConfigList.iterator();
                while (iterator.hasNext()) {
                    UseCaseSettings options = (UseCaseSettings) iterator.next();
                    if (priority == ((Integer) options.get(UseCaseSettings.OPTION_SURFACE_OCCUPANCY_PRIORITY, zero)).intValue()) {
                        priorityOrder.add(Integer.valueOf(newConfigList.indexOf(options)));
                    }
                }
            }
            // Dynamic ranges are resolved for attached surfaces and new configs together, with the
            // new ones in priority order. The map's values feed the bit depth and the feature
            // count.
            LinkedHashMap dynamicRanges = combination.dynamicRangeResolver.resolve(attachedList, newConfigList, priorityOrder);
            if (CameraLog.isLoggable(3, "CXCP")) {
                dynamicRanges.toString();
            }
            int attachedSurfaceCount = attachedList.size();
            int formatIndex = 0;
            boolean hasRawFormat;
            // True when any attached surface or new config uses input format 4101; attached
            // surfaces are checked first.
            search: while (true) {
                if (formatIndex >= attachedSurfaceCount) {
                    Iterator iterator = filteredSizes.keySet().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            hasRawFormat = false;
                            break search;
                        }
                    } while (((UseCaseSettings) iterator.next()).getInputFormat() != 4101);
                } else {
                    Object item = attachedList.get(formatIndex);
                    formatIndex++;
                    if (((AttachedSurface) item).inputFormat != 4101) {
                        continue;
                    }
                }
                hasRawFormat = true;
                break;
            }
            // All attached and new streams must agree on strict frame rate. The first disagreement
            // throws, and with no streams at all the value is false.
            int strictCount = attachedList.size();
            Boolean strictRequired = null;
            int strictIndex = 0;
            while (strictIndex < strictCount) {
                Object item = attachedList.get(strictIndex);
                strictIndex++;
                boolean strict = ((AttachedSurface) item).strictFrameRate;
                if (strictRequired != null && !strictRequired.equals(strict)) {
                    KotlinErrors.throwIllegalState("All isStrictFpsRequired should be the same");
                    return null;
                }
                strictRequired = strict;
            }
            for (UseCaseSettings settings : (List<UseCaseSettings>) newConfigList) {
                Boolean strict = (Boolean) settings.get(UseCaseSettings.OPTION_IS_STRICT_FRAME_RATE_REQUIRED, Boolean.FALSE);
                if (strictRequired != null && !strictRequired.equals(strict)) {
                    KotlinErrors.throwIllegalState("All isStrictFpsRequired should be the same");
                    return null;
                }
                strictRequired = strict;
            }
            boolean strictValue;
            if (strictRequired != null) {
                strictValue = strictRequired;
            } else {
                strictValue = false;
            }
            // Starts unspecified and is narrowed by intersecting each attached target, then each
            // new config's target in priority order, under the shared strictness.
            Range frameRate = StreamSpecInfo.FRAME_RATE_UNSPECIFIED;
            int rangeCount = attachedList.size();
            int rangeIndex = 0;
            while (rangeIndex < rangeCount) {
                Object item = attachedList.get(rangeIndex);
                rangeIndex++;
                Range surfaceRange = ((AttachedSurface) item).targetFrameRate;
                frameRate = CameraSurfaceCombination.intersectFrameRate(surfaceRange, frameRate, strictValue);
            }
            int orderCount = priorityOrder.size();
            int orderIndex = 0;
            while (orderIndex < orderCount) {
                Object item = priorityOrder.get(orderIndex);
                orderIndex++;
                UseCaseSettings options = (UseCaseSettings) newConfigList.get(((Number) item).intValue());
                Range unspecified = StreamSpecInfo.FRAME_RATE_UNSPECIFIED;
                Range configRange = (Range) options.get(UseCaseSettings.OPTION_TARGET_FRAME_RATE, unspecified);
                frameRate = CameraSurfaceCombination.intersectFrameRate(configRange, frameRate, strictValue);
            }
            boolean strictBoxed = Boolean.valueOf(strictValue);
            int previewStabilization = stabilization == VideoStabilization.PREVIEW ? 1 : 0;
            CameraLog.isLoggable(3, "CXCP");
            // Unsupported preview stabilization throws only when the feature combination is
            // enabled; otherwise resolution goes on.
            if (previewStabilization != 0 && !combination.isPreviewStabilizationSupported && featureComboEnabled) {
                Errors.throwIllegalArgument("Preview stabilization is not supported by the camera.");
                return null;
            }
            // Any 10-bit dynamic range makes the whole request 10-bit; otherwise it is 8.
            Iterator rangeIterator = dynamicRanges.values().iterator();
            int bitDepth;
            while (true) {
                if (!rangeIterator.hasNext()) {
                    bitDepth = 8;
                    break;
                }
                if (((DynamicRangeSpec) rangeIterator.next()).bitDepth == 10) {
                    bitDepth = 10;
                    break;
                }
            }
            FeatureSettings features = new FeatureSettings(cameraMode, bitDepth, ultraHdrOn, stabilization, hasRawFormat, highSpeed, featureComboEnabled, false, frameRate, strictBoxed);
            // The full feature set is checked before the mode is chosen; the try-without-first
            // path later catches IllegalArgumentException from the same kind of check.
            combination.checkCombination(features);
            Collection rangeValues = dynamicRanges.values();
            FeatureComboMode comboMode;
            // Counts the requested features: 10-bit HDR, an upper frame rate of exactly 60,
            // stabilization on or preview, and format 4101. HDR at 30 to 60 fps counts 2 and uses
            // the combo query, while one feature tries without it first. With no features, or with
            // the combo disabled, the query is not used.
            if (!featureComboEnabled) {
                comboMode = FeatureComboMode.WITHOUT_FEATURE_COMBO;
            } else {
                int featureCount = rangeValues.contains(DynamicRangeSpec.HDR_10_BIT) ? 1 : 0;
                Integer upper = (Integer) frameRate.getUpper();
                if (upper != null && upper.intValue() == 60) {
                    featureCount++;
                }
                if (stabilization == VideoStabilization.ON || stabilization == VideoStabilization.PREVIEW) {
                    featureCount++;
                }
                if (hasRawFormat) {
                    featureCount++;
                }
                if (featureCount > 1) {
                    comboMode = FeatureComboMode.WITH_FEATURE_COMBO;
                } else if (featureCount == 1) {
                    comboMode = FeatureComboMode.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;
                } else {
                    comboMode = FeatureComboMode.WITHOUT_FEATURE_COMBO;
                }
            }
            if (CameraLog.isLoggable(3, "CXCP")) {
                Objects.toString(comboMode);
            }
            int ordinal = comboMode.ordinal();
            ResolvedSpecs resolved;
            resolvedBlock: {
                // Ordinal 0 resolves without the combo query, 1 with it and the narrowed frame
                // rate, and 2 tries without it first. In that last case, any
                // IllegalArgumentException from the check or the resolution falls back to the
                // combo query. The mask arguments are passed as given.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranchMatched();
                            return null;
                        }
                        fallback: {
                            FeatureSettings withoutCombo;
                            try {
                                withoutCombo = FeatureSettings.copyWithFeatureQuery(features, false, null, 895);
                                combination.checkCombination(withoutCombo);
                            } catch (IllegalArgumentException e) {
                                break fallback;
                            }
                            try {
                                resolved = combination.resolveSpecs(withoutCombo, attachedList, filteredSizes, newConfigList, priorityOrder, dynamicRanges);
                                break resolvedBlock;
                            } catch (IllegalArgumentException e) {}
                        }
                        CameraLog.isLoggable(3, "CXCP");
                        FeatureSettings withCombo = FeatureSettings.copyWithFeatureQuery(features, true, null, 895);
                        combination.checkCombination(withCombo);
                        resolved = combination.resolveSpecs(withCombo, attachedList, filteredSizes, newConfigList, priorityOrder, dynamicRanges);
                    } else {
                        if (featureComboEnabled) {
                            Range unspecified = StreamSpecInfo.FRAME_RATE_UNSPECIFIED;
                        }
                        FeatureSettings withCombo = FeatureSettings.copyWithFeatureQuery(features, true, frameRate, 639);
                        combination.checkCombination(withCombo);
                        resolved = combination.resolveSpecs(withCombo, attachedList, filteredSizes, newConfigList, priorityOrder, dynamicRanges);
                    }
                } else {
                    FeatureSettings withoutCombo = FeatureSettings.copyWithFeatureQuery(features, false, null, 895);
                    combination.checkCombination(withoutCombo);
                    resolved = combination.resolveSpecs(withoutCombo, attachedList, filteredSizes, newConfigList, priorityOrder, dynamicRanges);
                }
            }
            LinkedHashMap useCaseSpecs = resolved.useCaseSpecs;
            LinkedHashMap attachedSpecs = resolved.attachedSpecs;
            maxFrameRate = resolved.maxFrameRate;
            // Every new config must have resolved to a spec, and a missing one throws.
            for (Map.Entry entry : (Set<Map.Entry>) configToUseCase.entrySet()) {
                Object useCase = entry.getValue();
                Object spec = useCaseSpecs.get(entry.getKey());
                if (spec != null) {
                    newStreamSpecs.put(useCase, spec);
                    continue;
                }
                Errors.throwIllegalArgument("Required value was null.");
                return null;
            }
            // Resolved attached specs are mapped back through the surface map. A surface not in
            // the map is skipped, and one mapped to null throws.
            for (Map.Entry entry : (Set<Map.Entry>) attachedSpecs.entrySet()) {
                if (attachedSurfaceMap.containsKey(entry.getKey())) {
                    Object useCase = attachedSurfaceMap.get(entry.getKey());
                    if (useCase != null) {
                        newStreamSpecs.put(useCase, entry.getValue());
                        continue;
                    }
                    Errors.throwIllegalArgument("Required value was null.");
                    return null;
                }
            }
        } else {
            maxFrameRate = Integer.MAX_VALUE;
        }
        Object first = pair.first;
        // Kotlin's map plus keeps the second map's entry on a key clash, so re-resolved specs for
        // attached use cases replace their original ones.
        LinkedHashMap allSpecs = MapsKt.plus((Map) first, newStreamSpecs);
        return new StreamSpecResult(allSpecs, maxFrameRate);
    }

    public final boolean onViewClicked(View view) {
        // Every branch returns false; checked is used only for the select-all box in the default
        // branch.
        byte kind = this.kind;
        boolean checked = true;
        switch (kind) {
            case 0:
                {
                    Context activity = (MainActivity) this.extra;
                    // Kind 0 records when the info toolbar was closed and animates its height from
                    // the measured value to 0.
                    long now = DateUtils.getCurrentTimeMillis();
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("languages_preferences",Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            editor.putLong("info_toolbar_timestamp", now);
                            editor.apply();
                        }
                    }
                    View toolbar = (View) this.value;
                    MainActivity.animateViewHeight(toolbar, toolbar.getMeasuredHeight(), 0);
                    return false;
                }
            case 6:
                {
                    // Kind 6 disables the tapped text and, when an activity exists, adds the
                    // password reset fragment over the first frame container. It then posts a task
                    // bound to this handler after 1000 ms.
                    BaseFragment fragment = (SignInFragment2) this.extra;
                    if (fragment.getActivity() != null) {
                        ((TextView) this.value).setClickable(false);
                        if (fragment.getActivity() != null) {
                            FragmentStack supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                            FragmentTransactionRecord transaction = new FragmentTransactionRecord(supportFragmentManager);
                            transaction.add(R.id.FirstFrameContainer, new PasswordResetFragment(), "performance_password_forgot_fragment_tag", 1);
                            transaction.commit(true);
                        }
                        new Handler().postDelayed(new DispatchTask4(this, (byte) 19), 1000L);
                    }
                    return false;
                }
            case 14:
                {
                    TextViewCustom letterView = (TextViewCustom) this.value;
                    AudioPlayerHolder state = (AudioPlayerHolder) this.extra;
                    // Nothing happens while the state is disabled. A case-insensitive match with
                    // the expected text shows the bold phonetic word, sets one icon pair and fades
                    // the container in. A mismatch sets the other icon and hides the container.
                    if (state.enabled) {
                        if (letterView.getText().toString().equalsIgnoreCase(state.expectedText)) {
                            letterView.setTextHtml(MultiTypeHolder4.buildPhoneticWord(state.phonetic, state.translation).toBoldHtml());
                            state.setState(2131230928, 2131230932, state.iconView, false);
                            state.setVisible(state.container, 1);
                            state.startAnimation(102, state.animations.fadeIn(state.container, 500L, false).build());
                        } else {
                            state.setState(2131230928, 2131230930, state.iconView, false);
                            state.hideContainer(state.container);
                        }
                    }
                    return false;
                }
            case 15:
                {
                    BaseActivity activity = (BaseActivity) this.value;
                    int position = ((RulesLetterFragment) this.extra).position;
                    // Kind 15 opens the tutorial overlay at the rules fragment's current position.
                    new TutorialOverlay(activity, null, 3, position, true, false, 0L, -1, 1);
                    return false;
                }
            case 17:
                {
                    GameResultFragment fragment = (GameResultFragment) this.extra;
                    int soundId = ((GameItem) this.value).soundId;
                    AudioPlayer soundPlayer = fragment.soundPlayer;
                    // The sound player is created on first use and kept on the fragment for later
                    // clicks.
                    if (soundPlayer == null) {
                        BaseActivity activity = fragment.activity;
                        soundPlayer = new AudioPlayer(activity);
                        fragment.soundPlayer = soundPlayer;
                    }
                    soundPlayer.play(3, 0.5F, soundId);
                    return false;
                }
            case 20:
                {
                    StoreRowListener clickListener = (StoreRowListener) ((ItemAdapter) this.extra).clickListener;
                    // Opens the product only when a listener exists, the store fragment's activity
                    // is a BaseAuthActivity, and the row has a product id.
                    if (clickListener != null) {
                        String productId = ((ItemViewHolder) this.value).item.productId;
                        StoreFragment storeFragment = ((StoreTab) clickListener.target).fragment;
                        if (storeFragment.getActivity() instanceof BaseAuthActivity && productId != null) {
                            storeFragment.openProduct(productId);
                        }
                    }
                    return false;
                }
            case 27:
                {
                    PerformanceAdapter adapter = (PerformanceAdapter) this.extra;
                    // Kind 27 selects tab 2. The left title becomes bold and the right plain, the
                    // indicator weight animates to 0, and the content dims to 0.6 when no group
                    // has items before the grid is rebuilt.
                    adapter.defaultTab = 2;
                    StatsViewHolder holder = (StatsViewHolder) this.value;
                    holder.leftTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.rightTitle.setTypeface(Typeface.DEFAULT);
                    LinearLayout houseWeight = (LinearLayout) holder.indicatorLine;
                    PerformanceAdapter.animateWeight(houseWeight, ((LinearLayout.LayoutParams) houseWeight.getLayoutParams()).weight, 0.0F);
                    holder.content.setAlpha(PerformanceAdapter.hasNonEmptyGroup(adapter.stateItems) ? 1.0F : 0.6F);
                    adapter.setupGrid(adapter.defaultTab, holder.grid, adapter.stateItems);
                    return false;
                }
            default:
                {
                    // The default kind toggles the row's box, then the review fragment flips the
                    // same item's selected flag and recounts.
                    OptionAdapter.OptionRowHolder holder = (OptionAdapter.OptionRowHolder) this.value;
                    CompoundButton checkBox = holder.check;
                    checkBox.setChecked(!checkBox.isChecked());
                    ActionDispatcher5 listenerHolder = (ActionDispatcher5) ((OptionAdapter) this.extra).dispatcher;
                    if (listenerHolder != null) {
                        ReviewSelectAllListener prompt = (ReviewSelectAllListener) listenerHolder.target;
                        int bindingAdapterPosition = holder.getBindingAdapterPosition();
                        CompoundButton selectAll = prompt.checkBox;
                        AlphabetReviewFragment fragment = prompt.fragment;
                        if (fragment.abcItems != null) {
                            int selectedCount = 0;
                            for (int i = 0; i < fragment.abcItems.size(); i++) {
                                // A position outside the list, such as -1, toggles no item, but
                                // the count still runs.
                                if (i == bindingAdapterPosition) {
                                    ((TopicItem) fragment.abcItems.get(i)).selected = !((TopicItem) fragment.abcItems.get(i)).selected;
                                }
                                selectedCount += ((TopicItem) fragment.abcItems.get(i)).selected ? 1 : 0;
                            }
                            Context context = fragment.activity;
                            int selectionState;
                            // Three states drive the select-all box: 0 none, 1 some, 2 all. For
                            // example, 2 of 5 selected gives state 1, the partial drawable and a
                            // checked box. 0 of 5 gives the regular drawable, unchecked.
                            if (selectedCount == 0) {
                                selectionState = 0;
                            } else if (selectedCount == fragment.abcItems.size()) {
                                selectionState = 2;
                            } else {
                                selectionState = 1;
                            }
                            selectAll.setButtonDrawable(context.getDrawable(selectionState != 0 && selectionState != 2 && selectionState == 1
                                    ? R.drawable.check_box_review_not_all_drawable
                                    : R.drawable.check_box_review_drawable));
                            selectAll.setChecked(selectedCount <= 0 ? false : checked);
                            BaseActivity activity = fragment.activity;
                            View actionButton = fragment.reviewButtonLayout;
                            if (actionButton != null) {
                                // Each toggle installs a new click listener on the review button.
                                actionButton.setOnClickListener(new ClickActionListener(fragment, activity, (byte) 15));
                            }
                            fragment.animateTopMessage();
                        }
                    }
                    return false;
                }
        }
    }

    // A request that ended without data is the purchase history's load failure (kind 8).
    @Override
    public final void onResult(int code, String message) {
        onError(code, message);
    }

    // The database write's acknowledgement.
    @Override
    public final void applyUpdate(String status, String message) {
        onRequestResult(status, message);
    }

    public final void onRequestResult(String errorCode, String errorMessage) {
        // A null code means the write succeeded and error stays null; otherwise the status and
        // message become a SyncError. The repository logs a failed write, then reports to the
        // write's listener with its path.
        SyncError error;
        if (errorCode != null) {
            error = SyncError.fromStatus(errorCode, errorMessage);
        } else {
            error = null;
        }
        Repository repository = (Repository) this.extra;
        PendingWrite write = (PendingWrite) this.value;
        repository.warnIfWriteFailed("Persisted write", write.path, error);
        repository.callOnComplete(write.listener, write.path, error);
    }

    public final void clear() {
        // Keeps the table's length and marks every slot unset with -1. The full-span entry list is
        // dropped, not emptied.
        int[] data = (int[]) this.value;
        if (data != null) {
            Arrays.fill(data, -1);
        }
        extra = null;
    }

    public final void onDataChange(MultiTypeHolder2 snapshot) {
        SyncTask task = (SyncTask) this.extra;
        Context context = (Context) this.value;
        // Offline, the comparison is skipped, but the task still finishes and notifies.
        if (DateUtils.isOnline(context)) {
            snapshot.toString();
            int courseCode = DateUtils.getCurrentCourseCode(context);
            if (snapshot.getValue() != null) {
                CourseManager store = new CourseManager(context);
                ArrayList localIds = store.getCourseIds();
                ArrayList remoteIds = new ArrayList<>();
                // Remote ids are parsed from each child's value string. Children without one are
                // skipped, and a non-numeric string throws NumberFormatException.
                NodeList children = snapshot.getChildren();
                Iterator iterator = children.iterator;
                while (iterator.hasNext()) {
                    ResponseEntry namedNode = (ResponseEntry) iterator.next();
                    Entry child = ((SnapshotMapper) children.owner.primary).node.getChild(namedNode.key);
                    SnapshotMapper.wrap(namedNode.node);
                    if (child.getValueString() != null) {
                        remoteIds.add(Integer.valueOf(Integer.parseInt(child.getValueString())));
                    }
                }
                // With remote ids present, local ids missing remotely are marked 1 and remote ids
                // missing locally are marked 0, then the current course is switched to again.
                // Local [1, 2] and remote [2, 3] give markCourse(1, 1) and markCourse(3, 0). No
                // remote ids means no marks and no switch.
                if (!remoteIds.isEmpty()) {
                    int localCount = localIds.size();
                    int i = 0;
                    nextLocal: while (i < localCount) {
                        Object local = localIds.get(i);
                        i++;
                        int localId = (Integer) local;
                        int remoteCount = remoteIds.size();
                        int j = 0;
                        while (j < remoteCount) {
                            Object remote = remoteIds.get(j);
                            j++;
                            if (localId == ((Integer) remote).intValue()) {
                                continue nextLocal;
                            }
                        }
                        task.markCourse(localId, 1);
                    }
                    int remoteCount = remoteIds.size();
                    int j = 0;
                    nextRemote: while (j < remoteCount) {
                        Object remote = remoteIds.get(j);
                        j++;
                        int remoteId = (Integer) remote;
                        int localSize = localIds.size();
                        int k = 0;
                        while (k < localSize) {
                            Object local = localIds.get(k);
                            k++;
                            if (((Integer) local).intValue() == remoteId) {
                                continue nextRemote;
                            }
                        }
                        task.markCourse(remoteId, 0);
                    }
                    store.switchCourse(courseCode);
                }
            }
        }
        // Finishing and notifying happen on every path, and the callback gets whatever result the
        // task holds.
        task.finished = true;
        SyncCallbackHolder callbackHolder = (SyncCallbackHolder) task.callbackHolder;
        if (callbackHolder != null) {
            SyncCallback callback = (SyncCallback) callbackHolder.callback;
            if (callback != null) {
                callback.onSyncFinished(task.result);
            }
        }
    }

    public final void parse(byte[] data, int offset, int length, OutputOptions options, CueConsumer output) {
        // Parses WebVTT text from data[offset, offset + length) and emits all cues at the end
        // through SubtitleOutput. The reader and CSS parser are fields, so concurrent calls on one
        // instance would share them.
        ByteReader input = (ByteReader) this.value;
        input.reset(data, offset + length);
        input.setPosition(offset);
        ArrayList definedStyles = new ArrayList<>();
        try {
            // A bad header is rethrown through Throwables.propagate, and nothing is emitted.
            WebvttUtils.validateHeader(input);
        } catch (SubtitleParseException e) {
            Throwables.propagate(e);
            return;
        }
        // Header lines are skipped up to the first blank line or the end of input.
        while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
        ArrayList cues = new ArrayList<>();
        while (true) {
            int blockStart = 0;
            int blockType = -1;
            // Classifies the next block by its first line. No line left ends parsing, STYLE starts
            // a style block, a line beginning with NOTE starts a comment, and anything else starts
            // a cue.
            while (blockType == -1) {
                blockStart = input.position;
                String line = input.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    blockType = 0;
                    continue;
                }
                if ("STYLE".equals(line)) {
                    blockType = 2;
                    continue;
                }
                if (line.startsWith("NOTE")) {
                    blockType = 1;
                    continue;
                }
                blockType = 3;
            }
            // Rewinds to the block start so each block handler reads its own first line.
            input.setPosition(blockStart);
            if (blockType == 0) {
                SubtitleOutput.emit(new MultiTypeHolder4(cues), options, output);
                return;
            }
            if (blockType == 1) {
                // A NOTE block is skipped through its blank line.
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
                continue;
            }
            if (blockType == 2) {
                // Style blocks are read only before the first cue; a style block after a cue
                // throws.
                if (cues.isEmpty()) {
                    input.readLine(StandardCharsets.UTF_8);
                    CssParser cssParser = (CssParser) this.extra;
                    ByteReader styleInput = cssParser.tokenizer;
                    // The style text runs from after the STYLE line to the next blank line, and
                    // the tokenizer is limited to end there.
                    StringBuilder builder = cssParser.buffer;
                    builder.setLength(0);
                    int styleStart = input.position;
                    while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
                    styleInput.reset(input.data, input.position);
                    styleInput.setPosition(styleStart);
                    ArrayList styles = new ArrayList<>();
                    while (true) {
                        CssParser.skipWhitespaceAndComments(styleInput);
                        String selector;
                        // Each rule must start with ::cue. A following { means an empty selector
                        // that matches every cue, and a ( starts a selector that runs to the first
                        // ), so ::cue(c#id.a) gives c#id.a. Anything else ends the block's rules.
                        if (styleInput.bytesLeft() >= 5 && "::cue".equals(styleInput.readString(5, StandardCharsets.UTF_8))) {
                            int cuePosition = styleInput.position;
                            String firstToken = CssParser.readToken(styleInput, builder);
                            if (firstToken != null) {
                                if ("{".equals(firstToken)) {
                                    styleInput.setPosition(cuePosition);
                                    selector = "";
                                } else {
                                    if ("(".equals(firstToken)) {
                                        int end = styleInput.position;
                                        int limit = styleInput.limit;
                                        byte[] bytes;
                                        int next;
                                        // Scans forward until just past the first ), then steps
                                        // back one so the read stops before it.
                                        for (int closed = 0; end < limit && closed == 0; closed = (char) bytes[end] == ')' ? 1 : 0, end = next) {
                                            bytes = styleInput.data;
                                            next = end + 1;
                                        }
                                        end--;
                                        selector = styleInput.readString(end - styleInput.position, StandardCharsets.UTF_8).trim();
                                    } else {
                                        selector = null;
                                    }
                                    if (!")".equals(CssParser.readToken(styleInput, builder))) {
                                        selector = null;
                                    }
                                }
                            } else {
                                selector = null;
                            }
                        } else {
                            selector = null;
                        }
                        // A missing selector or a missing { ends this style block; rules read so
                        // far are kept.
                        if (selector == null || !"{".equals(CssParser.readToken(styleInput, builder))) {
                            break;
                        }
                        // Every style starts with empty targets and unset flags, where -1 means
                        // not specified.
                        CssStyle style = new CssStyle();
                        style.targetId = "";
                        style.targetTag = "";
                        style.targetClasses = Collections.EMPTY_SET;
                        style.targetVoice = "";
                        style.fontFamily = null;
                        style.hasFontColor = false;
                        style.hasBackgroundColor = false;
                        style.linethrough = -1;
                        style.underline = -1;
                        style.bold = -1;
                        style.italic = -1;
                        style.fontSizeUnit = -1;
                        style.rubyPosition = -1;
                        style.combineUpright = false;
                        if (!selector.isEmpty()) {
                            // indexOf(91) and indexOf(35) find the characters [ and #. A [ part is
                            // matched against VOICE_PATTERN for the voice and then cut off. The
                            // rest splits on dots, so c#id.a.b gives tag c, id id and classes a
                            // and b.
                            int voiceStart = selector.indexOf(91);
                            if (voiceStart != -1) {
                                Matcher matcher = CssParser.VOICE_PATTERN.matcher(selector.substring(voiceStart));
                                if (matcher.matches()) {
                                    String voice = matcher.group(1);
                                    style.targetVoice = voice;
                                }
                                selector = selector.substring(0, voiceStart);
                            }
                            String model = DeviceInfo.MODEL;
                            String[] classes = selector.split("\\.", -1);
                            String tagAndId = classes[0];
                            int idStart = tagAndId.indexOf(35);
                            if (idStart != -1) {
                                style.targetTag = tagAndId.substring(0, idStart);
                                idStart++;
                                style.targetId = tagAndId.substring(idStart);
                            } else {
                                style.targetTag = tagAndId;
                            }
                            if (classes.length > 1) {
                                int classCount = classes.length;
                                Checks.checkArgument(classCount <= classes.length);
                                String[] classNames = Arrays.copyOfRange(classes, 1, classCount);
                                style.targetClasses = new HashSet<>(Arrays.asList(classNames));
                            }
                        }
                        int blockDone = 0;
                        String token = null;
                        // Reads declarations until } or the end of input. A declaration needs an
                        // identifier and a colon, and its value is the concatenated tokens up to ;
                        // or }.
                        while (blockDone == 0) {
                            int propertyStart = styleInput.position;
                            token = CssParser.readToken(styleInput, builder);
                            if (token != null && !"}".equals(token)) {
                                blockDone = 0;
                            } else {
                                blockDone = 1;
                            }
                            if (blockDone == 0) {
                                styleInput.setPosition(propertyStart);
                                CssParser.skipWhitespaceAndComments(styleInput);
                                String property = CssParser.readIdent(styleInput, builder);
                                if (!property.isEmpty() && ":".equals(CssParser.readToken(styleInput, builder))) {
                                    CssParser.skipWhitespaceAndComments(styleInput);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    int valueDone = 0;
                                    while (true) {
                                        String propertyValue;
                                        if (valueDone == 0) {
                                            int valueStart = styleInput.position;
                                            String part = CssParser.readToken(styleInput, builder);
                                            if (part != null) {
                                                if (!"}".equals(part) && !";".equals(part)) {
                                                    valueBuilder.append(part);
                                                    continue;
                                                }
                                                // The ; or } is left unread so the terminator check
                                                // sees it.
                                                styleInput.setPosition(valueStart);
                                                valueDone = 1;
                                                continue;
                                            }
                                            propertyValue = null;
                                        } else {
                                            propertyValue = valueBuilder.toString();
                                        }
                                        if (propertyValue != null && !propertyValue.isEmpty()) {
                                            int endPosition = styleInput.position;
                                            String terminator = CssParser.readToken(styleInput, builder);
                                            // A value ending in anything other than ; or } is
                                            // dropped. A } is pushed back so the block loop ends
                                            // on it.
                                            if (!";".equals(terminator)) {
                                                if (!"}".equals(terminator)) {
                                                    break;
                                                }
                                                styleInput.setPosition(endPosition);
                                            }
                                            // Only the listed properties change the style; others
                                            // are read and ignored.
                                            if ("color".equals(property)) {
                                                style.fontColor = CssColors.parse(propertyValue, true);
                                                style.hasFontColor = true;
                                                break;
                                            }
                                            if ("background-color".equals(property)) {
                                                style.backgroundColor = CssColors.parse(propertyValue, true);
                                                style.hasBackgroundColor = true;
                                                break;
                                            }
                                            if ("ruby-position".equals(property)) {
                                                if ("over".equals(propertyValue)) {
                                                    style.rubyPosition = 1;
                                                    break;
                                                }
                                                if ("under".equals(propertyValue)) {
                                                    style.rubyPosition = 2;
                                                }
                                                break;
                                            }
                                            if ("text-combine-upright".equals(property)) {
                                                // text-combine-upright is on for all or for any
                                                // value starting with digits.
                                                style.combineUpright = "all".equals(propertyValue) || propertyValue.startsWith("digits");
                                                break;
                                            }
                                            if ("text-decoration".equals(property)) {
                                                if ("underline".equals(propertyValue)) {
                                                    style.underline = 1;
                                                }
                                                break;
                                            }
                                            if ("font-family".equals(property)) {
                                                style.fontFamily = Strings.toLowerInvariant(propertyValue);
                                                break;
                                            }
                                            if ("font-weight".equals(property)) {
                                                if ("bold".equals(propertyValue)) {
                                                    style.bold = 1;
                                                }
                                                break;
                                            }
                                            if ("font-style".equals(property)) {
                                                if ("italic".equals(propertyValue)) {
                                                    style.italic = 1;
                                                }
                                                break;
                                            }
                                            if ("font-size".equals(property)) {
                                                // font-size needs a number and a unit: 1.5em gives
                                                // size 1.5 with unit code 2, px gives 1 and % gives
                                                // 3. An unmatched value is logged and ignored.
                                                Matcher matcher = CssParser.SIZE_PATTERN.matcher(Strings.toLowerInvariant(propertyValue));
                                                if (!matcher.matches()) {
                                                    Logger5.warn("Invalid font-size: '" + propertyValue + "'.");
                                                    break;
                                                }
                                                String unit = matcher.group(2);
                                                switch (unit) {
                                                    case "%":
                                                        style.fontSizeUnit = 3;
                                                        break;
                                                    case "em":
                                                        style.fontSizeUnit = 2;
                                                        break;
                                                    case "px":
                                                        style.fontSizeUnit = 1;
                                                        break;
                                                    default:
                                                        Errors.throwIllegalState();
                                                        return;
                                                }
                                                String size = matcher.group(1);
                                                style.fontSize = Float.parseFloat(size);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // A style is kept only when its block ended with }; reaching the end of
                        // input drops it.
                        if ("}".equals(token)) {
                            styles.add(style);
                        }
                    }
                    definedStyles.addAll(styles);
                    continue;
                }
                Errors.throwIllegalArgument("A style block was found after the first cue.");
                return;
            }
            if (blockType == 3) {
                Pattern headerPattern = CueParser.CUE_HEADER_PATTERN;
                Charset charset = StandardCharsets.UTF_8;
                // A cue either starts with its timing line or with an id line followed by the
                // timing line. Otherwise no cue is added, and both lines are consumed.
                String firstLine = input.readLine(charset);
                TimeRange2 cue;
                if (firstLine == null) {
                    cue = null;
                } else {
                    Pattern pattern = CueParser.CUE_HEADER_PATTERN;
                    Matcher matcher = pattern.matcher(firstLine);
                    if (matcher.matches()) {
                        cue = CueParser.parseCue(null, matcher, input, definedStyles);
                    } else {
                        cue = null;
                        String secondLine = input.readLine(charset);
                        if (secondLine != null) {
                            Matcher idMatcher = pattern.matcher(secondLine);
                            if (idMatcher.matches()) {
                                cue = CueParser.parseCue(firstLine.trim(), idMatcher, input, definedStyles);
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
    }

    public final void resetOffers() {
        // Zeroes every offer flag, the deep link offer, and the lifetime, trial, hot and family
        // timestamps, so each expiry check starts from nothing.
        Preferences.setOneSignal(0, (Context) value, "offer");
        Preferences.setOneSignal(0, (Context) value, "offer_one");
        Preferences.setOneSignal(0, (Context) value, "trial");
        Preferences.setOneSignal(0, (Context) value, "offer6month");
        Preferences.setOneSignal(0, (Context) value, "offer_lifetime_one");
        Preferences.setOneSignal(0, (Context) value, "offer_lifetime");
        Preferences.setOneSignal(0, (Context) value, "offer_family_one");
        Preferences.setDeepLinkOffer((Context) value, null, 0L, null, 0);
        Preferences.setLifetimeOffer((Context) value, 0L);
        Preferences.setOneSignalTimestamp((Context) value, 0L);
        Preferences.setHotOffer((Context) value, 0L);
        Preferences.setFamilyOffer((Context) value, 0L);
    }

    /** Appends Reed-Solomon error correction codewords to the end of the given data. */
    public final void encode(int[] toEncode, int ecBytes) {
        // Treats toEncode as data symbols followed by ecBytes slots. It fills those slots with the
        // remainder of the data polynomial times x^ecBytes, divided by the generator of degree
        // ecBytes.
        GaloisField field = (GaloisField) this.value;
        if (ecBytes != 0) {
            int dataBytes = toEncode.length - ecBytes;
            if (dataBytes > 0) {
                // Entry d of the cache is the generator of degree d. Missing degrees up to ecBytes
                // are built by multiplying the last generator by (x + alpha^(d - 1 + base)), where
                // base is 1 when hasGeneratorBase is set. With base 0, degree 1 is x + 1.
                ArrayList generators = (ArrayList) this.extra;
                int cachedCount = generators.size();
                int j = 0;
                if (ecBytes >= cachedCount) {
                    GaloisPoly lastGenerator = (GaloisPoly) generators.get(generators.size() - 1);
                    int degree = generators.size();
                    while (degree <= ecBytes) {
                        int[] factor = new int[2];
                        factor[0] = 1;
                        int expIndex = degree - 1 + (field.hasGeneratorBase ? 1 : 0);
                        factor[1] = field.expTable[expIndex];
                        if (factor[0] == 0) {
                            int firstNonZero;
                            for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {}
                            if (firstNonZero == 2) {
                                factor = new int[]{0};
                            } else {
                                int trimmedLength = 2 - firstNonZero;
                                int[] trimmed = new int[trimmedLength];
                                System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength);
                                factor = trimmed;
                            }
                        }
                        GaloisField polyField = lastGenerator.field;
                        if (!polyField.equals(field)) {
                            Errors.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
                            return;
                        }
                        int[] coefficients = lastGenerator.coefficients;
                        // A zero polynomial on either side gives the field's zero. Otherwise
                        // coefficients are multiplied pairwise and added with XOR, which is
                        // addition in a field of characteristic 2.
                        if (coefficients[0] != 0 && factor[0] != 0) {
                            int length = coefficients.length;
                            int factorLength = factor.length;
                            int[] product = new int[length + factorLength - 1];
                            // j is reset to 0 after each row and each degree, so every row starts
                            // at the first factor term.
                            int i = 0;
                            while (i < length) {
                                int coefficient = coefficients[i];
                                for (; j < factorLength; j++) {
                                    product[i + j] ^= polyField.multiply(coefficient, factor[j]);
                                }
                                i++;
                                j = 0;
                            }
                            lastGenerator = new GaloisPoly(polyField, product);
                        } else {
                            lastGenerator = polyField.zero;
                        }
                        generators.add(lastGenerator);
                        degree++;
                        j = 0;
                    }
                }
                GaloisPoly generator = (GaloisPoly) generators.get(ecBytes);
                int[] infoCoefficients = new int[dataBytes];
                System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
                if (dataBytes != 0) {
                    // Leading zero data symbols are stripped, and all zeros leave [0]; for
                    // example, [0, 0, 5, 3] becomes [5, 3].
                    if (dataBytes > 1 && infoCoefficients[0] == 0) {
                        int firstNonZero;
                        for (firstNonZero = 1; firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0; firstNonZero++) {}
                        if (firstNonZero == dataBytes) {
                            infoCoefficients = new int[]{0};
                        } else {
                            int trimmedLength = dataBytes - firstNonZero;
                            int[] trimmed = new int[trimmedLength];
                            System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength);
                            infoCoefficients = trimmed;
                        }
                    }
                    if (ecBytes >= 0) {
                        // Copying the coefficients into a longer array with zeros after them
                        // multiplies the polynomial by x^ecBytes, since index 0 holds the highest
                        // power.
                        int length = infoCoefficients.length;
                        int[] shifted = new int[length + ecBytes];
                        for (int i = 0; i < length; i++) {
                            shifted[i] = field.multiply(infoCoefficients[i], 1);
                        }
                        GaloisPoly remainder = new GaloisPoly(field, shifted);
                        GaloisField generatorField = generator.field;
                        int[] generatorCoefficients = generator.coefficients;
                        boolean sameField = field.equals(generatorField);
                        GaloisPoly zero = field.zero;
                        if (sameField) {
                            if (generatorCoefficients[0] != 0) {
                                int generatorDegree = generator.getDegree();
                                int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
                                if (leadingTerm == 0) {
                                    throw new ArithmeticException();
                                }
                                // The inverse uses alpha^(size - 1) = 1, so the inverse of alpha^k
                                // is alpha^(size - 1 - k), read from the exp table. A generator
                                // built here is monic, so the inverse is 1.
                                int inverseLeadingTerm = field.expTable[field.size - field.logTable[leadingTerm] - 1];
                                GaloisPoly quotient = zero;
                                while (true) {
                                    int[] remainderCoefficients = remainder.coefficients;
                                    // Long division: each step cancels the remainder's leading
                                    // term with a scaled, shifted generator. It stops once the
                                    // remainder's degree is below the generator's or its first
                                    // coefficient is 0.
                                    if (remainder.getDegree() < generator.getDegree() || remainderCoefficients[0] == 0) {
                                        break;
                                    }
                                    int degreeDifference = remainder.getDegree() - generator.getDegree();
                                    int remainderDegree = remainder.getDegree();
                                    int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeadingTerm);
                                    GaloisField divisorField = generator.field;
                                    if (degreeDifference >= 0) {
                                        GaloisPoly term;
                                        if (scale == 0) {
                                            term = divisorField.zero;
                                        } else {
                                            int termLength = generatorCoefficients.length;
                                            int[] termCoefficients = new int[termLength + degreeDifference];
                                            for (int k = 0; k < termLength; k++) {
                                                termCoefficients[k] = divisorField.multiply(generatorCoefficients[k], scale);
                                            }
                                            term = new GaloisPoly(divisorField, termCoefficients);
                                        }
                                        if (degreeDifference >= 0) {
                                            GaloisPoly monomial;
                                            if (scale == 0) {
                                                monomial = zero;
                                            } else {
                                                degreeDifference++;
                                                int[] monomialCoefficients = new int[degreeDifference];
                                                monomialCoefficients[0] = scale;
                                                monomial = new GaloisPoly(field, monomialCoefficients);
                                            }
                                            quotient = quotient.addOrSubtract(monomial);
                                            remainder = remainder.addOrSubtract(term);
                                            continue;
                                        }
                                        Errors.failArgument();
                                        return;
                                    }
                                    Errors.failArgument();
                                    return;
                                }
                                // Only the remainder is written, right-aligned in the check slots
                                // after leading zeros. With ecBytes 4 and a three-term remainder,
                                // one zero comes first.
                                int[] resultCoefficients = (new GaloisPoly[]{quotient, remainder})[1].coefficients;
                                int zeroCount = ecBytes - resultCoefficients.length;
                                for (int k = 0; k < zeroCount; k++) {
                                    toEncode[dataBytes + k] = 0;
                                }
                                System.arraycopy(resultCoefficients, 0, toEncode, dataBytes + zeroCount, resultCoefficients.length);
                                return;
                            }
                            Errors.throwIllegalArgument("Divide by 0");
                            return;
                        }
                        Errors.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
                        return;
                    }
                    Errors.failArgument();
                    return;
                }
                Errors.failArgument();
                return;
            }
            // Fewer than ecBytes + 1 symbols leave no data and throw, and an ecBytes of 0 throws
            // before anything else.
            Errors.throwIllegalArgument("No data bytes provided");
            return;
        }
        Errors.throwIllegalArgument("No error correction bytes");
    }

    public final void ensureSize(int position) {
        // Guarantees that index position exists, filling new slots with -1. A null table becomes
        // max(position, 10) + 1 long, so position 3 gives 11. An existing table doubles until it
        // exceeds position, so 11 slots and position 30 give 22, then 44.
        int[] data = (int[]) this.value;
        if (data == null) {
            int[] created = new int[Math.max(position, 10) + 1];
            this.value = created;
            Arrays.fill(created, -1);
            return;
        }
        if (position >= data.length) {
            int length;
            for (length = data.length; length <= position; length <<= 1) {}
            // value is replaced before the copy, and only the slots past the old length are then
            // reset to -1.
            System.arraycopy(data, 0, this.value = new int[length], 0, data.length);
            int[] grown = (int[]) this.value;
            Arrays.fill(grown, data.length, grown.length, -1);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Kind 1 reports the error to the observer in value; every other kind reports it to the
        // observer in extra.
        switch (kind) {
            case 1:
                ((SingleResultObserver) value).onError(error);
                return;
            default:
                ((SingleResultObserver) extra).onError(error);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 1 forwards to value and kind 13 to extra. Any other kind handles a surface request
        // result: a result code of 3 fails the state check, and otherwise the texture in value is
        // released and the owner's pending texture cleared.
        switch (this.kind) {
            case 1:
                ((SingleResultObserver) value).onSuccess(result);
                return;
            case 13:
                ((SingleResultObserver) this.extra).onSuccess(result);
                return;
            default:
                {
                    Preconditions4.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", ((SurfaceResult) result).resultCode != 3);
                    CameraLog.isLoggable(3, "TextureViewImpl");
                    ((SurfaceTexture) value).release();
                    TextureViewImpl preview = ((TextureSurfaceListener) this.extra).owner;
                    if (preview.pendingSurfaceTexture != null) {
                        preview.pendingSurfaceTexture = null;
                    }
                    return;
                }
        }
    }

    public final CctBackendFactory getBackendFactory(String name) {
        // The name-to-class map is built once from the discovery service's metadata and cached in
        // extra. An empty map is cached too, so the package lookup is not repeated.
        Map backends = (Map) this.extra;
        if (backends == null) {
            Context context = (Context) this.value;
            BaseBundle metaData;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not
                    // filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        metaData = null;
                    }
                } else {
                    metaData = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                metaData = null;
            }
            if (metaData == null) {
                backends = Collections.EMPTY_MAP;
            } else {
                HashMap map = new HashMap<>();
                for (String key : metaData.keySet()) {
                    Object entry = metaData.get(key);
                    // Each metadata key of the form backend: plus a class name lists, as a
                    // comma-separated string, the backends that class serves. Key backend:a.B with
                    // value "x, y" maps both x and y to a.B, and blank names are skipped.
                    if (entry instanceof String && key.startsWith("backend:")) {
                        String[] names = ((String) entry).split(",", -1);
                        for (String backendName : names) {
                            String trimmed = backendName.trim();
                            if (!trimmed.isEmpty()) {
                                map.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                backends = map;
            }
            this.extra = backends;
        }
        String className = (String) backends.get(name);
        if (className == null) {
            return null;
        }
        // The named class must extend CctBackendFactory and have a no-argument constructor. Any
        // reflective failure returns null.
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            new StringBuilder("Class ").append(className).append(" is not found.");
        } catch (IllegalAccessException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        } catch (InstantiationException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        } catch (NoSuchMethodException e) {
            "Could not instantiate ".concat(className);
        } catch (InvocationTargetException e) {
            "Could not instantiate ".concat(className);
        }
        return null;
    }

    public final String getLifetimeOfferSku() {
        // Type 1 returns the stored deep link SKU. Type 5 maps offer_lifetime_one first, then
        // offer_lifetime, to a lifetime product id. Every other case falls back to the 30-off
        // premium lifetime id.
        int type = getActiveOfferType();
        if (type == 1) {
            return Preferences.getDeepLinkSku((Context) value);
        }
        if (type == 5) {
            int oneLifetime = Preferences.getOneSignal((Context) value, "offer_lifetime_one");
            int lifetime = Preferences.getOneSignal((Context) value, "offer_lifetime");
            if (oneLifetime != 0) {
                SubscriptionManager.getInstance((Context) value);
                return SubscriptionManager.getLifetimeProductId(oneLifetime, true);
            }
            if (lifetime != 0) {
                SubscriptionManager.getInstance((Context) value);
                return SubscriptionManager.getLifetimeProductId(lifetime, false);
            }
        }
        return "com.fel.premium.lifetime.30off";
    }

    public final String getOfferSku() {
        // offer_one wins over offer when positive, and a positive discount maps to its SKU.
        // Otherwise offer6month gives m6d50 and the trial flag gives m12t7; with no flag set the
        // result is null.
        int discount = Preferences.getOneSignal((Context) this.value, "offer_one");
        if (discount <= 0) {
            discount = Preferences.getOneSignal((Context) this.value, "offer");
        }
        Context context = (Context) this.value;
        if (discount > 0) {
            SubscriptionManager.getInstance(context);
            return SubscriptionManager.getDiscountSku(discount);
        }
        if (Preferences.getOneSignal(context, "offer6month") > 0) {
            return "m6d50";
        }
        if (Preferences.getOneSignal((Context) this.value, "trial") > 0) {
            return "m12t7";
        }
        return null;
    }

    public final void onCancelled(SyncError error) {
        // A cancelled sync finishes like a completed one but without comparing courses, and the
        // callback still gets the task's current result.
        SyncTask task = (SyncTask) this.extra;
        task.finished = true;
        SyncCallbackHolder callbackHolder = (SyncCallbackHolder) task.callbackHolder;
        if (callbackHolder != null) {
            SyncCallback callback = (SyncCallback) callbackHolder.callback;
            if (callback != null) {
                callback.onSyncFinished(task.result);
            }
        }
    }

    /** Returns the id of the offer that is currently active, or 0 when there is none. */
    public final int getActiveOfferType() {
        // Checks run in a fixed priority: 1 deep link lifetime, 8 family, 2 deep link discount, 3
        // deep link trial, 5 lifetime, 6 trial, 4 discount or six-month, 7 hot, 11 revert trial
        // today, then 10 or 9 for the shake offer. Several checks reset expired flags, so a call
        // can change preferences.
        boolean deepLinkLifetime = isDeepLinkLifetimeOfferActive();
        int offerActive = 1;
        if (deepLinkLifetime) {
            // In separate mode, a deep link lifetime offer counts only for a one-subscription SKU.
            if (!DateUtils.isSeparateMode((Context) this.value)) {
                return 1;
            }
            String sku = Preferences.getDeepLinkSku((Context) this.value);
            if (sku != null && isDeepLinkLifetimeOfferActive() && DateUtils.isOneSubscription(sku)) {
                return 1;
            }
        }
        int familyOffer = Preferences.getOneSignal((Context) this.value, "offer_family_one");
        long noTime = 0L;
        if (familyOffer != 0) {
            SharedPreferences preferences = Preferences.getPreferences((Context) this.value);
            long familyTime = preferences != null ? preferences.getLong("family_offer", 0L) : 0L;
            // The family flag lasts 24 hours from family_offer and needs eligibility; past that
            // window it is reset to 0.
            if (DateUtils.getCurrentTimeMillis() - familyTime <= 86400000L) {
                if (isOfferEligible()) {
                    return 8;
                }
            } else {
                Preferences.setOneSignal(0, (Context) this.value, "offer_family_one");
            }
        }
        // Outside separate mode, any active deep link discount or trial wins. In separate mode, an
        // all-access product id is passed over.
        if (isDeepLinkDiscountOfferActive() && (!DateUtils.isSeparateMode((Context) this.value) || !isAllAccessDiscountDeepLink())) {
            return 2;
        }
        if (isDeepLinkTrialOfferActive() && (!DateUtils.isSeparateMode((Context) this.value) || !isAllAccessTrialDeepLink())) {
            return 3;
        }
        // Reads as (neither lifetime flag valid) or (separate mode and no valid one-lifetime
        // flag). When it is false the lifetime offer wins with 5, so outside separate mode either
        // flag is enough.
        if (!isLifetimeOneOfferValid() && !isLifetimeOfferValid() || DateUtils.isSeparateMode((Context) this.value) && !isLifetimeOneOfferValid()) {
            if (isTrialOfferActive()) {
                return 6;
            }
            Context context = (Context) this.value;
            String offerKey = "offer";
            int offer = Preferences.getOneSignal(context, "offer");
            int offerOne = Preferences.getOneSignal((Context) this.value, "offer_one");
            // The discount is active when offer or offer_one is set and one_signal_timeStamp is
            // within 24 hours. On expiry only one flag is reset: offer when it is set, otherwise
            // offer_one.
            if (offer == 0 && offerOne == 0) {
                offerActive = 0;
            } else {
                SharedPreferences preferences = Preferences.getPreferences((Context) this.value);
                long offerTime = preferences != null ? preferences.getLong("one_signal_timeStamp", 0L) : 0L;
                if (DateUtils.getCurrentTimeMillis() - offerTime > 86400000L) {
                    offerActive = 0;
                }
                if (offerActive == 0) {
                    Preferences.setOneSignal(0, (Context) this.value, offer == 0 ? "offer_one" : offerKey);
                }
            }
            // An active discount returns 4 unless it is separate mode without a positive
            // offer_one. That case and an inactive discount both go on to the later checks.
            if (offerActive == 0 || DateUtils.isSeparateMode((Context) this.value) && Preferences.getOneSignal((Context) this.value, "offer_one") <= 0) {
                // The six-month flag counts only outside separate mode and shares the same 24-hour
                // timestamp.
                if (!DateUtils.isSeparateMode((Context) this.value) && Preferences.getOneSignal((Context) this.value, "offer6month") != 0) {
                    SharedPreferences preferences = Preferences.getPreferences((Context) this.value);
                    long offerTime = preferences != null ? preferences.getLong("one_signal_timeStamp", 0L) : 0L;
                    if (DateUtils.getCurrentTimeMillis() - offerTime <= 86400000L) {
                        if (isOfferEligible()) {
                            return 4;
                        }
                    } else {
                        Preferences.setOneSignal(0, (Context) this.value, "offer6month");
                    }
                }
                if (isHotOfferActive()) {
                    return 7;
                }
                Context userContext = (Context) this.value;
                SharedPreferences preferences = Preferences.getPreferences(userContext);
                String userDb = Preferences.getCurrentUserDb(userContext);
                // The revert-trial day is stored per user database, and a match with today's epoch
                // day gives 11.
                if ((preferences != null ? preferences.getLong("revert_trial_start_day_" + userDb, 0L) : noTime) == DateUtils.getTodayEpochDay()) {
                    return 11;
                }
                int status = getSubscriptionStatus((Context) this.value);
                DiscountInfo shakeOffer = pickOffer((Context) this.value, status);
                // A shake offer counts only when today minus its stored show day is 0 or less. A
                // known SKU gives 10, and any other SKU gives 9.
                if (shakeOffer != null && DateUtils.getTodayEpochDay() - Preferences.getShakeShowDay((Context) this.value, status) <= 0) {
                    if (DateUtils.isKnownSku(shakeOffer.getPricePlan().productId)) {
                        return 10;
                    }
                    return 9;
                }
                return 0;
            }
            return 4;
        }
        return 5;
    }

    @Override
    public final String toString() {
        // Only kind 12 has its own text; other kinds use Object.toString.
        switch (kind) {
            case 12:
                return "Request{url=" + (RequestUrl) value + "}";
            default:
                return super.toString();
        }
    }

    public final String getSafeKey(MessageDigestUpdater key) {
        String safeKey;
        // Returns a hex digest of the key, memoized in the cache in value. Cache access is
        // synchronized on the cache, but the digest runs outside that lock, and the result is
        // stored again even on a hit.
        synchronized ((KeyCache) this.value) {
            safeKey = (String) ((KeyCache) this.value).get(key);
        }
        if (safeKey == null) {
            // The digest holder comes from the pool in extra and is always returned in finally,
            // even when hashing throws.
            DigestSink container = (DigestSink) ((ObjectPool) extra).acquire();
            try {
                key.updateDiskCacheKey(container.digest);
                byte[] bytes = container.digest.digest();
                char[] hexChars = HexUtils.SHA_256_CHARS;
                // The shared hex buffer is locked while it is filled and copied into the new
                // String, since every caller writes into the same array.
                synchronized (hexChars) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte current = bytes[i];
                        // Each byte gives two characters, high nibble then low. Byte 0x3A writes
                        // HEX_CHARS[3], then HEX_CHARS[10], at indexes 2i and 2i + 1.
                        int index = i << 1;
                        char[] digits = HexUtils.HEX_CHARS;
                        hexChars[index] = digits[(current & 0xff) >>> 4];
                        hexChars[index + 1] = digits[current & 0xf];
                    }
                    safeKey = new String(hexChars);
                }
            } finally {
                ((ObjectPool) extra).release(container);
            }
        }
        synchronized ((KeyCache) this.value) {
            ((KeyCache) this.value).put(key, safeKey);
        }
        return safeKey;
    }

    public final PricePlan getOfferPlan() {
        // Types 2 and 3 use the deep link SKU, and 4 and 6 the SKU from getOfferSku. Type 7 uses
        // the 30-off annual plan of the one-subscription product in separate mode and of the
        // all-access product otherwise. Any other type gives null, and the boolean argument is
        // isOneSubscriptionOffer's result.
        int type = getActiveOfferType();
        if (type != 2 && type != 3) {
            if (type != 4 && type != 6) {
                if (type == 7) {
                    return SubscriptionManager.getInstance((Context) this.value)
                            .getProductDetails(DateUtils.isSeparateMode((Context) this.value) ? "com.fel.one.subscription" : "com.fel.all.subscription").getAnnual30Off();
                }
                return null;
            }
            boolean oneOffer = isOneSubscriptionOffer();
            Context context = (Context) this.value;
            if (oneOffer) {
                return SubscriptionManager.getInstance(context).getSubscriptionPlan(getOfferSku(), true);
            }
            return SubscriptionManager.getInstance(context).getSubscriptionPlan(getOfferSku(), false);
        }
        boolean oneOffer = isOneSubscriptionOffer();
        Context context = (Context) this.value;
        if (oneOffer) {
            return SubscriptionManager.getInstance(context).getSubscriptionPlan(Preferences.getDeepLinkSku((Context) this.value), true);
        }
        return SubscriptionManager.getInstance(context).getSubscriptionPlan(Preferences.getDeepLinkSku((Context) this.value), false);
    }

    public final boolean isDeepLinkLifetimeOfferActive() {
        // The three deep link checks split the stored SKU: the four trial SKUs go to the trial
        // check, known SKUs come here, and the rest go to the discount check. Each check clears
        // the stored offer only when an SKU of its own kind has passed 24 hours.
        String sku = Preferences.getDeepLinkSku((Context) value);
        SharedPreferences preferences = Preferences.getPreferences((Context) value);
        long time;
        if (preferences != null) {
            time = preferences.getLong("deep_link_offer__time", 0L);
        } else {
            time = 0L;
        }
        if (sku != null && time > 0L) {
            int withinDay = DateUtils.getCurrentTimeMillis() - time <= 86400000L ? 1 : 0;
            boolean lifetime = DateUtils.isKnownSku(sku);
            if (withinDay != 0) {
                if (isOfferEligible() && lifetime) {
                    return true;
                }
            } else if (lifetime) {
                Preferences.setDeepLinkOffer((Context) value, null, 0L, null, 0);
            }
        }
        return false;
    }

    public final boolean isDeepLinkDiscountOfferActive() {
        // Trial SKUs are left to the trial check. Any other SKU that is not a known one counts
        // within 24 hours when the user is eligible, and it clears the stored offer once that
        // window has passed.
        String sku = Preferences.getDeepLinkSku((Context) value);
        SharedPreferences preferences = Preferences.getPreferences((Context) value);
        long time;
        if (preferences != null) {
            time = preferences.getLong("deep_link_offer__time", 0L);
        } else {
            time = 0L;
        }
        if (sku != null && time > 0L) {
            switch (sku) {
                case "m1t7":
                case "m3t7":
                case "m12t3":
                case "m12t7":
                    break;
                default:
                    {
                        int withinDay = DateUtils.getCurrentTimeMillis() - time <= 86400000L ? 1 : 0;
                        boolean lifetime = DateUtils.isKnownSku(sku);
                        if (withinDay != 0) {
                            if (isOfferEligible() && !lifetime) {
                                return true;
                            }
                            break;
                        }
                        if (!lifetime) {
                            Preferences.setDeepLinkOffer((Context) value, null, 0L, null, 0);
                        }
                        break;
                    }
            }
        }
        return false;
    }

    /** As a press's release handler it does what its click does. */
    @Override
    public final boolean onOptionClick(View view) {
        // Always false, since onViewClicked returns false for every kind.
        return onViewClicked(view);
    }
}
