/*
 * Bundles many unrelated callback implementations into one class, whose instances each hold a kind
 * byte and a target object. Each callback casts target to the type it needs. onClick,
 * onApplyWindowInsets, finish2, onOptionClick and toString also branch on kind, while the other
 * callbacks use target the same way for every kind. Whoever creates an instance must pair the kind
 * and target with the interface it is used through, because a mismatch fails at the cast. The
 * companion factory and the ServiceClient constructor set the kind themselves, to 7 and 14.
 */
package unnamed

import android.content.res.AssetManager
import android.util.SparseArray
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.norvotix.languages.R
import com.norvotix.widgets.textview.TextViewCustom
import org.json.JSONException
import org.json.JSONObject

open class TaggedDelegate3 : OnOptionClickListener, StateListener, EntryLookup, ClickListener3, WindowInsetsListener, ProviderFactory7, AssetFetcherFactory, ResultCallback10, OfferAdapter, ConfigSpec, TextResponseListener, ContinuationLike, HostProvider, ClickHandler, Finishable {

    val kind: Byte
    /**
     * Left null by the kind-only constructor; each callback casts it to its own expected type.
     */
    @JvmField var target: Any? = null

    constructor(any: Any?, byte: Byte) {
        kind = byte
        target = any
    }

    constructor(byte: Byte) {
        kind = byte
    }

    constructor(client: ServiceClient) {
        kind = 14
        target = client
    }

    /**
     * Kind 8 opens the fragment only while it is attached to an activity; every other kind toggles
     * the end-game video's mute.
     */
    override fun onClick(v: View) {
        when (kind) {
            8.toByte() -> {
                val view = target as ActionFragment
                if (view.activity != null) {
                    AppUtils.replaceFragmentSafely(view.activity, view)
                }
            }
            else -> (target as EndGameVideoAdFragment).toggleMute()
        }
    }

    fun onPause() {

    }

    private fun dispose() {

    }

    private fun reset() {

    }

    override fun create(
        assetManager: AssetManager,
        fontFamilyFilesResourcePath: String
    ): DataFetcher {
        return AssetFetcher(assetManager, fontFamilyFilesResourcePath, 1)
    }

    /**
     * A missing authority falls back to the entry stored under key 1, so null comes back only if
     * that entry is missing too.
     */
    override fun findEntry(authority: Int): RegistryEntry? {
        val registry = target as SparseArray<RegistryEntry>
        val p = registry.get(authority)
        if (p == null) {
            return registry.get(1)
        }
        return p
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: InsetsCompat
    ): InsetsCompat {
        when (kind) {
            12.toByte() -> {
                val appBar = target as AppBarLayout
                // Insets are kept only when the app bar fits system windows; a bar that does not
                // gets null.
                val newInsets: InsetsCompat? = if (appBar.fitsSystemWindows) insets else null
                // Skipping equal insets avoids a relayout on every dispatch.
                if (appBar.g != newInsets) {
                    appBar.g = newInsets
                    // Draws only when K0 is set and the top inset is positive; for example, K0 set
                    // with a top inset of 24 enables drawing, while a top inset of 0 turns it off.
                    appBar.setWillNotDraw(!(appBar.K0 != null && appBar.getTopInset() > 0))
                    appBar.requestLayout()
                }
            }
            else -> {
                val view = target as SheetDialog
                // The previous callback is removed first, so the behavior never keeps one built
                // from stale insets.
                if (view.edgeToEdgeCallback != null) {
                    view.behavior.removeBottomSheetCallback(
                        view.edgeToEdgeCallback
                    )
                }
                view.edgeToEdgeCallback = InsetsEdgeCallback(view.bottomSheet, insets)
                view.edgeToEdgeCallback.applyToWindow(view.window)
                val callbacks = view.behavior
                // addBottomSheetCallback itself skips a callback that is registered already.
                callbacks.addBottomSheetCallback(view.edgeToEdgeCallback)
            }
        }
        // Both branches return the insets unchanged, so nothing is consumed.
        return insets
    }

