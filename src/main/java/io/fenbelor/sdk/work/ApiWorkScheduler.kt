/*
 * Turns each SDK operation into a route string plus a key/value payload and hands both to
 * FenbeLorWorkRequest's queue; if enqueueing throws, the same route and payload go straight to
 * ApiExecutor.executeApiCall instead. Every public enqueue method follows the same sequence:
 * validate where needed, build the payload, try the queue, fall back to the direct call, and
 * return false only when both paths throw. The private helpers flatten request models into plain
 * maps, and the user-data helper can replace name, email and phone with SHA256 digests. The object
 * keeps no state between calls, so the methods can be called in any order.
 */
package io.fenbelor.sdk.work

import android.content.Context
import android.util.Log

import io.fenbelor.sdk.models.IntegrationData
import io.fenbelor.sdk.models.request.CapturePaymentRequest
import io.fenbelor.sdk.models.request.RemovePaymentRequest
import io.fenbelor.sdk.models.request.UserDataRequest
import io.fenbelor.sdk.network.ApiExecutor
import io.fenbelor.sdk.utils.SHA256

/**
 * Central object for scheduling API work.
 * Each request is first enqueued as a [FenbeLorWorkRequest]; if enqueueing
 * fails, the API call is executed directly through [ApiExecutor].
 */
object ApiWorkScheduler {
    /**
     * Log tag used only on failure paths, where both delivery routes have thrown or cancellation
     * has thrown.
     */
    private const val TAG = "ApiWorkScheduler"
    
