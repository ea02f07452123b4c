/*
 * Gathers the app, consent and session values an analytics upload needs and packs them into one
 * ProgressRecord. buildUploadParams reads this object's fields (app id, instance id, version,
 * name, session number, pending events), then pulls more values from the owning UserSession's
 * settings, session store, event dispatcher and ad-id state. Two values are worked out lazily and
 * then stored here so later calls reuse them: the signing-certificate hash and a random hex id.
 * The session stitching token is created on demand through resetSessionToken and replaced once it
 * is more than a day old. Each read of a cached field is preceded by checkInitialized, and app
 * name and ids also pass checkNotEmpty.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

public final class AnalyticsSession extends InitializableBase {

    /**
     * Passed unchanged into every ProgressRecord that buildUploadParams builds.
     */
    public final long startTime;
    public final long endTime;

    public String appInstanceId;
    public String appId;
    public String appName;
    public String appVersion;
    public int appVersionCode;
    public List pendingEvents;
    public int sessionNumber;
    public String sessionToken;
    /**
     * Null until the first buildUploadParams call. It then holds 32 lowercase hex digits made from
     * 16 random bytes and is reused afterwards.
     */
    public String randomId;
    /**
     * 0 means not yet computed. A computed result of 0 is stored too, so it is recomputed on the
     * next call, while a -1 result stays cached.
     */
    public long signatureHash;
    public final String packageName;

    /**
     * Wall-clock time of the last resetSessionToken call. 0 means it was never called, so the
     * one-day age check is skipped.
     */
    public long sessionStartMillis = 0L;
    /**
     * Null before the first reset, and also after a reset made without analytics-storage consent.
     */
    public String sessionStitchingToken = null;
    /**
     * While this is non-null, a token older than a day is not replaced. It is only read here.
     */
    public String pendingStitchingToken = null;


    public final ProgressRecord buildUploadParams(String referrerUrl) {
        ensureOpen();

        String appId = getAppId();
        String appInstanceId = getAppInstanceId();

        checkInitialized();
        String appVersion = this.appVersion;
        checkInitialized();
        long versionCode = this.appVersionCode;
        checkInitialized();
        Preconditions2.checkNotEmpty(this.appName);
        String appName = this.appName;

        // settingsStore and settingsStore2 are the same field read twice.
        UserSession session = (UserSession) super.session;
        SettingsStore settingsStore = session.settings;
        AppLogger logger = session.logger;
        SettingsStore settingsStore2 = session.settings;
        Context context = session.context;
        SessionStore sessionStore = session.sessionStore;
        EventDispatcher eventDispatcher = session.eventDispatcher;

        // Runs before any of the setting lookups below.
        settingsStore.refresh();

        checkInitialized();
        long signatureHash;
        ensureOpen();
        if (this.signatureHash != 0L) {
            signatureHash = this.signatureHash;
        } else {
            // MD5 of the app's first signing certificate; -1 or 0 when it cannot be read
            UserSession.requireComponent(eventDispatcher);
            UserSession session2 = (UserSession) eventDispatcher.session;
            String packageName = context.getPackageName();
            eventDispatcher.checkReady();
            Preconditions2.checkNotNull(packageName);
            PackageManager packageManager = context.getPackageManager();
            MessageDigest md5Digest = EventDispatcher.createMd5Digest();
            long hash = -1L;
            // The checks apply in order. No MD5 instance keeps -1. No package manager, or an
            // install that isTrustedInstall accepts, gives 0. Otherwise the certificate is read.
            if (md5Digest == null) {
                UserSession.requireLogger(session2.logger);
                session2.logger.errorLogger.log("Could not get MD5 instance");
            } else if (packageManager == null) {
                hash = 0L;
            } else if (eventDispatcher.isTrustedInstall(context, packageName)) {
                hash = 0L;
            } else {
                try {
                    PackageInfoLookup pm = PackageInfoFactory.create(context);
                    String pkg2 = session2.context.getPackageName();
                    // 64 is PackageManager.GET_SIGNATURES, which asks for the signatures array to
                    // be filled in.
                    PackageInfo info = pm.getPackageInfo2(64, pkg2);
                    Signature[] signatures = info.signatures;
                    if (signatures != null && signatures.length > 0) {
                        hash = EventDispatcher.hashToLong(md5Digest.digest(signatures[0].toByteArray()));
                    } else {
                        UserSession.requireLogger(session2.logger);
                        session2.logger.warningLogger.log("Could not get signatures");
                        hash = -1L;
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    UserSession.requireLogger(session2.logger);
                    session2.logger.errorLogger.log(ex, "Package name not found");
                    // A missing package gives 0, so the hash is tried again on the next call.
                    hash = 0L;
                }
            }
            signatureHash = hash;
            this.signatureHash = hash;
        }

        boolean analyticsCollectionEnabled = session.isAnalyticsEnabled();
        UserSession.requireComponent(sessionStore);
        // True when the store's collectionDisabled flag is false.
        boolean collectionDeactivated = !sessionStore.collectionDisabled;

        ensureOpen();
        String iid;
        // The instance id is looked up by reflection only when analytics is enabled and the
        // DISABLE_IID flag is off. Every failure leaves iid null.
        if (session.isAnalyticsEnabled()) {
            AnalyticsFlags flags = (AnalyticsFlags) FirebaseBootstrap.instance.supplier.value;
            boolean disableIid = settingsStore2.getFlag(null, Settings2.DISABLE_IID);
            if (disableIid) {
                UserSession.requireLogger(logger);
                logger.debugLogger.log("Disabled IID for tests.");
                iid = null;
            } else {
                iid = null;
                Class<?> faClass;
                try {
                    faClass = context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
                } catch (ClassNotFoundException e) {
                    faClass = null;
                }
                if (faClass != null) {
                    try {
                        Method getInstance = faClass.getDeclaredMethod("getInstance", new Class[]{Context.class});
                        Object analyticsInstance = getInstance.invoke(null, new Object[]{context});
                        if (analyticsInstance != null) {
                            try {
                                Method getId = faClass.getDeclaredMethod("getFirebaseInstanceId", (Class[]) null);
                                Object idValue = getId.invoke(analyticsInstance, (Object[]) null);
                                // A non-String result throws ClassCastException, which the
                                // surrounding catch logs.
                                iid = (String) idValue;
                            } catch (Exception e) {
                                UserSession.requireLogger(logger);
                                logger.instanceIdLogger.log("Failed to retrieve Firebase Instance Id");
                            }
                        }
                    } catch (Exception e) {
                        UserSession.requireLogger(logger);
                        logger.firebaseErrorLogger.log("Failed to obtain Firebase Analytics instance");
                        iid = null;
                    }
                }
            }
        } else {
            iid = null;
        }

        UserSession.requireComponent(sessionStore);
        long sessionDurationMs = sessionStore.sessionTimer.elapsedMillis();
        long maxSessionMs = session.sessionTimeout;
        long sessionTimeout = maxSessionMs;
        // Uses the smaller of the configured timeout and the nonzero elapsed session time. For
        // example, a timeout of 1,800,000 with 600,000 elapsed gives 600,000, while 0 elapsed
        // keeps 1,800,000.
        if (sessionDurationMs != 0L) {
            sessionTimeout = Math.min(sessionTimeout, sessionDurationMs);
        }

        checkInitialized();
        int sessionNumber = this.sessionNumber;

        Boolean disableAdIdCollectionSetting = settingsStore.getBooleanSetting("google_analytics_adid_collection_enabled");
        boolean adIdCollectionEnabled;
        // Only an explicit false disables ad-id collection. A missing setting (null) counts as
        // enabled.
        if (disableAdIdCollectionSetting == null || disableAdIdCollectionSetting) {
            adIdCollectionEnabled = true;
        } else {
            adIdCollectionEnabled = false;
        }

        UserSession.requireComponent(sessionStore);
        sessionStore.ensureLoaded();
        // Defaults to false when the preference was never written.
        boolean deferredEnabled = sessionStore.getPrefs().getBoolean("deferred_analytics_collection", false);

        ConsentStatus personalizationFlag = settingsStore.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
        // True for every status except GRANTED.
        Boolean disableAdsPersonalization = personalizationFlag != ConsentStatus.GRANTED;

        List pendingEvents = this.pendingEvents;

        ConsentInfo consentInfo = sessionStore.getConsent();
        String consentString = consentInfo.getConsentString();

        String randomId;
        if (this.randomId != null) {
            randomId = this.randomId;
        } else {
            UserSession.requireComponent(eventDispatcher);
            byte[] randomBytes = new byte[16];
            eventDispatcher.getRandom().nextBytes(randomBytes);
            // BigInteger(1, …) reads the bytes as non-negative, so no minus sign appears, and
            // %032x left-pads with zeros. A value of 0x1f becomes 30 zeros followed by "1f".
            String hexUuid = String.format(Locale.US, "%032x", new Object[]{new BigInteger(1, randomBytes)});
            this.randomId = hexUuid;
            randomId = hexUuid;
        }

        String sessionId;
        ConsentInfo currentConsent = sessionStore.getConsent();
        boolean analyticsStorageGranted = currentConsent.isGranted(ConsentStatusType.ANALYTICS_STORAGE);
        // Without analytics-storage consent, no session id is sent and the stored token is left
        // unchanged.
        if (!analyticsStorageGranted) {
            sessionId = null;
        } else {
            ensureOpen();
            if (sessionStartMillis != 0L) {
                long now = System.currentTimeMillis();
                long elapsed = now - sessionStartMillis;
                // a token older than a day is replaced
                if (sessionStitchingToken != null && elapsed > 86400000L && pendingStitchingToken == null) {
                    resetSessionToken();
                }
            }
            // Covers both first use and a null token left by an earlier reset made without
            // consent.
            if (sessionStitchingToken == null) {
                resetSessionToken();
            }
            sessionId = sessionStitchingToken;
        }

        Boolean uploadTaggedDataFlag = settingsStore.getBooleanSetting("google_analytics_sgtm_upload_enabled");
        boolean uploadTaggedDataEnabled;
        // A missing setting means the upload is disabled.
        if (uploadTaggedDataFlag == null) {
            uploadTaggedDataEnabled = false;
        } else {
            uploadTaggedDataEnabled = uploadTaggedDataFlag.booleanValue();
        }

        UserSession.requireComponent(eventDispatcher);
        long longTarget;
        UserSession session3 = (UserSession) eventDispatcher.session;
        String appId2 = getAppId();
        PackageManager packageManager = session3.context.getPackageManager();
        // This is the targetSdkVersion of the package named by the app id. It is 0 when there is
        // no package manager, no ApplicationInfo, or the package is not found.
        if (packageManager == null) {
            longTarget = 0L;
        } else {
            try {
                PackageInfoLookup pm2 = PackageInfoFactory.create(session3.context);
                ApplicationInfo info = pm2.getApplicationInfo2(0, appId2);
                if (info != null) {
                    int targetSdkVersion = info.targetSdkVersion;
                    longTarget = targetSdkVersion;
                } else {
                    longTarget = 0L;
                }
            } catch (PackageManager.NameNotFoundException ex) {
                AppLogger packageLogger = session3.logger;
                UserSession.requireLogger(packageLogger);
                packageLogger.packageLogger.log(appId2, "PackageManager failed to find running app: app_id");
                longTarget = 0L;
            }
        }

        UserSession.requireComponent(sessionStore);
        int consentSettings = sessionStore.getConsent().statusCode;

        UserSession.requireComponent(sessionStore);
        sessionStore.ensureLoaded();
        android.content.SharedPreferences prefs = sessionStore.getPrefs();
        // Null when the preference was never stored.
        String rawDma = prefs.getString("dma_consent_settings", null);
        DmaConsentParser parser = DmaConsentParser.parse(rawDma);
        String dmaConsent = parser.value;

        UserSession.requireComponent(eventDispatcher);
        int adServicesVersion;
        // The ad-services version is only queried on API 30 or later with an extension version
        // above 3. Otherwise it is 0.
        if (Build.VERSION.SDK_INT < 30 || SdkCompat.getExtensionVersion() <= 3) {
            adServicesVersion = 0;
        } else {
            adServicesVersion = SystemBarsHelper.getAdServicesVersion();
        }

        UserSession.requireComponent(eventDispatcher);
        eventDispatcher.checkReady();
        String appInstanceIdValue = settingsStore2.settingsId;

        ConsentStatus personalizationStatus = settingsStore.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
        // The same default-personalization status as above, this time formatted as a string.
        String personalizationString = String.valueOf(BooleanStrings.format(personalizationStatus));

        long sessionTimeoutRaw = session.sessionTimeout;

        UserSession userSession4 = session;
        ConsentManager consentManager = userSession4.getConsentManager();
        ConsentState consentState = consentManager.getConsent();
        byte consentHash = ConsentByteEncoder.encode(consentState);

        long sessionGapMillis = userSession4.sessionGap;
        long lastInteractionMs = sessionStore.lastEventTimer.elapsedMillis();

        AdIdState adIdState = userSession4.adIdState;
        UserSession.requireAdIdState(adIdState);
        // Refreshed before its enabled flag is read.
        adIdState.refresh();
        boolean adIdOptIn = adIdState.enabled;

        long timeSpentMs = sessionStore.firstEventTimer.elapsedMillis();

        long startTime = this.startTime;

        // The arguments follow ProgressRecord's parameter order, with two fixed values (192000L
        // and 0L) placed at their slots.
        return new ProgressRecord(
                appId, appInstanceId, appVersion, versionCode, appName, 192000L,
                signatureHash, referrerUrl, analyticsCollectionEnabled, collectionDeactivated,
                iid, sessionTimeout, sessionNumber, adIdCollectionEnabled, deferredEnabled,
                disableAdsPersonalization, startTime, pendingEvents, consentString, randomId,
                sessionId, uploadTaggedDataEnabled, longTarget, consentSettings, dmaConsent,
                adServicesVersion, 0L, appInstanceIdValue, personalizationString,
                sessionTimeoutRaw, consentHash, sessionGapMillis, lastInteractionMs,
                adIdOptIn, timeSpentMs
        );
    }

    public AnalyticsSession(UserSession session, long startTime, long endTime, String pkgName) {
        super(session);
        this.startTime = startTime;
        this.endTime = endTime;
        this.packageName = pkgName;
    }

    @Override
    public final boolean isDeferred() {
        return true;
    }

    /**
     * Whether or not a token is made, sessionStartMillis is always set to now. So a reset without
     * consent still restarts the one-day clock. Only null or not-null is logged, never the token
     * itself.
     */
    public final void resetSessionToken() {
        ensureOpen();

        UserSession session = (UserSession) super.session;
        String token = null;
        SessionStore sessionStore = session.sessionStore;
        AppLogger logger = session.logger;

        UserSession.requireComponent(sessionStore);
        ConsentInfo consentInfo = sessionStore.getConsent();
        boolean analyticsGranted = consentInfo.isGranted(ConsentStatusType.ANALYTICS_STORAGE);
        if (!analyticsGranted) {
            UserSession.requireLogger(logger);
            logger.infoLogger.log("Analytics Storage consent is not granted");
        } else {
            byte[] randomBytes = new byte[16];
            EventDispatcher eventDispatcher = session.eventDispatcher;
            UserSession.requireComponent(eventDispatcher);
            eventDispatcher.getRandom().nextBytes(randomBytes);
            token = String.format(Locale.US, "%032x", new Object[]{new BigInteger(1, randomBytes)});
        }

        UserSession.requireLogger(logger);
        String status = token == null ? "null" : "not null";
        logger.infoLogger.log("Resetting session stitching token to ".concat(status));

        this.sessionStitchingToken = token;
        this.sessionStartMillis = System.currentTimeMillis();
    }

    /**
     * Unlike getAppInstanceId, this does not call ensureOpen first.
     */
    public final String getAppId() {
        checkInitialized();
        Preconditions2.checkNotEmpty(appId);
        return appId;
    }

    public final String getAppInstanceId() {
        ensureOpen();
        checkInitialized();
        String instanceId = appInstanceId;
        Preconditions2.checkNotEmpty(instanceId);
        return instanceId;
    }
}
