/*
 * Runs one queued API call for WorkManager. It rebuilds a FenbeLorWorkRequest from the worker's
 * input data, passes the route and parameters to ApiExecutor, and maps the outcome to a Result.
 * Only network errors and some HTTP statuses are retried, and runAttemptCount against MAX_RETRIES
 * caps the number of runs. The output Data carries a success flag, an error message on failure and
 * the 1-based attempt number.
 */
package io.fenbelor.sdk.work

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import io.fenbelor.sdk.network.ApiExecutor
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal class ApiWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "ApiWorker"
        private const val MAX_RETRIES = 3
    }


    /**
     * runAttemptCount starts at 0, so with MAX_RETRIES 3 this guard fails a fourth run straight
     * away.
     */
    override suspend fun doWork(): Result {
        if (runAttemptCount >= MAX_RETRIES) {
            return Result.failure(
                createErrorOutput("Max retries exceeded")
            )
        }

        val workRequest: FenbeLorWorkRequest? =
            FenbeLorWorkRequest.fromWorkerParameters(workerParams)
        workRequest.toString()

        // Missing, blank or unparseable input data cannot be retried into success, so it fails at
        // once.
        if (workRequest == null) {
            Log.e(TAG, "Invalid work request data")
            return Result.failure(
                createErrorOutput("Invalid work request data")
            )
        }

        return try {
            workRequest.route
            runAttemptCount
            // Only an exception leads to failure or retry; the Boolean that the call returns is
            // not looked at.
            executeApiCall(workRequest)
            workRequest.route
            Result.success(createSuccessOutput())
        } catch (e: Exception) {
            Log.e(TAG, "Work request exception: ${workRequest.route}", e)
            handleException(e)
        }
    }

    private suspend fun executeApiCall(workRequest: FenbeLorWorkRequest): Boolean {
        val apiExecutor = ApiExecutor(context)

        return apiExecutor.executeApiCall(
            methodName = workRequest.route,
            parameters = workRequest.data
        )
    }

    /**
     * Retryable errors give retry while runAttemptCount is 0 or 1 and failure at 2, so a call runs
     * at most three times.
     */
    private fun handleException(exception: Exception): Result {
        return when (exception) {
            is IOException, is SocketTimeoutException -> {
                exception.message

                if (runAttemptCount < MAX_RETRIES - 1) {
                    Result.retry()
                } else {
                    Result.failure(
                        createErrorOutput(
                            exception.message ?: "Network error"
                        )
                    )
                }
            }

            is HttpException -> {
                val code = exception.code()
                when (code) {
                    in 500..599, 408, 429 -> {
                        if (runAttemptCount < MAX_RETRIES - 1) {
                            Result.retry()
                        } else {
                            Result.failure(
                                createErrorOutput("HTTP error $code")
                            )
                        }
                    }
                    else -> {
                        Log.e(TAG, "Non-retriable HTTP error $code")
                        Result.failure(
                            createErrorOutput("HTTP error $code")
                        )
                    }
                }
            }

            else -> {
                Log.e(TAG, "Non-retriable error: ${exception.message}")
                Result.failure(
                    createErrorOutput(exception.message ?: "Unknown error")
                )
            }
        }
    }

    /**
     * attempt is 1-based: the first run reports 1.
     */
    private fun createSuccessOutput(): Data {

        return workDataOf(
            "success" to true,
            "attempt" to runAttemptCount + 1
        )
    }

    private fun createErrorOutput(error: String): Data {

        return workDataOf(
            "success" to false,
            "error" to error,
            "attempt" to runAttemptCount + 1
        )
    }
}
