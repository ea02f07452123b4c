/*
 * Handles paid content for the app: it sends consumable and in-game purchases to remote functions,
 * builds error dialog text, and keeps a preference-backed record of which store purchases have
 * already been logged. The logging path runs through logUnloggedPurchases, which narrows the
 * incoming history by purchase time or by last-saved token, turns what survives into JSON string
 * pairs, logs each pair, and only then saves new time or token marks so later runs skip them. The
 * static preference methods return early once PurchaseManager.class is in
 * CrashReporter.reportedObjects, and report any Throwable there instead of throwing. The same
 * class also serves as small shared instances, with a kind byte that selects the flag in
 * getFlagValue, implementing unrelated callbacks such as an empty tree node, a response buffer and
 * a point parser.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PointF;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class PurchaseManager implements ResourceFactory, TreeNode2, KeyframeSource, ResponseConverter, ComponentFilter, PayloadMapper, PriorityResolver, SuccessContinuation, JsonValueParser, FlagSupplier {

    /**
     * Shared instances differ only in kind. getFlagValue switches on 23, 25, 26 and 28, and any
     * other kind, such as 29, falls to its default flag. TWO is also the child used on both sides
     * of nodes built by put.
     */
    public static final PurchaseManager ZERO = new PurchaseManager((byte) 0);
    public static final PurchaseManager ONE = new PurchaseManager((byte) 1);
    public static final PurchaseManager FOUR = new PurchaseManager((byte) 4);
    public static final PurchaseManager TWO = new PurchaseManager((byte) 2);
    public static final PurchaseManager THREE = new PurchaseManager((byte) 3);

    public static final PurchaseManager TWENTY_TWO = new PurchaseManager((byte) 22);
    public static final PurchaseManager TWENTY_THREE = new PurchaseManager((byte) 23);
    public static final PurchaseManager TWENTY_FIVE = new PurchaseManager((byte) 25);
    public static final PurchaseManager TWENTY_SIX = new PurchaseManager((byte) 26);
    public static final PurchaseManager TWENTY_EIGHT = new PurchaseManager((byte) 28);
    public static final PurchaseManager TWENTY_NINE = new PurchaseManager((byte) 29);
    // The key under which a view model's creation extras carry its store key (used only as a map key).
    public static final PurchaseManager VIEW_MODEL_KEY = new PurchaseManager((byte) 31);

    /**
     * Read by getFlagValue to choose a flag. isEmpty reads it but ignores it.
     */
    public final byte kind;

    public PurchaseManager(byte kind) {
        this.kind = kind;
    }

    public static void sendPurchase(Context ctx, PurchaseData purchase, PackPurchaseCallback callback) {
        // Only the first SKU is used, so an empty SKU list throws here before any request is
        // built.
        String sku = (String) purchase.getSkus().get(0);

        HashMap<String, Object> input = new HashMap<>();
        input.put("token", purchase.getPurchaseToken());
        input.put("package", ctx.getPackageName());
        input.put("product", sku);

        // Game packages send hint counts from their bounds. Every other SKU sends a flower count,
        // which stays 0 for any SKU outside the three pack names; for example, an unknown SKU
        // sends flowers 0.
        if (AppUtils.isGamePackage(sku)) {
            int[] bounds = AppUtils.getGamePackageBounds(ctx, sku);
            input.put("easy_hints", bounds[0]);
            input.put("smart_hints", bounds[1]);
        } else {
            int[] packs = RemoteConfigReader.getHintPackCounts(ctx);
            int flowers = 0;
            switch (sku) {
                case "com.fel.flowers.pack1":
                    flowers = packs[0];
                    break;
                case "com.fel.flowers.pack2":
                    flowers = packs[1];
                    break;
                case "com.fel.flowers.pack3":
                    flowers = packs[2];
                    break;
            }
            input.put("flowers", flowers);
        }

        input.toString();
        // the purchase token is kept out of the log
        HashMap<String, Object> loggedInput = new HashMap<>(input);
        // Removing from the copy leaves the token in input, which the request still sends.
        loggedInput.remove("token");
        Logger7.getInstance().debug("sdajhfudksafgd12", "input: " + loggedInput.toString());

        // Failures go to FailureDispatcher2 with tag 1, and completion goes to
        // CourseUploadListener along with the SKU, context and purchase.
        Activities.getInstance().function("purchaseConsumables")
                .setParams(input)
                .addOnFailureListener(new FailureDispatcher2(callback, (byte) 1))
                .addOnCompleteListener(new CourseUploadListener(callback, sku, ctx, purchase));
    }

    /**
     * Looks up SkuDetailsParams and its Builder by reflection. It returns null when either class
     * or any of the four methods is missing, so callers must handle a null holder.
     */
    public static BillingParamsHolder loadBillingParams() {
        Class skuDetailsParamsClass = ReflectionHelper2.findClass("com.android.billingclient.api.SkuDetailsParams");
        Class builderClass = ReflectionHelper2.findClass("com.android.billingclient.api.SkuDetailsParams$Builder");
        BillingParamsHolder holder = null;

        if (skuDetailsParamsClass == null || builderClass == null) return holder;

        Method newBuilder = ReflectionHelper2.findMethod(skuDetailsParamsClass, "newBuilder");
        Method setType = ReflectionHelper2.findMethod(builderClass, "setType", String.class);
        Method setSkusList = ReflectionHelper2.findMethod(builderClass, "setSkusList", List.class);
        Method build = ReflectionHelper2.findMethod(builderClass, "build");

        if (newBuilder != null && setType != null && setSkusList != null && build != null) {
            BillingParamsHolder created = new BillingParamsHolder(
                    skuDetailsParamsClass, builderClass,
                    newBuilder, setType, setSkusList, build);
            // The holder is stored in BillingParamsHolder.instance and then read back. Each step
            // is skipped once BillingParamsHolder is in CrashReporter.reportedObjects, and in that
            // case null is returned even though every method was found.
            if (!CrashReporter.reportedObjects.contains(BillingParamsHolder.class)) {
                try {
                    BillingParamsHolder.instance = created;
                } catch (Throwable t) {
                    CrashReporter.report(BillingParamsHolder.class, t);
                }
            }
            if (!CrashReporter.reportedObjects.contains(BillingParamsHolder.class)) {
                try {
                    holder = BillingParamsHolder.instance;
                } catch (Throwable t) {
                    CrashReporter.report(BillingParamsHolder.class, t);
                }
            }
        }

        return holder;
    }

    /**
     * Empties the three store cache preference files. apply writes each change in the background
     * rather than blocking the caller.
     */
    public static final void clearPurchaseCaches() {
        if (CrashReporter.reportedObjects.contains(PurchaseManager.class)) return;
        try {
            SharedPreferences skuDetailsCache = AppConfig.getAppContext().getSharedPreferences(
                    "com.facebook.internal.SKU_DETAILS", 0);
            SharedPreferences purchasesCache = AppConfig.getAppContext().getSharedPreferences(
                    "com.facebook.internal.PURCHASE", 0);

            skuDetailsCache.edit().clear().apply();
            purchasesCache.edit().clear().apply();

            SharedPreferences productDetails = AppConfig.getAppContext().getSharedPreferences(
                    "com.facebook.internal.iap.PRODUCT_DETAILS", 0);
            productDetails.edit().clear().apply();

        } catch (Throwable t) {
            CrashReporter.report(PurchaseManager.class, t);
        }
    }

    /**
     * Returns the keys of the history entries that passed the first screening, taken before the
     * time or token filter. It returns null when productType is 0, when either map is null, or
     * when an error is reported.
     */
    public static final Set logUnloggedPurchases(
            ConcurrentHashMap<String, JSONObject> purchaseHistory,
            ConcurrentHashMap<String, JSONObject> purchases,
            boolean subscriptions,
            String packageName,
            int productType,
            boolean productsFetched) {
        if (CrashReporter.reportedObjects.contains(PurchaseManager.class)) return null;

        try {
            // The getClass calls act as null checks: a null map throws NullPointerException, which
            // the outer catch reports before null is returned.
            purchaseHistory.getClass();
            purchases.getClass();
            // a product type of 0 stands for a missing value
            if (productType == 0) {
                // throw null raises a NullPointerException, so the outer catch reports it and the
                // method returns null.
                throw null;
            }

            LinkedHashMap<String, JSONObject> unloggedPurchases = new LinkedHashMap<>();

            for (Map.Entry<String, JSONObject> entry : purchaseHistory.entrySet()) {
                String key = entry.getKey();
                JSONObject value = entry.getValue();

                // Only history entries that also have an entry in purchases are candidates. That
                // same map supplies the details paired with each one in buildPurchaseEntries.
                if (purchases.get(key) == null) continue;

                // For type 5, entries with purchaseState 4 or with an empty token are dropped. A
                // missing purchaseState counts as 1, so such an entry is kept.
                if (productType == 5) {
                    if (value.optInt("purchaseState", 1) == 4) continue;
                    String token = value.optString("purchaseToken");
                    token.getClass();
                    if (token.length() <= 0) continue;
                }

                unloggedPurchases.put(entry.getKey(), entry.getValue());
            }

            Set<String> purchaseKeys = CollectionUtils3.toSet(unloggedPurchases.keySet());
            // The instance methods run on ZERO, so their guards check that instance in
            // CrashReporter.reportedObjects rather than the class.
            PurchaseManager self = ZERO;

            try {
                HashMap filtered;
                // Type 5 compares each token with the last one saved for its key. Other types drop
                // anything no newer than the last logged time.
                if (productType == 5) {
                    filtered = self.filterChangedPurchases(unloggedPurchases, subscriptions);
                } else {
                    filtered = self.filterNewPurchases(unloggedPurchases, subscriptions);
                }

                LinkedHashMap<String, String> loggedPurchases =
                        self.buildPurchaseEntries(filtered, purchases, packageName);

                // Each pair is logged with the purchase JSON, which now includes packageName, as
                // the key and the details JSON as the value.
                if (!CrashReporter.reportedObjects.contains(self)) {
                    try {
                        for (Map.Entry<String, String> e : loggedPurchases.entrySet()) {
                            PurchaseLogger.logEntry(e.getKey(), e.getValue(), subscriptions, productType, productsFetched);
                        }
                    } catch (Throwable t) {
                        CrashReporter.report(self, t);
                    }
                }

                // Marks are saved after logging, from the same filtered map, so the next call
                // filters out what was just logged. A failure while logging is reported but does
                // not stop the save.
                if (productType == 5) {
                    self.saveTokenMap(filtered, subscriptions);
                } else {
                    self.saveLastLoggedTime(filtered, subscriptions);
                }

                return purchaseKeys;
            } catch (Throwable t) {
                CrashReporter.report(PurchaseManager.class, t);
            }

        } catch (Throwable t) {
            CrashReporter.report(PurchaseManager.class, t);
        }
        return null;
    }

    /**
     * Returns the title and message for a failed purchase, or null when there is no context. The
     * defaults are a generic error; error.error.code 1 or 2 replaces them, and any other code or a
     * missing key keeps them.
     */
    public static String[] getErrorDialogText(Context ctx, HashMap<String, Object> error, int bought, int remaining) {
        if (ctx != null) {
            String title = ctx.getResources().getString(R.string.dialog_wrong_title);
            String text = ctx.getResources().getString(R.string.promo_code_result_unexpected_error_code);

            if (error.containsKey("error")) {
                @SuppressWarnings("unchecked")
                HashMap<String, Object> errorMap = (HashMap<String, Object>) error.get("error");
                if (errorMap.containsKey("code")) {
                    // The code must be boxed as an Integer; any other numeric type throws
                    // ClassCastException.
                    int reason = (int) errorMap.get("code");
                    switch (reason) {
                        case 1:
                            title = ctx.getResources().getString(R.string.err_un_ti);
                            text = ctx.getResources().getString(R.string.re_in_me);
                            break;
                        case 2:
                            title = ctx.getResources().getString(R.string.store_hints_by_dialog_no_flowers_title);
                            // Example: bought 10 and remaining 3 fill the message with "10" and
                            // "7".
                            text = ctx.getString(R.string.store_hints_by_dialog_no_flowers_message,
                                    String.valueOf(bought), String.valueOf(bought - remaining));
                            break;
                    }
                }
            }

            return new String[]{title, text};
        } else {
            return null;
        }
    }

    /**
     * Raises both last-logged times to one value, the largest of the stored times, a fixed floor
     * and any valid purchase time in PURCHASE_DETAILS_SET. It then clears the caches.
     */
    public static final void updateLastLoggedTimes() {
        if (CrashReporter.reportedObjects.contains(PurchaseManager.class)) return;
        try {
            SharedPreferences cache = AppConfig.getAppContext().getSharedPreferences(
                    "com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0);
            long subscriptionTime = cache.getLong("TIME_OF_LAST_LOGGED_SUBSCRIPTION", 0L);
            long purchaseTime = cache.getLong("TIME_OF_LAST_LOGGED_PURCHASE", 0L);
            long latestTime = Math.max(subscriptionTime, purchaseTime);
            // Fixed lower bound for the cutoff. filterNewPurchases uses the same value as its
            // default when no time is stored.
            long launchTime = 1736528400000L;
            latestTime = Math.max(latestTime, launchTime);

            Set<String> purchaseDetailsSet = new CopyOnWriteArraySet<>();
            SharedPreferences productDetails = AppConfig.getAppContext().getSharedPreferences(
                    "com.facebook.internal.iap.PRODUCT_DETAILS", 0);

            if (productDetails.contains("PURCHASE_DETAILS_SET")) {
                Set<String> detailsSet = productDetails.getStringSet("PURCHASE_DETAILS_SET", new HashSet<>());
                if (detailsSet == null) detailsSet = new HashSet<>();
                purchaseDetailsSet.addAll(detailsSet);

                for (String entry : purchaseDetailsSet) {
                    try {
                        // Element 1 of the split on ";" is parsed as seconds and scaled to
                        // milliseconds. An index or parse failure skips only that entry.
                        String details = (String) StringSearch.split(entry, new String[]{";"}, 2, 2).get(1);
                        long purchaseTimeMillis = Long.parseLong(details) * 1000L;

                        // only accept values that look like millisecond timestamps
                        int digitCount = String.valueOf(purchaseTimeMillis).length();
                        // Accepts 11 to 15 digits. For example, "a;123456789" gives 123456789000,
                        // which has 12 digits and is kept, while "a;5" gives 5000, which has 4
                        // digits and is ignored.
                        if (Math.abs(digitCount - 13) < 3) {
                            latestTime = Math.max(latestTime, purchaseTimeMillis);
                        }
                    } catch (Exception e) {
                        // skip malformed entries
                    }
                }
            }

            // Both keys get the same value, so subscriptions and purchases share one cutoff
            // afterward.
            cache.edit().putLong("TIME_OF_LAST_LOGGED_SUBSCRIPTION", latestTime).apply();
            cache.edit().putLong("TIME_OF_LAST_LOGGED_PURCHASE", latestTime).apply();

            // Clearing must come last because PRODUCT_DETAILS, read above, is one of the files it
            // empties.
            clearPurchaseCaches();

        } catch (Throwable t) {
            CrashReporter.report(PurchaseManager.class, t);
        }
    }

    /**
     * Sets APP_HAS_BEEN_LAUNCHED_KEY in the IAP cache. A failure in the write itself is swallowed
     * without a report.
     */
    public static final void markAppLaunched() {
        if (CrashReporter.reportedObjects.contains(PurchaseManager.class)) return;
        try {
            SharedPreferences cache = AppConfig.getAppContext().getSharedPreferences(
                    "com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0);
            try {
                cache.edit().putBoolean("APP_HAS_BEEN_LAUNCHED_KEY", true).apply();
            } catch (Exception e) {
            }
        } catch (Throwable t) {
            CrashReporter.report(PurchaseManager.class, t);
        }
    }

    /**
     * Marks the app as launched and moves both cutoffs to the current time. After this,
     * filterNewPurchases drops every purchase with a token and a time up to now.
     */
    public static final void recordLoggedTimestamps() {
        if (CrashReporter.reportedObjects.contains(PurchaseManager.class)) return;
        try {
            markAppLaunched();
            try {
                SharedPreferences cache = AppConfig.getAppContext().getSharedPreferences(
                        "com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0);
                long currentTime = System.currentTimeMillis();
                cache.edit().putLong("TIME_OF_LAST_LOGGED_SUBSCRIPTION", currentTime).apply();
                cache.edit().putLong("TIME_OF_LAST_LOGGED_PURCHASE", currentTime).apply();
            } catch (Exception e) {
            }
        } catch (Throwable t) {
            CrashReporter.report(PurchaseManager.class, t);
        }
    }

    /**
     * Removes, in place, the purchases whose purchaseTime is at or before the stored cutoff for
     * their kind, and returns a new HashMap of the rest. Entries lacking purchaseToken or
     * purchaseTime, or whose time cannot be read, are kept.
     */
    public final HashMap filterNewPurchases(LinkedHashMap purchases, boolean subscriptions) {
        if (CrashReporter.reportedObjects.contains(this)) return null;
        try {
            SharedPreferences cache = AppConfig.getAppContext().getSharedPreferences(
                    "com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0);
            long lastLoggedTime;
            long launchTime = 1736528400000L;
            if (subscriptions) {
                lastLoggedTime = cache.getLong("TIME_OF_LAST_LOGGED_SUBSCRIPTION", launchTime);
            } else {
                lastLoggedTime = cache.getLong("TIME_OF_LAST_LOGGED_PURCHASE", launchTime);
            }

            for (Map.Entry entry : (Set<Map.Entry>) MapHelper.copy(purchases).entrySet()) {
                String key = (String) entry.getKey();
                JSONObject value = (JSONObject) entry.getValue();
                try {
                    if (value.has("purchaseToken") && value.has("purchaseTime")) {
                        long purchaseTime = value.getLong("purchaseTime");
                        // Example: a cutoff of 1000 removes a purchase at 1000 and keeps one at
                        // 1001.
                        if (purchaseTime <= lastLoggedTime) {
                            purchases.remove(key);
                        }
                    }
                } catch (Exception e) {
                }
            }

            return new HashMap(purchases);
        } catch (Throwable t) {
            CrashReporter.report(this, t);
        }
        return null;
    }

    /**
     * Removes, in place, the purchases whose token is missing, empty or equal to the token that
     * saveTokenMap stored for that key, and returns a new HashMap of the rest.
     */
    public final HashMap filterChangedPurchases(LinkedHashMap purchases, boolean subscriptions) {
        if (CrashReporter.reportedObjects.contains(this)) return null;
        try {
            SharedPreferences cache = AppConfig.getAppContext().getSharedPreferences(
                    "com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0);

            for (Map.Entry entry : (Set<Map.Entry>) MapHelper.copy(purchases).entrySet()) {
                String key = (String) entry.getKey();
                JSONObject value = (JSONObject) entry.getValue();

                String token = value.optString("purchaseToken");

                // This must build the same key that saveTokenMap writes; both call getTokenPrefKey
                // with the same subscriptions flag.
                String prefKey = getTokenPrefKey(key, subscriptions);

                String lastLoggedToken = cache.getString(prefKey, null);

                token.getClass();
                if (token.length() == 0 || token.equals(lastLoggedToken)) {
                    purchases.remove(key);
                }
            }

            return new HashMap(purchases);
        } catch (Throwable t) {
            CrashReporter.report(this, t);
        }
        return null;
    }

    /**
     * Builds ordered pairs that map a purchase JSON string to a details JSON string. Purchases
     * with no entry in purchaseDetails are left out.
     */
    public final LinkedHashMap buildPurchaseEntries(HashMap purchases, ConcurrentHashMap<String, JSONObject> purchaseDetails, String packageName) {
        if (CrashReporter.reportedObjects.contains(this)) return null;
        try {
            purchases.getClass();
            LinkedHashMap result = new LinkedHashMap();

            for (Object entry : purchases.entrySet()) {
                String key = (String) ((Map.Entry) entry).getKey();
                JSONObject purchase = (JSONObject) ((Map.Entry) entry).getValue();
                JSONObject details = purchaseDetails.get(key);

                try {
                    // packageName is written into the caller's JSON object, so it becomes part of
                    // the key string and stays on the object afterward. An exception here skips
                    // only this entry.
                    purchase.put("packageName", packageName);
                    if (details != null) {
                        String jsonKey = purchase.toString();
                        jsonKey.getClass();
                        String jsonValue = details.toString();
                        jsonValue.getClass();
                        result.put(jsonKey, jsonValue);
                    }
                } catch (Exception e) {
                }
            }

            return result;
        } catch (Throwable t) {
            CrashReporter.report(this, t);
        }
        return null;
    }

    /**
     * Lazily creates the shared AppContextHolder with double-checked locking on this instance. The
     * second read inside the lock stops two threads that both saw null from each building one.
     */
    public final AppContextHolder getSharedInstance() {
        AppContextHolder local = AppContextHolder.instance;
        if (local == null) {
            synchronized (this) {
                local = AppContextHolder.instance;
                if (local == null) {
                    AppContextHolder base = AppContextHolder.create(AppConfig.getAppContext());
                    ActionDispatcher2 dispatcher = new ActionDispatcher2((byte) 7);
                    local = new AppContextHolder(base, dispatcher);
                    AppContextHolder.instance = local;
                }
            }
        }
        return local;
    }

    public final int mapStatus(int status) {
        // Status 7 maps to 6, and every other value, including 0, maps to 3.
        return status == 7 ? 6 : 3;
    }

    /**
     * Example: id "abc" with isSubscription false gives LAST_LOGGED_PURCHASE_TOKEN_abc.
     */
    public final String getTokenPrefKey(String id, boolean isSubscription) {
        if (CrashReporter.reportedObjects.contains(this)) return null;
        try {
            return (isSubscription ? "LAST_LOGGED_SUBSCRIPTION_TOKEN_" : "LAST_LOGGED_PURCHASE_TOKEN_") + id;
        } catch (Throwable t) {
            CrashReporter.report(this, t);
        }
        return null;
    }

    /**
     * A null purchase returns without any callback. Otherwise onStarted fires before the listener
     * is set, and ctx must be an Activity or the cast throws.
     */
    public final void startBillingFlow(Context ctx, GamePackage purchase, PackPurchaseCallback callback) {
        if (purchase == null) return;
        callback.onStarted();

        PurchaseManager2 purchaseUtil = PurchaseManager2.getInstance(ctx);
        purchaseUtil.setPurchaseListener(new SqliteSchemaHelper(this, ctx, callback));
        purchaseUtil.startInAppPurchase((Activity) ctx, purchase);
    }

    /**
     * Sends an in-game purchase paid in flowers. Before any request, a null ctx or no signed-in
     * user returns silently, no network gives onResult(null, 1), and flowers below price give
     * onResult(null, 3).
     */
    public final void sendInGamePurchase(Context ctx, int type, int count, int price, PermissionCallback callback) {
        if (ctx == null) return;

        if (AppUtils.getNetworkType(ctx) == 0) {
            callback.onResult(null, 1);
            return;
        }
        int coupon = AppUtils.getCurrentCourseCode(ctx);
        ProgressDatabaseHelper dbHelper = ProgressDatabaseHelper.getInstance(ctx);
        String loginTypePrefix = "Select courseID, SUM(bees) from earnings where courseID = ";
        Cursor cursor = StringUtils.queryByCourse(coupon, dbHelper, loginTypePrefix);
        // The cursor is closed whether or not it returned rows.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int bees = cursor.getInt(1);
            }
            cursor.close();
        }
        int flowers = AppPreferences.getFlowers(ctx);
        // ctx must be a BaseAuthActivity, or this cast throws.
        AuthUser user = ((BaseAuthActivity) ctx).getSignedInUser();

        if (user == null) {
            return;
        }

        if (flowers < price) {
            callback.onResult(null, 3);
            return;
        }
        // onDenied is called only after every local check passes, before the request is sent.
        callback.onDenied();
        String hash;
        int hintType;
        int courseId = AppUtils.getCurrentCourseCode(ctx);

        HashMap<String, Object> input = new HashMap<>();
        input.put("flowers", price);
        // Types 1 and 2 send hints with hintType equal to the type. Any other type sends
        // course_id, plus shields for type 3.
        if (type != 1 && type != 2) {
            if (type == 3) {
                input.put("shields", count);
            }
            input.put("course_id", courseId);
            // price, count and courseId are ints, so they are added numerically before the string
            // begins. For example, price 5, count 2 and courseId 3 start the hashed text with
            // "10".
            hash = price + count + courseId + AppUtils.getUserUid(ctx, user) + "<HASH_SALT>";
            hash = AppUtils.md5Hash(hash);
        } else {
            input.put("hints", count);
            hintType = (type == 1 ? 1 : 2);
            input.put("hintType", hintType);
            // The same numeric sum happens here: price 5, count 2 and hintType 1 start the text
            // with "8".
            hash = price + count + hintType + AppUtils.getUserUid(ctx, user) + "<HASH_SALT>";
            hash = AppUtils.md5Hash(hash);

        }
        input.put("hash", hash);
        input.toString();
        Logger7.getInstance().debug("sdajhfudksafgd12", input.toString());

        // Completion goes to InGamePurchaseListener with the type, count, price and the flower
        // balance read above.
        Activities.getInstance().function("IN_GAME_PURCHASE_V4")
                .setParams(input)
                .addOnFailureListener(new FailureDispatcher2(callback, (byte) 2))
                .addOnCompleteListener(new InGamePurchaseListener(this, type, ctx, count, callback, price, flowers));
    }

    /**
     * A null context does nothing, no network gives onResult(null, 1), and no signed-in user
     * returns without a callback. Otherwise onDenied fires and the streak sync runs with
     * CourseProgressStore as its callback.
     */
    public final void sendCourseRequest(Context context, int courseCode, PermissionCallback callback) {
        if (context != null) {

            int networkType = AppUtils.getNetworkType(context);
            if (networkType == 0) {
                callback.onResult(null, 1);
                return;
            }

            AuthUser currentUser = ((BaseAuthActivity) context).getSignedInUser();
            if (currentUser == null) {
                return;
            }
            callback.onDenied();
            StreakManager streakManager = new StreakManager((byte) 19);
            CourseProgressStore courseProgressStore = new CourseProgressStore(this, context, courseCode, currentUser, callback);
            streakManager.syncYearAndShields(context);
            streakManager.syncStreakFromCloud(context, true, true, courseProgressStore);
        }
    }

    /**
     * Stores the newest purchaseTime in the map as the cutoff for its kind. An empty map, or times
     * that are all 0 or missing, writes nothing and leaves the old cutoff; for example, times 5
     * and 9 store 9.
     */
    public final void saveLastLoggedTime(HashMap purchases, boolean subscriptions) {
        if (CrashReporter.reportedObjects.contains(this)) return;
        try {
            long latestTime = 0L;

            for (Object o : purchases.values()) {
                JSONObject purchase = (JSONObject) o;
                if (purchase.has("purchaseTime")) {
                    long time = purchase.optLong("purchaseTime");
                    latestTime = Math.max(latestTime, time);
                }
            }

            if (latestTime != 0L) {
                SharedPreferences cache = AppConfig.getAppContext().getSharedPreferences(
                        "com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0);

                String key = subscriptions ? "TIME_OF_LAST_LOGGED_SUBSCRIPTION" : "TIME_OF_LAST_LOGGED_PURCHASE";

                cache.edit().putLong(key, latestTime).apply();
            }
        } catch (Throwable t) {
            CrashReporter.report(this, t);
        }
    }

    /**
     * Saves each non-empty token under its getTokenPrefKey key through one editor, applied once
     * after the loop, so filterChangedPurchases skips those tokens next time. An empty map returns
     * before the preferences are opened.
     */
    public final void saveTokenMap(HashMap purchases, boolean subscriptions) {
        if (CrashReporter.reportedObjects.contains(this)) return;
        try {
            if (purchases.isEmpty()) return;

            SharedPreferences cache = AppConfig.getAppContext().getSharedPreferences(
                    "com.facebook.internal.iap.IAP_CACHE_GPBLV2V7", 0);
            SharedPreferences.Editor editor = cache.edit();

            for (Object obj : purchases.entrySet()) {
                Map.Entry<String, JSONObject> entry = (Map.Entry<String, JSONObject>) obj;
                String id = entry.getKey();
                JSONObject purchase = entry.getValue();

                String token = purchase.optString("purchaseToken");

                token.getClass();
                if (token.length() > 0) {
                    String key = getTokenPrefKey(id, subscriptions);

                    editor.putString(key, token);
                }
            }

            editor.apply();
        } catch (Throwable t) {
            CrashReporter.report(this, t);
        }
    }

    /**
     * As a tree node, this instance is the empty leaf, so its child, min and max lookups all
     * return itself.
     */
    @Override
    public final TreeNode2 getLeft() {
        return this;
    }

    /**
     * Shuts down an executor such as one from create. shutdown lets queued tasks finish but
     * accepts no new ones.
     */
    public final void close(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override
    public final TreeNode2 put(Object key, Object value, Comparator comparator) {
        // Inserting into the empty node yields a RedNode that holds the pair, with TWO on both
        // sides; the comparator is not needed.
        return new RedNode(key, value, TWO, TWO);
    }

    public final void start() {
    }

    public final boolean isCachedValueEnabled(float progress) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final Object create() {
        // Each call builds a new cached pool whose threads are named from this pattern. close
        // shuts such a pool down.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
    }

    public final boolean handle(View view) {
        // Posts an Event3 of type 2 with its flag set, then returns false.
        Event3 event = new Event3(2);
        event.flag = true;
        EventDispatcher.getDefault().post(event);
        return false;
    }

    @Override
    public final Object getKey() {
        return null;
    }

    @Override
    public final Object getValue() {
        return null;
    }

    public final FloatKeyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final Object map(Payload payload) {
        // The payload must be a PayloadRecord whose parent's source is a KeySource. The result
        // pairs that key with the record's value.
        PayloadRecord record = (PayloadRecord) payload;
        return new KeyedResult(((KeySource) record.parent.source).getKey(), record.value);
    }

    @Override
    public final boolean isEmpty() {
        byte kind = this.kind;
        // Always true; kind is read but has no effect.
        return true;
    }

    @Override
    public final boolean accepts(Object component) {
        ((Component) component).getClass();
        // The cast and getClass only force a type and null check, so every non-null Component is
        // accepted.
        return true;
    }

    @Override
    public final int priorityOf(Object component) {
        ((PlatformComponent) component).getClass();
        // Passing false to forName loads the class without running its static initializer.
        ClassLoader classLoader = PlatformComponent.class.getClassLoader();
        // 8 when running on Android, 3 otherwise
        try {
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception e) {
            return 3;
        }
    }

    @Override
    public final TreeNode2 delete(Object key, Comparator comparator) {
        // Deleting from the empty node leaves it unchanged.
        return this;
    }

    // The empty node (TWO) has no children, nothing to visit and nothing to rebalance.
    @Override
    public final TreeNode2 copy() {
        return this;
    }

    @Override
    public final TreeNode2 balance() {
        return this;
    }

    @Override
    public final void visit(EntryVisitor visitor) {
    }

    /**
     * Never reports a change.
     */
    public final boolean isValueChanged(float progress) {
        return false;
    }

    public final Object build(ComponentContainer holder) {
        // Collects every ComponentEntry registered in the container into one ComponentEntrySet.
        Set set = holder.getAll(ComponentKey.of(ComponentEntry.class));
        return new ComponentEntrySet(set);
    }

    @Override
    public final TreeNode2 build(int color, TreeNode3 left, TreeNode3 right) {
        return this;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        // Reads the whole body into memory so the returned body stays readable after the original
        // is closed in finally. The content type and length are carried over.
        ResponseBody body = (ResponseBody) value;
        try {
            okio.Buffer buffer = new okio.Buffer();
            body.source().readAll(buffer);
            return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
        } finally {
            body.close();
        }
    }

    public final void observe(StateObserver observer) {
    }

    @Override
    public final boolean isRed() {
        return false;
    }

    /**
     * The span is fixed: it starts at 0 with no delay and ends at 1.
     */
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final int size() {
        return 0;
    }

    public final float getStartDelayProgress() {
        return 0.0f;
    }

    @Override
    public final Task then(Object value) {
        // A null bundle, or one without google.messenger, passes through unchanged, while a bundle
        // with that key yields a null result. The messenger flag is read but not used.
        BaseBundle bundle = (Bundle) value;
        int messengerFlag = MessengerConstants.flag;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }

    @Override
    public final TreeNode2 getRight() {
        return this;
    }

    public final int getVersion() {
        return 1;
    }

    public final FormatHandler forType(int type) {
        // Types 2, 4, 5 and 6 each get their own handler. Any other type, such as 3, gets
        // DefaultFormatHandler.
        if (type != 2) {
            if (type != 4) {
                if (type != 5) {
                    if (type != 6) {
                        return new DefaultFormatHandler((byte) 10);
                    }
                    return new TypeSixHandler((byte) 13);
                }
                return new TypeFiveHandler((byte) 13);
            }
            return new TypeFourHandler((byte) 14);
        }
        return new TypeTwoHandler((byte) 14);
    }

    @Override
    public final TreeNode2 getMin() {
        return this;
    }

    public final Object parse(JsonReader reader, float scale) {
        int token = reader.peek();
        // Tokens 1 and 3 go to JsonPointParser, while token 7 reads two doubles directly.
        if (token == 1) {
            return JsonPointParser.parsePoint(reader, scale);
        }
        if (token == 3) {
            return JsonPointParser.parsePoint(reader, scale);
        }
        if (token == 7) {
            // Example: values 2 and 3 with scale 1.5 give (3.0, 4.5). Any values after the second
            // number are skipped.
            PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        }
        // Any other token goes to ErrorUtils.fail, and null is returned if that call comes back.
        ErrorUtils.fail("Cannot convert json to point. Next token is ".concat(String.valueOf(token)));
        return null;
    }

    public final TreeNode2 getMax() {
        return this;
    }

    public final Object getFlagValue() {
        // Each case reads its supplier before its registry flag. The result type depends on kind:
        // Boolean for 23, String for 25, Long for 26 and 28, and String for any other kind.
        switch (this.kind) {
            case 23: {
                ExperimentFlagSupplier.supplier.get();
                boolean booleanValue = (Boolean) ClientFlags.registry.booleanFlag(9, "45770616", true).get();
                return new Boolean(booleanValue);
            }
            case 25: {
                List defaults = FlagDefaults.values;
                ClientFlags.supplier.get();
                return (String) ClientFlags.registry.stringFlag(48, "measurement.sgtm.service_upload_apps_list", "app.example.shopping")
                        .get();
            }
            case 26: {
                List defaults = FlagDefaults.values;
                ClientFlags.supplier.get();
                return (Long) ClientFlags.registry.longFlag(54, "measurement.sgtm.upload.min_delay_after_broadcast", 1000L).get();
            }
            case 28: {
                List defaults = FlagDefaults.values;
                TestFlags.supplier.get();
                return (Long) TestFlags.registry.longFlag(1, "measurement.test.cached_long_flag", -1L).get();
            }
            // The shared instances with kinds 0 to 4, 22, 29 and 31 all land here.
            default: {
                List defaults = FlagDefaults.values;
                ClientFlags.supplier.get();
                return (String) ClientFlags.registry.stringFlag(31, "measurement.rb.attribution.app_allowlist", "").get();
            }
        }
    }
}
