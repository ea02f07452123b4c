/*
 * A single class fills many small interfaces, and one type byte picks the branch in the few
 * methods that depend on it. Most overrides are empty or return constants. The others pass the
 * call on to VersionResolver, ByteBufferDataSource, the given task or the flag registries. The
 * companion holds one shared instance for each type value used, plus a map from language id to
 * phrase name.
 */
package unnamed

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.Executor

/**
 * Only createComponent and getFlagValue read type; every other member acts the same for every
 * instance.
 */
class ByteValue2(@JvmField val type: Byte) : Mac2, ProfileSource, Transformer2, Timer, CloseableResource, ProgressListener, SubtitleSource, CountPolicy, ScrollListener, ScrollFeedback, ChainResult, EncoderFactory, SampleSource, Releasable, MediaReader, KeysetParser, ResourceLookup {
    override fun resolveId(
        context: Context,
        name: String,
        flag: Boolean
    ) = VersionResolver.resolve(context, name, flag)

    override fun logResult(
        code: Int,
        data: Serializable?
    ) {
        // Codes missing from the table, such as 9 or 0, map to an empty string.
        val logMessage = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            else -> ""
        }

        // Only the error results are logged, together with their throwable
        if (code == 6 || code == 7 || code == 8) {
            // data is cast, so for codes 6 to 8 a payload that is not a Throwable throws
            // ClassCastException; null logs the message with no stack trace.
            Log.e("ProfileInstaller", logMessage, data as Throwable?)
        }
    }

    override fun copyRange(
        bytes: ByteArray,
        offset: Int,
        length: Int
    ) = Arrays.copyOfRange(bytes, offset, offset + length)

    override fun onCompleted(task: PendingTask) {

    }

    override fun resolveIdOrDefault(
        context: Context,
        name: String
    ) = VersionResolver.resolveLocal(context, name)

    override fun onStart() {

    }

    override fun isSupported(format: TrackFormat) = false

    override fun closeResource(task: PendingTask) {
        // Closing is left to the task; onCompleted and onStart do nothing.
        task.finish()
    }

    @Throws(IOException::class)
    override fun readTracks(
        extractor: MediaExtractor,
        source: Any
    ) {
        // The cast throws before the extractor is touched if source is not a ByteBuffer.
        source as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(source))
    }

    override fun isValid(item: Any): Boolean {
        // The cast only checks the type; any CountedItem is accepted.
        item as CountedItem
        return true
    }

    override fun getCount(item: Any): Int {
        item as CountedItem
        // Every CountedItem gives the same count, 5.
        return 5
    }

    fun release(obj: Any?) {
    }

    /** Nothing is held, so there is nothing to free. */
    override fun release() {
    }

    override fun reset() {
    }

    override fun createComponent(container: ComponentContainer): Any {
        return when (type.toInt()) {
            // Type 1 asks the container for the Executor tagged Background and wraps it; all other
            // types get a FallbackComponent.
            1 -> DispatcherFactory.fromExecutor(container.getQualified(QualifiedKey(Background::class.java, Executor::class.java)) as Executor)
            else -> FallbackComponent()
        }
    }

    override fun onScrolled(scrollableView: View, dx: Int, dy: Int) {
    }

    override fun onScrollLimit(first: Int, second: Int, third: Int, flag: Boolean) {
    }

    override fun onScrollProgress(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int
    ) {
    }

    override fun createUnsupportedParser(format: TrackFormat): CueParser = throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")

    @Synchronized
    fun clearToken(chatId: String) {
        synchronized(AppConfig.lock) {
        }
        synchronized(this) {
            SharedState.cache.put(chatId, "ACCESS_TOKEN_REMOVED")
        }
    }

    override fun readMetadata(
        retriever: MediaMetadataRetriever,
        source: Any
    ) {
        retriever.setDataSource(ByteBufferDataSource(source as ByteBuffer))
    }

    override fun getFlags(format: TrackFormat) = 1

    override fun matches(window: SourceRequest): Boolean {
        val span = window.offset
        val chunk = window.bounds
        // True only when the window starts after the chunk start and ends after the chunk end:
        // with a chunk of 10 to 20, offset 15 and length 10 matches (15 > 10, 25 > 20), while
        // offset 5 does not.
        return span > chunk.start() && span + window.length > chunk.end()
    }

    suspend fun runAll(tasks: List<*>, lock: DataUpdater) {
        var err: Throwable? = null
        val invokers = ArrayList<suspend () -> Unit>()
        // invokers goes in empty; the loop runs whatever MigrationStep has put in it by the time
        // update returns.
        lock.update(MigrationStep(tasks, invokers, null))
        // Every step runs; later failures are attached to the first one
        for (invoker in invokers) {
            try {
                invoker.invoke()
            } catch (e: Throwable) {
                err?.let { t -> t.addSuppressed(e) } ?: run { err = e }
            }
        }
        // The first failure is rethrown only after every invoker has run; with no failure the
        // method returns normally.
        err?.let { throw it }
    }

    override fun createEncoder(connection: Int): EncoderSource {
        // Connections 2, 4, 5 and 6 each pick their own encoder built with 7; any other value,
        // such as 0 or 3, gives PrefsHelper(10).
        return when(connection) {
            2 -> ComponentKind(7)
            4 -> FeatureFlags(7)
            5 -> FeatureConstants(7)
            6 -> ClickAction(7)
            else -> PrefsHelper(10)
        }
    }

    override fun apply(resource: Resource, options: DecodeOptions): Resource {
        // Returns the resource unchanged and ignores options.
        return resource
    }

    /**
     * The result type depends on type: 23 gives a Boolean, 24 and 25 an Int, and all others a
     * Long, so callers must cast to match. Each branch calls the source supplier before it reads
     * the registry.
     */
    fun getFlagValue(): Any = when (type.toInt()) {
        23 -> {
            ServiceFlagSource.supplier.get()
            ServiceFlags.registry.booleanFlag(13, "45770414", true).get() as Boolean
        }
        24 -> {
            // Loads the flag key class before the flag is read
            MeasurementFlagKeys.all
            MeasurementFlagSource.supplier.get()
            (MeasurementFlags.registry.longFlag(77, "measurement.upload.max_public_events_per_day", 50000L).get() as Long).toInt()
        }
        25 -> {
            MeasurementFlagKeys.all
            MeasurementFlagSource.supplier.get()
            (MeasurementFlags.registry.longFlag(51, "measurement.sgtm.upload.batches_retrieval_limit", 5L).get() as Long).toInt()
        }
        26 -> {
            MeasurementFlagKeys.all
            MeasurementFlagSource.supplier.get()
            MeasurementFlags.registry.longFlag(84, "measurement.upload.window_interval", 3600000L).get() as Long
        }
        27 -> {
            MeasurementFlagKeys.all
            MeasurementFlagSource.supplier.get()
            MeasurementFlags.registry.longFlag(35, "measurement.service_client.idle_disconnect_millis", 5000L).get() as Long
        }
        else -> {
            MeasurementFlagKeys.all
            MeasurementFlagSource.supplier.get()
            // Types 1, 2, 3 and 29 all fall through to this branch.
            MeasurementFlags.registry.longFlag(11, "45769094", 3600000L).get() as Long
        }
    }

    companion object {
        /**
         * Shared instances, one for each type value; ONE alone gets its own component, and TYPE_23
         * to TYPE_27 each have a flag branch.
         */
        @JvmField
        val ONE = ByteValue2(1)
        @JvmField
        val THREE = ByteValue2(3)
        @JvmField
        val TWO = ByteValue2(2)
        @JvmField
        val TYPE_23 = ByteValue2(23)
        @JvmField
        val TYPE_24 = ByteValue2(24)
        @JvmField
        val TYPE_25 = ByteValue2(25)
        @JvmField
        val TYPE_26 = ByteValue2(26)
        @JvmField
        val TYPE_27 = ByteValue2(27)
        @JvmField
        val TYPE_29 = ByteValue2(29)

        @JvmStatic
        fun getPhrasesName(languageId: Int): String = when (languageId) {
            3 -> "Phrases_Arabic"
            65 -> "Phrases_Brazilian"
            8 -> "Phrases_Bulgarian"
            9 -> "Phrases_Catalan"
            10 -> "Phrases_Chinese"
            11 -> "Phrases_Chinese_Traditional"
            12 -> "Phrases_Croatian"
            13 -> "Phrases_Czech"
            14 -> "Phrases_Danish"
            15 -> "Phrases_Dutch"
            20 -> "Phrases_Finnish"
            21 -> "Phrases_French"
            24 -> "Phrases_German"
            25 -> "Phrases_Greek"
            28 -> "Phrases_Hebrew"
            29 -> "Phrases_Hindi"
            30 -> "Phrases_Hungarian"
            32 -> "Phrases_Indonesian"
            34 -> "Phrases_Italian"
            35 -> "Phrases_Japanese"
            37 -> "Phrases_Korean"
            46 -> "Phrases_Polish"
            47 -> "Phrases_Portuguese"
            48 -> "Phrases_Romanian"
            49 -> "Phrases_Russian"
            53 -> "Phrases_Spanish"
            55 -> "Phrases_Swedish"
            58 -> "Phrases_Thai"
            59 -> "Phrases_Turkish"
            60 -> "Phrases_Ukrainian"
            80 -> "Phrases_English_American"
            else -> "Phrases_English"
        }

        @JvmStatic
        fun logEvent(
            sink: LogSink,
            name: String?,
            message: String?,
            vararg args: Any?
        ) {
            // Output is disabled; only the shared lock is taken
            synchronized(AppConfig.lock) {

            }
        }
    }
}
