/*
 * Carries one API call, a route name and a parameter map, through WorkManager. enqueue serializes
 * it with Gson into input Data under two keys, and ApiWorker reads it back through
 * fromWorkerParameters. All requests share one tag, so cancelAll cancels them together, and the
 * KIND_ constants are route names for callers to use.
 */
package io.fenbelor.sdk.work

import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

internal data class FenbeLorWorkRequest(
    val route: String,
    val data: Map<String, Any?>
) {
    companion object {
        private const val WORK_TAG = "fenbelor_api_work"
        private const val WORK_DATA_API_METHOD = "api_method"
        private const val WORK_DATA_PARAMETERS = "parameters"

        private val gson = Gson()

        /**
         * Returns null when either key is missing or blank, or when parsing throws. A JSON literal
         * null gives an empty map. Gson reads numbers into an untyped map as Double, so
         * {"amount":5} comes back with 5.0.
         */
        internal fun fromWorkerParameters(workerParameters: WorkerParameters): FenbeLorWorkRequest? {
            return try {
                val inputData = workerParameters.inputData
                val apiMethod = inputData.getString(WORK_DATA_API_METHOD) ?: return null
                val parametersJson = inputData.getString(WORK_DATA_PARAMETERS) ?: return null
                if (apiMethod.isBlank() || parametersJson.isBlank()) return null

                val type = object : com.google.gson.reflect.TypeToken<Map<String, Any?>>() {}.type
                val parameters: Map<String, Any?> = gson.fromJson(java.io.StringReader(parametersJson), type) ?: emptyMap()
                parameters.toString()


                FenbeLorWorkRequest(
                    route = apiMethod,
                    data = parameters
                )
            } catch (e: Exception) {
                Log.e("FenbeLorWorkRequest", "Failed to parse work data", e)
                null
            }
        }

        fun enqueue(
            workRequest: FenbeLorWorkRequest,
            immediate: Boolean = true
        ) {
            // Each call adds a new independent request, so enqueuing the same route twice runs it
            // twice.
            WorkManager
                .getInstance()
                .enqueue(buildWorkRequest(workRequest, immediate))
        }

        private fun buildWorkRequest(
            workRequest: FenbeLorWorkRequest,
            immediate: Boolean
        ): OneTimeWorkRequest {
            // The parameters travel as one JSON string because Data holds only primitives and
            // arrays, and WorkManager rejects Data above its 10 KB limit.
            val inputData =
                workDataOf(
                    WORK_DATA_API_METHOD to workRequest.route,
                    WORK_DATA_PARAMETERS to gson.toJson(workRequest.data)
                )

            // The worker does not start until a network connection is available.
            val constraints =
                Constraints
                    .Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            // WorkManager raises any backoff below its 10-second minimum to that minimum, so with
            // exponential backoff the retries from ApiWorker wait about 10 s and then 20 s.
            return OneTimeWorkRequestBuilder<ApiWorker>()
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag(WORK_TAG)
                .apply {
                    if (immediate) {
                        setInitialDelay(0, TimeUnit.MILLISECONDS)
                    }
                }.setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    1,
                    TimeUnit.SECONDS
                ).build()
        }

        /**
         * Cancels both queued and running requests carrying the shared tag.
         */
        fun cancelAll() {
            WorkManager.getInstance().cancelAllWorkByTag(WORK_TAG)
        }

        /**
         * Route strings that ApiWorker forwards to ApiExecutor as methodName.
         */
        const val KIND_INITIALIZE = "initialize"
        const val KIND_SIGNUP = "signup"
        const val KIND_CAPTURE_PAYMENT = "capture_payment"
        const val KIND_TRACK_INSTALL = "track_install"
        const val KIND_SEND_EVENT = "send_event"
        const val KIND_SET_USER_DATA = "set_user_data"
        const val KIND_SET_CUSTOMER_USER_ID = "set_customer_user_id"
        const val KIND_REMOVE_PAYMENT = "remove_payment"
        const val KIND_UPDATE_PUSH_TOKEN = "update_push_token"
        const val KIND_HANDLE_DEEPLINK = "handle_deeplink"
        const val KIND_DEEPLINK_TRIGGERED = "deeplink_triggered"
        const val KIND_ATTRIBUTION_DATA = "attribution_data"
        const val KIND_UPDATE_INTEGRATIONS = "update_integrations"
        const val KIND_LOG = "log"


    }
}
