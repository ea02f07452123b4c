/*
 * Wraps the shared FenbeLor instance for Java callers, turning its Result-returning calls into
 * fire-and-forget methods that report through FenbeLorCallback. Each asynchronous method starts a
 * coroutine on one scope that runs on Dispatchers.IO, calls the matching SDK method, and sends a
 * successful Result to onSuccess. A failed Result or a thrown Exception goes to onError, with a
 * fixed message when the error has none. The settings and hashing methods call straight through on
 * the caller's thread. getInstance hands out one wrapper, and destroy cancels its scope, tears
 * down the SDK and clears that wrapper so the next getInstance builds a new one.
 */
package io.fenbelor.sdk

import android.content.Context
import io.fenbelor.sdk.models.IntegrationData
import io.fenbelor.sdk.models.request.CapturePaymentRequest
import io.fenbelor.sdk.models.request.RemovePaymentRequest
import io.fenbelor.sdk.models.request.UserDataRequest
import io.fenbelor.sdk.models.response.AttributionData
import io.fenbelor.sdk.models.response.DeeplinkData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

/**
 * FenbeLor SDK - Java Wrapper
 * Provides Java-compatible wrapper for the Kotlin FenbeLor SDK
 */
public class FenbelorJava private constructor() {

    /**
     * This is the shared FenbeLor instance taken when the wrapper is built. Every method
     * delegates to it.
     */
    private val sdk: FenbeLor = FenbeLor.getInstance()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings.
     * Dispatchers.IO moves the work off the caller's thread, so callbacks run on an IO worker
     * thread and not the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Initialize the SDK with callback
     */
    @JvmOverloads
    public fun init(
        context: Context,
        token: String,
        link: String? = null,
        source: String? = null,
        secretKey: String? = null,
        keyId: String? = null,
        debug: Boolean? = false,
        callback: FenbeLorCallback<Void>? = null
    ) {
        // The method returns before the SDK call finishes, and the Deferred from async is dropped,
        // so the callback is the only way to learn the outcome. Calls made right after this one
        // run concurrently with it, and this wrapper does not order them. Wait for onSuccess first
        // if later calls depend on init.
        scope.async {
            try {
                val result = sdk.init(
                    context = context,
                    token = token,
                    link = link,
                    source = source,
                    secretKey = secretKey,
                    keyId = keyId,
                    debug = debug
                )
                // The success value is ignored and null is passed, because a Java Void callback
                // has no instance to receive.
                result.fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Init failed")
                    }
                )
            } catch (e: Exception) {
                // Covers exceptions thrown by sdk.init instead of returned inside the Result. For
                // example, an exception whose message is null is reported as "Init failed".
                callback?.onError(e.message ?: "Init failed")
            }
        }
    }

    /**
     * Track event with callback
     */
    @JvmOverloads
    public fun trackEvent(
        eventName: String,
        eventData: Map<String, Any>? = null,
        eventId: String? = null,
        callback: FenbeLorCallback<Void>? = null
    ) {
        // Null eventData and eventId are forwarded as null, and any default for them comes from
        // FenbeLor.trackEvent.
        scope.async {
            try {
                val result = sdk.trackEvent(
                    eventName = eventName,
                    eventData = eventData,
                    eventId = eventId
                )
                // Same mapping as init: success reports null, and failure reports the error
                // message or "Track event failed".
                result.fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Track event failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Track event failed")
            }
        }
    }

    /**
     * Signup with callback
     */
    @JvmOverloads
    public fun signup(
        userData: UserDataRequest,
        additionalData: Map<String, Any>? = null,
        callback: FenbeLorCallback<Void>? = null
    ) {
        // additionalData may be null and is passed unchanged alongside the required userData.
        scope.async {
            try {
                val result = sdk.signup(
                    userData = userData,
                    additionalData = additionalData
                )
                result.fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Signup failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Signup failed")
            }
        }
    }

    /**
     * Capture payment with callback
     */
    @JvmOverloads
    public fun capturePayment(
        request: CapturePaymentRequest,
        callback: FenbeLorCallback<Void>? = null
    ) {
        // Requests are forwarded as given, and this wrapper does no validation of the payment
        // request.
        scope.async {
            try {
                val result = sdk.capturePayment(request)
                result.fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Capture payment failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Capture payment failed")
            }
        }
    }

    /**
     * Remove payment with callback
     */
    @JvmOverloads
    public fun removePayment(
        request: RemovePaymentRequest,
        callback: FenbeLorCallback<Void>? = null
    ) {
        // Runs concurrently with any capturePayment still in flight, because each call gets its
        // own coroutine.
        scope.async {
            try {
                val result = sdk.removePayment(request)
                result.fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Remove payment failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Remove payment failed")
            }
        }
    }

    /**
     * Set user data with callback
     */
    @JvmOverloads
    public fun setUserData(
        request: UserDataRequest,
        callback: FenbeLorCallback<Void>? = null
    ) {
        // Uses the same UserDataRequest type as signup but goes through a separate SDK call.
        scope.async {
            try {
                val result = sdk.setUserData(request)
                result.fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Set user data failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Set user data failed")
            }
        }
    }

    /**
     * Set push token with callback
     */
    @JvmOverloads
    public fun setPushToken(
        pushToken: String,
        callback: FenbeLorCallback<Void>? = null
    ) {
        // Every call starts a new coroutine, so several quick calls can finish in any order.
        scope.async {
            try {
                val result = sdk.setPushToken(pushToken)
                result.fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Set push token failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Set push token failed")
            }
        }
    }

    /**
     * Set additional data with callback
     */
    @JvmOverloads
    public fun setAdditionalData(
        integrationData: IntegrationData,
        callback: FenbeLorCallback<Void>? = null
    ) {
        // The IntegrationData is forwarded unchanged, and the result is mapped to the callback
        // like the other void calls.
        scope.async {
            try {
                val result = sdk.setAdditionalData(integrationData)
                result.fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Set additional data failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Set additional data failed")
            }
        }
    }

    /**
     * Get attribution data with callback
     */
    public fun getAttributionData(
        callback: FenbeLorCallback<AttributionData>
    ) {
        // The callback is non-null here, unlike the void methods, because the attribution data is
        // the point of the call. onSuccess receives whatever data the Result carries.
        scope.async {
            try {
                val result = sdk.getAttributionData()
                result.fold(
                    onSuccess = { data ->
                        callback.onSuccess(data)
                    },
                    onFailure = { error ->
                        callback.onError(error.message ?: "Get attribution data failed")
                    }
                )
            } catch (e: Exception) {
                // Thrown exceptions and failed Results both end in onError, so each call produces
                // exactly one callback invocation.
                callback.onError(e.message ?: "Get attribution data failed")
            }
        }
    }

    /**
     * Handle deeplink with callback
     */
    public fun handleDeeplink(
        deeplinkUrl: String?,
        callback: FenbeLorCallback<DeeplinkData>
    ) {
        scope.async {
            try {
                // A null URL is passed through unchanged. How it is handled is up to
                // FenbeLor.handleDeeplink.
                val result = sdk.handleDeeplink(deeplinkUrl)
                result.fold(
                    onSuccess = { data ->
                        callback.onSuccess(data)
                    },
                    onFailure = { error ->
                        callback.onError(error.message ?: "Handle deeplink failed")
                    }
                )
            } catch (e: Exception) {
                callback.onError(e.message ?: "Handle deeplink failed")
            }
        }
    }

    /**
     * Enable or disable PII hashing
     */
    public fun enablePIIHashing(enabled: Boolean) {
        // Runs synchronously on the caller's thread without using the scope, so it returns only
        // after FenbeLor has been updated.
        sdk.enablePIIHashing(enabled)
    }

    /**
     * Get PII hashing status
     */
    public fun isPIIHashingEnabled(): Boolean {
        // Reads the current flag directly from FenbeLor, and this wrapper holds no copy of it.
        return sdk.isPIIHashingEnabled()
    }

    /**
     * Hash a string value using SHA-256
     */
    public fun hashWithSHA256(input: String): String {
        // Synchronous and returns FenbeLor's result directly. Any exception it throws reaches the
        // caller, because no try/catch wraps it.
        return sdk.hashWithSHA256(input)
    }

    /**
     * Enable or disable AAID collection
     */
    public fun setDisableAaidCollection(disabled: Boolean) {
        // A true value disables collection, which is the opposite sense to enablePIIHashing.
        sdk.setDisableAaidCollection(disabled)
    }

    /**
     * Get AAID collection status
     */
    public fun isAaidCollectionDisabled(): Boolean {
        return sdk.isAaidCollectionDisabled()
    }

    /**
     * Destroy SDK instance
     */
    public fun destroy() {
        // The scope is cancelled before sdk.destroy so in-flight work stops before the SDK is torn
        // down. A coroutine suspended in an SDK call gets a CancellationException, which the catch
        // blocks treat as any Exception, so its callback may get onError. Coroutines started later
        // on this cancelled scope never run their bodies, so calls through a kept reference to
        // this wrapper give no callback.
        scope.coroutineContext.cancel()
        sdk.destroy()
        // Clearing the singleton makes the next getInstance() build a new wrapper with a fresh
        // scope. That wrapper reads FenbeLor.getInstance() again when it is created.
        instance = null
    }

    /**
     * Holds the single wrapper, created lazily on first use and replaced after destroy.
     */
    public companion object {
        @Volatile
        private var instance: FenbelorJava? = null

        /**
         * Exposed as a static method so Java can call FenbelorJava.getInstance() without going
         * through Companion.
         */
        @JvmStatic
        public fun getInstance(): FenbelorJava {
            // The first read skips the lock once an instance exists. The second read inside
            // synchronized stops two threads that both saw null from each building a wrapper.
            return instance ?: synchronized(this) {
                instance ?: FenbelorJava().also { instance = it }
            }
        }
    }
}
