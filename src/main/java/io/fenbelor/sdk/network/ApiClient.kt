/*
 * Builds the SDK's Retrofit service on an OkHttp client with 30-second connect, read and write
 * timeouts, and adds an HMAC signing interceptor when both key parts have been set. The HTTP
 * client, the Retrofit instance and the service are lazy and chained, so the first read of
 * apiService fixes the configuration. setSDKSignature must therefore run before that first read,
 * or its keys are never used. The companion turns a Retrofit Response into a Kotlin Result and
 * adds chainable success and failure callbacks.
 */
package io.fenbelor.sdk.network

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient(private val context: Context) {
    // The system property "fenbelor.baseUrl" points the client at another server (tests, local runs).
    private val baseUrl = System.getProperty("fenbelor.baseUrl") ?: "https://api.fenbelor.io/"

    /**
     * Null until setSDKSignature runs, and read only once, when okHttpClient is first built.
     */
    private var apiKeyId: String? = null

    private var apiSecretKey: String? = null

    private val TAG = "ApiClient"

    fun setSDKSignature(
        apiKeyId: String,
        apiSecretKey: String
    ) {
        // The pair is stored without checks; blank values still reach the interceptor, which then
        // leaves requests unsigned.
        this.apiKeyId = apiKeyId
        this.apiSecretKey = apiSecretKey
    }


    private val okHttpClient: OkHttpClient by lazy {
        val builder = okhttp3.OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        val keyId = apiKeyId
        val secretKey = apiSecretKey
        // Both parts are required; if either is missing, the client is built without signing.
        if (keyId != null && secretKey != null) {
            try {
                builder.addInterceptor(
                    io.fenbelor.sdk.utils.HmacSigningInterceptor(
                        context = context,
                        bundleId = context.packageName,
                        secretKey = secretKey,
                        keyId = keyId
                    )
                )
            } catch (e: Exception) {
                // A failure while building the interceptor is only logged, so the lazy client is
                // still created and sends unsigned requests.
                Log.e(TAG, "Failed to initialize HMAC interceptor", e)
            }
        }

        builder.build()
    }

    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

    // Helper function to handle API responses
    companion object {
        fun <T> handleResponse(response: Response<T>): Result<T> {
            val raw = response.raw()
            return try {
                // Success means an HTTP status in 200..299; a 204 or any other empty body still
                // becomes a failure below.
                if (raw.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        Result.success(body)
                    } else {
                        Result.failure(Exception("Response body is null"))
                    }
                } else {
                    // Reading the error body can throw, and the surrounding catch turns that into
                    // a failure too. For example, a 404 with body "not found" becomes "API Error:
                    // 404 - not found".
                    val errorBody = response.errorBody()?.string() ?: "Unknown error"
                    Result.failure(Exception("API Error: ${raw.code} - $errorBody"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
            if (isSuccess) {
                // The !! relies on a non-null success value, which handleResponse ensures by
                // failing on a null body.
                action(getOrNull()!!)
            }
            return this
        }

        inline fun <T> Result<T>.onFailure(action: (Throwable) -> Unit): Result<T> {
            if (isFailure) {
                action(exceptionOrNull()!!)
            }
            return this
        }
    }
}
