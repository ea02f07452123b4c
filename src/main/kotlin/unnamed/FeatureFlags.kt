/*
 * Bundles many unrelated interface implementations in one class, with a byte `kind` picking the
 * branch that several methods take. Preset instances in the companion fix one kind each, so the
 * same method can return a different flag value, component or loader depending on the instance.
 * Flag reads first load their flag set through a supplier and then read a typed flag with a
 * default. A file-locking helper retries on deadlock with a growing pause, and a lazily built
 * `SharedStore` is shared by all callers.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log

import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.nio.file.FileSystems
import java.nio.file.attribute.FileAttribute
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay

import org.json.JSONObject

class FeatureFlags(
    @JvmField val kind: Byte
) : Mac2, ProfileCallback, ObjectFilter, OutputSink, DashboardOfferSource, FileAttributeSupplier, KeysetParser,
    ResourceLoaderFactory, DependencyFactory, ConfigValueSupplier, ItemLayoutHelper,
    LabelSource, PrioritySource, TypeSource, EncoderSource, ChainResult {

    override fun getType(): Int = 1

    @Throws(IOException::class)
    override fun createAttribute(): FileAttribute<out Any?> =
        throw IOException("unrecognized FileSystem type ${FileSystems.getDefault()}")

    override fun onPause() {

    }

    override fun saveProfile(profile: JSONObject?) {
        // A null profile returns at once and leaves the current profile as it was.
        val id = (profile?.optString("id") ?: return) as String
        val linkUri = Uri.parse(profile.optString("link"))
        val picture = JsonHelper.getStringOrNull("profile_picture", (profile))
        // The picture Uri stays null when the JSON has no usable `profile_picture` string, while
        // the link is always parsed.
        val newProfile = UserProfile(
            (id),
            (profile.optString("first_name")),
            (profile.optString("middle_name")),
            (profile.optString("last_name")),
            (profile.optString("name")),
            (linkUri),
            (if (picture != null) Uri.parse(picture) else null)
        ); ProfileManager.holder.getInstance().setCurrentProfile(newProfile, true)
    }

    override fun onStop() {
    }

    override fun getPriority(): Int = 2

    override fun getBillingHandler(): Any = FeatureConstants(17)

    override fun scheduleImpl() {
        Analytics.postFlag(3, EventBus.getDefault())
    }

    override fun adjustRects(request: SourceRequest, items: LinkedList<*>) {
        // A single item is left alone, which also keeps the divisor below from being zero.
        if (request.itemCount != 1) {
            // Integer division of the free space over the gaps: with 3 items and 31 free, each gap
            // is 15 and the remainder is dropped.
            val totalOffset = (LayoutMath.freeSpace(request) / (request.itemCount - 1))
            var partialOffset: Int = 0
            for (item in items) {
                val rect = (item as RectHolder).rect
                // A rect already on the top edge keeps its place and does not advance the running
                // offset. Every other rect moves down by the sum so far, so the 15 above gives
                // moves of 15, then 30.
                when (rect.top == request.bounds.topEdge()) {
                    true -> {
                        val diff = rect.top - request.bounds.topEdge()
                        rect.top = request.bounds.topEdge()
                        rect.bottom -= diff
                    }
                    false -> {
                        partialOffset += totalOffset
                        rect.top += partialOffset
                        rect.bottom += partialOffset
                    }
                }
            }
        }
    }

    /**
     * Accepts every object, null included.
     */
    override fun test(any: Any?): Boolean = true

    override fun buildHandler(call: ScheduledCall): ResourceLoader =
        when (kind) {
            // Only kind 6 gets the unit loader, and all other kinds delegate to a loader built
            // from Uri to ParcelFileDescriptor.
            6.toByte() -> UnitResourceLoader(1)
            else -> DelegatingResourceLoader(call.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
        }

    /**
     * True only when both checks pass: start 2, end 5, top edge 10 and limit 8 give 3 < 10 and 5 <
     * 8, so true.
     */
    fun isInBounds(request: SourceRequest): Boolean =
        (request.end - request.start) < request.bounds.topEdge() && request.end < request.bounds.limit()

    // As a chip layouter's finishing criteria (kind 13, StreakManager.getRemoteRecords): whether the row is in bounds.
    override fun matches(request: SourceRequest): Boolean = isInBounds(request)

    override fun getLabel(): String? = null

    override fun logError(error: ExerciseResult) {
        Log.e("fp5", "Got unexpected exception: $error")
    }

    override fun onEvent(event: Long, emoji: String) {

    }

    override fun createComponent(container: ComponentContainer): Any {
        // Kind 1 wraps the Background-qualified Executor as a coroutine dispatcher, and every
        // other kind wraps the container's ValueProvider.
        return when (kind) {
            1.toByte() -> {
                val executor: Any =
                    container.getQualified(
                        QualifiedKey(
                            Background::class.java,
                            Executor::class.java
                        )
                    )
                (executor as Executor).asCoroutineDispatcher()
            }

            else -> {
                val dependency = container.get(ValueProvider::class.java)
                ProviderHolder2(
                    (dependency as ValueProvider)
                )
            }
        }
    }

    override fun createViewHolder(holder: androidx.recyclerview.widget.e): PopupAnchorRects =
        ActionHandler4(3, false).apply { target = holder }

    /**
     * Unsupported here, like the two throwing methods below.
     */
    override fun createPool(poolSize: Int, threadCount: Int): ResourcePool = throw UnsupportedOperationException()

    override fun bindListener(seekMap: SeekMap): Unit = throw UnsupportedOperationException()

    override fun getDataSource(): SyncSource = TypeTag(17)

    override fun notSupported(): Unit = throw UnsupportedOperationException()

    override fun getConfigValue(): Any {
        // The result type depends on kind: Boolean for 23, Long for 26, and Int for the rest. The
        // else branch serves every other kind, including 0 and 29.
        return when (kind) {
            23.toByte() -> {
                // The supplier's result is discarded; the call is made so the flag set is loaded
                // before the flag is read.
                ExperimentFlags.supplier.get()
                val property = ExperimentFlagStore.store.booleanFlag(16, "45770413", true)
                property.get() as Boolean
            }

            24.toByte() -> {
                FlagLists.list
                MeasurementFlags.supplier.get()
                val property = MeasurementFlagStore.store.longFlag(12, "45776281", 10L)
                (property.get() as Long).toInt()
            }

            25.toByte() -> {
                FlagLists.list
                MeasurementFlags.supplier.get()
                val property = MeasurementFlagStore.store.longFlag(41, "measurement.sgtm.batch.retry_max_count", -1L)
                (property.get() as Long).toInt()
            }

            26.toByte() -> {
                FlagLists.list
                MeasurementFlags.supplier.get()
                // Returned as a Long, without the toInt the other measurement branches apply.
                val property = MeasurementFlagStore.store.longFlag(68, "measurement.upload.backoff_period", 43200000L)
                property.get() as Long
            }

            27.toByte() -> {
                FlagLists.list
                MeasurementFlags.supplier.get()
                val property = MeasurementFlagStore.store.longFlag(17, "measurement.lifetimevalue.max_currency_tracked", 4L)
                (property.get() as Long).toInt()
            }

            else -> {
                FlagLists.list
                MeasurementFlags.supplier.get()
                val property = MeasurementFlagStore.store.longFlag(29, "measurement.rb.attribution.notify_app_delay_millis", 3000L)
                (property.get() as Long).toInt()
            }
        }
    }

    /** Java's continuation form of lockWithRetry: locks the stream that the call holds. */
    fun writeToFile(stream: FileOutputStream?, call: SuspendContinuation6): Any =
        kotlinx.coroutines.runBlocking { lockWithRetry(stream ?: call.output) }

    suspend fun lockWithRetry(stream: FileOutputStream): FileLock {
        // Pauses double after each deadlock failure: 10, 20 and so on up to 40960 ms over 13
        // tries, 81910 ms in all before the final try.
        var delay: Long = 10
        repeat(13) {
            // Requests an exclusive lock over the whole file, and the return leaves lockWithRetry
            // directly from inside the inline repeat.
            try { return stream.channel.lock(0, Long.MAX_VALUE, false) }
            catch (t: IOException) { //  only catch IOException that is due to deadlock
                // Only an IOException whose message mentions a resource deadlock is retried, and
                // any other one is rethrown at once.
                if (t.message?.contains("Resource deadlock would occur") == true) {
                    delay( delay )
                    delay = (delay * 2)
                } else{
                    throw t
                }
            }
        };

        // This last try is not caught, so its IOException reaches the caller.
        return stream.channel.lock(0, Long.MAX_VALUE, false)
    }

    companion object {
        @JvmField var cachedInstance: FeatureFlags? = null
        /**
         * One preset per kind that the when branches test; kinds 2 and 3 fall through to the else
         * branches.
         */
        @JvmField val executorKind: FeatureFlags = FeatureFlags(1)
        @JvmField val nullKind: FeatureFlags = FeatureFlags(2)
        @JvmField val defaultKind: FeatureFlags = FeatureFlags(3)
        @JvmField val boolKind: FeatureFlags = FeatureFlags(23)
        @JvmField val intKind: FeatureFlags = FeatureFlags(24)
        @JvmField val retryIntKind: FeatureFlags = FeatureFlags(25)
        @JvmField val backoffKind: FeatureFlags = FeatureFlags(26)
        @JvmField val currencyKind: FeatureFlags = FeatureFlags(27)
        @JvmField val delayKind: FeatureFlags = FeatureFlags(29)
        @JvmField var fallbackInstance: FeatureFlags? = null

        // What Java callers read of this flag set. With no flag server every flag keeps its default.
        @JvmField val INSTANCE: FeatureFlags = FeatureFlags(0)
        /**
         * Hands out the same INSTANCE on every get.
         */
        @JvmField val SUPPLIER: java.util.function.Supplier<Any> = java.util.function.Supplier<Any> { INSTANCE }
        /**
         * Both flags default to false until the registry supplies a value.
         */
        @JvmField val ENABLED: ClientFlags.Flag = ClientFlags.REGISTRY.booleanFlag(0, "feature_flags.enabled", false)
        @JvmField val FLAG: ClientFlags.Flag = ClientFlags.REGISTRY.booleanFlag(1, "feature_flags.flag", false)
        @JvmField val feature: Feature = Feature("feature_flags.feature")

        /** Loads the measurement flag set before a flag is read. */
        @JvmStatic
        fun load() {
            MeasurementFlags.supplier.get()
        }
    }

    /** A feature switch; it is on only when its flag is. */
    class Feature(@JvmField val name: String) {
        /**
         * Looks the flag up by this feature's name on every call, and it is off by default.
         */
        fun isEnabled(): Boolean = ClientFlags.REGISTRY.booleanFlag(2, name, false).get() as Boolean
    }

    /**
     * Double-checked creation: the unlocked read serves the common case, and the second read under
     * the class lock stops two threads from each building a store. requireNonNull throws if
     * unwrapping the context yields null.
     */
    fun getInstance(context: Context): SharedStore =
        SharedStore.instance ?: run {
            synchronized(FeatureFlags::class.java) {
                SharedStore.instance ?: SharedStore(Objects.requireNonNull(ContextHelper.unwrap(context))).also { SharedStore.instance = it }
            }
        }
}
