/*
 * Bundles many unrelated callbacks into one class: the byte kind chosen by each constructor
 * decides which branch of every interface method runs, and the untyped slots primary and secondary
 * hold the objects that branch casts and uses. Each constructor fills the slots with the exact
 * types its kind's methods later cast to, so calling a method meant for another kind fails with a
 * ClassCastException. The behaviors cover Room preference access, connectivity monitoring, keyed
 * lock release with pooling, renderer assembly, billing results, screen click handlers and
 * gradient stops. The only state is the two slots; releaseLock and notifyNetworkState are the only
 * methods that synchronize.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.view.animation.Animation

import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao
import androidx.room.RoomSQLiteQuery

import com.norvotix.activities.MainActivity
import com.norvotix.activities.baseGames.AbstractActivity
import com.norvotix.languages.R
import com.norvotix.widgets.textview.TextViewCustom

import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext

import org.json.JSONException

// Shared holder; what each callback does depends on [kind].
class TaskHolder(
    @JvmField val kind: Byte,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    flag: Boolean
) : OnOptionClickListener, ErrorListener, ClickListener3, ElementIndexer, EventCallback, Startable,
    ResultCallback5, ClickHandler {

    /**
     * Takes its arguments in reverse order, secondary first and kind last, and always passes false
     * for the flag.
     */
    constructor(secondary: Any?, primary: Any?, kind: Byte) : this(kind, primary, secondary, false)

    /**
     * Kind 0: primary is the database and secondary is its preference DAO, the pair that
     * getLongValue and insertPreference cast back.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, database.preferenceDao(), false)

    /**
     * Kind 21: generateEventsForType casts primary back to QuerySpec and secondary to
     * KeyedComparator, so the query's filter must be a KeyedComparator.
     */
    constructor(query: QuerySpec) : this(21, query, query.params.filter, false)

    /**
     * Kind 1: secondary is always the one shared DEFAULT_VALUE instance, not a copy.
     */
    constructor(holder: FeatureFlagsHolder) : this(1, holder, DEFAULT_VALUE, false)

    companion object {
        // Created once with argument 14 and shared by every kind-1 holder.
        @JvmField
        val DEFAULT_VALUE: FeatureFlags = FeatureFlags(14)
    }

    /**
     * Kind 8: secondary keeps the value, and primary receives a new DeferredHolder owned by host.
     */
    constructor(host: SharedTaskHost, value: ValueHolder3) : this(8, null, value, false) {
        val holder: DeferredHolder = DeferredHolder()
        holder.owner = host
        // The listener wrapping the new holder is registered with host before the holder is
        // stored, so host already references it when construction ends.
        host.addListener(AdapterClickListener(holder, 20))
        this.primary = holder
    }

    /**
     * Kind 16: createRenderers reads the context from primary and uses the ActivityHelper in
     * secondary as the codec selector.
     */
    constructor(context: MultiTypeHolder2) : this(16, context, ActivityHelper(context, 1), false)

    /**
     * Kind 18: onClick's default branch reads the context from primary and shares the bitmap in
     * secondary.
     */
    constructor(runner: TaskRunner3, context: Context, bitmap: Bitmap) : this(18, context, bitmap, false)

    /**
     * Kind 24 with the animation in primary and secondary left null.
     */
    constructor(animation: Animation) : this(24, animation, null, false)

    /**
     * Also kind 24, but primary stays null and secondary holds a new AnimatorSet that plays the
     * animator, so the two kind-24 forms differ only in which slot is non-null.
     */
    constructor(animator: Animator) : this(24, null, null, false) {
        val set: AnimatorSet = AnimatorSet()
        this.secondary = set
        set.play(animator)
    }

    /**
     * Kind 25: copies two parallel lists into an IntArray of colors and a FloatArray of stop
     * positions; positions must be at least as long as colors, and every element must be an Int or
     * a Float, or the index or cast throws.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) : this(25, null, null, false) {
        val size: Int = colors.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)
        for (i in 0 until size) {
            (this.primary as IntArray)[i] = colors[i] as Int
            (this.secondary as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two-stop gradient: the start color sits at 0.0 and the end color at 1.0.
     */
    constructor(startColor: Int, endColor: Int) : this(
        25,
        intArrayOf(startColor, endColor),
        floatArrayOf(0.0f, 1.0f),
        false
    )

    /**
     * Kinds 10 and 20 get their own slot contents, kind 12 leaves both slots null, and every other
     * kind captures the current thread's Choreographer and Looper.
     */
    constructor(kind: Byte) : this(kind, null, null, false) {
        when (kind.toInt()) {
            10 -> {
                val holder: ItemsHolder = ItemsHolder()
                // The holder gets its own copy of the empty item list, and secondary gets a
                // CompositeValue built with 10.
                holder.items = ItemLists.copyOf(EmptyItems.INSTANCE)
                this.primary = holder
                this.secondary = CompositeValue(10)
            }

            12 -> {
            }

            // Kind 20, used by releaseLock: a map from key to lock entry plus a pool for reusing
            // released entries.
            20 -> {
                this.primary = HashMap<String, LockEntry>()
                this.secondary = LockPool(0)
            }

            else -> {
                // Choreographer.getInstance throws on a thread without a Looper, so this fallback
                // must be built on a Looper thread, where myLooper is then non-null.
                this.primary = Choreographer.getInstance()
                this.secondary = Looper.myLooper()
            }
        }
    }

    /**
     * Three-stop gradient: colors placed at 0.0, 0.5 and 1.0.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(
        25,
        intArrayOf(startColor, centerColor, endColor),
        floatArrayOf(0.0f, 0.5f, 1.0f),
        false
    )

    /**
     * Kind 22: the pattern group goes in primary and the adapter in secondary, both read by
     * onOptionClick's kind-22 branch.
     */
    constructor(adapter: FavoriteMainAdapter, group: PatternScan, position: Int) : this(22, group, adapter, false)

    /**
     * Chooses a click behavior by kind; every branch falls through to returning false.
     */
    override fun onOptionClick(view: View): Boolean {
        when (this.kind.toInt()) {
            2 -> {
                val fragment: AlphabetFillBlankFragment = this.secondary as AlphabetFillBlankFragment
                // Acts only while clicks are enabled and checkAndExit passes, then scans the
                // letters for the one whose id equals the round's answer id.
                if (fragment.clickEnabled && fragment.checkAndExit()) {
                    var i: Int = 0
                    while (i < fragment.letters.size) {
                        if ((fragment.letters.get(i) as LetterEntry).letterId == fragment.gameData.payload.letterId) {
                            // The list index doubles as the RecyclerView child index, so the
                            // matching letter's view must be among the recycler's attached
                            // children.
                            val recycler: RecyclerView = fragment.lettersRecycler
                            fragment.transitionBackground(
                                2131230928, 2131230932,
                                recycler.getChildViewHolder(recycler.getChildAt(i)).itemView
                                    .findViewById<View>(R.id.letter_container), true
                            )
                            // After highlighting the letter, this records the answer, shows the
                            // full word in primary, and ends the game after a delay equal to the
                            // played sound's duration.
                            fragment.onCorrectAnswer(fragment.gameData.payload.letterId, 2)
                            (this.primary as TextViewCustom).setText(fragment.word)
                            val gameData = fragment.gameData
                            fragment.endGameWithDelay(
                                gameData.kind.toInt(),
                                fragment.soundPlayer.play(gameData.payload.letterId, 500L).duration
                            )
                            // Clearing the flag makes later clicks skip the whole branch until
                            // something enables them again.
                            fragment.clickEnabled = false
                        }
                        i++
                    }
                }
            }

            11 -> {
                // Kind 11: forwards primary's item data to the row's click listener, or does
                // nothing when the row has none.
                val listener: ItemRowClickListener? = (this.secondary as ItemRow).clickListener
                if (listener != null) {
                    listener.onItemClick(this.primary as ItemData)
                }
            }

            14 -> {
                // Kind 14: opens a settings fragment over the courses container, with arguments
                // saying where it was opened from.
                val store: CourseProgressStore = this.secondary as CourseProgressStore
                val anchor: View = this.primary as View
                val fragment: MoreSettingsFragment = MoreSettingsFragment()
                val extras: Bundle = Bundle()
                // The session value is the current time in milliseconds, taken when the click
                // happens.
                extras.putLong("session", AppUtils.getCurrentTimeMillis())
                extras.putInt("openFrom", 3)
                extras.putInt("MenuID", 9)
                extras.putInt("action", -1)
                fragment.arguments = extras
                // The store's owner must be a MainActivity, because its fragment manager and its
                // context both come from that owner.
                val supportFragmentManager = (store.owner as MainActivity).supportFragmentManager
                val transaction = FragmentTransaction(supportFragmentManager)
                transaction.setAnimations(
                    AppUtils.getEnterAnimation(store.owner as Context),
                    AppUtils.getCloseAnimation(store.owner as Context),
                    0,
                    0
                )
                transaction.addFragment(R.id.CoursesContentContainer, fragment, null, 1)
                transaction.commitTransaction(false)
                // The close listener is attached after the commit; it wraps the store and anchor
                // view with kind 15.
                fragment.onCloseListener = ClickActionListener(store, anchor, 15)
            }

            17 -> {
                // Kind 17: the dialog is marked and hidden first, so it closes even when no
                // purchase starts.
                val adapter: HintOffersAdapter = this.primary as HintOffersAdapter
                val dialog: HintsBuyDialog = this.secondary as HintsBuyDialog
                dialog.state = 1
                dialog.setVisible(false)
                val hints: ArrayList<*>? = dialog.hintItems
                if (hints != null && !hints.isEmpty()) {
                    // The selection is bounds-checked: with three hint items, a selection of -1 or
                    // 3 only hides the dialog.
                    val index: Int = adapter.selected
                    if (index >= 0 && index < dialog.hintItems.size) {
                        val presenter: MultiTypeHandler? = dialog.dialogHolder
                        if (presenter != null) {
                            val handler: GenericDispatcher? = presenter.target as GenericDispatcher?
                            if (handler != null) {
                                val product = (dialog.hintItems.get(adapter.selected) as HintCard).product
                                // The activity is reached through a chain of casts, each of which
                                // must hold or the click throws.
                                val activity: AbstractActivity =
                                    ((handler.target as DelayedScrollRunnable).call as GamePackagesListener).owner as AbstractActivity
                                // Dialog flags on the activity are reset before the billing flow
                                // starts for the selected card's product.
                                activity.hintsDialogState = 1
                                activity.hintsByDialog = false
                                val state: StateHolder3 = StateHolder3(14)
                                PurchaseManager(17).startBillingFlow(activity, product, TaggedHolder2(activity, state, 4))
                            }
                        }
                    }
                }
            }

            22 -> {
                // Kind 22: tells the adapter's action handler to stop the pattern group in
                // primary, if a handler is set.
                val callbackHolder: ItemActionListener? = (this.secondary as FavoriteMainAdapter).actionHandler
                if (callbackHolder != null) {
                    callbackHolder.onStop(this.primary as PatternScan)
                }
            }

            else -> {
                // Any kind not listed above: stores tutorial scene 2 for the context in primary,
                // then dismisses the view holder in secondary.
                AppPreferences.setTutorialScene(this.primary as Context?, 2, false)
                (this.secondary as AnimatedViewHolder).dismiss()
            }
        }
        return false
    }

    /**
     * Kind 6 connectivity monitor: primary becomes the context and secondary the callback list
     * that notifyNetworkState walks.
     */
    constructor(context: Context?) : this(6, null, ArrayList<Consumer2>(), false) {
        ArgumentChecker.check(context != null, "Context must be non-null")
        this.primary = context
        val connectivityManager: ConnectivityManager? =
            context!!.getSystemService("connectivity") as ConnectivityManager?
        val application: Application = context.applicationContext as Application
        // One flag is shared by the activity lifecycle callbacks and the memory callbacks.
        val lifecycleFlag: AtomicBoolean = AtomicBoolean()
        application.registerActivityLifecycleCallbacks(ActivityCallbacks(this, lifecycleFlag))
        application.registerComponentCallbacks(ComponentMemoryCallbacks(lifecycleFlag, 0))
        // Registers a default network callback when the service is available; otherwise it falls
        // back to the connectivity change broadcast.
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(NetworkCallbackImpl(this, 1))
        } else {
            context.registerReceiver(NetworkReceiver(this), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    /**
     * Kind for analytics forwarding: events without a name are dropped.
     */
    override fun onEvent(id: Int, bundle: Bundle) {
        val locale: Locale = Locale.US
        Objects.toString(bundle)
        Log.isLoggable("FirebaseCrashlytics", 2)
        val name: String? = bundle.getString("name")
        if (name != null) {
            // A missing params bundle is replaced by an empty one, which has no origin, so the
            // event goes to secondary.
            var params: Bundle? = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events coming from Crashlytics itself go to the first receiver.
            val listener: AnalyticsEventListener? = if ("clx" == params.getString("_o")) {
                this.primary as AnalyticsEventListener?
            } else {
                this.secondary as AnalyticsEventListener?
            }
            if (listener != null) {
                // The origin is passed through as the first argument and may be null.
                listener.onEvent(params.getString("_o"), name, params)
            }
        }
    }

    /**
     * Builds renderers in a fixed order: video, audio, text, four metadata, motion and picture,
     * nine in all.
     */
    fun createRenderers(
        eventHandler: Handler,
        videoListener: PlaybackListener,
        audioListener: PlaybackListener,
        textOutput: PlaybackListener,
        metadataOutput: PlaybackListener
    ): Array<PlaybackRenderer> {
        val renderers: ArrayList<PlaybackRenderer> = ArrayList<PlaybackRenderer>()
        val context: Context? = this.primary as Context?
        val videoBuilder: VideoRendererBuilder = VideoRendererBuilder(context)
        // The ActivityHelper in secondary is shared as the codec selector by the video and audio
        // renderers.
        val codecSelector: ActivityHelper = this.secondary as ActivityHelper
        videoBuilder.codecSelector = codecSelector
        // The video builder is set to a 5000 ms joining time and a limit of 50 dropped frames
        // before it is validated.
        videoBuilder.joiningTimeMs = 5000
        videoBuilder.eventHandler = eventHandler
        videoBuilder.eventListener = videoListener
        videoBuilder.maxDroppedFrames = 50
        val built: Boolean = videoBuilder.built
        // A builder is single-use: it must not already be built, and it is marked built only after
        // its checks pass.
        StateChecks.checkState(!built)
        val handler = videoBuilder.eventHandler
        val listener = videoBuilder.eventListener
        // Handler and listener must be set together.
        StateChecks.checkState(if (handler == null) listener == null else listener != null)
        videoBuilder.built = true
        renderers.add(VideoFrameRenderer(videoBuilder))

        val sinkBuilder: AudioSinkBuilder = AudioSinkBuilder()
        sinkBuilder.context = context
        sinkBuilder.capabilities = AudioCapabilitiesInfo.DEFAULT
        StateChecks.checkState(!sinkBuilder.built)
        sinkBuilder.built = true
        // With no processor chain set, an empty effect array is used.
        if (sinkBuilder.processorChain as IntentHolder? == null) {
            sinkBuilder.processorChain = IntentHolder(arrayOf<AudioEffect>())
        }
        val capabilitiesProvider: CapabilitiesProvider? = sinkBuilder.capabilitiesProvider as CapabilitiesProvider?
        val offloadHandler: ClickActionListener? = sinkBuilder.offloadHandler as ClickActionListener?
        if (capabilitiesProvider == null) {
            if (offloadHandler == null) {
                // Missing offload handler and support get defaults, so the config below copies
                // non-null values from the builder.
                sinkBuilder.offloadHandler = ClickActionListener(context, null, 16)
            }
            if (sinkBuilder.offloadSupport as OffloadSupport? == null) {
                sinkBuilder.offloadSupport = OffloadSupport.DEFAULT
            }
            val config: CapabilitiesConfig = CapabilitiesConfig()
            var fallbackCapabilities: AudioCapabilitiesInfo? = null
            // The config holds the application context, or null when no context is given.
            config.context = if (context != null) context.applicationContext else null
            config.support = OffloadSupport.DEFAULT
            // Traced for a null context: capabilities are set to DEFAULT, the fallback becomes the
            // builder's capabilities (DEFAULT from above), and the null app context then copies
            // that fallback in; with a context, capabilities stay unset.
            if (context == null) {
                config.capabilities = AudioCapabilitiesInfo.DEFAULT
            }
            if (context == null) {
                fallbackCapabilities = sinkBuilder.capabilities as AudioCapabilitiesInfo?
            }
            val appContext: Context? = config.context as Context?
            if (appContext == null) {
                config.capabilities = fallbackCapabilities
            }
            config.listener = sinkBuilder.offloadHandler as ClickActionListener?
            val configListener: ClickActionListener? = config.listener as ClickActionListener?
            config.support = sinkBuilder.offloadSupport as OffloadSupport?
            if (configListener == null) {
                config.listener = ClickActionListener(appContext, null, 16)
            }
            sinkBuilder.capabilitiesProvider = CapabilitiesProvider(config)
        } else {
            StateChecks.checkState(offloadHandler == null)
            StateChecks.checkState(sinkBuilder.offloadSupport as OffloadSupport? == null)
        }
        val soundOutput: SoundOutput = SoundOutput(sinkBuilder)
        val rendererContext: Context? = this.primary as Context?
        renderers.add(SoundRenderer(rendererContext, codecSelector, eventHandler, audioListener, soundOutput))
        // Text and metadata renderers run on the event handler's looper.
        val looper: Looper = eventHandler.looper
        renderers.add(SubtitleRenderer(textOutput, looper))
        val metadataLooper: Looper = eventHandler.looper
        // Four metadata renderers are added, all writing to the same output.
        for (i in 0 until 4) {
            renderers.add(TagRenderer(metadataOutput, metadataLooper))
        }
        renderers.add(MotionRenderer())
        renderers.add(PictureRenderer(ActivityHelper(context, 0)))
        return renderers.toTypedArray()
    }

    /**
     * Only changes whose type equals eventType are used; they are sorted, then paired with every
     * registration, and snapshot events are produced only when eventType is 5.
     */
    fun generateEventsForType(
        events: ArrayList<Any?>,
        eventType: Int,
        changes: ArrayList<*>,
        registrations: List<*>,
        eventCache: SnapshotMapper
    ) {
        val filtered: ArrayList<ChangeEvent> = ArrayList<ChangeEvent>()
        for (position in 0 until changes.size) {
            val change: ChangeEvent = changes[position] as ChangeEvent
            if (change.type == eventType) {
                filtered.add(change)
            }
        }
        // The comparator is built from this holder, so the sort order depends on the query held
        // here.
        Collections.sort(filtered, ChangeComparator(this, 0))
        for (position in 0 until filtered.size) {
            val change: ChangeEvent = filtered[position]
            for (item in registrations) {
                val registration: EventRegistration = item as EventRegistration
                if (eventType == 5) {
                    val type: Int = change.type
                    val indexedNode = change.current
                    val childKey: Codec = change.cause
                    val updated: ChangeEvent
                    // Changes of type 5 or 1 pass through unchanged; others are first checked
                    // against the cache's index and then rebuilt.
                    if (type != 5 && type != 1) {
                        val node = indexedNode.node
                        val queryIndex: KeyedComparator = this.secondary as KeyedComparator
                        val cacheIndex = eventCache.index
                        // The cache must use key order or this query's index; otherwise a failure
                        // is raised and generation stops, keeping only the events already added.
                        if (cacheIndex != KeyOrder.INSTANCE && cacheIndex != queryIndex) {
                            Failures.raise("Index not available in IndexedNode!")
                            return
                        }
                        eventCache.ensureIndexed()
                        // Looks up the predecessor of the changed child in the cached node.
                        if (Objects.equals(eventCache.sortedIndex, IndexedChildNode.FALLBACK)) {
                            eventCache.node.predecessorKey(childKey)
                        } else {
                            val sorted = eventCache.sortedIndex
                            sorted.map.predecessorOf(ResponseEntry(childKey, node))
                        }
                        // The rebuilt event keeps the type, previous value, child key and current
                        // node.
                        updated = ChangeEvent(type, change.previous, childKey, indexedNode)
                    } else {
                        updated = change
                    }
                    val query: QuerySpec = this.primary as QuerySpec
                    // Each snapshot points at the registration's repo and the query's path.
                    val reference: NodeReference = NodeReference(registration.repo, query.path)
                    val snapshot: MultiTypeHolder2 = MultiTypeHolder2(reference, updated.current, 16)
                    events.add(SnapshotEvent(registration, snapshot))
                }
            }
        }
    }

    /**
     * Handles a product-details result: a zero response code with a non-empty list builds
     * packages, and anything else notifies error 3.
     */
    override fun dispatch(result: StateEvent, details: CompoundHash) {
        val manager: PurchaseManager2 = this.secondary as PurchaseManager2
        val products: List<*> = details.hashes
        if (result.responseCode == 0 && !products.isEmpty()) {
            try {
                val items: ArrayList<GamePackage> = ArrayList<GamePackage>()
                val languageId: Int = AppUtils.getCurrentCourseCode(manager.contextRef.get() as Context?)
                val productIds: ArrayList<*> = this.primary as ArrayList<*>
                // Output follows the order of the requested ids and matches them without regard to
                // case: ids [a, b] with offers [B, A] give packages [A, B], and a repeated id adds
                // its offer twice.
                for (position in 0 until productIds.size) {
                    val productId: String? = productIds[position] as String?
                    for (item in products) {
                        val offer: cp5 = item as cp5
                        if (offer.c.equals(productId, ignoreCase = true)) {
                            items.add(GamePackage(languageId, offer))
                        }
                    }
                }
                // The listener gets the list once and is then cleared from the holder, so later
                // results are not delivered to it.
                val holder: IntentHolder? = manager.detailsHolder
                if (holder != null) {
                    val listener: ProductDetailsListener? = holder.value as ProductDetailsListener?
                    if (listener != null) {
                        listener.onProductsLoaded(items)
                        manager.detailsHolder.value = null
                    }
                }
                return
            } catch (e: JSONException) {
                Objects.requireNonNull(e.message)
                e.printStackTrace()
                return
            }
        }
        // The message text uses result.code.
        manager.notifyListeners(3, "Error Code " + result.code)
    }

    /**
     * Returns null when no row matches or the stored value is SQL NULL.
     */
    fun getLongValue(key: String): Long? {
        val database: WorkDatabase = this.primary as WorkDatabase_Impl
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        query.bindString(1, key)
        // Room's check throws when this is called on the main thread.
        database.assertNotMainThread()
        val cursor: Cursor = database.query(query)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            // The cursor is closed and the query released back to Room's pool even when reading
            // throws.
            cursor.close()
            query.release()
        }
    }

    fun insertPreference(preference: Preference) {
        val database: WorkDatabase = this.primary as WorkDatabase_Impl
        database.assertNotMainThread()
        // A DAO exception skips setTransactionSuccessful, so endTransaction rolls the insert back.
        database.beginTransaction()
        try {
            (this.secondary as PreferenceDao).insertPreference(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Kind 5 walks a gift offer screen forward; every other kind shares an image.
     */
    override fun onClick(view: View) {
        when (this.kind.toInt()) {
            5 -> {
                val root: View = this.primary as View
                val host: GiftThreeDaysFragment = this.secondary as GiftThreeDaysFragment
                // Each click moves the stage from 1 to 2 to 3 to 4 and swaps the title, feature
                // lines and animation file; stage 4 closes the screen, and any other stage does
                // nothing.
                when (host.stage.toInt()) {
                    1 -> {
                        host.stage = 2
                        root.findViewById<TextViewCustom>(R.id.titleTxt)!!
                            .setText(host.resources.getString(R.string.da_gi_of_ad_fa))
                        val lines: ArrayList<String> = ArrayList<String>()
                        lines.add(host.resources.getString(R.string.fa_un_1))
                        lines.add(host.resources.getString(R.string.fa_un_2))
                        lines.add(host.resources.getString(R.string.fa_un_3))
                        lines.add(host.resources.getString(R.string.fa_un_4))
                        host.animateOut(root, lines, "faves_premium_3x2.json")
                    }

                    2 -> {
                        host.stage = 3
                        root.findViewById<TextViewCustom>(R.id.titleTxt)!!
                            .setText(host.resources.getString(R.string.da_gi_of_ad_ha))
                        val lines: ArrayList<String> = ArrayList<String>()
                        lines.add(host.resources.getString(R.string.h_n_c_t3))
                        lines.add(host.resources.getString(R.string.h_n_c_t4))
                        lines.add(host.resources.getString(R.string.h_n_c_t5))
                        host.animateOut(root, lines, "handsfree_prem_3x2.json")
                    }

                    3 -> {
                        host.stage = 4
                        root.findViewById<TextViewCustom>(R.id.titleTxt)!!
                            .setText(host.resources.getString(R.string.da_gi_of_ad_le))
                        val lines: ArrayList<String> = ArrayList<String>()
                        lines.add(host.resources.getString(R.string.da_gi_of_ad_le_de_1))
                        lines.add(host.resources.getString(R.string.da_gi_of_ad_le_de_2))
                        lines.add(host.resources.getString(R.string.da_gi_of_ad_le_de_3))
                        lines.add(host.resources.getString(R.string.da_gi_of_ad_le_de_4))
                        host.animateOut(root, lines, "all_levels_3x2.json")
                        // Only the last feature page relabels the next button.
                        root.findViewById<TextViewCustom>(R.id.nextBtn)!!
                            .setText(host.resources.getString(R.string.da_gi_of_ad_bu_do))
                    }

                    4 -> {
                        host.onCloseClick()
                        // An analytics event is posted when the screen closes.
                        Analytics.postEvent(5, EventBus.getDefault())
                    }
                }
            }

            else -> {
                // Shares a screenshot together with a store link.
                val context: Context = this.primary as Context
                val uri: Uri? = TaskRunner3.createImageUri(context, this.secondary as Bitmap?)
                // If no image URI can be made, nothing is shared.
                if (uri != null) {
                    val intent: Intent = Intent("android.intent.action.SEND")
                    // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen
                    // app read the image URI.
                    intent.addFlags(1)
                    intent.type = "image/jpeg"
                    intent.putExtra("android.intent.extra.STREAM", uri)
                    // The shared text is the formatted current streak followed by the store
                    // listing address for this package.
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        context.resources.getString(
                            R.string.sh_n_t_s,
                            AppUtils.formatNumber(StreakManager.loadStreakData(context).currentStreak, true)
                        ) + " https://play.google.com/store/apps/details?id=" + context.packageName + "\n"
                    )
                    context.startActivity(
                        Intent.createChooser(intent, context.resources.getString(R.string.str_di_sha_bu_sh))
                    )
                }
            }
        }
    }

    /**
     * Reports false when there is no active network, and otherwise whether the active network is
     * connected.
     */
    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo: NetworkInfo? =
            ((this.primary as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun notifyNetworkState(connected: Boolean) {
        // Locks the callback list itself, so every callback receives the same status in list
        // order.
        synchronized(this.secondary as ArrayList<*>) {
            val callbacks: ArrayList<*> = this.secondary as ArrayList<*>
            for (position in 0 until callbacks.size) {
                (callbacks[position] as Consumer2).accept(
                    if (connected) ReachabilityStatus.REACHABLE else ReachabilityStatus.UNREACHABLE
                )
            }
        }
    }

    /**
     * Only an up connection is reported here; being offline on foreground sends nothing.
     */
    fun onForeground() {
        Logger3.log(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
        if (isNetworkConnected()) {
            notifyNetworkState(true)
        }
    }

    /**
     * Kind 20: drops one interested thread for the key, removes and pools the entry when the count
     * reaches zero, then unlocks it.
     */
    fun releaseLock(safeKey: String) {
        val entry: LockEntry = synchronized(this) {
            val locks: HashMap<String, LockEntry> = this.primary as HashMap<String, LockEntry>
            val lock: LockEntry? = locks.get(safeKey)
            NullChecks.checkNotNull(lock, "Argument must not be null")
            val threads: Int = lock!!.interestedThreads
            // A count of 1 drops to 0 and removes the entry, while a count of 3 drops to 2 and the
            // entry stays mapped.
            if (threads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + lock.interestedThreads
                )
            }
            val remaining: Int = threads - 1
            lock.interestedThreads = remaining
            if (remaining == 0) {
                val removed: LockEntry = locks.remove(safeKey) as LockEntry
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                // Keeps at most ten released locks for reuse.
                val pool: LockPool = this.secondary as LockPool
                // The pool has its own lock; once ten entries are queued, further released entries
                // are discarded.
                synchronized(pool.queue) {
                    if (pool.queue.size < 10) {
                        pool.queue.offer(removed)
                    }
                }
            }
            lock
        }
        // The unlock happens after leaving the holder's monitor, so the holder is not locked while
        // the entry's lock is released.
        entry.lock.unlock()
    }

    /**
     * Primary holds the suspend start action and secondary the upstream flow.
     */
    suspend fun collect(collector: ValueCollector) {
        // Runs the start action on a checked collector, then collects the upstream flow.
        val checkedCollector: CheckedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (this.primary as suspend (CheckedCollector) -> Unit).invoke(checkedCollector)
        } finally {
            // The checked collector is released even when the start action throws, and upstream
            // collection starts only after that.
            checkedCollector.releaseIntercepted()
        }
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val result = (this.secondary as ContinuationLike).collect(collector, ContinuationBridge(continuation))
            // The upstream's own suspended marker is mapped to Kotlin's marker, so the coroutine
            // suspends correctly.
            if (result === CoroutineSignals.COROUTINE_SUSPENDED) kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED else result
        }
    }

    /**
     * Kind 4 reports a promo code error; every other kind records a failed purchase attempt.
     */
    override fun onError(failure: ResultException) {
        when (this.kind.toInt()) {
            4 -> {
                val activity: BaseAuthActivity = this.secondary as BaseAuthActivity
                val contextRef: Reference<*> = this.primary as WeakReference<*>
                // Does nothing once the weak reference has been cleared.
                if (contextRef.get() != null) {
                    activity.hideProgress()
                    AppUtils.showToast(
                        contextRef.get() as Context?,
                        activity.resources.getString(R.string.promo_code_result_unexpected_error_code)
                    )
                }
            }

            else -> {
                val manager: PurchaseManager2 = this.secondary as PurchaseManager2
                if (manager.contextRef.get() != null) {
                    val preferences: SharedPreferences? =
                        AppPreferences.getPreferences(manager.contextRef.get() as Context?)
                    if (preferences != null) {
                        val editor: SharedPreferences.Editor = preferences.edit()
                        // The attempt time is saved whether or not a purchase listener is
                        // attached.
                        editor.putLong("purchases_last_try_time", Calendar.getInstance().timeInMillis)
                        editor.apply()
                    }
                    val callback: PurchaseListenerHolder? = manager.purchaseListenerHolder
                    if (callback != null) {
                        val listener: PurchaseListener? = callback.listener as PurchaseListener?
                        if (listener != null) {
                            listener.onPurchaseFailed(this.primary as StateEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unwraps the drawable's bitmap, wraps it with the pool from primary, and lets the encoder in
     * secondary decide.
     */
    override fun validate(data: Any, file: File, options: DecodeOptions): Boolean {
        val resource: ResourceResult = data as ResourceResult
        val encoder: BitmapEncoder = this.secondary as BitmapEncoder
        val bitmap: Bitmap = (resource.get() as BitmapDrawable).bitmap
        val pool: BitmapPool = this.primary as BitmapPool
        return encoder.validate(BitmapResource(pool, bitmap), file, options)
    }

    override fun computeIndex(options: DecodeOptions): Int {
        // Returns 2 whatever options are passed.
        return 2
    }

    override fun start() {
        val queue: AsyncScheduler = this.primary as AsyncScheduler
        val task: ActionTask2 = ActionTask2(this, 9)
        // Schedules this holder's task once after a 15 second delay under the index backfill
        // timer.
        queue.enqueueAfterDelay(TimerKind.INDEX_BACKFILL, 15000L, task)
    }

    override fun toString(): String {
        // Only kind 15 has its own text, the database id plus a fixed host; every other kind uses
        // the default toString.
        when (this.kind.toInt()) {
            15 -> {
                return "DatabaseInfo(databaseId:" + (this.primary as DatabaseId?) + " host:firestore.googleapis.com)"
            }
        }
        return super.toString()
    }
}
