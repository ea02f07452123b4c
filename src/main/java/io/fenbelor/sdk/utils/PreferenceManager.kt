package io.fenbelor.sdk.utils

import android.content.Context

/**
 * Plain values of the SDK, in the same preferences file as SecurePreferenceManager.
 */
class PreferenceManager(context: Context) {
    private val prefs = context.getSharedPreferences("io.fenbelor.sdk_prefs", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun saveStringSynchronously(key: String, value: String): Boolean =
        prefs.edit().putString(key, value).commit()
}
