/*
 * Keeps string values in a private SharedPreferences file, each stored under its new key as a
 * Base64 string holding the IV followed by the AES-GCM ciphertext. Reads check the process-wide
 * in-memory map first, then the encrypted entry, then the legacy plaintext entry. Every encrypt
 * and decrypt goes through getOrCreateKey, which reuses the single Keystore key under a fixed
 * alias or creates it on first use, trying StrongBox first when the device has it. The map lives
 * in the companion object, so all instances share it and it is lost when the process ends.
 */
package io.fenbelor.sdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Stores secrets encrypted with an AES-256-GCM key in the Android Keystore.
 *
 * Migration from plaintext:
 *   On read, if the encrypted key is absent or cannot be decrypted, the
 *   plaintext legacy key is checked. If found, the value is encrypted in-place
 *   and the plaintext is deleted via commit(). If encryption fails, the value
 *   is kept in an in-memory cache and the plaintext is still deleted.
 */
class SecurePreferenceManager(private val context: Context) {

    /**
     * Decrypt treats the first IV_LENGTH bytes as the IV that encrypt wrote in front of the
     * ciphertext, and GCM_TAG_BITS is the 16-byte tag length passed when decrypting.
     */
    companion object {
        private const val TAG = "LR-SecurePrefs"
        private const val KEY_ALIAS = "fenbelor_master_key"
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val GCM_TAG_BITS = 128
        private const val IV_LENGTH = 12

        /**
         * Holds values that could not be encrypted, keyed by newKey; because getString checks it
         * first, an entry here hides anything stored in prefs until remove drops it.
         */
        private val inMemoryCache = ConcurrentHashMap<String, String>()
    }

    /**
     * The preferences file is opened only on first use, not when the manager is constructed.
     */
    private val prefs by lazy {
        context.getSharedPreferences("io.fenbelor.sdk_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Returns default only when no cached, decryptable or legacy value exists; for example, with
     * nothing stored under either key, getString("a", "b", "x") returns "x".
     */
    fun getString(legacyKey: String, newKey: String, default: String = ""): String {
        inMemoryCache[newKey]?.let { return it }

        prefs.getString(newKey, null)?.let { stored ->
            // If the Keystore cannot be reached, the stored entry is kept for a later read.
            getOrCreateKey() ?: return default
            // A stored value that fails to decrypt (bad tag, invalidated key, bad Base64, too
            // short) is deleted, so the legacy key is tried next and later reads do not try the
            // same bytes again.
            decrypt(stored)?.let { return it }
            prefs.edit().remove(newKey).apply()
        }

        val plaintext = prefs.getString(legacyKey, null) ?: return default

        // commit writes the new ciphertext and deletes the plaintext as one synchronous edit
        // before the value is returned.
        val encrypted = encrypt(plaintext)
        if (encrypted != null) {
            prefs.edit()
                .putString(newKey, encrypted)
                .remove(legacyKey)
                .commit()
        } else {
            // For example, if the Keystore throws during encrypt, a legacy "tok" is served from
            // memory for the rest of the process and is gone from disk afterwards.
            inMemoryCache[newKey] = plaintext
            prefs.edit().remove(legacyKey).apply()
        }

        return plaintext
    }

    /**
     * On success any older ciphertext under newKey is overwritten. On failure both stored entries
     * are removed, so that after a restart an older encrypted value cannot come back in place of
     * the one just saved.
     */
    fun saveString(legacyKey: String, newKey: String, value: String) {
        val encrypted = encrypt(value)
        if (encrypted != null) {
            prefs.edit()
                .putString(newKey, encrypted)
                .remove(legacyKey)
                .commit()
        } else {
            inMemoryCache[newKey] = value
            prefs.edit().remove(legacyKey).remove(newKey).apply()
        }
    }

    /**
     * Clears all three places a value can come from, so a following getString returns its default.
     */
    fun remove(legacyKey: String, newKey: String) {
        inMemoryCache.remove(newKey)
        prefs.edit().remove(legacyKey).remove(newKey).apply()
    }

    /**
     * load(null) initialises the AndroidKeyStore before lookup. Any exception is logged and turned
     * into null, which encrypt, decrypt and getString read as "crypto unavailable".
     */
    private fun getOrCreateKey(): SecretKey? {
        return try {
            val ks = KeyStore.getInstance(KEYSTORE_PROVIDER)
            ks.load(null)
            (ks.getKey(KEY_ALIAS, null) as? SecretKey) ?: generateKey()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to access Keystore: ${e.message}")
            null
        }
    }

    private fun generateKey(): SecretKey? {
        val hasStrongBox = context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)

        // If StrongBox key generation fails, the same alias is generated again with an ordinary
        // Keystore spec.
        if (hasStrongBox) tryGenerateKey(buildSpec(strongBox = true))?.let { return it }

        return tryGenerateKey(buildSpec(strongBox = false))
    }

    private fun buildSpec(strongBox: Boolean): KeyGenParameterSpec =
        KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setKeySize(256)
            setUserAuthenticationRequired(false)
            // Randomized encryption makes the Keystore pick the IV itself, which is why encrypt
            // passes no IV and reads cipher.iv after init.
            setRandomizedEncryptionRequired(true)
            if (strongBox) setIsStrongBoxBacked(true)
        }.build()

    /**
     * Returns null on any generation failure so that generateKey can fall back or report failure.
     */
    private fun tryGenerateKey(spec: KeyGenParameterSpec): SecretKey? = try {
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER)
            .also { it.init(spec) }
            .generateKey()
    } catch (e: Exception) {
        e.message
        null
    }

    private fun encrypt(plaintext: String): String? {
        return try {
            val key = getOrCreateKey() ?: return null
            // Keystore generates a random IV for us; retrieve it post-init
            val cipher = Cipher.getInstance(TRANSFORMATION).also { it.init(Cipher.ENCRYPT_MODE, key) }
            val iv = cipher.iv
            val ciphertext = cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8))
            // For a 5-byte UTF-8 value, the result is 12 IV bytes, 5 ciphertext bytes and 16 tag
            // bytes, which is 33 bytes, or 44 Base64 characters.
            val combined = ByteArray(iv.size + ciphertext.size)
            System.arraycopy(iv, 0, combined, 0, iv.size)
            System.arraycopy(ciphertext, 0, combined, iv.size, ciphertext.size)
            Base64.encodeToString(combined, Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.e(TAG, "Encryption failed: ${e.message}")
            null
        }
    }

    private fun decrypt(ciphertextBase64: String): String? {
        return try {
            val key = getOrCreateKey() ?: return null
            val combined = Base64.decode(ciphertextBase64, Base64.NO_WRAP)
            // Data of IV length or less cannot hold any ciphertext or tag and is rejected before
            // the cipher is built.
            if (combined.size <= IV_LENGTH) return null
            val iv = combined.copyOfRange(0, IV_LENGTH)
            val ciphertext = combined.copyOfRange(IV_LENGTH, combined.size)
            val cipher = Cipher.getInstance(TRANSFORMATION).also {
                it.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, iv))
            }
            String(cipher.doFinal(ciphertext), Charsets.UTF_8)
        } catch (e: AEADBadTagException) {
            // Ciphertext data was corrupted or tampered with
            Log.e(TAG, "Ciphertext failed GCM auth — treating as corrupted")
            null
        } catch (e: KeyPermanentlyInvalidatedException) {
            Log.e(TAG, "Keystore key permanently invalidated")
            null
        } catch (e: Exception) {
            Log.e(TAG, "Decryption failed: ${e.message}")
            null
        }
    }
}
