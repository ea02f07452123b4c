package io.fenbelor.sdk.utils

import android.content.Context
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object SecureKeyManager {
    /**
     * The signing key is bound to the app: HMAC-SHA256 of the bundle id under the secret key.
     * Null when the secret is blank.
     */
    fun reconstructSigningKey(context: Context, bundleId: String, secretKey: String): SecretKey? {
        if (secretKey.isBlank()) return null
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return SecretKeySpec(mac.doFinal(bundleId.toByteArray(Charsets.UTF_8)), "HmacSHA256")
    }
}
