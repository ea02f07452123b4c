/*
 * Runs one of many unrelated background jobs, chosen by the byte code in taskId, when run() is
 * called. Most branches skip their work while CrashReporter.reportedObjects contains the class or
 * object involved, and report any Throwable to CrashReporter under that same key. The jobs flush
 * or persist the event queue, restore a stored session from shared preferences, request feature
 * checks, log purchases, load remote config and models, and notify state listeners. Several
 * branches write static fields on other classes, such as SessionTracker.currentSession,
 * EventQueue.collection and ConfigLoader.loaded.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state is taskId, set once by a constructor; run() dispatches on it and can be called
 * more than once.
 */
public final class BackgroundTask2 implements Runnable {
    /**
     * Selects the branch of run(). Values 0 through 22 have cases; 10, 11, 12 and 21 do nothing,
     * and any other value returns at once.
     */
    public final byte taskId;

    public BackgroundTask2(byte taskId) {
        this.taskId = taskId;
    }

    /**
     * Ignores both arguments and fixes the code at 25, which has no case in run(), so run() does
     * nothing for a task built this way.
     */
    public BackgroundTask2(TaskHost host, int index) {
        this.taskId = 25;
    }

    /**
     * Both object arguments are ignored; only taskId is kept.
     */
    public BackgroundTask2(Object first, Object second, byte taskId) {
        this.taskId = taskId;
    }

    /**
     * Ignores owner and fixes the code at 12, whose case in run() returns at once.
     */
    public BackgroundTask2(TaskOwner owner) {
        this.taskId = 12;
    }

    private final void noOp() {}

    private final void skip() {}

    private final void idle() {}

    private final void pause() {}

    private final void rest() {}

    private final void hold() {}

    private final void pass() {}

