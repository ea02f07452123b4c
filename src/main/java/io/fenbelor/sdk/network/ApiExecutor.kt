/*
 * Builds the body for a named API method, adds the stored token, platform name and install
 * instance id, and sends it through a freshly built ApiClient. Signing is switched on per call
 * from the stored key pair. executeApiCall reports failure only by throwing; the attribution and
 * deeplink calls hand back ApiClient.handleResponse's Result.
 */
package io.fenbelor.sdk.network

import android.content.Context
import io.fenbelor.sdk.FenbeLor
import io.fenbelor.sdk.models.request.CapturePaymentApiRequest
import io.fenbelor.sdk.models.request.HandleDeeplinkRequest
import io.fenbelor.sdk.models.request.IntegrationRequest
import io.fenbelor.sdk.models.request.RemovePaymentApiRequest
import io.fenbelor.sdk.models.response.AttributionData
import io.fenbelor.sdk.models.response.DeeplinkData
import io.fenbelor.sdk.utils.InstallInstanceIdProvider
import io.fenbelor.sdk.utils.SecurePreferenceManager
import retrofit2.HttpException

/**
 * Sends one API call with the token and keys that FenbeLor.init stored, for ApiWorker and for the
 * direct calls of ApiWorkScheduler and FenbeLor.
 */
class ApiExecutor(private val context: Context) {
    private val prefs = SecurePreferenceManager(context)

    /**
     * A getter, so every read goes back to the stored value rather than a copy taken at
     * construction.
     */
    private val token: String
        get() = prefs.getString(FenbeLor.KEY_TOKEN, FenbeLor.KEY_TOKEN_ENCRYPTED)

    /**
     * A new client is made on each call, so changed keys take effect on the next request.
     */
    private fun apiService(): ApiService {
        val client = ApiClient(context)
        val keyId = prefs.getString(FenbeLor.KEY_KEY_ID, FenbeLor.KEY_KEY_ID_ENCRYPTED)
        val secretKey = prefs.getString(FenbeLor.KEY_SECRET, FenbeLor.KEY_SECRET_ENCRYPTED)
        if (keyId.isNotEmpty() && secretKey.isNotEmpty()) {
            client.setSDKSignature(keyId, secretKey)
        }
        return client.apiService
    }

    /**
     * Throws HttpException for an answer outside 2xx and IOException when the backend can't be
     * reached, so that ApiWorker can tell what to retry.
     */
    suspend fun executeApiCall(methodName: String, parameters: Map<String, Any?>): Boolean {
        val installInstanceId = InstallInstanceIdProvider.getOrCreate(context)
        // Three methods get typed bodies; any other sends its parameters as a map with token,
        // platform and installInstanceId added, and these replace caller keys of the same name
        // because the right side of plus wins.
        val body: Any = when (methodName) {
            "capture_payment" -> (parameters["paymentData"] as Map<*, *>).let {
                CapturePaymentApiRequest(
                    token, FenbeLor.PLATFORM, it["paymentId"] as String, it["userId"] as String,
                    (it["amount"] as Number).toDouble(), it["type"] as String, it["status"] as String,
                    installInstanceId, @Suppress("UNCHECKED_CAST") (it["eventData"] as Map<String, Any?>?)
                )
            }
            "remove_payment" -> (parameters["removeData"] as Map<*, *>).let {
                RemovePaymentApiRequest(token, FenbeLor.PLATFORM, it["paymentId"] as? String ?: "",
                    it["userId"] as? String ?: "", installInstanceId)
            }
            "update_integrations" -> @Suppress("UNCHECKED_CAST")
                IntegrationRequest(token, installInstanceId, parameters["integrationData"] as Map<String, Any>, FenbeLor.PLATFORM)
            else -> parameters + mapOf(
                "token" to token,
                "platform" to FenbeLor.PLATFORM,
                "installInstanceId" to installInstanceId
            )
        }
        val response = apiService().send(methodName, body)
        // Non-2xx answers end as HttpException, so the function never returns false.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return true
    }

    /**
     * This body names the id install_instance_id, unlike the installInstanceId key of the generic
     * map.
     */
    suspend fun getAttributionData(): Result<AttributionData> = ApiClient.handleResponse(
        apiService().getAttributionData(mapOf(
            "token" to token,
            "platform" to FenbeLor.PLATFORM,
            "install_instance_id" to InstallInstanceIdProvider.getOrCreate(context)
        ))
    )

    suspend fun handleDeeplink(deeplinkUrl: String): Result<DeeplinkData> = ApiClient.handleResponse(
        apiService().handleDeeplink(HandleDeeplinkRequest(
            token, FenbeLor.PLATFORM, InstallInstanceIdProvider.getOrCreate(context), deeplinkUrl,
            FenbeLor.deviceData(context)
        ))
    )
}
