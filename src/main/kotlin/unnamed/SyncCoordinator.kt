/*
 * Serves as one holder object for many unrelated jobs, chosen by which constructor ran: the
 * constructor fills four untyped fields, and each method casts them back to the types it expects.
 * A method therefore works only on an instance built by its matching constructor; any other
 * instance fails at the cast. The jobs are a bounded key-range filter over indexed snapshots, a
 * disk cache with per-key write locks, a cascade that fetches container resources from several
 * sources, a queue of timed on-screen messages driven by a main-thread Handler, and database
 * access for system id rows. Smaller jobs include decorating record sources, building an emoji
 * lookup trie from flatbuffer metadata, locating translation model files, checking a camera zoom
 * flag, and retrying a failed token call.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.hardware.camera2.CaptureResult
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.mlkit.nl.translate.internal.TranslateJni
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * The four fields change meaning with each constructor, and no method checks which constructor
 * ran. Calling a method whose casts don't match the stored objects throws ClassCastException.
 */
class SyncCoordinator : SyncSource, FileSource, TextCallback, ChangeFilter, FailureListener,
    Continuation<Any?, Any?> {

    /**
     * Filled by every constructor except the TranslateJni and no-argument ones. The range filter
     * keeps its IndexedFilter here, the snackbar methods synchronize on it, the disk-cache methods
     * read a SafeKeyGenerator from it, and the record decorators read their underlying source from
     * it.
     */
    @JvmField
    var source: Any? = null

    /**
     * Examples of what this holds: the KeyedComparator for range checks, the main-looper Handler
     * for message timeouts, the cache directory File that openDiskCache opens, the
     * ContainerStorage used by fetchResource, or the Room insertion adapter.
     */
    @JvmField
    var helper: Any? = null

    /**
     * Examples of what this holds: the inclusive range start, the current SnackbarRecord, the
     * WriteLocker, the map of cached resources by container id, the AuthResultSink, the child
     * Scope or the EmojiTrieNode.
     */
    @JvmField
    var cache: Any? = null

    /**
     * Examples of what this holds: the range end (null means open), the next waiting
     * SnackbarRecord, the DiskCacheStore once opened, a Lazy<Boolean> flag, or the optional record
     * limit.
     */
    @JvmField
    var holder: Any? = null

    /**
     * The first argument goes to holder and the rest shift into source, helper and cache. The
     * Boolean overload below assigns the arguments in plain order, so the two overloads are not
     * interchangeable.
     */
    constructor(o: Any?, o2: Any?, o3: Any?, o4: Any?) {
        this.source = o2
        this.helper = o3
        this.cache = o4
        this.holder = o
    }

    /**
     * z only selects this overload and is never read. The arguments land in source, helper, cache
     * and holder, in that order.
     */
    constructor(o: Any?, o2: Any?, o3: Any?, o4: Any?, z: Boolean) {
        this.source = o
        this.helper = o2
        this.cache = o3
        this.holder = o4
    }

    /**
     * Used by getLocalRecords and getRemoteRecords: records is the wrapped source, mapper and
     * filter become decorators, and a null limit means no LimitedRecordSource is added.
     */
    constructor(mapper: ChainResult?, filter: ChainResult?, limit: Int?, records: SyncSource?) {
        this.helper = mapper
        this.cache = filter
        this.holder = limit
        this.source = records
    }

    /**
     * Builds the range filter that isInRange, updateChild and updateFullNode use. It stores an
     * IndexedFilter over the query's index in source, the index in helper, the start bound in
     * cache and the end bound in holder.
     */
    constructor(params: QueryParams) {
        val index = params.filter
        this.source = IndexedFilter(index, 16.toByte())
        this.helper = index
        val start: ResponseEntry
        if (params.hasStart()) {
            if (!params.hasStart()) {
                Assertions.fail("Cannot get index start name if start has not been set")
                throw NullPointerException()
            }
            // A start given without a name pairs Codec.MIN_KEY with the start value in
            // createValue, so the name part of the bound sits at the low extreme.
            var startName = params.startName
            if (startName == null) {
                startName = Codec.MIN_KEY
            }
            val startIndex = params.filter
            if (!params.hasStart()) {
                Assertions.fail("Cannot get index start value if start has not been set")
                throw NullPointerException()
            }
            start = startIndex.createValue(startName, params.startValue)
        } else {
            // With no start bound, ResponseEntry.DEFAULT becomes the lower limit that isInRange
            // compares against.
            start = ResponseEntry.DEFAULT
        }
        this.cache = start
        val end: ResponseEntry?
        if (params.hasEnd()) {
            if (!params.hasEnd()) {
                Assertions.fail("Cannot get index end name if start has not been set")
                throw NullPointerException()
            }
            // An end without a name uses Codec.MAX_KEY for the name part, mirroring the start
            // case.
            var endName = params.endName
            if (endName == null) {
                endName = Codec.MAX_KEY
            }
            val endIndex = params.filter
            if (!params.hasEnd()) {
                Assertions.fail("Cannot get index end value if start has not been set")
                throw NullPointerException()
            }
            end = endIndex.createValue(endName, params.endValue)
        } else {
            // No end bound means the range runs to this index's maximum node: null leaves it open.
            end = null
        }
        this.holder = end
    }

    /**
     * Code 19 builds a script environment: a root Scope with its evaluator, a child scope in
     * helper, and a module registry in holder. Any other code sets up the snackbar queue with a
     * plain lock object and a main-looper Handler. newInstance passes 13, so the shared instance
     * takes the second branch.
     */
    constructor(b: Byte) {
        when (b.toInt()) {
            19 -> {
                val evaluator = CommandEvaluator(5.toByte())
                this.source = evaluator
                // The root scope sits in cache, where evaluateArgs checks it with ScopeGuard.
                // Evaluation calls receive the scope passed to them instead.
                val scope = Scope(null, evaluator)
                this.cache = scope
                this.helper = scope.createChild()
                val modules = ModuleRegistry(1.toByte())
                this.holder = modules
                // require is bound to the same registry that receives the platform module below,
                // so that module is registered under "internal.platform" in the registry require
                // was given.
                scope.define("require", RequireFunction(modules))
                val platform = PlatformModule.INSTANCE
                modules.entries.put("internal.platform", platform)
                scope.define("runtime.counter", ScriptNumber(0.0))
            }
            else -> {
                this.source = Any()
                // The Handler runs on the main looper, so the delayed timeout messages from
                // scheduleRelease are handled on the main thread by MessageCallback.
                this.helper = Handler(Looper.getMainLooper(), MessageCallback(this, 2.toByte()))
            }
        }
    }

    /**
     * Stores the arguments in declaration order: config, callback, state, then keyGenerator in
     * holder.
     */
    constructor(config: SessionConfig, callback: SessionCallback, state: SessionState, keyGenerator: SafeKeyGenerator) {
        this.source = config
        this.helper = callback
        this.cache = state
        this.holder = keyGenerator
    }

    /**
     * Only holder is set, and resolveModelPaths later reads it as TranslateJni; the other three
     * fields start null.
     */
    constructor(d: TranslateJni?) {
        this.holder = d
    }

    /**
     * Reads a flatbuffer table. offset() returns 0 for an absent field, and then the code uses 0
     * or an empty count. For a vector field, the int at the field position is a relative offset to
     * the vector, whose first int is its length.
     */
    constructor(typeface: Typeface?, metadataList: TypefaceTable) {
        this.holder = typeface
        this.source = metadataList
        this.cache = EmojiTrieNode(1024)
        // Length of the flatbuffer vector referenced by vtable entry 6
        val listOffset = metadataList.offset(6)
        val count: Int
        if (listOffset != 0) {
            val vectorOffset = listOffset + metadataList.position
            val vectorStart = (metadataList.data as ByteBuffer).getInt(vectorOffset) + vectorOffset
            count = (metadataList.data as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Each entry gets two chars because Character.toChars writes either one char or a
        // surrogate pair. For example, 3 entries give a 6-char array, and entry i starts at index
        // 2*i.
        this.helper = CharArray(count shl 1)
        // Recomputes the same vector length so the loop runs once per metadata entry.
        val listOffset2 = metadataList.offset(6)
        val count2: Int
        if (listOffset2 != 0) {
            val vectorOffset = listOffset2 + metadataList.position
            val vectorStart = (metadataList.data as ByteBuffer).getInt(vectorOffset) + vectorOffset
            count2 = (metadataList.data as ByteBuffer).getInt(vectorStart)
        } else {
            count2 = 0
        }
        for (i in 0 until count2) {
            val metadata = CodepointTable(this, i)
            val item = metadata.getAccessor()
            val codepointOffset = item.offset(4)
            // If an entry has no codepoint field, it writes codepoint 0 into its slot.
            Character.toChars(
                if (codepointOffset != 0) (item.data as ByteBuffer).getInt(codepointOffset + item.position) else 0,
                this.helper as CharArray,
                i shl 1
            )
            val item2 = metadata.getAccessor()
            val codepointsOffset = item2.offset(16)
            val codepointCount: Int
            if (codepointsOffset != 0) {
                val vectorOffset = codepointsOffset + item2.position
                val vectorStart = (item2.data as ByteBuffer).getInt(vectorOffset) + vectorOffset
                codepointCount = (item2.data as ByteBuffer).getInt(vectorStart)
            } else {
                codepointCount = 0
            }
            // An entry whose codepoint vector is missing or empty fails here, before anything is
            // inserted into the trie.
            MetadataChecks.require("invalid metadata codepoint length", codepointCount > 0)
            val node = this.cache as EmojiTrieNode
            val item3 = metadata.getAccessor()
            val codepointsOffset2 = item3.offset(16)
            val length: Int
            if (codepointsOffset2 != 0) {
                val vectorOffset = codepointsOffset2 + item3.position
                val vectorStart = (item3.data as ByteBuffer).getInt(vectorOffset) + vectorOffset
                length = (item3.data as ByteBuffer).getInt(vectorStart)
            } else {
                length = 0
            }
            // Inserts the entry into the trie across codepoint positions 0 to length-1. An entry
            // with 2 codepoints uses the range 0..1.
            node.put(metadata, 0, length - 1)
        }
    }

    /**
     * Leaves all four fields null until a caller assigns them.
     */
    constructor()

    /**
     * Needs the script-environment instance built with code 19. It converts each statement in
     * order and checks the root scope each time. Deferred or command values are run through the
     * evaluator in the given scope. Only the last result is returned, and no statements gives
     * UNDEFINED.
     */
    fun evaluateArgs(scope: Scope, vararg statements: ScriptStatement): ScriptValue {
        var result = ScriptValue.UNDEFINED
        for (statement in statements) {
            result = ScriptValues.convert(statement)
            ScopeGuard.check(this.cache as Scope)
            if (result is DeferredValue || result is CommandValue) {
                result = (this.source as CommandEvaluator).evaluate(scope, result)
            }
        }
        return result
    }

    /**
     * First writes three rapid-response config values as files in the model directory for the
     * language pair. It then sets source, helper and cache to the paths of the nmt, fallback and
     * stt files in directory, or to null for each file that doesn't exist.
     */
    fun resolveModelPaths(directory: String?, sourceLanguage: String?, targetLanguage: String?) {
        val manager = (this.holder as TranslateJni).d
        val configHolder = manager.configHolder
        val file = manager.pathResolver.getModelDirectory(ModelKey.of(sourceLanguage, targetLanguage), false)
        val pairName = ModelFileManager.languagePairName(sourceLanguage, targetLanguage)
        try {
            // The directory must exist before writeFile creates files inside it.
            FileUtils.ensureDirectory(file)
            val nmtKey = "nl_translate_rapid_response_nmt_" + pairName
            val config = configHolder.config as RemoteConfig
            val nmtContent = config.getValue(nmtKey)
            ModelFileManager.writeFile(
                file,
                "nmt_rapid_response_" + ModelFileManager.languagePairName(sourceLanguage, targetLanguage) + ".pb.bin",
                nmtContent
            )
            val pbmtContent = config.getValue("nl_translate_rapid_response_pbmt_" + pairName)
            ModelFileManager.writeFile(
                file,
                "fallback_to_pb_" + ModelFileManager.languagePairName(sourceLanguage, targetLanguage) + ".pb.bin",
                pbmtContent
            )
            val sttContent = config.getValue("nl_translate_rapid_response_stt_" + pairName)
            ModelFileManager.writeFile(
                file,
                "stt_rapid_response_" + ModelFileManager.languagePairName(sourceLanguage, targetLanguage) + ".pb.bin",
                sttContent
            )
        } catch (e: IOException) {
            // An IOException from any write skips the remaining writes and is logged as a load
            // error. The method still goes on to the existence checks below.
            val pairInfo = LanguagePairInfo()
            pairInfo.sourceLanguage = sourceLanguage
            pairInfo.targetLanguage = targetLanguage
            val event = TranslatorEvent(pairInfo)
            val loggerContext = manager.loggerContext
            TranslateLogger(loggerContext.context, loggerContext.options, event)
                .logError(TranslateErrorCode.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN, TranslateEventName.ON_DEVICE_TRANSLATOR_LOAD)
        }
        // These lookups use the directory argument, and each field gets a path only if that file
        // exists at that moment.
        val nmtFile = File(directory, StringUtils.join("nmt_rapid_response_", ModelFileManager.languagePairName(sourceLanguage, targetLanguage), ".pb.bin"))
        val fallbackFile = File(directory, StringUtils.join("fallback_to_pb_", ModelFileManager.languagePairName(sourceLanguage, targetLanguage), ".pb.bin"))
        val sttFile = File(directory, StringUtils.join("stt_rapid_response_", ModelFileManager.languagePairName(sourceLanguage, targetLanguage), ".pb.bin"))
        this.source = if (!nmtFile.exists()) null else nmtFile.path
        this.helper = if (!fallbackFile.exists()) null else fallbackFile.path
        this.cache = if (sttFile.exists()) sttFile.path else null
    }

    /**
     * Walks the list of source codes starting at index: 0 loads from the local container store
     * with a freshness check, 1 runs a storage load by URL, and 2 runs a network fetch. Each
     * callback receives i so it can continue the cascade at i+1.
     */
    fun fetchResource(request: ContainerRequest, list: List<*>, index: Int, callback: ResourceCallback, listener: Any?) {
        var i = index
        if (i == 0) {
            Log.isLoggable("GoogleTagManager", 2)
            i = 0
        }
        // Past the end, the caller gets status 16 along with the last source tried. For example,
        // with list [0,1,2] and i=3, list[2]=2 is reported. enqueueFetch requires a non-empty
        // list, so i-1 is a valid index.
        if (i >= list.size) {
            val message = "There is no valid resource for the container: " +
                ((request.resource as ResourceDescriptor).containerId as String?).toString()
            Log.isLoggable("GoogleTagManager", 2)
            callback.onResult(ContainerResult(Status(16, message), list[--i] as Int?, null, null))
            return
        }
        val intValue = list[i] as Int
        when (intValue) {
            0 -> {
                val descriptor = request.resource as ResourceDescriptor
                val cached = (this.cache as HashMap<String?, CachedResource?>)[descriptor.containerId as String?]
                // Preview requests skip the freshness check and always go to the load below.
                if (!(request.resource as ResourceDescriptor).isPreview) {
                    val timestamp: Long
                    if (cached != null) {
                        timestamp = cached.timestamp
                    } else {
                        val file = (this.helper as ContainerStorage).resourceFile(descriptor.containerId as String?)
                        // With no in-memory entry, the file's modification time is used instead. A
                        // missing file gives 0, which is always stale.
                        timestamp = if (file.exists()) file.lastModified() else 0L
                    }
                    // Data younger than 15 minutes is still fresh; try the next source instead
                    if (timestamp + 900000L >= System.currentTimeMillis()) {
                        // A fresh result skips this source entirely. For example, data written 5
                        // minutes ago gives timestamp+900000 > now, so the cascade moves on to
                        // list[i+1].
                        fetchResource(request, list, i + 1, callback, listener)
                        return
                    }
                }
                // Keeps one ScheduledFetch per container id, created on first use. A missing
                // resource uses the key "".
                val pendingFetches = this.holder as HashMap<String?, ScheduledFetch?>
                val resource = request.resource as ResourceDescriptor?
                var scheduled = pendingFetches[if (resource == null) "" else resource.containerId as String?]
                if (scheduled == null) {
                    scheduled = ScheduledFetch()
                    val resource2 = request.resource as ResourceDescriptor?
                    pendingFetches.put(if (resource2 == null) "" else resource2.containerId as String?, scheduled)
                }
                Log.isLoggable("GoogleTagManager", 2)
                val context = this.source as Context?
                val fetchCallback = ContainerFetchCallback(this, 0, request, list, i, callback, listener)
                // The lock on the ScheduledFetch makes cancelling the old task and storing the new
                // one a single step per container. cancel(false) lets a load already running
                // finish, and the new task runs with no delay.
                synchronized(scheduled) {
                    val pending = scheduled.pending
                    if (pending != null) {
                        pending.cancel(false)
                    }
                    val task = ContainerLoadTask(context, request, fetchCallback)
                    scheduled.pending = scheduled.executor.schedule(task, 0L, TimeUnit.MILLISECONDS)
                }
            }
            1 -> {
                val descriptor = request.resource as ResourceDescriptor
                Log.isLoggable("GoogleTagManager", 2)
                val taskHelper = this.helper as ContainerStorage
                val url = descriptor.url()
                // Sources 1 and 2 hand their callback a null listener; only source 0 passes
                // listener on.
                val fetchCallback = ContainerFetchCallback(this, 1, request, list, i, callback, null)
                val task = ContainerLoadTask(8.toByte(), taskHelper, url, fetchCallback, false)
                (taskHelper.executor as ExecutorService).execute(task)
            }
            2 -> {
                val descriptor = request.resource as ResourceDescriptor
                Log.isLoggable("GoogleTagManager", 2)
                val taskHelper = this.helper as ContainerStorage
                val url = descriptor.url()
                val environment = descriptor.environment as String?
                val fetchCallback = ContainerFetchCallback(this, 2, request, list, i, callback, null)
                val task = NetworkFetchTask(taskHelper, url, environment, fetchCallback, 16.toByte())
                (taskHelper.executor as ExecutorService).execute(task)
            }
            else -> {
                // For an unknown code, the error is reported and the callback is never called.
                ErrorReporter.report("Unknown fetching source: " + i)
            }
        }
    }

    /**
     * Builds the request for containerId, marking it preview only when the preview mode is 2 and
     * the preview targets this same container. The list must be non-empty. It is wrapped as
     * unmodifiable and the cascade starts at index 0.
     */
    fun enqueueFetch(containerId: String, environment: String?, authToken: String?, list: ArrayList<*>, callback: ResourceCallback, listener: Any?) {
        Preconditions3.checkArgument(!list.isEmpty())
        val request = ContainerRequest(15.toByte())
        val preview = PreviewManager.getInstance()
        val isPreview = preview.mode == 2 && containerId == preview.containerId
        val previewUrl = PreviewManager.getInstance().previewUrl
        val descriptor = ResourceDescriptor()
        Preconditions3.checkNotNull(containerId)
        descriptor.containerId = containerId
        descriptor.environment = environment
        descriptor.authToken = authToken
        descriptor.isPreview = isPreview
        descriptor.previewUrl = previewUrl
        request.resource = descriptor
        fetchResource(request, Collections.unmodifiableList(list), 0, callback, listener)
    }

    /**
     * Writes one cache entry under a per-key lock. If an entry already exists it writes nothing.
     * An edit the encoder rejects or fails on is aborted. Every return path goes through the
     * finally block, which releases the key.
     */
    override fun fetch(key: MessageDigestUpdater, writer: CacheWriter) {
        val safeKey = (this.source as SafeKeyGenerator).getSafeKey(key)
        val locker = this.cache as WriteLocker
        // The locker's monitor guards only the lock map and holder count. The WriteLock itself is
        // taken outside it, so writers of other keys aren't blocked.
        val writeLock = synchronized(locker) {
            var entry = (locker.locks as HashMap<String?, WriteLock?>)[safeKey]
            if (entry == null) {
                val pool = locker.pool as WriteLockPool
                // Tries to reuse a lock from the pool, whose queue has its own monitor. A new
                // WriteLock is made only when the pool is empty.
                entry = synchronized(pool.queue) {
                    pool.queue.poll() as WriteLock?
                }
                if (entry == null) {
                    entry = WriteLock()
                }
                (locker.locks as HashMap<String?, WriteLock?>).put(safeKey, entry)
            }
            // Counts the users of this key's lock; the release(safeKey) call in the finally block
            // is its counterpart.
            entry.holders++
            entry
        }
        writeLock.lock.lock()
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Objects.toString(key)
            }
            val editor = try {
                val store = openDiskCache()
                // An entry already stored means nothing is written.
                if (store.get(safeKey) != null) {
                    return
                }
                // edit returns null while another editor is open for the same key, so that case
                // throws.
                val edit = store.edit(safeKey) ?: throw IllegalStateException("Had two simultaneous puts for: " + safeKey)
                try {
                    val file = edit.file()
                    // The encoder writes the data into the edit's file, and only a true result
                    // commits it.
                    if ((writer.encoder as FileValidator).validate(writer.data, file, writer.options as DecodeOptions)) {
                        edit.owner.completeEdit(edit, true)
                        edit.committed = true
                    }
                } catch (e: Throwable) {
                    // Any throwable aborts an uncommitted edit, ignores errors from the abort
                    // itself, and is then rethrown.
                    if (!edit.committed) {
                        try {
                            edit.abort()
                        } catch (e1: IOException) {
                        }
                    }
                    throw e
                }
                // A committed edit returns here. An uncommitted one leaves the try block and is
                // aborted below.
                if (edit.committed) {
                    return
                }
                edit
            } catch (e: IOException) {
                Log.isLoggable("DiskLruCacheWrapper", 5)
                return
            }
            try {
                editor.abort()
            } catch (e: IOException) {
            }
        } finally {
            (this.cache as WriteLocker).release(safeKey)
        }
    }

    /**
     * Returns true when the Lazy flag is off or there is no capture result. Otherwise it looks up
     * the active physical camera's zoom ratio: 0.6 gives true, 2.0 gives false, and an unknown id
     * or ratio gives true.
     */
    suspend fun checkFeatureEnabled(resultSource: CaptureResultSource): Boolean {
        val flag = this.holder as Lazy<*>
        if (!(flag.value as Boolean)) {
            return true
        }
        val wrapper = resultSource.invoke() as CaptureResultWrapper?
        if (wrapper == null) {
            return true
        }
        val key = CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID
        val physicalId: String? = wrapper.captureResult.get(key)
        var isWide: Boolean? = null
        if (physicalId != null) {
            val cameraManager = this.helper as CameraManagerCompat
            // The physical id is verified before its characteristics are read.
            CameraIdCheck.verify(physicalId)
            val characteristics = cameraManager.getCharacteristics(physicalId)
            val zoom = (this.cache as ZoomRatioProvider).getZoomRatio(characteristics)
            if (zoom != null) {
                isWide = zoom < 1.0f
            }
        }
        return isWide ?: true
    }

    /**
     * Priority changes leave the snapshot as it is in this filter.
     */
    override fun updatePriority(snapshot: SnapshotMapper, newPriority: Entry): SnapshotMapper {
        return snapshot
    }

    /**
     * Returns the inner IndexedFilter from the QueryParams constructor, which does the indexing
     * work after range trimming.
     */
    override fun indexedFilter(): ChangeFilter {
        return this.source as IndexedFilter
    }

    /**
     * Reading the Lazy value computes it on first use; the method returns its negation.
     */
    fun isDisabled(): Boolean {
        return !((this.holder as Lazy<*>).value as Boolean)
    }

    /**
     * name is ignored; the whole editor is flushed.
     */
    fun flushEntry(name: String?) {
        (this.cache as CacheEditor).flush()
    }

    /**
     * Works only while the record's listener is still reachable. It clears the record's pending
     * timeouts and posts message 1, with event as arg1, to the shared snackbar handler. Returns
     * false if the listener was collected.
     */
    fun dispatchMessage(record: SnackbarRecord, event: Int): Boolean {
        val callback = record.callback.get() as Listener2?
        if (callback != null) {
            (this.helper as Handler).removeCallbacksAndMessages(record)
            val handler = SnackbarHost.handler
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.target))
            return true
        }
        return false
    }

    override fun getIndex(): KeyedComparator {
        return this.helper as KeyedComparator
    }

    /**
     * Returns the first file of the stored entry. Both a missing entry and an IOException give
     * null.
     */
    override fun getFile(key: MessageDigestUpdater): File? {
        val safeKey = (this.source as SafeKeyGenerator).getSafeKey(key)
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Objects.toString(key)
        }
        try {
            val value = openDiskCache().get(safeKey)
            if (value != null) {
                return value.files[0]
            }
            return null
        } catch (e: IOException) {
            Log.isLoggable("DiskLruCacheWrapper", 5)
            return null
        }
    }

    /**
     * Opens the store lazily on first use, under the instance monitor, and caches it in holder. If
     * opening throws, holder stays null and the next call tries again.
     */
    @Synchronized
    @Throws(IOException::class)
    fun openDiskCache(): DiskCacheStore {
        var store = this.holder as DiskCacheStore?
        if (store == null) {
            store = DiskCacheStore.open(this.helper as File)
            this.holder = store
        }
        return store
    }

    override fun filtersNodes(): Boolean {
        return true
    }

    /**
     * A leaf node becomes an empty snapshot. Otherwise the priority is stripped and each child
     * outside the bounds is set to EMPTY, which removes it, before the result goes to the inner
     * filter.
     */
    override fun updateFullNode(oldSnapshot: SnapshotMapper, newSnapshot: SnapshotMapper, accumulator: RangeCallback?): SnapshotMapper {
        var filtered: SnapshotMapper
        if (newSnapshot.node.isLeafNode()) {
            filtered = SnapshotMapper(ValueNode.EMPTY, this.helper as KeyedComparator)
        } else {
            filtered = SnapshotMapper(newSnapshot.node.updatePriority(ValueNode.EMPTY), newSnapshot.index, newSnapshot.indexed)
            for (child in newSnapshot.node) {
                if (!isInRange(child)) {
                    filtered = filtered.updateChild(child.key, ValueNode.EMPTY)
                }
            }
        }
        (this.source as IndexedFilter).updateFullNode(oldSnapshot, filtered, accumulator)
        return filtered
    }

    override fun updateChild(
        snapshot: SnapshotMapper,
        key: Codec,
        child: Entry,
        childSource: ChildKey?,
        childLookup: RangeFilter?,
        accumulator: RangeCallback?
    ): SnapshotMapper {
        // A child outside the bounds is passed on as EMPTY, so an update that moves a child out of
        // range deletes it from the view.
        val newChild: Entry = if (!isInRange(ResponseEntry(key, child))) ValueNode.EMPTY else child
        return (this.source as IndexedFilter).updateChild(snapshot, key, newChild, childSource, childLookup, accumulator)
    }

    /**
     * Sends the id token together with the request id from helper as call 0. Success delivers the
     * result to the sink, and failure goes to onFailure with the exception's message.
     */
    fun dispatchEvent(response: Any) {
        val token = (response as TokenResponse).idToken
        val requestId = this.helper as String?
        val request = TokenRequest(token, requestId)
        val sink = this.cache as AuthResultSink
        // The follow-up call goes to the auth server; its answer or failure goes to the sink.
        (this.holder as ApiClient).call(0, request).addOnCompleteListener { task ->
            if (task.isSuccessful) sink.onSuccess(task.result) else onFailure(task.exception?.message)
        }
    }

    /**
     * Wraps the local records with the filter decorator, then applies the limit only if one was
     * given.
     */
    override fun getLocalRecords(): ChainResult {
        val records = (this.source as SyncSource).getLocalRecords()
        val filter = this.cache as ChainResult?
        val wrapper = RecordSourceWrapper(records, 1.toByte())
        wrapper.decorator = filter
        val limit = this.holder as Int?
        if (limit != null) {
            return LimitedRecordSource(limit, wrapper)
        }
        return wrapper
    }

    /**
     * Returns the first matching row, or null. A null workSpecId is bound as NULL, and since SQL
     * "= NULL" never matches, that query finds no row. The cursor and query are released in
     * finally, even when reading a column throws.
     */
    fun findSystemIdInfo(id: WorkSpecKey): SystemIdInfo? {
        val workSpecId = id.workSpecId
        val generation = id.generation
        val database: WorkDatabase = this.source as WorkDatabase_Impl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2)
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        query.bindLong(2, generation.toLong())
        // Room's check that no suspending transaction is active on this thread before a blocking
        // query.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query)
        val info: SystemIdInfo?
        try {
            // Column positions are looked up by name, so the row can be read whatever order SELECT
            // * returns.
            val workSpecIdColumn = CursorUtils.getColumnIndex(cursor, "work_spec_id")
            val generationColumn = CursorUtils.getColumnIndex(cursor, "generation")
            val systemIdColumn = CursorUtils.getColumnIndex(cursor, "system_id")
            if (cursor.moveToFirst()) {
                val storedId = if (!cursor.isNull(workSpecIdColumn)) cursor.getString(workSpecIdColumn) else null
                val storedGeneration = cursor.getInt(generationColumn)
                val systemId = cursor.getInt(systemIdColumn)
                info = SystemIdInfo(storedId, storedGeneration, systemId)
            } else {
                info = null
            }
        } finally {
            cursor.close()
            query.release()
        }
        return info
    }

    /** The DAO's names, as Java's alarm scheduler calls them. */
    fun getSystemIdInfo(id: WorkSpecKey): SystemIdInfo? = findSystemIdInfo(id)

    /**
     * Alias that forwards to handleSystemAlarm, which performs the insert.
     */
    fun insertSystemIdInfo(info: SystemIdInfo) = handleSystemAlarm(info)

    /**
     * Inserts one row in a transaction. setTransactionSuccessful is reached only if insert
     * returns, so a throwing insert leaves the transaction unmarked when it ends.
     */
    fun handleSystemAlarm(info: SystemIdInfo) {
        val database: WorkDatabase = this.source as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (this.helper as EntityInsertionAdapter<SystemIdInfo>).insert(info)
            database.setTransactionSuccessful()
        } finally {
            // endTransaction() runs in finally, so it always follows beginTransaction(), even when the insert throws.
            database.endTransaction()
        }
    }

    /**
     * Runs the UI task only while the weakly referenced target is alive. helper must be an
     * Activity, because runOnUiThread comes from Activity.
     */
    fun notifyListeners(list: ArrayList<*>?) {
        if ((this.source as WeakReference<*>).get() != null) {
            val context = this.helper as Context
            (context as Activity).runOnUiThread(RunnableTask2(this, list, 25.toByte()))
        }
    }

    /**
     * Matches by reference identity, and is false when there is no current record or no callback.
     */
    fun isCurrentRequest(callback: Listener2?): Boolean {
        val current = this.cache as SnackbarRecord?
        return current != null && callback != null && current.callback.get() === callback
    }

    /**
     * Parses text as JSON and reads "country". A supported country runs the UI task and returns.
     * Unparseable text or a missing country clears purchaseInProgress without reporting any error
     * state.
     */
    override fun onText(text: String?) {
        val gate = this.holder as PurchaseManager2
        val activity = this.source as Activity
        try {
            if (RegionUtils.isSupported(activity, JSONObject(text).getString("country"))) {
                activity.runOnUiThread(RoomInvalidationTask(this, 16.toByte()))
                return
            }
            // State 3 (billing unavailable) is set only for a parsed but unsupported country.
            gate.reportPaymentError(3)
        } catch (e: JSONException) {
            gate.purchaseInProgress = false
        }
    }

    /**
     * Only a failure whose AuthException code ends with INVALID_RECAPTCHA_TOKEN triggers a forced
     * token refresh for the tenant and action, chained into the continuation in holder. Every
     * other case, success included, returns the original task unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        val tenant = this.source as String?
        if (!task.isSuccessful) {
            val exception = task.exception
            Preconditions3.checkNotNull(exception)
            if (exception is AuthException && exception.errorCode.endsWith("INVALID_RECAPTCHA_TOKEN")) {
                if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                    "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + tenant
                }
                return (this.helper as RecaptchaSource)
                    .refreshRecaptchaToken(tenant, true, this.cache as RecaptchaAction)
                    .continueWithTask(this.holder as Continuation<String, Task<Any?>>)
            }
        }
        return task
    }

    /**
     * Applies the mapper decorator first and the filter decorator on top of it, then the optional
     * limit. So the filter sees records that have already been mapped.
     */
    override fun getRemoteRecords(): ChainResult {
        val records = (this.source as SyncSource).getRemoteRecords()
        val filter = this.cache as ChainResult?
        val mapper = this.helper as ChainResult?
        val mapped = RecordSourceWrapper(records, 2.toByte())
        mapped.decorator = mapper
        val filtered = RecordSourceWrapper(mapped, 0.toByte())
        filtered.decorator = filter
        val limit = this.holder as Int?
        if (limit != null) {
            return LimitedRecordSource(limit, filtered)
        }
        return filtered
    }

    /**
     * Reads the bounds stored by the QueryParams constructor, with the index from helper as the
     * ordering.
     */
    fun isInRange(node: ResponseEntry): Boolean {
        val index = this.helper as KeyedComparator
        // Both bounds are inclusive: start <= node <= end under this index. A null end is open.
        return index.compare(this.cache as ResponseEntry, node) <= 0 && (this.holder == null || index.compare(node, this.holder) <= 0)
    }

    /**
     * Under the queue lock, pauses only the current record. Its pending timeout is removed, and
     * pausing twice does nothing.
     */
    fun pauseRequest(callback: Listener2?) {
        synchronized(this.source as Any) {
            if (isCurrentRequest(callback)) {
                val current = this.cache as SnackbarRecord
                if (!current.paused) {
                    current.paused = true
                    (this.helper as Handler).removeCallbacksAndMessages(current)
                }
            }
        }
    }

    /**
     * Resuming restarts the full timeout through scheduleRelease rather than any remaining time.
     */
    fun resumeRequest(callback: Listener2?) {
        synchronized(this.source as Any) {
            if (isCurrentRequest(callback)) {
                val current = this.cache as SnackbarRecord
                if (current.paused) {
                    current.paused = false
                    scheduleRelease(current)
                }
            }
        }
    }

    fun scheduleRelease(record: SnackbarRecord) {
        val handler = this.helper as Handler
        var duration = record.duration
        // -2 never times out; other non-positive durations map to preset delays
        if (duration == -2) {
            return
        }
        // For example, duration -1 becomes 1500 ms, 0 or -3 become 2750 ms, and 4000 stays 4000
        // ms.
        if (duration <= 0) {
            if (duration == -1) {
                duration = 1500
            } else {
                duration = 2750
            }
        }
        // Removing earlier messages first leaves at most one pending timeout per record.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration.toLong())
    }

    /**
     * Promotes the waiting record to current and tells the shared handler to show it with message
     * 0. If its listener was collected, current becomes null and no other record is promoted.
     */
    fun releaseNext() {
        val next = this.holder as SnackbarRecord?
        if (next != null) {
            this.cache = next
            this.holder = null
            val callback = next.callback.get() as Listener2?
            if (callback != null) {
                val handler = SnackbarHost.handler
                handler.sendMessage(handler.obtainMessage(0, callback.target))
                return
            }
            this.cache = null
        }
    }

    /**
     * Wraps the message in an ERROR_INTERNAL_ERROR AuthException, or uses a default message when
     * it is null.
     */
    fun onFailure(message: String?) {
        (this.cache as AuthResultSink).setFailure(AuthException("ERROR_INTERNAL_ERROR", message ?: "An internal error has occurred."))
    }

    companion object {
        @JvmField
        var instance: SyncCoordinator? = null

        /**
         * Creates the shared instance with code 13 on first call, which gives the snackbar-queue
         * setup; later calls return that same object.
         */
        @JvmStatic
        fun newInstance(): SyncCoordinator {
            var current = instance
            if (current == null) {
                current = SyncCoordinator(13.toByte())
                instance = current
            }
            return current
        }

        /** The shared instance, as Java callers ask for it. */
        @JvmStatic
        fun getInstance(): SyncCoordinator = newInstance()
    }
}