    @Override
    public final void run() {
        byte id = this.taskId;
        // Declared before the switch so the guarded try blocks in several cases can assign them,
        // and the code after a try can tell from a null whether the assignment happened.
        Set keys = null;
        StoredSession session = null;
        ArrayList purchases = null;
        Object result = null;
        switch (id) {
            case 0:
                // Ordinary Exceptions from getting the service or running the check are swallowed;
                // only other Throwables, that is Errors, are reported.
                if (!CrashReporter.reportedObjects.contains(ProcessErrorChecker.class)) {
                    try {
                        // "activity" is the ActivityManager system service name, which is what
                        // makes the cast on the next line hold.
                        Object systemService = SdkContext.getApplicationContext().getSystemService("activity");
                        ProcessErrorChecker.check((ActivityManager) systemService);
                    } catch (Exception e) {
                        // ignored
                    } catch (Throwable e) {
                        CrashReporter.report(ProcessErrorChecker.class, e);
                    }
                }
                return;
            case 1:
                EventQueue.flush(6);
                return;
            case 2:
                DeferredWork.runPending();
                return;
            case 3:
                DeferredWork.runPending();
                return;
            case 4:
                // Restores a session only when none is held yet. If all three stored values are
                // present the rebuilt session becomes current; otherwise currentSession is set to
                // null, which it already was.
                if (SessionTracker.currentSession == null) {
                    SharedPreferences preferences = PreferencesProvider.get(SdkContext.getApplicationContext());
                    long startTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
                    long endTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    String storedId = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    // A zero start or end time, which is also the default for a missing key, or a
                    // missing id means no session was stored, so none is built.
                    if (startTime != 0L && endTime != 0L && storedId != null) {
                        session = new StoredSession(Long.valueOf(startTime), Long.valueOf(endTime));
                        session.interruptionCount = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        // Source-app info comes from a second preferences lookup and is attached
                        // only when the calling-package key exists; otherwise the session's
                        // sourceApplicationInfo stays null.
                        SharedPreferences sourcePreferences = PreferencesProvider.get(SdkContext.getApplicationContext());
                        SourceAppInfo sourceApplicationInfo = null;
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            String callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                    null);
                            boolean openedByAppLink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                    false);
                            sourceApplicationInfo = new SourceAppInfo(callingPackage, openedByAppLink, (byte) 4);
                        }
                        session.sourceApplicationInfo = sourceApplicationInfo;
                        // Set to the current wall-clock time in epoch milliseconds, not read from
                        // storage.
                        session.restoredAt = System.currentTimeMillis();
                        // UUID.fromString throws IllegalArgumentException for a malformed stored
                        // id; nothing here catches it, so run() ends with that exception and
                        // currentSession is not assigned.
                        session.sessionId = UUID.fromString(storedId);
                        result = session;
                    }
                    SessionTracker.currentSession = session;
                }
                return;
            case 5:
                {
                    // Reads a static field of the scheduler receiver and discards the value; the
                    // branch has no other effect.
                    int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            case 6:
                EventsBootstrap.start();
                return;
            case 7:
                // Clears the scheduled-flush reference first, then flushes with argument 2 unless
                // FlushSettings.getFlushBehavior() returns 2.
                if (!CrashReporter.reportedObjects.contains(EventQueue.class)) {
                    try {
                        EventQueue.scheduledFlush = null;
                        if (FlushSettings.getFlushBehavior() != 2) {
                            EventQueue.flush(2);
                        }
                    } catch (Throwable e) {
                        CrashReporter.report(EventQueue.class, e);
                    }
                }
                return;
            case 8:
                if (!CrashReporter.reportedObjects.contains(EventQueue.class)) {
                    try {
                        // Persists the current collection and only then replaces it with a fresh
                        // empty one; if persist throws, the replacement is never reached and the
                        // old collection stays in place.
                        EventStore.persist(EventQueue.collection);
                        EventQueue.collection = new EventCollection((byte) 0);
                    } catch (Throwable e) {
                        CrashReporter.report(EventQueue.class, e);
                    }
                }
                return;
            case 9:
                {
                    // Collects distinct application ids from the queued keys and queries settings
                    // once per id; because a HashSet removes duplicates, three keys sharing one id
                    // trigger a single query.
                    HashSet appIds = new HashSet<>();
                    EventCollection collection = EventQueue.collection;
                    if (!CrashReporter.reportedObjects.contains(EventQueue.class)) {
                        try {
                            keys = EventQueue.collection.keySet();
                            result = keys;
                        } catch (Throwable e) {
                            CrashReporter.report(EventQueue.class, e);
                        }
                    }
                    // keys is still null when the guard skipped the block or keySet() threw, and
                    // the branch then ends without any query.
                    if (keys == null) {
                        return;
                    }
                    for (AppIdPair pair : (Set<AppIdPair>) keys) {
                        appIds.add(pair.applicationId);
                    }
                    for (String appId : (HashSet<String>) appIds) {
                        // Passes true as the second argument, unlike the settings query in case
                        // 16, which passes false.
                        AppSettingsManager.querySettings(appId, true);
                    }
                    return;
                }
            case 10:
            case 11:
            case 12:
                return;
            case 13:
                {
                    // Issues a separate FeatureGate.checkFeature call for each of seventeen
                    // features, each paired with a FeatureCallback built from its own byte code.
                    SdkFeature aam = SdkFeature.AAM;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 8), aam);
                    SdkFeature restrictiveDataFiltering = SdkFeature.RestrictiveDataFiltering;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 23), restrictiveDataFiltering);
                    SdkFeature privacyProtection = SdkFeature.PrivacyProtection;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 24), privacyProtection);
                    SdkFeature eventDeactivation = SdkFeature.EventDeactivation;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 9), eventDeactivation);
                    SdkFeature bannedParamFiltering = SdkFeature.BannedParamFiltering;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 10), bannedParamFiltering);
                    SdkFeature iapLogging = SdkFeature.IapLogging;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 11), iapLogging);
                    SdkFeature stdParamEnforcement = SdkFeature.StdParamEnforcement;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 12), stdParamEnforcement);
                    SdkFeature protectedMode = SdkFeature.ProtectedMode;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 13), protectedMode);
                    SdkFeature macaRuleMatching = SdkFeature.MACARuleMatching;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 14), macaRuleMatching);
                    SdkFeature blocklistEvents = SdkFeature.BlocklistEvents;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 15), blocklistEvents);
                    SdkFeature filterRedactedEvents = SdkFeature.FilterRedactedEvents;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 16), filterRedactedEvents);
                    SdkFeature filterSensitiveParams = SdkFeature.FilterSensitiveParams;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 17), filterSensitiveParams);
                    SdkFeature cloudBridge = SdkFeature.CloudBridge;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 18), cloudBridge);
                    SdkFeature gpsAraTriggers = SdkFeature.GPSARATriggers;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 19), gpsAraTriggers);
                    SdkFeature gpsPacaProcessing = SdkFeature.GPSPACAProcessing;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 20), gpsPacaProcessing);
                    SdkFeature gpsTopicsObservation = SdkFeature.GPSTopicsObservation;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 21), gpsTopicsObservation);
                    SdkFeature vvp = SdkFeature.VVP;
                    FeatureGate.checkFeature(new FeatureCallback((byte) 22), vvp);
                    return;
                }
            case 14:
                {
                    // Logs purchases, falling back to purchase history when the first lookup
                    // returns an empty list.
                    Context context = SdkContext.getApplicationContext();
                    ArrayList history = BillingInspector.getPurchases(context, PurchaseLogger.billingService);
                    if (history.isEmpty()) {
                        Object billingService = PurchaseLogger.billingService;
                        if (!CrashReporter.reportedObjects.contains(BillingInspector.class)) {
                            try {
                                ArrayList empty = new ArrayList<>();
                                // The history path needs a non-null billing service and a service
                                // class exposing getPurchaseHistory; if either is missing, an
                                // empty list is logged instead.
                                if (billingService != null) {
                                    BillingInspector inspector = BillingInspector.INSTANCE;
                                    // Looks the billing service interface up by name, so a missing
                                    // class yields null rather than an error here.
                                    Class serviceClass = inspector.findClass(context, "com.android.vending.billing.IInAppBillingService");
                                    if (serviceClass != null && inspector.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                        purchases = inspector.filterPurchases(inspector.getPurchaseHistory(context, billingService));
                                        result = purchases;
                                    } else {
                                        purchases = empty;
                                        result = purchases;
                                    }
                                } else {
                                    purchases = empty;
                                    result = purchases;
                                }
                            } catch (Throwable e) {
                                CrashReporter.report(BillingInspector.class, e);
                            }
                        }
                        // If the guard skipped the block or the lookup threw, purchases is still
                        // null here, so log receives null.
                        history = purchases;
                    }
                    PurchaseLogger.log(context, history, false);
                    return;
                }
            case 15:
                {
                    Context context = SdkContext.getApplicationContext();
                    // Logs ordinary purchases first, then queries the "subs" type and logs those
                    // with the flag set to true.
                    PurchaseLogger.log(context, BillingInspector.getPurchases(context, PurchaseLogger.billingService), false);
                    Object billingService = PurchaseLogger.billingService;
                    if (!CrashReporter.reportedObjects.contains(BillingInspector.class)) {
                        try {
                            BillingInspector inspector = BillingInspector.INSTANCE;
                            purchases = inspector.filterPurchases(inspector.getPurchasesOfType(context, billingService, "subs"));
                            result = purchases;
                        } catch (Throwable e) {
                            CrashReporter.report(BillingInspector.class, e);
                        }
                    }
                    // If the guard skipped or the subscription query threw, purchases is still
                    // null and that null is what gets logged.
                    PurchaseLogger.log(context, purchases, true);
                    return;
                }
            case 16:
                {
                    Set reported = CrashReporter.reportedObjects;
                    // Loads remote config only when attribution data is missing or tracking is not
                    // limited.
                    if (!reported.contains(ConfigLoader.class)) {
                        try {
                            AttributionData attribution = AttributionLookup.get(SdkContext.getApplicationContext());
                            if (attribution == null || !attribution.trackingLimited) {
                                ConfigLoader loader = ConfigLoader.INSTANCE;
                                // This inner guard is keyed on the ConfigLoader instance, separate
                                // from the outer guard keyed on the class.
                                if (!reported.contains(loader)) {
                                    try {
                                        FetchedAppSettings settings = AppSettingsManager.querySettings(SdkContext.getApplicationId(), false);
                                        if (settings != null) {
                                            String configJson = settings.configJson;
                                            if (configJson != null) {
                                                try {
                                                    // Entries are cleared before parsing, so malformed
                                                    // JSON, whose JSONException is ignored, leaves the
                                                    // registry empty rather than holding the previous
                                                    // config.
                                                    ConfigRegistry.getEntries().clear();
                                                    ConfigParser.parse(new JSONObject(configJson));
                                                } catch (JSONException e) {
                                                    // ignored
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        CrashReporter.report(loader, e);
                                    }
                                }
                                // Set even when settings or their config JSON are absent or the
                                // inner block failed; it is skipped only if the attribution lookup
                                // threw.
                                ConfigLoader.loaded = true;
                            }
                        } catch (Throwable e) {
                            CrashReporter.report(ConfigLoader.class, e);
                        }
                    }
                    return;
                }
            case 17:
                {
                    // Reuses models cached in private preferences when the ModelRequest feature is
                    // on, the cache is non-empty, the store is not in the reported set and a saved
                    // request time is recent. Otherwise it fetches models and saves them with the
                    // current time. Either way the models are then added and features enabled,
                    // unless the fetch returned null, which ends the branch.
                    ModelStore store = ModelStore.INSTANCE;
                    Set reported = CrashReporter.reportedObjects;
                    if (!reported.contains(ModelStore.class)) {
                        try {
                            SharedPreferences sharedPreferences = SdkContext.getApplicationContext()
                                    .getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE);
                            String string = sharedPreferences.getString("models", null);
                            JSONObject models;
                            // An absent or empty saved string yields an empty object, which the
                            // length check below treats as no cache.
                            if (string != null && string.length() != 0) {
                                models = new JSONObject(string);
                            } else {
                                models = new JSONObject();
                            }
                            long requestTime = sharedPreferences.getLong("model_request_timestamp", 0L);
                            // Breaking out of this labeled block skips the fetch and save and goes
                            // straight to adding the cached models.
                            useCached: {
                                if (FeatureGate.isEnabled(SdkFeature.ModelRequest) && models.length() != 0 && !reported.contains(store) && requestTime != 0L) {
                                    try {
                                        // stored models are reused for three days
                                        if (System.currentTimeMillis() - requestTime < 259200000L) {
                                            break useCached;
                                        }
                                    } catch (Throwable e) {
                                        // After a failed time check the code falls through to a
                                        // fresh fetch.
                                        CrashReporter.report(store, e);
                                    }
                                }
                                models = store.fetchModels();
                                if (models == null) {
                                    return;
                                }
                                // The saved timestamp is the time of this save, so the reuse
                                // window restarts from now.
                                sharedPreferences.edit().putString("models", models.toString())
                                        .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                            }
                            store.addModels(models);
                            store.enableFeatures();
                        } catch (Exception e) {
                            // ignored
                        } catch (Throwable e) {
                            // Only Errors reach this catch; Exceptions, including a JSONException
                            // from a corrupt saved string, are caught and dropped just above.
                            CrashReporter.report(ModelStore.class, e);
                        }
                    }
                    return;
                }
            case 18:
                // Guarded and reported under the ModelStore key rather than under
                // EventSuggestions.
                if (!CrashReporter.reportedObjects.contains(ModelStore.class)) {
                    try {
                        EventSuggestions.enable();
                    } catch (Throwable e) {
                        CrashReporter.report(ModelStore.class, e);
                    }
                }
                return;
            case 19:
                {
                    Set reported = CrashReporter.reportedObjects;
                    if (!reported.contains(ModelStore.class)) {
                        try {
                            // Nested guards: this work is skipped if either ModelStore or
                            // IntegrityChecker is in the reported set.
                            if (!reported.contains(IntegrityChecker.class)) {
                                try {
                                    IntegrityChecker.enabled = true;
                                    // The sample flag falls back to the false default passed here.
                                    IntegrityChecker.sampleEnabled = GateKeepers.getValue("FBSDKFeatureIntegritySample", SdkContext.getApplicationId(), false);
                                } catch (Throwable e) {
                                    CrashReporter.report(IntegrityChecker.class, e);
                                }
                            }
                        } catch (Throwable e) {
                            CrashReporter.report(ModelStore.class, e);
                        }
                    }
                    return;
                }
            case 20:
                {
                    // Calls onStateChanged(true) on each listener in list order, then clears
                    // running in finally, so the flag is reset even when a listener throws; that
                    // throw still stops the loop and is reported.
                    AtomicBoolean running = AppStateListeners.running;
                    if (!CrashReporter.reportedObjects.contains(AppStateListeners.class)) {
                        try {
                            try {
                                ArrayList listeners = AppStateListeners.listeners;
                                // The size is read once, so listeners added during the loop are
                                // not called this time.
                                int size = listeners.size();
                                int index = 0;
                                while (index < size) {
                                    Object listener = listeners.get(index);
                                    index++;
                                    ((StateListener) listener).onStateChanged(true);
                                }
                            } finally {
                                running.set(false);
                            }
                        } catch (Throwable e) {
                            CrashReporter.report(AppStateListeners.class, e);
                        }
                    }
                    return;
                }
            case 21:
                break;
            case 22:
                if (!CrashReporter.reportedObjects.contains(EventSuggestions.class)) {
                    try {
                        AtomicBoolean started = EventSuggestions.started;
                        // Marks started before calling start(), so later runs of this task skip
                        // the tracker once the flag is set.
                        if (!started.get()) {
                            started.set(true);
                            EventSuggestions.tracker.start();
                        }
                    } catch (Throwable e) {
                        CrashReporter.report(EventSuggestions.class, e);
                    }
                }
                break;
            default:
                return;
        }
    }
}
