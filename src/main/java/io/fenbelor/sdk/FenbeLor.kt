/*
 * Every public call returns a Result instead of throwing. One shared instance, made lazily by
 * getInstance, holds the application context that init sets and two flags read at call time.
 * Queued calls turn ApiWorkScheduler's boolean answer into success or failure, while the
 * attribution and deeplink calls return ApiExecutor's own Result. A call before init or after
 * destroy fails through requireContext.
 */
package io.fenbelor.sdk

import android.content.Context
import android.os.Build
import io.fenbelor.sdk.models.IntegrationData
import io.fenbelor.sdk.models.request.CapturePaymentRequest
import io.fenbelor.sdk.models.request.RemovePaymentRequest
import io.fenbelor.sdk.models.request.UserDataRequest
import io.fenbelor.sdk.models.response.AttributionData
import io.fenbelor.sdk.models.response.DeeplinkData
import io.fenbelor.sdk.network.ApiExecutor
import io.fenbelor.sdk.utils.InstallInstanceIdProvider
import io.fenbelor.sdk.utils.SHA256
import io.fenbelor.sdk.utils.SecurePreferenceManager
import io.fenbelor.sdk.work.ApiWorkScheduler
import java.util.Locale

/**
 * The SDK: init keeps the token and signing keys; every call after it goes to ApiWorkScheduler, which
 * queues it for ApiWorker, or to ApiExecutor for the calls that answer with data. Before init, calls
 * fail.
 */
public class FenbeLor private constructor() {
    /**
     * Set by init and cleared by destroy; while it is null, every call that needs it returns a
     * failure.
     */
    private var context: Context? = null
    /**
     * Read when signup and setUserData are queued, so a change affects only calls made after it.
     */
    private var piiHashing = false
    private var aaidCollectionDisabled = false

    /**
     * Throws rather than returning null; callers run it inside runCatching, so the exception
     * becomes a failed Result.
     */
    private fun requireContext(): Context =
        context ?: throw IllegalStateException("FenbeLor is not initialized")

    private fun queued(sent: Boolean): Result<Unit> =
        if (sent) Result.success(Unit) else Result.failure(Exception("Request could not be sent"))

    public suspend fun init(
        context: Context,
        token: String,
        link: String?,
        source: String?,
        secretKey: String?,
        keyId: String?,
        debug: Boolean?
    ): Result<Unit> = runCatching {
        // A blank token such as " " fails init before anything is stored or queued.
        require(token.isNotBlank()) { "token must not be blank" }
        val app = context.applicationContext
        val prefs = SecurePreferenceManager(app)
        prefs.saveString(KEY_TOKEN, KEY_TOKEN_ENCRYPTED, token)
        // The signing pair is saved only when both parts are given; ApiExecutor signs requests
        // only when it reads both back non-empty.
        if (secretKey != null && keyId != null) {
            prefs.saveString(KEY_SECRET, KEY_SECRET_ENCRYPTED, secretKey)
            prefs.saveString(KEY_KEY_ID, KEY_KEY_ID_ENCRYPTED, keyId)
        }
        this.context = app
        val appVersion = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        // Its boolean goes through mapCatching, so false makes init fail even though the token is
        // already stored.
        ApiWorkScheduler.enqueueInitialize(
            app, token, PACKAGE_VERSION, appVersion, deviceData(app), PLATFORM,
            InstallInstanceIdProvider.getOrCreate(app), link, source, debug
        )
    }.mapCatching { sent -> queued(sent).getOrThrow() }

    public suspend fun trackEvent(eventName: String, eventData: Map<String, Any>?, eventId: String?): Result<Unit> =
        runCatching { ApiWorkScheduler.enqueueSendEvent(requireContext(), eventName, eventData, eventId) }
            .mapCatching { queued(it).getOrThrow() }

    /**
     * The install instance id and the hashing flag are taken now and passed with the queued job.
     */
    public suspend fun signup(userData: UserDataRequest, additionalData: Map<String, Any>?): Result<Unit> =
        runCatching {
            val app = requireContext()
            ApiWorkScheduler.enqueueSignup(app, userData, additionalData,
                InstallInstanceIdProvider.getOrCreate(app), piiHashing)
        }.mapCatching { queued(it).getOrThrow() }

