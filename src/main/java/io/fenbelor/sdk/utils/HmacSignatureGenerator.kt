/*
 * signRequest reads the clock once and returns that timestamp with the signature, so both match
 * the text that was signed.
 */
package io.fenbelor.sdk.utils

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.SecretKey

/**
 * Signs "keyId.timestamp.body" (an absent body as empty) with HMAC-SHA256; the signature is Base64.
 */
class HmacSignatureGenerator(private val key: SecretKey, private val keyId: String) {

    class SignatureResult(val signature: String, val timestamp: Long)

    fun signRequest(
        requestBody: String?,
        onStringToSign: (String) -> Unit
    ): SignatureResult {
        val timestamp = System.currentTimeMillis()
        val stringToSign = "$keyId.$timestamp.${requestBody ?: ""}"
        /**
         * The callback gets the exact signed text before the MAC is computed.
         */
        onStringToSign(stringToSign)
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(key)
        /**
         * NO_WRAP keeps the signature on one line, without the line breaks Base64.DEFAULT inserts.
         */
        val signature = Base64.encodeToString(mac.doFinal(stringToSign.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        return SignatureResult(signature, timestamp)
    }
}