    override fun createLoader(requirements: ScheduledCall): ResourceLoader {
        // The requirements are not used; the loader gets the target as its AssetManager, along
        // with this delegate.
        return ContextDelegate(target as AssetManager, this, 0)
    }

    override fun finish2() {
        when (kind) {
            5.toByte() -> {
                EventDispatcher.getDefault().post(RefreshEvent(7, (target as TaskCompleteCallback).payload as String))
            }
            else -> {
                val view = (target as ChallengeWords).delegate as FavoriteBaseFragment
                val adapter = view.adapter
                if (adapter != null) {
                    val items = adapter.items
                    // Walk backwards so removals don't shift the positions still to visit.
                    for (i in items.size - 1 downTo 0) {
                        // With items [A enabled, B, C enabled], i=2 removes C and i=0 removes A,
                        // leaving [B].
                        if ((items[i] as PatternScan).enabled) {
                            // Marked items of type 3 are removed without deleting them from the repository.
                            if ((items[i] as PatternScan).type != 3) {
                                adapter.repository.removeItem(adapter.categoryId, items[i] as PatternScan)
                            }
                            items.remove(items[i])
                            adapter.notifyItemRemoved(i)
                        }
                    }
                    // Every remaining position is rebound after the removals; the adapter then
                    // switches to mode 1 and the host is told editing has ended.
                    for (i in 0 until items.size) {
                        adapter.notifyItemChanged(i)
                    }
                    adapter.setMode(1)
                    val holder = adapter.callback
                    if (holder != null) {
                        val callback = holder.target as FavoriteListHost?
                        callback?.onEnd()
                    }
                }
                // The toolbar and bottom bar are reset even when the adapter is null.
                view.setToolbarState(1)
                view.animateBottomBar(4, 0)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createCollectionItem(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): TaggedDelegate3 {
            // The heading flag is always false, and kind 7 matches no when branch in this class.
            return TaggedDelegate3(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), 7
            )
        }
    }

    override fun onOptionClick(v: View): Boolean {
        when (kind) {
            1.toByte() -> {
                val view = target as LetterViewHolder
                val adapter = view.owner.longClickHandler
                if (adapter != null) {
                    val bindingAdapterPosition = view.bindingAdapterPosition
                    val c = adapter.screen as LetterQuizScreen
                    // Taps are ignored while the quiz is inactive; otherwise the tapped letter's
                    // id is compared with the round's target id.
                    if (c.isActive) {
                        if (c.round.target.id == (c.letters[bindingAdapterPosition] as LetterItem).id) {
                            c.animateContainer(2131230928, 2131230932, v.findViewById<View>(R.id.letter_container), true)
                            c.showFeedback(c.feedbackView, 1)
                            (adapter.label as TextViewCustom).setText(c.answerText)
                            // A correct pick also sets the label to the answer text and plays the
                            // target letter's audio, while a wrong pick only animates and marks
                            // the feedback view.
                            c.playFeedback(c.player, c.audio.enqueue(c.round.target.id, 500L).handle())
                        } else {
                            c.animateContainer(2131230928, 2131230930, v.findViewById<View>(R.id.letter_container), true)
                            c.markWrong(c.feedbackView)
                        }
                    }
                }
            }
            2.toByte() -> {
                val view = target as MemoryFragment
                view.stopAudio()
                // An index at or past the end of voiceIds plays nothing.
                if (view.index < view.voiceIds.size) { view.soundPlayer.play(view.voiceIds.get(view.index) as Int, 0L) }
            }
            9.toByte() -> {
                (target as EndGameGoalFragment).returnToGameActivity()
            }
            else -> {
                // Clears the promo manager's callback and placement dialog before dismissing, so
                // the manager keeps no reference to the closed dialog.
                val view = target as DialogController
                val holder = view.listeners as ListenerHolder?
                if (holder != null) {
                    val listener = holder.listener as TaggedDispatcher?
                    if (listener != null) {
                        val popupState = listener.payload as PromoDialogManager
                        popupState.activeCallback = null
                        popupState.placementDialog = null
                    }
                }
                view.dismiss(false)
            }
        }
        // Every branch returns false.
        return false
    }

    override fun collect(hw: Transformer3, gb: Continuation2): Any? {
        val kn: CollectContinuation
        // Reuse the continuation on resume, clearing the marker bit in its label.
        if (gb is CollectContinuation && (gb.label and Integer.MIN_VALUE) != 0) {
            gb.label -= Integer.MIN_VALUE
            kn = gb
        } else {
            kn = CollectContinuation(this, gb)
        }
        val a = kn.result
        val h = CoroutineSignals.COROUTINE_SUSPENDED
        // Label 0 starts collection, and label 1 is the resumption after collectInto suspended;
        // any other label is an invalid resume and returns null.
        val i = kn.label
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(a)
            } else {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            ResultKt.throwOnFailure(a)
            val source = target as SharedSource

            val mn = ForwardingCollector(hw, 0)

            // Set before the call, so a resumption lands in the label-1 branch.
            kn.label = 1
            if (source.collectInto(mn, kn) == h) return h
        }
        return Unit
    }