    public suspend fun capturePayment(request: CapturePaymentRequest): Result<Unit> =
        runCatching { ApiWorkScheduler.enqueueCapturePayment(requireContext(), request) }
            .mapCatching { queued(it).getOrThrow() }

    public suspend fun removePayment(request: RemovePaymentRequest): Result<Unit> =
        runCatching { ApiWorkScheduler.enqueueRemovePayment(requireContext(), request) }
            .mapCatching { queued(it).getOrThrow() }

    public suspend fun setUserData(request: UserDataRequest): Result<Unit> =
        runCatching { ApiWorkScheduler.enqueueSetUserData(requireContext(), request, piiHashing) }
            .mapCatching { queued(it).getOrThrow() }

    public suspend fun setPushToken(pushToken: String): Result<Unit> =
        runCatching { ApiWorkScheduler.enqueueUpdatePushToken(requireContext(), pushToken) }
            .mapCatching { queued(it).getOrThrow() }

    public suspend fun setAdditionalData(integrationData: IntegrationData): Result<Unit> =
        runCatching { ApiWorkScheduler.enqueueSetAdditionalData(requireContext(), integrationData) }
            .mapCatching { queued(it).getOrThrow() }

    /**
     * Only a failure to build ApiExecutor, such as a call before init, is mapped here; otherwise
     * the Result comes from the executor's call.
     */
    public suspend fun getAttributionData(): Result<AttributionData> =
        runCatching { ApiExecutor(requireContext()) }.fold({ it.getAttributionData() }, { Result.failure(it) })

    public suspend fun handleDeeplink(deeplinkUrl: String?): Result<DeeplinkData> {
        // Null, empty and blank links fail here before the init check, so this failure can come
        // even before init.
        if (deeplinkUrl.isNullOrBlank()) return Result.failure(IllegalArgumentException("deeplinkUrl is empty"))
        return runCatching { ApiExecutor(requireContext()) }.fold({ it.handleDeeplink(deeplinkUrl) }, { Result.failure(it) })
    }

    public fun enablePIIHashing(enabled: Boolean) {
        piiHashing = enabled
    }

    public fun isPIIHashingEnabled(): Boolean = piiHashing

    public fun hashWithSHA256(input: String): String = SHA256.hash(input)

    public fun setDisableAaidCollection(disabled: Boolean) {
        aaidCollectionDisabled = disabled
    }

    public fun isAaidCollectionDisabled(): Boolean = aaidCollectionDisabled

    /**
     * A caller still holding the old object then gets failures, and getInstance builds a new one
     * with both flags back at false.
     */
    public fun destroy() {
        ApiWorkScheduler.cancelAllWork()
        context = null
        instance = null
    }

    public companion object {
        internal const val PLATFORM = "android"
        internal const val PACKAGE_VERSION = "1.0"
        /**
         * Each stored value has two names, passed together to SecurePreferenceManager; ApiExecutor
         * reads it back with the same pair.
         */
        internal const val KEY_TOKEN = "token"
        internal const val KEY_TOKEN_ENCRYPTED = "token_encrypted"
        internal const val KEY_SECRET = "secret_key"
        internal const val KEY_SECRET_ENCRYPTED = "secret_key_encrypted"
        internal const val KEY_KEY_ID = "key_id"
        internal const val KEY_KEY_ID_ENCRYPTED = "key_id_encrypted"

        /**
         * Volatile plus the locked second check in getInstance means two threads calling at once
         * end up with one instance.
         */
        @Volatile
        private var instance: FenbeLor? = null

        @JvmStatic
        public fun getInstance(): FenbeLor =
            instance ?: synchronized(this) { instance ?: FenbeLor().also { instance = it } }

        /**
         * Sent with init and with each deeplink request; locale is a language tag such as en-US.
         */
        internal fun deviceData(context: Context): Map<String, Any> = mapOf(
            "model" to Build.MODEL,
            "manufacturer" to Build.MANUFACTURER,
            "os_version" to Build.VERSION.RELEASE,
            "locale" to Locale.getDefault().toLanguageTag(),
            "package" to context.packageName
        )
    }
}
