package io.fenbelor.sdk.utils

import java.security.MessageDigest

object SHA256 {
    /**
     * Lowercase hex of the SHA-256 of the UTF-8 bytes of value.
     */
    fun hash(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
