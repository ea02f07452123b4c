/*
 * Signs outgoing OkHttp requests with an HMAC. On first use it rebuilds a signing key through
 * SecureKeyManager and wraps it in an HmacSignatureGenerator. Each intercepted request then has
 * its body read as UTF-8 and signed, and is sent on with Authorization, key id, timestamp and
 * signature headers. Blank credentials, a null or throwing key reconstruction, or a throwing
 * signer all lead to the original request being sent unsigned rather than to an error.
 */
package io.fenbelor.sdk.utils

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * OkHttp interceptor that adds HMAC signature headers to requests.
 */
class HmacSigningInterceptor(
    private val context: Context,
    private val bundleId: String,
    private val secretKey: String,
    private val keyId: String,
    private val signingExecutor: ExecutorService = createSigningExecutor()
) : Interceptor {

    companion object {
        private const val KEY_ID_HEADER = "x-Key-Id"
        private const val TIMESTAMP_HEADER = "x-Timestamp"
        private const val SIGNATURE_HEADER = "x-Signature"
        private const val AUTHORIZATION_HEADER = "Authorization"

        /**
         * Creates a dedicated executor for HMAC signing operations.
         * Uses a thread pool with appropriate sizing for device capabilities.
         */
        private fun createSigningExecutor(): ExecutorService {
            // For example, 8 processors give 4 core threads and 8 maximum; with 1 to 3 processors
            // the floor of 2 applies, giving 2 and 4.
            val corePoolSize = maxOf(2, Runtime.getRuntime().availableProcessors() / 2)
            // Threads beyond the core stop after 60 idle seconds. Once the queue holds 100 tasks
            // and all threads are busy, CallerRunsPolicy runs the task on the submitting thread
            // instead of rejecting it.
            return ThreadPoolExecutor(
                corePoolSize,
                corePoolSize * 2,
                60L, TimeUnit.SECONDS,
                LinkedBlockingQueue(100),
                { runnable ->
                    Thread(runnable, "hmac-signing-${Thread.currentThread().id}").apply {
                        // Daemon threads do not keep the process alive at shutdown.
                        isDaemon = true
                    }
                },
                ThreadPoolExecutor.CallerRunsPolicy()
            )
        }
    }

    private val TAG = "HmacSigning"

    /**
     * Computed once per interceptor, and a null result is cached as well, so a failed key
     * reconstruction is never retried and every later request goes out unsigned.
     */
    private val signatureGenerator: HmacSignatureGenerator? by lazy {
        try {
            if (keyId.isBlank() || secretKey.isBlank()) {
                null
            } else {
                SecureKeyManager.reconstructSigningKey(context, bundleId, secretKey)?.let { key ->
                    HmacSignatureGenerator(key, keyId)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Adds HMAC signature headers to the request.
     */
    private fun addSignatureHeaders(
        request: Request,
        signature: String,
        timestamp: Long
    ): Request {
        // header() replaces any existing value with the same name, so the request ends up with
        // exactly one of each of these headers.
        return request.newBuilder()
            .header(AUTHORIZATION_HEADER, "HMAC")
            .header(KEY_ID_HEADER, keyId)
            .header(TIMESTAMP_HEADER, timestamp.toString())
            .header(SIGNATURE_HEADER, signature)
            .build()
    }

    /**
     * Reads the request body as a string.
     *
     * @return The body content as a string, or empty string if reading fails
     */
    private fun readRequestBody(requestBody: RequestBody): String {
        return try {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            // Only an IOException is caught here, and it yields an empty string that is then
            // signed in place of the real body; other exceptions propagate to the catch in
            // intercept.
            buffer.readUtf8()
        } catch (e: IOException) {
            ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // The first request triggers the lazy key setup on the calling thread.
        val generator = signatureGenerator

        return if (generator == null) {
            chain.proceed(originalRequest)
        } else {
            val signedRequest = try {
                // A request without a body passes null to the signer, which differs from the empty
                // string produced when reading fails.
                val requestBody = originalRequest.body?.let { readRequestBody(it) }

                val signatureResult = generator.signRequest(
                    requestBody = requestBody
                ) { }

                addSignatureHeaders(
                    originalRequest,
                    signatureResult.signature,
                    signatureResult.timestamp
                )

            } catch (e: Exception) {
                // Any exception during reading or signing sends the request unsigned instead of
                // failing the call.
                originalRequest
            }
            chain.proceed(signedRequest)
        }
    }

}
