/*
 * Acts as one adapter object for many unrelated callback and helper roles. A tag byte `kind` and
 * two untyped slots, `primary` and `secondary`, hold the role's data. Each constructor fills the
 * slots for one role, and each interface method casts the slots to the types its role needs, so a
 * method called on an instance built for another role fails at its first cast. The roles include
 * app event logging with purchase dedupe, seek bar drawable tiling, camera zoom cropping and
 * opening, an encoder registry, click handling for menus and dialogs, sound playback callbacks,
 * progress callbacks, JSON body conversion and a token-fetch continuation. The companion object
 * holds shared static state, and most of its accessors do nothing or return null while
 * `CrashGuard` lists this class as blocked.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.os.Trace
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSeekBar
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvotix.activities.Application
import com.norvotix.activities.MainActivity
import com.norvotix.activities.baseGames.AbstractActivity
import com.norvotix.languages.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.math.BigDecimal
import java.util.Collections
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.coroutineContext
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MultiPurposeDelegate : EncoderRegistry, ViewClickHandler, ZoomController, PlaybackListener, ActionModeCallback,
    CompletionObserver, ProgressTaskListener, RefreshListener, CallCallback, Continuation<Any, Any?>, FlowSource,
    BodyConverter {

    /**
     * Role tag set by every constructor; `onViewClicked` branches on it (5, 14, 18, 19, anything
     * else), and `constructor(kind)` uses it to pick which slots to fill.
     */
    var kind: Byte = 0
    /**
     * First role slot; what it holds depends on the constructor, e.g. the `AbsSeekBar` for kind 1,
     * the context name for event logging, the `CameraUnit` for kind 13.
     */
    var primary: Any? = null
    /**
     * Second role slot; some methods replace it after construction: `getEncoders` caches a
     * snapshot here, `tileDrawable` stores the first bitmap it meets, and `updateAttributes` swaps
     * in the new map.
     */
    var secondary: Any? = null

    companion object {
        /**
         * Shared scheduled executor, read here only through the guarded `currentExecutor`.
         */
        @JvmField
        var executor: ScheduledThreadPoolExecutor? = null

        /**
         * Volatile, so a read on any thread sees the most recent write without taking a lock.
         */
        @JvmField
        @Volatile
        var cachedId: String? = null

        @JvmField
        var enabled: Boolean = false

        /**
         * Single shared monitor object handed out by `currentLock`.
         */
        @JvmField
        val lock: Any = Any()

        @JvmField
        val sharedConfig = TaggedConfig(7.toByte())

        /**
         * Order matters: `loadFromAttributes` reads index 0 as the indeterminate drawable and
         * index 1 as the progress drawable.
         */
        @JvmField
        val PROGRESS_ATTRS = intArrayOf(android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable)

        @JvmField
        val sharedMarker = TaggedMarker(1.toByte())

        /**
         * Static entry point for both `logEvent` and `logImplicitEvent`, always passing null
         * extras. While `CrashGuard` blocks the class it does nothing, and any Throwable from
         * `logEventInternal` is handed to `CrashGuard.report` instead of reaching the caller.
         */
        @JvmStatic
        fun logEventSafely(
            logger: MultiPurposeDelegate,
            eventName: String?,
            valueToSum: Double?,
            params: Bundle?,
            isImplicit: Boolean,
            sessionId: UUID?
        ) {
            // Checked before the try, so a blocked class skips the work entirely rather than
            // failing and reporting again.
            if (CrashGuard.blocked.contains(MultiPurposeDelegate::class.java)) {
                return
            }
            // The same check-then-try-then-report pattern is repeated in the accessors below, so
            // callers get null instead of an exception.
            try {
                logger.logEventInternal(eventName, valueToSum, params, isImplicit, sessionId, null)
            } catch (e: Throwable) {
                CrashGuard.report(MultiPurposeDelegate::class.java, e)
            }
        }

        // Encodes each name as a quoted, escaped JSON string for fast key matching.
        @JvmStatic
        fun optionsOf(vararg names: String): MultiPurposeDelegate? {
            // An `IOException` from the buffer writes is passed to `Failures.raise`; null is
            // returned only if that call returns.
            try {
                // One encoded entry per name, at the same index as the name in `names`.
                val encoded = arrayOfNulls<EncodedBytes>(names.size)
                val buffer = WriteBuffer()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = JsonEscapes.REPLACEMENTS
                    // Byte 34 is the ASCII double quote, so each name is wrapped in quotes before
                    // and after its escaped text.
                    buffer.writeByte(34)
                    val length = name.length
                    var last = 0
                    for (j in 0 until length) {
                        val ch = name[j]
                        val replacement: String = when {
                            // Characters below 0x80 use the replacement table; a null entry means
                            // the character needs no escaping, and `continue` leaves it in the
                            // pending unescaped run.
                            ch < '\u0080' -> replacements[ch.code] ?: continue
                            // The two line and paragraph separators lie outside the table's range,
                            // so they get explicit escapes.
                            ch == '\u2028' -> "\\u2028"
                            ch == '\u2029' -> "\\u2029"
                            else -> continue
                        }
                        // Flushes the unescaped run before the replacement. E.g. a 5-char name
                        // with a replaceable char at index 2 writes chars 0..2, the replacement,
                        // then sets `last` to 3.
                        if (last < j) {
                            buffer.writeRange(last, j, name)
                        }
                        buffer.writeString(replacement)
                        last = j + 1
                    }
                    // Writes the tail after the last replacement; in the example above this copies
                    // chars 3..5. A name with no replacements is copied whole here.
                    if (last < length) {
                        buffer.writeRange(last, length, name)
                    }
                    buffer.writeByte(34)
                    buffer.readByte()
                    encoded[i] = buffer.readBytes(buffer.size)
                }
                // Kind 27 instance: `primary` gets a clone of the names array, so later changes to
                // the caller's array do not reach it, and `secondary` gets the encoded key
                // options.
                return MultiPurposeDelegate(27.toByte(), names.clone(), KeyOptions.of(encoded), false)
            } catch (e: IOException) {
                Failures.raise(e)
                return null
            }
        }

        /**
         * Guarded read of the volatile id; returns null while the class is blocked.
         */
        @JvmStatic
        fun currentId(): String? {
            if (CrashGuard.blocked.contains(MultiPurposeDelegate::class.java)) {
                return null
            }
            try {
                return cachedId
            } catch (e: Throwable) {
                CrashGuard.report(MultiPurposeDelegate::class.java, e)
                return null
            }
        }

        /**
         * Guarded read of the shared executor; returns null while the class is blocked, even if
         * the executor is set.
         */
        @JvmStatic
        fun currentExecutor(): ScheduledThreadPoolExecutor? {
            if (CrashGuard.blocked.contains(MultiPurposeDelegate::class.java)) {
                return null
            }
            try {
                return executor
            } catch (e: Throwable) {
                CrashGuard.report(MultiPurposeDelegate::class.java, e)
                return null
            }
        }

        /**
         * Guarded read of the shared lock object; returns null while the class is blocked.
         */
        @JvmStatic
        fun currentLock(): Any? {
            if (CrashGuard.blocked.contains(MultiPurposeDelegate::class.java)) {
                return null
            }
            try {
                return lock
            } catch (e: Throwable) {
                CrashGuard.report(MultiPurposeDelegate::class.java, e)
                return null
            }
        }

        /**
         * Builds a new `AttributeMap` holding only the keys of `attributes` that appear in `list`.
         * E.g. `{a:1, b:2, c:3}` with `[a, c]` gives `{a:1, c:3}`; list entries with no matching
         * key are ignored, and the input map is not changed.
         */
        @JvmStatic
        fun retainKeys(attributes: AttributeMap, list: List<*>): AttributeMap {
            val source: Map<*, *> = attributes.values
            // Removal happens on a copy while iterating the source keys, so the loop never
            // modifies the collection it iterates.
            val copy = HashMap<Any?, Any?>(source)
            val keep = HashSet<Any?>(list)
            // Keys are treated as Strings here; the `HashSet` lookup uses equals, so a list entry
            // that is equal but of another type still matches.
            for (key in source.keys as Set<String>) {
                if (!keep.contains(key)) {
                    copy.remove(key)
                }
            }
            return AttributeMap(copy)
        }
    }

    /**
     * Argument order is the reverse of the slot order: the first argument goes to `secondary` and
     * the second to `primary`.
     */
    constructor(second: Any?, first: Any?, kind: Byte) {
        this.kind = kind
        secondary = second
        primary = first
    }

    constructor(kind: Byte, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        primary = first
        secondary = second
    }

    /**
     * Seek bar role (kind 1): `loadFromAttributes` and `tileDrawable` rely on `primary` being the
     * `AbsSeekBar`, and `secondary` starts null until a bitmap is found.
     */
    constructor(seekBar: AbsSeekBar) {
        kind = 1
        primary = seekBar
    }

    /**
     * Event logger role (kind 0). `primary` keeps the context name, and `secondary` holds the
     * token and app id pair that `logEventInternal` attaches to every queued event.
     */
    constructor(contextName: String?, appId: String?) {
        kind = 0
        SdkValidator.ensure()
        primary = contextName
        val token = SessionTokens.current()
        // Reuses the current token only if it exists, has not expired and belongs to `appId` (or
        // `appId` is null). E.g. `appId` "X" with a token for app "Y" falls to the else branch and
        // yields a pair with a null token and "X".
        if (token != null && !Date().after(token.expires) && (appId == null || appId == token.applicationId)) {
            secondary = TokenAppPair(token.tokenString, SdkConfig.getAppId())
        } else {
            // With no token to reuse, the app id falls back to the SDK-wide id, after
            // `ensureInitialized` has run.
            var id = appId
            if (id == null) {
                SdkConfig.ensureInitialized()
                id = SdkConfig.getAppId()
            }
            secondary = TokenAppPair(null, id)
        }
        // Runs after both slots are set, so the event queue is initialized before any event from
        // this logger is queued.
        EventQueue.initialize()
    }

    /**
     * Convenience overload that derives the context name from the `Context` before delegating.
     */
    constructor(context: Context, appId: String?) : this(ContextNames.nameOf(context), appId)

    /**
     * Camera zoom role (kind 13): the sensor's active array rectangle is read once and kept in
     * `secondary` as the full-frame region that `setZoomRatio` crops from.
     */
    constructor(camera: CameraUnit) {
        kind = 13
        primary = camera
        val properties = camera.properties
        // The properties object must be a `CameraPropertiesImpl`, otherwise the cast on the next
        // line fails.
        val key: CameraCharacteristics.Key<Rect> = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        val value = (properties as CameraPropertiesImpl).getValue(key)
        secondary = value as Rect
    }

    /**
     * Platform detection role (kind 17), run once at construction. Result: "Unity" with its
     * version string, "Flutter" with a null version, or both slots null.
     */
    constructor(holder: TripleHolder) {
        kind = 17
        val context = holder.first as Context
        // A nonzero resource id means the version string resource exists, and its text becomes
        // `secondary`.
        val identifier = ResourceIds.find(context, "com.google.firebase.crashlytics.unity_version", "string")
        if (identifier != 0) {
            primary = "Unity"
            secondary = context.resources.getString(identifier)
            Log.isLoggable("FirebaseCrashlytics", 2)
        } else {
            // Flutter is assumed only when assets exist and the notices file opens; an
            // `IOException` on open resets the flag, and null assets leave it false.
            var isFlutter = false
            if (context.assets != null) {
                isFlutter = true
                try {
                    // The stream is only opened to test that the file exists, then closed right
                    // away.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    stream?.close()
                } catch (e: IOException) {
                    isFlutter = false
                }
            }
            if (isFlutter) {
                primary = "Flutter"
                secondary = null
                Log.isLoggable("FirebaseCrashlytics", 2)
            } else {
                primary = null
                secondary = null
            }
        }
    }

    /**
     * Flag role (kind 6): copies into `secondary` the `FlagEntry` of `values` for each key in the
     * flag set, keeping the flag set's key order.
     */
    constructor(flagSet: FlagSet, values: SparseArray<*>) {
        kind = 6
        primary = flagSet
        val flags: SparseBooleanArray = flagSet.flags
        val copy = SparseArray<FlagEntry>(flags.size())
        // Iterates by index over the flag set's keys; `append` keeps the copy in that same
        // ascending key order.
        for (i in 0 until flags.size()) {
            IndexChecks.check(i, flags.size())
            val key = flags.keyAt(i)
            // Each flag key must have a non-null `FlagEntry` in `values`; a missing key makes the
            // cast fail.
            val entry = values.get(key) as FlagEntry
            copy.append(key, entry)
        }
        secondary = copy
    }

    /**
     * Camera opening role (kind 9): `openCamera` gets the `CameraManager` from `primary` and its
     * executor from `secondary`.
     */
    constructor(managerProvider: ManagerProvider, threads: CameraThreads) {
        kind = 9
        primary = managerProvider
        secondary = threads
    }

    /**
     * Card role (kind 10): only `secondary` is set; `primary` stays null.
     */
    constructor(cardView: CardView) {
        kind = 10
        secondary = cardView
    }

    /**
     * Fills the slots by tag for the map-based roles; any tag not listed gets two empty HashMaps,
     * the layout that `register` expects.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            // Kind 20 is the attribute-tracking layout used by `updateAttributes`: rules in
            // `primary`, current attributes in `secondary`, starting empty.
            20 -> {
                primary = HashMap<Any?, Any?>()
                secondary = AttributeMap.EMPTY
            }
            // Kind 26 leaves `secondary` null, so the first `getEncoders` call builds and caches a
            // frozen snapshot of `primary`.
            26 -> primary = HashMap<Any?, Any?>()
            // Kind 29 wraps a fresh, empty sparse array in a holder.
            29 -> {
                val holder = SparseHolder()
                holder.entries = SparseArray<Any?>()
                primary = holder
            }
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Synchronized, so concurrent first calls build and store at most one snapshot. Once
     * `secondary` is non-null it is returned as is on every later call.
     */
    @Synchronized
    fun getEncoders(): Map<*, *> {
        var map = secondary as Map<*, *>?
        if (map == null) {
            // The snapshot is an unmodifiable view over a copy, so later changes to `primary` do
            // not show through it.
            map = Collections.unmodifiableMap(HashMap<Any?, Any?>(primary as HashMap<Any?, Any?>))
            secondary = map
        }
        return map!!
    }

    /**
     * Applies the progress-bar style attributes to the seek bar in `primary`, rebuilding the
     * drawables so bitmap layers become rounded, horizontally tiled shapes.
     */
    fun loadFromAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val seekBar = primary as AbsSeekBar
        // Index 0 and 1 of the result follow the order of `PROGRESS_ATTRS`.
        val attrs = StyledAttributes.obtain(seekBar.context, set, PROGRESS_ATTRS, defStyleAttr)
        var drawable: Drawable? = attrs.getDrawableAt(0)
        if (drawable != null) {
            // Animated indeterminate drawables are rebuilt frame by frame, keeping each frame's
            // duration and the one-shot flag; any other drawable is set as it is.
            if (drawable is AnimationDrawable) {
                val source: AnimationDrawable = drawable
                val numberOfFrames = source.numberOfFrames
                val animation = AnimationDrawable()
                animation.isOneShot = source.isOneShot
                for (i in 0 until numberOfFrames) {
                    val frame: Drawable = tileDrawable(source.getFrame(i), true)!!
                    // 10000 is the highest drawable level, so each clipped frame shows in full.
                    frame.level = 10000
                    animation.addFrame(frame, source.getDuration(i))
                }
                animation.level = 10000
                drawable = animation
            }
            // Reached for both the rebuilt animation and a non-animated drawable.
            seekBar.indeterminateDrawable = drawable
        }
        // The progress drawable goes through `tileDrawable` unclipped at the top level; only its
        // layers with progress ids get clipped inside it.
        val progress: Drawable? = attrs.getDrawableAt(1)
        if (progress != null) {
            seekBar.progressDrawable = tileDrawable(progress, false)
        }
        // Releases the styled attributes after both reads; both drawables are read before this
        // call.
        attrs.recycle()
    }

    /**
     * Explicit event: `isImplicit` is false, so `logEventInternal` may run purchase dedupe for it.
     */
    fun logEvent(eventName: String?, params: Bundle?) {
        if (CrashGuard.blocked.contains(this)) {
            return
        }
        try {
            logEventSafely(this, eventName, null, params, false, AppLifecycle.currentSessionId())
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }

    /**
     * Removes the crop region parameter that `setZoomRatio` sets, instead of writing a 1x region.
     */
    override fun resetZoom(control: RequestControl): PendingResult {
        return control.removeParameters(CollectionUtil.singleton(CaptureRequest.SCALER_CROP_REGION))
    }

    /**
     * Validates, optionally dedupes purchase events, filters and cleans the params, then queues an
     * `AppEvent`. Null or empty names do nothing, and any Throwable other than the two caught
     * around the enqueue goes to `CrashGuard.report`.
     */
    fun logEventInternal(
        eventName: String?,
        valueToSum: Double?,
        bundle: Bundle?,
        isImplicit: Boolean,
        sessionId: UUID?,
        extras: EventExtras?
    ) {
        var params = bundle
        var currentExtras = extras
        // Also checks `CrashGuard` for this instance, so direct calls are guarded too, not only
        // those via `logEventSafely`.
        if (!CrashGuard.blocked.contains(this) && eventName != null) {
            try {
                if (eventName.length != 0) {
                    // Dedupe applies only to explicit events with implicit purchase logging on,
                    // and each name needs its own flag. E.g. "Subscribe" needs the subscription
                    // flag, while "fb_mobile_purchase" needs the purchase flag.
                    if (!isImplicit && ImplicitPurchases.isEnabled()
                        && (eventName == "fb_mobile_purchase" || eventName == "Subscribe" || eventName == "StartTrial")
                        && (FeatureFlags.isEnabled(FeatureKey.AndroidManualImplicitPurchaseDedupe) && eventName == "fb_mobile_purchase"
                                || FeatureFlags.isEnabled(FeatureKey.AndroidManualImplicitSubsDedupe)
                                && (eventName == "Subscribe" || eventName == "StartTrial"))
                    ) {
                        // The value comes from `valueToSum` when given; otherwise it is the double
                        // under the first candidate key present in the params.
                        var value: Double? = null
                        // Candidate keys come from the app settings when that list is non-empty,
                        // else from the dedupe defaults; the first key present in the params ends
                        // the search.
                        if (valueToSum == null) {
                            val settings = AppSettingsStore.get(SdkConfig.getAppId())
                            val valueKeys: List<*> =
                                if (settings?.valueKeys != null && !settings.valueKeys.isEmpty()) settings.valueKeys else PurchaseDedupe.valueKeys
                            for (key in valueKeys) {
                                val name = key as String
                                if (params != null && params.containsKey(name)) {
                                    try {
                                        value = params.getDouble(name)
                                        break
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        } else {
                            value = valueToSum
                        }
                        // Currency keys use the same fallback: the settings list if non-empty,
                        // otherwise the dedupe defaults.
                        val settings = AppSettingsStore.get(SdkConfig.getAppId())
                        val currencyKeys: List<*> =
                            if (settings?.currencyKeys != null && !settings.currencyKeys.isEmpty()) settings.currencyKeys else PurchaseDedupe.currencyKeys
                        var currency: Currency? = null
                        // The first key whose value is a non-empty string that
                        // `Currency.getInstance` accepts wins. Missing, empty or rejected codes
                        // make the loop try the next key.
                        for (key in currencyKeys) {
                            val name = key as String
                            try {
                                val string: String? = if (params != null) params.getString(name) else null
                                if (string == null || string.length == 0) {
                                    continue
                                }
                                // `Currency.getInstance` throws for a code it does not know, and
                                // the catch below moves on to the next key.
                                currency = Currency.getInstance(string)
                            } catch (e: Exception) {
                                continue
                            }
                            break
                        }
                        // Both a value and a currency are needed; otherwise params and extras
                        // reach the next step unchanged.
                        if (value != null && currency != null) {
                            val merged = PurchaseDedupe.dedupe(
                                PurchaseEvents.build(
                                    CollectionUtil.singleton(PurchaseEvent(eventName, value, currency)),
                                    System.currentTimeMillis(), false,
                                    CollectionUtil.singleton(ResultPair(params, extras))
                                ), params, extras
                            )
                            val mergedParams = merged.first as Bundle?
                            currentExtras = merged.second as EventExtras?
                            params = mergedParams
                        }
                    }
                    // While the kill switch is on for this app id, the event is dropped after the
                    // dedupe step.
                    if (FeatureGate.isOn("app_events_killswitch", SdkConfig.getAppId(), false)) {
                        synchronized(SdkConfig.LOCK) {}
                    } else {
                        // A failure while reading the blocked-event list is reported and treated
                        // as not blocked, so the event still goes on.
                        val blocked: Boolean
                        if (!CrashGuard.blocked.contains(BlockedEvents::class.java)) {
                            blocked = try {
                                if (BlockedEvents.enabled) {
                                    BlockedEvents.names.contains(eventName)
                                } else {
                                    false
                                }
                            } catch (e: Throwable) {
                                CrashGuard.report(BlockedEvents::class.java, e)
                                false
                            }
                        } else {
                            blocked = false
                        }
                        // Events whose names are on the blocked list are dropped silently here.
                        if (!blocked) {
                            // Returns a pair; its first part replaces the bundle and its second
                            // part the extras for the rest of the pipeline.
                            val prepared = EventQueue.prepareParams(params, currentExtras, isImplicit)
                            val finalParams = prepared.first as Bundle?
                            val finalExtras = prepared.second as EventExtras?
                            try {
                                // The filter step is skipped for protected bundles; the later
                                // steps run on every bundle, in this order, on the same bundle
                                // before it is queued.
                                if (!ParamGuard.instance.isProtected(finalParams)) {
                                    EventFilter.apply(eventName, finalParams)
                                }
                                ParamRedactor.apply(finalParams)
                                SensitiveParams.strip(eventName, finalParams)
                                RestrictedData.strip(finalParams)
                                ParamGuard.process(finalParams)
                                BlockedParams.strip(eventName, finalParams)
                                // `AppLifecycle.foregroundCount == 0` gives the background flag.
                                // `primary` must be the context name String and `secondary` the
                                // token pair from the logging constructor.
                                EventQueue.add(
                                    AppEvent(
                                        primary as String, eventName, valueToSum, finalParams, isImplicit,
                                        AppLifecycle.foregroundCount == 0, sessionId, finalExtras,
                                        TripleHolder.tracker.current()?.describe(), EventContext.snapshot()
                                    ), secondary as TokenAppPair
                                )
                            } catch (e: JSONException) {
                                // JSON and SDK exceptions end only this event and are not passed
                                // to `CrashGuard`.
                                e.toString()
                                synchronized(SdkConfig.LOCK) {}
                            } catch (e: SdkException) {
                                e.toString()
                                synchronized(SdkConfig.LOCK) {}
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Every other failure is reported for this instance.
                CrashGuard.report(this, e)
            }
        }
    }

    /**
     * Builds a crop rectangle centred in the active array. E.g. a 4000x3000 region at ratio 2
     * gives a 2000x1500 crop at left 1000, top 750, i.e. `Rect(1000, 750, 3000, 2250)`.
     */
    override fun setZoomRatio(ratio: Float, control: RequestControl): PendingResult {
        var zoom = ratio
        val region = secondary as Rect
        // A ratio within two ulps of zero, such as 0, is replaced by 1 before the division, so the
        // width and height stay finite.
        if (Math.abs(zoom).toDouble() < Math.ulp(Math.abs(zoom)) * 2.0) {
            Logger5.log(5, "CXCP")
            zoom = 1.0f
        }
        // Offsets come from the region's width and height only; the region's own left and top are
        // not added.
        val width = region.width() / zoom
        val height = region.height() / zoom
        val left = (region.width() - width) / 2.0f
        val top = (region.height() - height) / 2.0f
        // The float edges are truncated toward zero by `toInt`.
        val rect = Rect(left.toInt(), top.toInt(), (left + width).toInt(), (top + height).toInt())
        val map = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, rect)
        return control.setParameters(map, RequestPriority.DEFAULT)
    }

    /**
     * Same path as `logEvent`, but marked implicit, which skips the dedupe step in
     * `logEventInternal`.
     */
    fun logImplicitEvent(eventName: String?, params: Bundle?) {
        if (CrashGuard.blocked.contains(this)) {
            return
        }
        try {
            logEventSafely(this, eventName, null, params, true, AppLifecycle.currentSessionId())
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }

    /**
     * Logs the amount as an implicit "fb_mobile_purchase" event, adding the currency code to the
     * caller's bundle first. A null currency returns without logging; null params or amount throw
     * inside the try and are reported.
     */
    fun logPurchase(amount: BigDecimal?, currency: Currency?, params: Bundle?, extras: EventExtras?) {
        if (CrashGuard.blocked.contains(this)) {
            return
        }
        // With no currency nothing is logged and no flush is attempted.
        if (currency == null) {
            try {
                synchronized(SdkConfig.LOCK) {}
                return
            } catch (e: Throwable) {
                CrashGuard.report(this, e)
                return
            }
        }
        // The currency code goes into the caller's `params` before the amount is unwrapped, so a
        // null amount still leaves the key in the bundle.
        try {
            params!!.putString("fb_currency", currency.currencyCode)
            logEventInternal("fb_mobile_purchase", amount!!.toDouble(), params, true, AppLifecycle.currentSessionId(), extras)
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
            return
        }
        // Reached only after logging succeeded, since the catch above returns. Every flush
        // behavior other than 2 triggers a flush.
        try {
            if (EventQueue.flushBehavior() != 2) {
                EventFlusher.flush(6)
            }
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }

    /**
     * Acknowledges `primary`'s purchase through the billing helper in `secondary`. Only the first
     * product id is checked and passed on.
     */
    fun acknowledgePurchase(outcome: BillingOutcome) {
        val message = outcome.message
        val purchase = primary as PurchaseRecord
        // The purchase must have at least one product id, otherwise `get(0)` throws.
        if (AppUtils.matchesProduct(purchase.productIds().get(0) as String)) {
            val helper = secondary as BillingHelper
            val token = purchase.token()
            val productId = purchase.productIds().get(0) as String?
            val client = helper.client
            client.isReady()
            // A missing token or product id ends the call without any request.
            if (productId != null && token != null) {
                val request = RequestParams(4.toByte())
                request.token = token
                // A ready client acknowledges at once; otherwise the request is carried in a
                // deferred task given to `connect`.
                if (client.isReady()) {
                    client.acknowledge(TripleHolder(helper, purchase, productId, 28.toByte()), request)
                    return
                }
                client.connect(DeferredTask(helper, request, purchase, 28.toByte()))
            }
        }
    }

    /**
     * Replaces the attributes in `secondary` after checking the rules in `primary`. Each rule must
     * have a null key and a list of attribute keys whose values may not change. E.g. rule null→[a]
     * accepts `{a:1,b:5}` over `{a:1,b:2}` but throws for `{a:2}`.
     */
    fun updateAttributes(attributes: AttributeMap) {
        // Iterates over a copy of the rule map, so changes to `primary` during the loop do not
        // affect it.
        val iterator = HashMap<Any?, Any?>(primary as HashMap<Any?, Any?>).entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Only the null-key rule is handled; the first non-null key calls `StateChecks.fail`
            // and returns, leaving `secondary` unchanged.
            if (entry.key == null) {
                val value = entry.value as List<*>
                // Compares only the listed keys in the new and the current attributes; any
                // difference throws.
                if (retainKeys(attributes, value) != retainKeys(secondary as AttributeMap, value)) {
                    throw NullPointerException()
                }
                continue
            }
            StateChecks.fail()
            return
        }
        // Stored only when every rule passed, including when there are no rules.
        secondary = attributes
    }

    /**
     * Runs the work for `id` on the serial executor in `primary`, against the target in
     * `secondary`.
     */
    fun dispatch(id: String?) {
        val executor: ScheduledThreadPoolExecutor = primary as SerialExecutor
        val target = secondary as WorkTarget
        executor.execute(WorkRunnable(target, id, 0.toByte()))
    }

    /**
     * Opens the camera through the manager from `primary`, with the callback run on the executor
     * from `secondary`, inside a named trace section.
     */
    fun openCamera(cameraId: String, callback: CameraDevice.StateCallback) {
        val manager = (primary as ManagerProvider).get() as CameraManager
        val section = CameraIds.describe(cameraId) + "#openCamera"
        try {
            // The section name is the described camera id with "#openCamera" appended.
            Trace.beginSection(section)
            val executor = (secondary as CameraThreads).lazyExecutor.value as Executor
            manager.openCamera(cameraId, executor, callback)
        } finally {
            Trace.endSection()
        }
    }

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = secondary as CardView
        card.d.set(left, top, right, bottom)
        val shadow: Rect = card.c
        CardView.a(card, left + shadow.left, top + shadow.top, right + shadow.right, bottom + shadow.bottom)
    }

    // Rebuilds bitmap layers as rounded, horizontally tiled shapes; progress layers get clipped.
    fun tileDrawable(drawable: Drawable?, clip: Boolean): Drawable? {
        // Rebuilds a layer drawable by rebuilding each child, then copies the layout of each
        // layer. Bitmaps become rounded shapes with tiled shaders; other drawable types are
        // returned unchanged.
        if (drawable is LayerDrawable) {
            val layers: LayerDrawable = drawable
            val numberOfLayers = layers.numberOfLayers
            val drawables = arrayOfNulls<Drawable>(numberOfLayers)
            for (i in 0 until numberOfLayers) {
                // Only layers whose id is the progress or secondary progress id are clipped; other
                // layers, such as the background, are tiled without clipping.
                val id = layers.getId(i)
                drawables[i] = tileDrawable(
                    layers.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            // The new layers are built first, then ids, gravity, size and insets are copied index
            // by index, so each rebuilt layer takes the placement of the original at the same
            // index.
            val result = LayerDrawable(drawables)
            for (i in 0 until numberOfLayers) {
                result.setId(i, layers.getId(i))
                result.setLayerGravity(i, layers.getLayerGravity(i))
                result.setLayerWidth(i, layers.getLayerWidth(i))
                result.setLayerHeight(i, layers.getLayerHeight(i))
                result.setLayerInsetLeft(i, layers.getLayerInsetLeft(i))
                result.setLayerInsetRight(i, layers.getLayerInsetRight(i))
                result.setLayerInsetTop(i, layers.getLayerInsetTop(i))
                result.setLayerInsetBottom(i, layers.getLayerInsetBottom(i))
                result.setLayerInsetStart(i, layers.getLayerInsetStart(i))
                result.setLayerInsetEnd(i, layers.getLayerInsetEnd(i))
            }
            return result
        }
        // Each bitmap drawable is replaced by a rounded shape that draws the same bitmap and keeps
        // its color filter.
        if (drawable is BitmapDrawable) {
            val bitmapDrawable: BitmapDrawable = drawable
            val bitmap: Bitmap = bitmapDrawable.bitmap
            // Only the first bitmap found is stored; later calls leave `secondary` as it is.
            if (secondary as Bitmap? == null) {
                secondary = bitmap
            }
            // Eight values give the x and y radius for each of the four corners, so every corner
            // is rounded by 5.
            val radii = floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f)
            val shape = RoundRectShape(radii, null, null)
            val shapeDrawable = ShapeDrawable(shape)
            // REPEAT tiles the bitmap along the width; CLAMP repeats its edge pixels along the
            // height.
            val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.shader = shader
            shapeDrawable.paint.colorFilter = bitmapDrawable.paint.colorFilter
            // `clip` is true for progress layers and animation frames, which must be revealed by
            // level.
            if (clip) {
                // The shape is revealed from the left as the level rises.
                return ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
            }
            return shapeDrawable
        }
        // Drawables that are neither layers nor bitmaps pass through unchanged.
        return drawable
    }

    /**
     * Playback end for the sound game. Restores the finished button to full opacity over 250 ms,
     * advances `playIndex` and plays the next sound if one is left. E.g. with 3 sounds, ending
     * index 2 moves it to 3 and stops.
     */
    override fun onEnd() {
        val screen = secondary as SoundGameFragment
        DebugLog.get().log("ljnvjreklvnerv", "onEnd " + screen.playIndex)
        val root = primary as View
        val index = screen.playIndex
        // Index 0 and 1 map to the first two buttons; any other index maps to the third button.
        val view: View? = root.findViewById(
            if (index == 0) R.id.soundOneBtn else if (index == 1) R.id.soundTwoBtn else R.id.soundThreeBtn
        )
        if (view != null) {
            ViewAnims.fade(view, 1.0f, 250L)
        }
        // `playIndex` is incremented before the bounds check, so it ends one past the last sound
        // once playback stops.
        if (++screen.playIndex < screen.sounds.size) {
            screen.player.play(
                AppUtils.currentLanguage(screen.context), 1, "l_",
                (screen.sounds.get(screen.playIndex) as SoundItem).fileName, 1.0f, 1000L
            )
        }
    }

    /**
     * Forwards completion to the observer in `secondary`.
     */
    override fun onComplete() {
        (secondary as CompletionObserver).onComplete()
    }

    /**
     * Hands the subscription handle to `DisposableSlots.setOnce` with the slot in `primary`.
     */
    override fun onSubscribe(handle: DisposableHandle?) {
        DisposableSlots.setOnce(primary as AtomicSlot, handle)
    }

    /**
     * Shows the progress dialog from `primary` over the activity in `secondary`.
     */
    override fun onStarted() {
        (primary as ProgressDialogHelper).show(secondary as AbstractActivity, 200L)
    }

    /**
     * Dismisses the progress dialog, then posts a UI task only when either pending count is
     * positive. E.g. counts [0, 3] clear the stored counts and post the task; [0, 0] only dismiss.
     */
    override fun onFinished() {
        (primary as ProgressDialogHelper).dismiss()
        val activity: Activity = secondary as AbstractActivity
        val counts: IntArray = Prefs.pendingCounts(activity)
        // At least two pending counts are expected in the array.
        if (counts[0] <= 0 && counts[1] <= 0) {
            return
        }
        // Counts are cleared before the UI task is posted, and the task gets the counts read
        // before clearing.
        Prefs.clearPendingCounts(activity)
        activity.runOnUiThread(UiTask(4.toByte(), this, counts, false))
    }

    /**
     * Adds the encoder to `primary` and removes the type from `secondary`; returns this so calls
     * can be chained.
     */
    override fun register(type: Class<*>?, encoder: Encoder?): EncoderRegistry {
        (primary as HashMap<Any?, Any?>).put(type, encoder)
        (secondary as HashMap<Any?, Any?>).remove(type)
        return this
    }

    /**
     * Dispatches on `kind`; each branch returns false. Every branch needs listener relays set on
     * its dialog or popup, and does nothing if they are missing.
     */
    override fun onViewClicked(view: View?): Boolean {
        when (kind.toInt()) {
            // Kind 5 opens a new options sheet for the list item, storing it on the fragment
            // before showing it.
            5 -> {
                val relay = (secondary as PopupHolder).clickListener as ListenerRelay?
                if (relay != null) {
                    val ref = relay.target as FragmentRef?
                    if (ref != null) {
                        val item = primary as ListItem
                        val fragment = ref.fragment as ItemListFragment
                        val sheet = OptionsSheet()
                        fragment.optionsSheet = sheet
                        sheet.show(fragment.context, fragment.childFragmentManager, item)
                    }
                }
                return false
            }
            // Kind 14 opens the favorites for the view in `primary`.
            14 -> {
                (secondary as FavoritesManager).openFor(primary as View, 0)
                return false
            }
            // Kind 18 passes the trimmed input text to the callback and dismisses the dialog;
            // without a callback the dialog stays open.
            18 -> {
                val dialog = secondary as InputDialog
                val relay = dialog.listenerHolder as CallbackRelay?
                if (relay != null) {
                    val callback = relay.callback as TextCallback?
                    if (callback != null) {
                        // Leading and trailing whitespace is trimmed before the text reaches the
                        // callback.
                        callback.onText((primary as EditText).text.toString().trim())
                        dialog.dismiss(false)
                    }
                }
                return false
            }
            // Kind 19 clears the profile, deletes the file in `primary` and both avatar images,
            // then refreshes the edit-profile fragment if it is shown.
            19 -> {
                val dialog = secondary as ProfileResetDialog
                val activity: HostActivity = dialog.activity
                try {
                    // Any exception in this block is swallowed, so the dialog below is dismissed
                    // even after a partial reset.
                    ProfileResetDialog.clearProfile(activity)
                    (primary as File).delete()
                    val avatar = File(activity.filesDir.absolutePath + "/avatar.jpg")
                    if (avatar.exists()) {
                        avatar.delete()
                    }
                    val normal = File(activity.filesDir.absolutePath + "/normal.png")
                    if (normal.exists()) {
                        normal.delete()
                    }
                    val fragment: FragmentBase? = (activity as MainActivity).supportFragmentManager
                        .findByTag("performance_edit_profile_fragment_tag")
                    if (fragment != null) {
                        val editor = fragment as EditProfileFragment
                        editor.reloadAvatar()
                        editor.refreshViews()
                        EventBusHolder.get().post(BusMessage(104))
                    }
                } catch (e: Exception) {
                }
                // Reached on success and on failure alike.
                dialog.dismiss(false)
                return false
            }
            else -> {
                // Any other kind handles a favorites popup menu: `primary` is the chosen action,
                // and its id selects the operation.
                val selection = (secondary as MenuPopup).selectionListener as SelectionRelay?
                if (selection != null) {
                    val callback = selection.callback as TextCallback?
                    if (callback != null) {
                        val action = primary as MenuAction
                        val menuDialog = callback.host as FavoriteMenuDialog
                        val target = menuDialog.actionTarget
                        // With no action target no operation runs, but the menu dialog is still
                        // dismissed below.
                        if (target != null) {
                            val actions = target.controller
                            if (actions != null) {
                                val selected = actions.selected as FavoriteItem?
                                val favView = actions.view as FavoritesView
                                // Ids 1, 2 and 10-11 act on the selected item; 3, 5 and 6 switch
                                // the view mode; 4 opens the selected or default favorite; 8 and 9
                                // sort; 12 adds a fragment. Unknown ids do nothing.
                                when (action.id) {
                                    // Ids 1 and 2 do nothing when nothing is selected.
                                    1 -> if (selected != null) {
                                        val dialog = InputDialog(favView.hostContext, 3.toByte())
                                        dialog.show(selected.title)
                                        val nextTarget = ActionTarget()
                                        nextTarget.controller = actions
                                        // Creates the dialog's listener slot only if it is absent,
                                        // then points it at a new target holding the same
                                        // controller.
                                        var slot = dialog.listenerHolder as ListenerSlot?
                                        if (slot == null) {
                                            slot = ListenerSlot(23.toByte(), false)
                                            dialog.listenerHolder = slot
                                        }
                                        slot.listener = nextTarget
                                    }
                                    // Sets the delete dialog texts and a relay back to the
                                    // controller, tagged 6.
                                    2 -> if (selected != null) {
                                        val confirm = ConfirmDialog(favView.context)
                                        confirm.setTexts(
                                            favView.hostContext.resources.getString(R.string.fa_op_di_del_ti),
                                            favView.hostContext.resources.getString(R.string.fa_op_di_del_me),
                                            favView.hostContext.resources.getString(R.string.fa_op_di_del_ok),
                                            favView.hostContext.resources.getString(R.string.fa_op_di_del_no), false
                                        )
                                        confirm.setListener(ListenerRelay(actions, 6.toByte()))
                                    }
                                    // Tells the mode listener first, and only when the view has an
                                    // adapter; `setMode(4)` and the scroll reset run in every
                                    // case.
                                    3 -> {
                                        if (favView.adapter != null) {
                                            val listener = favView.modeListener
                                            if (listener != null) {
                                                listener.onModeChanged(4)
                                            }
                                        }
                                        favView.setMode(4)
                                        favView.scrollTo(0, 0)
                                    }
                                    // A missing selection, or a selection with a null id, falls
                                    // back to the view's default item.
                                    4 -> favView.open(
                                        if (selected == null || selected.id == null) favView.defaultItem else selected,
                                        0, true
                                    )
                                    5 -> {
                                        val listener = favView.modeListener
                                        if (listener != null) {
                                            listener.onModeChanged(2)
                                        }
                                        favView.setMode(2)
                                    }
                                    6 -> {
                                        val listener = favView.modeListener
                                        if (listener != null) {
                                            listener.onModeChanged(3)
                                        }
                                        favView.setMode(3)
                                    }
                                    // Uses the same lazy listener slot pattern as id 1, but wires
                                    // a `RenameCallback` instead.
                                    7 -> {
                                        val dialog = InputDialog(favView.hostContext, 3.toByte())
                                        dialog.show(null)
                                        val renameCallback = RenameCallback(favView, 4.toByte())
                                        var slot = dialog.listenerHolder as ListenerSlot?
                                        if (slot == null) {
                                            slot = ListenerSlot(23.toByte(), false)
                                            dialog.listenerHolder = slot
                                        }
                                        slot.listener = renameCallback
                                    }
                                    // Sort ids 8 and 9 pass modes 2 and 3 to the controller.
                                    8 -> actions.sort(2)
                                    9 -> actions.sort(3)
                                    10 -> favView.select(selected)
                                    11 -> {
                                        val favorites = favView.favorites
                                        // Id 11 requires a selection. `replace` removes every "f_"
                                        // in the id, not just a leading one, e.g. "f_42" becomes
                                        // "42".
                                        val favoriteId = selected!!.id.replace("f_", "")
                                        val languageId = favorites.languageId
                                        val list = favorites.findList(languageId, favoriteId)
                                        val context = favorites.context as Context
                                        val languageName = AppUtils.languageName(context, languageId)
                                        val title = context.resources.getString(R.string.fa_sh_ti)
                                        val message = context.resources
                                            .getString(R.string.fa_sh_me, if (list != null) list.title else "", languageName)
                                        // Builds the short-link request body: the favorite id as a
                                        // parameter, in-app open behavior for both platforms and
                                        // share meta tags. A `JSONException` leaves the object
                                        // partly built, and it is still sent.
                                        val json = JSONObject()
                                        try {
                                            json.put("subdomain", "open")
                                            val params = JSONObject()
                                            val common = JSONArray()
                                            common.put(JSONObject().put("key", "favid").put("value", favoriteId))
                                            params.put("common", common)
                                            json.put("params", params)
                                            json.put(
                                                "deepLinkUrl",
                                                "https://play.google.com/store/apps/details?id=" + context.packageName
                                            )
                                            val androidBehavior = JSONObject()
                                            androidBehavior.put("action", "open-in-app")
                                            androidBehavior.put("packageName", context.packageName)
                                            json.put("androidBehavior", androidBehavior)
                                            val iosBehavior = JSONObject()
                                            iosBehavior.put("action", "open-in-app")
                                            iosBehavior.put("packageName", context.packageName)
                                            iosBehavior.put(
                                                "storeUrl",
                                                "https://apps.apple.com/us/app/example-app/id0000000000"
                                            )
                                            json.put("iosBehavior", iosBehavior)
                                            val metaTags = JSONObject()
                                            metaTags.put("title", title)
                                            metaTags.put("description", message)
                                            metaTags.put(
                                                "imageUrl",
                                                "https://static.app.example/app/resources/share.png"
                                            )
                                            json.put("metaTags", metaTags)
                                        } catch (e: JSONException) {
                                        }
                                        // Results go to the share handler, errors to a silent
                                        // listener; the request is queued for the favorites
                                        // context.
                                        val request = ShortLinkRequest(
                                            ShareResultHandler(favorites, list, languageName, 4.toByte()),
                                            SilentListener(18.toByte()), json, 0.toByte()
                                        )
                                        RequestQueues.get(context).add(request)
                                    }
                                    // Adds the units-per-session fragment to the popup container
                                    // with animations, then wires its listener slot to the actions
                                    // relay.
                                    12 -> {
                                        val fragment = UnitsPerSessionFragment()
                                        val fragments: SupportFragments =
                                            (favView.context as MainActivity).supportFragmentManager
                                        val transaction = Transactions.begin(fragments, fragments)
                                        transaction.setAnimations(
                                            AppUtils.enterAnim(favView.context),
                                            AppUtils.exitAnim(favView.context), 0, 0
                                        )
                                        transaction.add(R.id.popup_menu_container, fragment, "favoriteUnitsPerSession", 1)
                                        // The listener is set after the commit call, reusing the
                                        // fragment's slot if it already has one.
                                        transaction.commit(false)
                                        val relay = ActionsRelay(actions, 7.toByte())
                                        var slot = fragment.slot
                                        if (slot == null) {
                                            slot = SelectionSlot(29.toByte())
                                            fragment.slot = slot
                                        }
                                        slot.listener = relay
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                        menuDialog.dismiss(false)
                    }
                }
                return false
            }
        }
    }

    /**
     * Reads the sensor's maximum digital zoom, falling back to 1 when the key has no value.
     */
    override fun maxZoom(): Float {
        val properties = (primary as CameraUnit).properties
        val key: CameraCharacteristics.Key<Float> = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
        val fallback: Any = 1.0f
        val impl = properties as CameraPropertiesImpl
        val value = impl.getValue(key)
        // A missing value uses the boxed 1.0f fallback, so the cast to Float works in both cases.
        val zoom = (value ?: fallback) as Float
        val floatValue: Float = zoom
        // A value within two ulps of zero is treated as invalid, and 1 is returned instead.
        if (Math.abs(floatValue).toDouble() < Math.ulp(Math.abs(floatValue)) * 2.0) {
            Logger5.log(5, "CXCP")
            return 1.0f
        }
        return zoom
    }

    /**
     * Playback start: dims the current sound button to 0.7 opacity over 150 ms, using the same
     * index mapping as `onEnd`.
     */
    override fun onStart() {
        val root = primary as View
        val screen = secondary as SoundGameFragment
        val index = screen.playIndex
        val view: View? = root.findViewById(
            if (index == 0) R.id.soundOneBtn else if (index == 1) R.id.soundTwoBtn else R.id.soundThreeBtn
        )
        if (view != null) {
            ViewAnims.fade(view, 0.7f, 150L)
        }
        DebugLog.get().log("ljnvjreklvnerv", "onStart " + screen.playIndex)
    }

    /**
     * Forwards to the wrapped callback in `primary`.
     */
    override fun onActionItemClicked(mode: ActionModeHandle?, item: MenuItem?): Boolean {
        return (primary as ActionModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Always dismisses the progress dialog; only failure code 2 also shows an info dialog.
     */
    override fun onFailed(code: Int) {
        val context: Context = secondary as AbstractActivity
        (primary as ProgressDialogHelper).dismiss()
        // Any other code fails silently after the dismiss.
        if (code == 2) {
            InfoDialog().show(context, context.getString(R.string.v_p_t), context.getString(R.string.v_p_m))
        }
    }

    // Stops the upstream early through AbortSignal; only the signal raised for this collector is swallowed.
    override suspend fun collect(collector: FlowSink) {
        // The wrapper carries the owner from `secondary` and is the identity used to match the
        // abort signal.
        val wrapper = CollectorWrapper(secondary as FlowOwner, collector, 2.toByte())
        try {
            (primary as UpstreamFlow).collect(wrapper)
        } catch (e: AbortSignal) {
            // Compared by reference, so a signal raised for any other collector, including an
            // outer one, is rethrown.
            if (e.owner !== wrapper) {
                throw e
            }
            // After a matching abort, cancellation of the calling coroutine is still checked and
            // surfaces here.
            CoroutineChecks.ensureActive(coroutineContext)
        }
    }

    /**
     * Logs only the current state; the playback index and buttons are left untouched.
     */
    override fun onPlaybackError() {
        val screen: BaseGameFragment = secondary as SoundGameFragment
        DebugLog.get().log("ljnvjreklvnerv", "onError " + screen.currentState)
    }

    /**
     * Moves delivery of the failure to the dispatcher's executor, passing this object as the call.
     */
    override fun onFailure(call: HttpCall?, error: Throwable?) {
        val executor = (secondary as CallbackDispatcher).executor
        val callback = primary as CallCallback
        // The two-argument form of `DeliveryTask` carries the failure; `onResponse` passes a
        // response with tag 10 instead.
        executor.execute(DeliveryTask(this, callback, error))
    }

    override fun onError(error: Throwable?) {
        (secondary as CompletionObserver).onError(error)
    }

    /**
     * Pull-to-refresh for a progress section: stops the spinner at once, then reloads unless the
     * fragment is detached or the application is busy.
     */
    override fun onRefresh() {
        val fragment = secondary as ProgressFragment
        // With no context the method returns without stopping the spinner.
        if (fragment.context != null) {
            (primary as SwipeRefreshLayout).isRefreshing = false
            // While the application is busy, the spinner stops but no reload starts.
            if (!((fragment.context as BaseCompatActivity).application as Application).busy) {
                val languageId = AppUtils.currentLanguage(fragment.context)
                SyncState.reset(fragment.context)
                Prefs.markRefresh(fragment.context, languageId, fragment.sectionId, false)
                // Creates the loader and its listener slot only if they are missing, then points
                // the slot at a new callback for this language.
                var loader = fragment.loader
                if (loader == null) {
                    loader = ProgressLoader()
                    fragment.loader = loader
                }
                // The callback is bound before `load` is called, so it is already set when the
                // load starts.
                val callback = RefreshCallback(this, languageId)
                var slot = loader.listenerSlot
                if (slot == null) {
                    slot = LoadListenerSlot(4.toByte())
                    loader.listenerSlot = slot
                }
                slot.listener = callback
                // Loads the current language and section with mode 1.
                loader.load(fragment.context, languageId, fragment.sectionId, 1)
            }
        }
    }

    /**
     * Converts a response body to an object with the adapter in `secondary`, using the strictness
     * from the mapper in `primary`.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val mapper = primary as JsonMapper
        val reader: Reader = body.charStream()
        val jsonReader = JsonTokenReader(reader)
        val strictness = mapper.strictness
        // A mapper strictness of 0 means unset and becomes 2; any other value passes through.
        jsonReader.setStrictness(if (strictness == 0) 2 else strictness)
        try {
            val result = (secondary as JsonAdapter).read(jsonReader)
            // Anything left after the first value raises a `JsonIoException`, so trailing content
            // is rejected.
            if (jsonReader.peekToken() != 10) {
                throw JsonIoException("JSON document was not fully consumed.", 9.toByte())
            }
            return result
        } finally {
            body.close()
        }
    }

    /**
     * The lower zoom bound is fixed at 1x, matching the fallback in `maxZoom` and `setZoomRatio`.
     */
    override fun minZoom(): Float {
        return 1.0f
    }

    /**
     * Forwards to the wrapped callback first, then tears down the action mode UI on the delegate
     * in `secondary`.
     */
    override fun onDestroyActionMode(mode: ActionModeHandle?) {
        (primary as ActionModeCallback).onDestroyActionMode(mode)
        // Removes any pending popup show so it cannot appear after the mode ends.
        val delegate = secondary as CompatDelegate
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Cancels a running fade before starting the fade-out, so two animations never drive
            // the same view.
            val current = delegate.fadeAnimation
            if (current != null) {
                current.cancel()
            }
            // The new animator is stored so a later teardown can cancel it; its listener is tagged
            // 2.
            val animator = ViewAnimCompat.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnimation = animator
            animator.setListener(FadeListener(this, 2.toByte()))
        }
        // The callback gets the finished mode before the field is cleared.
        delegate.appCompatCallback.onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null
        val group: ViewGroup = delegate.subDecor
        InsetsCompat.requestApplyInsets(group)
        delegate.updateBackCallback()
    }

    override fun onCreateActionMode(mode: ActionModeHandle?, menu: ActionMenu?): Boolean {
        return (primary as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    /**
     * Continuation that returns a token task for the sender id in `primary`, sharing one in-flight
     * fetch per sender.
     */
    override fun then(task: Task<Any>): Any? {
        val instanceId = secondary as FirebaseInstanceId
        val senderId = primary as String
        val installationId: String
        // An interruption while waiting for the installation id goes to `Interrupts.rethrow`.
        try {
            FirebaseInstanceId.i.z(instanceId.b.g())
            installationId = FirebaseInstanceId.a((instanceId.f as InstallationsApi).getId()) as String
        } catch (e: InterruptedException) {
            Interrupts.rethrow(e)
            return null
        }
        // Loads the stored token for this sender before deciding whether to fetch.
        val token: StoredToken = instanceId.g(senderId)
        // When the check on the stored token is false, the stored token is returned at once as a
        // completed task.
        if (!instanceId.j(token)) {
            return Tasks.forResult(TokenResult(token.token))
        }
        // The deduplicator's pending map and executor are used only while holding its monitor.
        val deduplicator: RequestDedup = instanceId.e
        val fetch = TokenFetch(instanceId, installationId, senderId, token, 6.toByte())
        // Looking up and inserting under one lock makes concurrent callers for the same sender
        // share a single task.
        synchronized(deduplicator) {
            val pair = Pair<String, String>(senderId, "*")
            // The key pairs the sender id with "*".
            val existing = (deduplicator.pending as PendingMap).get(pair) as Task<*>?
            if (existing == null) {
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    val length = pair.toString().length
                    StringBuilder(length + 24)
                }
                // A new fetch is chained with a cleanup step on the deduplicator's executor and
                // stored under the key before it is returned.
                val created = fetch.start().continueWithTask(
                    deduplicator.executor as ThreadPoolExecutor,
                    DedupCleanup(12.toByte(), deduplicator, pair, false)
                )
                (deduplicator.pending as PendingMap).put(pair, created)
                // The caller receives the chained task, not the raw fetch.
                return created
            }
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                val length = pair.toString().length
                StringBuilder(length + 29)
            }
            // A fetch already in flight for this key is returned as is, without starting another.
            return existing
        }
    }

    /**
     * Requests an insets pass on the sub-decor before forwarding the prepare call.
     */
    override fun onPrepareActionMode(mode: ActionModeHandle?, menu: ActionMenu?): Boolean {
        val group: ViewGroup = (secondary as CompatDelegate).subDecor
        InsetsCompat.requestApplyInsets(group)
        return (primary as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * Like `onFailure`, but delivers the response on the dispatcher's executor.
     */
    override fun onResponse(call: HttpCall?, response: HttpResponse?) {
        val executor = (secondary as CallbackDispatcher).executor
        val callback = primary as CallCallback
        executor.execute(DeliveryTask(this, callback, response, 10.toByte()))
    }

    /**
     * Reads the flag from the set in `primary`; keys that were never set read as false.
     */
    fun contains(flag: Int): Boolean {
        return (primary as FlagSet).flags.get(flag)
    }
}