    /**
     * The require check sits outside the try blocks, so a blank installInstanceId throws
     * IllegalArgumentException to the caller instead of being turned into a false return.
     */
    suspend fun enqueueInitialize(
        context: Context,
        token: String,
        packageVersion: String,
        appVersion: String,
        deviceData: Map<String, Any?>,
        platform: String,
        installInstanceId: String,
        link: String? = null,
        source: String? = null,
        debug: Boolean? = null
    ): Boolean {
        // The same route string is used for both the queued request and the direct fallback call,
        // so both paths are addressed identically.
        val requestKey = "initialize"
        
        require(installInstanceId.isNotBlank()) { "installInstanceId must not be blank" }
        
        // Built as an immutable map and then copied to a mutable one so that the optional keys
        // below can be added.
        val data = mapOf(
            "token" to token,
            "packageVersion" to packageVersion,
            "appVersion" to appVersion,
            "deviceData" to deviceData,
            "platform" to platform,
            "installInstanceId" to installInstanceId
        ).toMutableMap()
        
        // Optional keys are added only when non-null, so an absent argument leaves no key at all
        // rather than a key holding null. For example, link = null and source = "ads" give a
        // payload with "source" but no "link" entry.
        if (link != null) {
            data["link"] = link
        }
        if (source != null) {
            data["source"] = source
        }
        if (debug != null) {
            data["debug"] = debug
        }
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            // A true result only means enqueue returned without throwing. Whether the request
            // later reaches the server is not reported back to this method.
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                // A fresh ApiExecutor is created for each fallback from the caller's context.
                // Nothing is cached on this object.
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                // Only the second exception is logged. The enqueue exception e is dropped once the
                // direct call has also failed.
                Log.e(TAG, "Both enqueue and direct API call failed for initialize", e2)
                false
            }
        }
    }
    
    /**
     * Sends user data under "userData", with the PII fields hashed when hashPII is true. It
     * carries the same blank-installInstanceId precondition as initialize, also checked before any
     * delivery attempt.
     */
    suspend fun enqueueSignup(
        context: Context,
        userData: UserDataRequest,
        additionalData: Map<String, Any?>? = null,
        installInstanceId: String,
        hashPII: Boolean
    ): Boolean {
        val requestKey = "signup"
        
        require(installInstanceId.isNotBlank()) { "installInstanceId must not be blank" }
        
        // Hashing happens here, before either delivery path runs, so the queued payload and the
        // direct call carry the same already-hashed values.
        val userDataMap = userDataToMap(userData, hashPII)
        
        val data = mutableMapOf<String, Any?>(
            "userData" to userDataMap,
            "installInstanceId" to installInstanceId
        ).apply {
            // additionalData is nested whole under one key rather than merged into the top level,
            // so its keys cannot overwrite "userData" or "installInstanceId".
            if (additionalData != null) {
                put("additionalData", additionalData)
            }
        }
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                Log.e(TAG, "Both enqueue and direct API call failed for signup: ${userData.id}", e2)
                false
            }
        }
    }
    
    /**
     * Unlike signup, this route has no installInstanceId and no precondition, so nothing is
     * validated before the payload is built.
     */
    suspend fun enqueueSetUserData(
        context: Context,
        userData: UserDataRequest,
        hashPII: Boolean
    ): Boolean {
        val requestKey = "set_user_data"
        
        val userDataMap = userDataToMap(userData, hashPII)
        
        val data = mapOf(
            "userData" to userDataMap
        )
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                Log.e(TAG, "Both enqueue and direct API call failed for set user data: ${userData.id}", e2)
                false
            }
        }
    }
    
    /**
     * Only eventName is always present. eventData and eventId become keys only when non-null, so
     * an event with neither produces a single-entry payload.
     */
    suspend fun enqueueSendEvent(
        context: Context,
        eventName: String,
        eventData: Map<String, Any?>? = null,
        eventId: String? = null
    ): Boolean {
        val requestKey = "send_event"
        
        val data = mutableMapOf<String, Any?>(
            "eventName" to eventName
        ).apply {
            if (eventData != null) {
                put("eventData", eventData)
            }
            if (eventId != null) {
                put("eventId", eventId)
            }
        }
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                Log.e(TAG, "Both enqueue and direct API call failed for send event: $eventName", e2)
                false
            }
        }
    }
    
    /**
     * The payment model is flattened by capturePaymentToMap and nested under "paymentData". The
     * failure log identifies the payment by its paymentId.
     */
    suspend fun enqueueCapturePayment(
        context: Context,
        paymentData: CapturePaymentRequest
    ): Boolean {
        val requestKey = "capture_payment"
        
        val paymentDataMap = capturePaymentToMap(paymentData)
        
        val data = mapOf(
            "paymentData" to paymentDataMap
        )
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                Log.e(TAG, "Both enqueue and direct API call failed for capture payment: ${paymentData.paymentId}", e2)
                false
            }
        }
    }
    
    /**
     * Sends only the payment and user identifiers, nested under "removeData".
     */
    suspend fun enqueueRemovePayment(
        context: Context,
        removeData: RemovePaymentRequest
    ): Boolean {
        val requestKey = "remove_payment"
        
        val removeDataMap = removePaymentToMap(removeData)
        
        val data = mapOf(
            "removeData" to removeDataMap
        )
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                Log.e(TAG, "Both enqueue and direct API call failed for remove payment: ${removeData.paymentId}", e2)
                false
            }
        }
    }
    
    /**
     * The route string differs from the method name. The payload is whatever IntegrationData.toMap
     * returns, nested under "integrationData".
     */
    suspend fun enqueueSetAdditionalData(
        context: Context,
        integrationData: IntegrationData
    ): Boolean {
        val requestKey = "update_integrations"
        
        val data = mapOf(
            "integrationData" to integrationData.toMap()
        )
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                Log.e(TAG, "Both enqueue and direct API call failed for set additional data", e2)
                false
            }
        }
    }
    
    suspend fun enqueueHandleDeeplink(
        context: Context,
        deeplinkUrl: String,
        metaInstallReferrer: Map<String, Any?>? = null
    ): Boolean {
        val requestKey = "handle_deeplink"
        
        val data = mutableMapOf<String, Any?>("deeplinkUrl" to deeplinkUrl).apply {
            // An empty referrer map is treated the same as null and omitted, so the key appears
            // only when it has at least one entry.
            if (metaInstallReferrer != null && metaInstallReferrer.isNotEmpty()) {
                put("metaInstallReferrer", metaInstallReferrer)
            }
        }
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                Log.e(TAG, "Both enqueue and direct API call failed for handle deeplink", e2)
                false
            }
        }
    }
    
    /**
     * Single-field payload. The token value is sent as given, and the failure log does not include
     * it.
     */
    suspend fun enqueueUpdatePushToken(
        context: Context,
        pushToken: String
    ): Boolean {
        val requestKey = "update_push_token"
        
        val data = mapOf(
            "pushToken" to pushToken
        )
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                Log.e(TAG, "Both enqueue and direct API call failed for update push token", e2)
                false
            }
        }
    }
    
    /**
     * Single-field payload. The failure log includes the userId value.
     */
    suspend fun enqueueSetCustomerUserId(
        context: Context,
        userId: String
    ): Boolean {
        val requestKey = "set_customer_user_id"
        
        val data = mapOf(
            "userId" to userId
        )
        
        // Try to enqueue, fall back to a direct call if enqueueing fails
        return try {
            FenbeLorWorkRequest.enqueue(
                FenbeLorWorkRequest(
                    route = requestKey,
                    data = data
                )
            )
            true
        } catch (e: Exception) {
            // Enqueue failed, call the API directly
            try {
                val apiExecutor = ApiExecutor(context)
                apiExecutor.executeApiCall(requestKey, data)
                true
            } catch (e2: Exception) {
                Log.e(TAG, "Both enqueue and direct API call failed for set customer user id: $userId", e2)
                false
            }
        }
    }
    
    /**
     * The type and status fields are sent as their value properties rather than the objects
     * themselves. eventData is passed through unchanged and may be null.
     */
    private fun capturePaymentToMap(paymentData: CapturePaymentRequest): Map<String, Any?> {
        return mapOf(
            "paymentId" to paymentData.paymentId,
            "userId" to paymentData.userId,
            "amount" to paymentData.amount,
            "type" to paymentData.type.value,
            "status" to paymentData.status.value,
            "eventData" to paymentData.eventData
        )
    }
    
    private fun removePaymentToMap(removeData: RemovePaymentRequest): Map<String, Any?> {
        return mapOf(
            "paymentId" to removeData.paymentId,
            "userId" to removeData.userId
        )
    }
    
    /**
     * Null passes through untouched even when hashing is on. For example, hashPII = true with
     * email null gives null, hashPII = true with a non-null email gives SHA256.hash of it, and
     * hashPII = false returns the input unchanged.
     */
    private fun hashPiiIfNeeded(hashPII: Boolean, value: String?): String? {
        return if (hashPII && value != null) {
            SHA256.hash(value)
        } else {
            value
        }
    }
    
    /**
     * Exceptions from cancellation are logged and swallowed, so callers get no signal that
     * cancelling failed.
     */
    fun cancelAllWork() {
        try {
            FenbeLorWorkRequest.cancelAll()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to cancel work requests", e)
        }
    }

    /**
     * Only name, email and phone go through hashPiiIfNeeded. The id, the third-party identifiers,
     * userCreatedAt and isFirstTimeUser are always sent as they are. Unlike the optional keys in
     * the enqueue methods, every key is always present here, holding null when the model field is
     * null.
     */
    internal fun userDataToMap(userData: UserDataRequest, hashPII: Boolean): Map<String, Any?> {
        return mapOf(
            "id" to userData.id,
            "name" to hashPiiIfNeeded(hashPII, userData.name),
            "email" to hashPiiIfNeeded(hashPII, userData.email),
            "phone" to hashPiiIfNeeded(hashPII, userData.phone),
            "mixpanelDistinctId" to userData.mixpanelDistinctId,
            "amplitudeDeviceId" to userData.amplitudeDeviceId,
            "posthogDistinctId" to userData.posthogDistinctId,
            "brazeDeviceId" to userData.brazeDeviceId,
            "netcoreDeviceGuid" to userData.netcoreDeviceGuid,
            "gaAppInstanceId" to userData.gaAppInstanceId,
            "gaSessionId" to userData.gaSessionId,
            "userCreatedAt" to userData.userCreatedAt,
            "isFirstTimeUser" to userData.isFirstTimeUser
        )
    }
}