    override fun onStateChanged(isFullScreen: Boolean) {
        val view = target as FullScreenPanel
        if (view.hidesControls) {
            val constraintLayout: View = view.controls
            // 8 and 0 are View.GONE and View.VISIBLE; nothing changes unless the panel hides its
            // controls.
            if (isFullScreen) {
                constraintLayout.visibility = 8
            } else {
                constraintLayout.visibility = 0
            }
        }
    }

    override fun getHost(): Any? {
        return target
    }

    override fun submitList(o: ArrayList<*>) {
        (target as LifetimeOfferFragment).setPriceList(o)
    }

    override fun onText(p0: String) {
        val intent = target as CourseUploadListener

        // -1 marks success. A response that fails to parse, or lacks "success", yields 0 and
        // shows the error view.
        var num = 0
        try {
            val jSONObject = JSONObject(p0)
            if (!jSONObject.getBoolean("success")) {
                num = jSONObject.getJSONObject("error").getInt("code")
            } else {
                num = -1
            }
        } catch (e: JSONException) {

            num = 0
        }
        val view = intent.extra as ConfigHolder
        // Loading is hidden before any branch, whatever the outcome.
        view.hideLoading()

        // For example, {"success":false,"error":{"code":102}} gives 102 and shows p_b_e10, while
        // an unknown code or 0 shows the error view with whatever text it already has.
        when (num) {
            -1 -> {
                // On success the payload string is saved, the account screen is refreshed if a
                // listener is set, and the view is completed with false.
                StoredValues.save(view.storage, intent.payload as String)
                val holder = view.resultHolder
                if (holder != null) {
                    val listener = holder.listener as AccountRefreshListener?
                    if (listener != null) (listener.screen as AccountScreen).refresh()
                }
                view.complete(false)
            }
            101 -> {
                view.errorView.visibility = 0
                view.errorView.setText(R.string.p_b_e9)
            }
            102 -> {
                view.errorView.visibility = 0
                view.errorView.setText(R.string.p_b_e10)
            }
            103 -> {
                view.errorView.visibility = 0
                view.errorView.setText(R.string.p_b_e8)
            }
            else -> view.errorView.visibility = 0
        }
    }

    override fun toString(): String {
        when (kind) {
            // Only kind 0 has a custom form, which lists the target set; other kinds use the
            // default.
            0.toByte() -> return "ResolvedFeatureGroup(features=${target as LinkedHashSet<*>})"
        }
        return super.toString()
    }

    override fun onResult(task: ResultData) {
        // Status code 0 alone counts as success; any other code goes to the failure listener, if
        // one is set.
        val isSignedIn = task.statusCode == 0
        val view = target as ServiceClient
        if (isSignedIn) {
            view.connectService(
                null,
                view.getScopes()
            )
        } else {
            view.failureListener?.onFailure(task)
        }
    }


}
