/*
 * Returns an identifier for this install that is kept in preferences, creating and saving a random
 * UUID the first time it is asked for. The suspend entry point runs the preference work on the IO
 * dispatcher and delegates to the internal overload, whose read, persist and generate functions
 * can be replaced.
 */
package io.fenbelor.sdk.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

object InstallInstanceIdProvider {
    const val STORAGE_KEY = "install_instance_id"
    private val lock = Any()

    suspend fun getOrCreate(context: Context): String = withContext(Dispatchers.IO) {
        val preferenceManager = PreferenceManager(context.applicationContext)
        getOrCreate(
            read = { preferenceManager.getString(STORAGE_KEY) },
            persist = { value -> preferenceManager.saveStringSynchronously(STORAGE_KEY, value) }
        )
    }

    /**
     * Holding one lock across read, generate and persist stops two callers in this process from
     * storing different ids.
     */
    internal fun getOrCreate(
        read: () -> String?,
        persist: (String) -> Boolean,
        generate: () -> String = { UUID.randomUUID().toString() }
    ): String = synchronized(lock) {
        // A null or blank stored value counts as absent and is replaced.
        read().takeIf { !it.isNullOrBlank() }?.let { return it }

        val generated = generate()
        check(generated.isNotBlank()) { "Generated $STORAGE_KEY must not be blank" }
        // A false result throws IllegalStateException and the new value is not returned, so the
        // next call generates another one.
        check(persist(generated)) { "Failed to persist $STORAGE_KEY" }
        generated
    }
}
