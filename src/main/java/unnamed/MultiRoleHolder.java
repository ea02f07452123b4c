/*
 * Bundles many unrelated behaviours into one final class: the byte `kind` set by each constructor
 * picks a role, and the two Object slots `primary` and `secondary` hold that role's data, which
 * each method casts back to the types it expects. The roles include an exclusive cross-process
 * lock on "generatefid.lock", a continuation that persists a FirebaseInstanceId token, EditText
 * helpers (editable factory, text watcher, key listener and input-connection wrappers), a
 * preferences store for app-link campaign ids, click ids and inbound URLs, a hint action that
 * auto-picks a pair in a DragGridLayout, and a flow adapter. A method only works on an instance
 * built for its role; on any other instance the slot casts throw ClassCastException. The
 * preference methods first check CrashReporter.reportedObjects and return early once this instance
 * has been reported, and they report their own failures there.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiRoleHolder implements ClassBindings, TextCallback, ResultCallback14, Dismissable, ResultCallback18, TaskSource, SuccessContinuation, ContinuationLike, IntCallback2, CollectableFlow, OnOptionClickListener {
    /**
     * Shared default options object; the byte passed selects its variant.
     */
    public static final ComponentKind DEFAULT_OPTIONS = new ComponentKind((byte) 5);
    /**
     * Shared holder of kind 1 whose slots hold the float pairs (0,0) and (1,1).
     */
    public static final MultiRoleHolder EMPTY_HOLDER = new MultiRoleHolder(new FloatPair(Float.valueOf(0.0f), Float.valueOf(0.0f)), new FloatPair(Float.valueOf(1.0f), Float.valueOf(1.0f)), (byte) 1);
    public static final ConfigHolder DEFAULT_CONFIG = new ConfigHolder((byte) 3);
    /**
     * Volatile, so an instance written by one thread is visible to readers on other threads
     * without locking.
     */
    public static volatile MultiRoleHolder INSTANCE;
    /**
     * Fixed at construction; toString and onViewClicked branch on it, and every other method
     * assumes the slots match its role.
     */
    public final byte kind;
    /**
     * First role slot, for example the FileChannel of the lock role, the EditText of the editor
     * roles or the FirebaseInstanceId of the token role.
     */
    public Object primary;
    /**
     * Second role slot, for example the FileLock, the TextWatcherBinder, the token's subtype
     * string or the LazyPreferences of the preferences role.
     */
    public Object secondary;
    // As the realtime database's state raiser: the host whose listeners get the connection state.
    public Object host;
    // As Glide's animated image decoder: its image header parsers and array pool.
    public Object headerParsers, bufferPool;

    /**
     * Leaves both slots null; the boolean only gives this constructor a distinct signature.
     */
    public MultiRoleHolder(byte kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Kind 22: then() later reads the instance and the first string back from these slots; the
     * second string is not kept.
     */
    public MultiRoleHolder(FirebaseInstanceId firebaseInstanceId, String str, String str2) {
        this.kind = (byte) 22;
        this.primary = firebaseInstanceId;
        this.secondary = str;
    }

    public MultiRoleHolder(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Argument order is the reverse of the field order: the first argument goes into secondary and
     * the second into primary, and the third is not kept.
     */
    public MultiRoleHolder(Object secondary, Object primary, Object obj3, byte kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Same swapped order as above, with the kind first and the boolean only shaping the signature.
     */
    public MultiRoleHolder(byte kind, Object secondary, Object primary, boolean z) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 6: the AtomicReference starts empty, so onResult hands the listener null until
     * something stores a SubscriptionClient in it.
     */
    public MultiRoleHolder(final SharedTaskHost sharedTaskHost) {
        this.kind = (byte) 6;
        this.primary = sharedTaskHost;
        this.secondary = new AtomicReference();
        // Registers with the task host a listener that refers back to this holder.
        sharedTaskHost.addListener(new ChoiceListener(this, (byte) 4));
    }

    /**
     * Kind 18: keeps the given context, with secondary left null.
     */
    public MultiRoleHolder(Context context) {
        this.kind = (byte) 18;
        this.primary = context;
        this.secondary = null;
    }

    /**
     * Kind 20 attaches a text watcher and a shared editable factory to the EditText; any other
     * kind wraps the EditText in a MultiActionHandler2, which readAttributes, wrapInputConnection
     * and setEnabledState reach through.
     */
    public MultiRoleHolder(final EditText editText, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.primary = editText;
                final TextWatcherBinder textWatcherBinder = new TextWatcherBinder(editText);
                this.secondary = textWatcherBinder;
                editText.addTextChangedListener(textWatcherBinder);
                // Double-checked creation: the second null test inside the lock stops two threads
                // that both saw null from each building and publishing a factory.
                if (EditableFactory.instance == null) {
                    synchronized (EditableFactory.lock) {
                        if (EditableFactory.instance == null) {
                            final EditableFactory instance = new EditableFactory();
                            try {
                                // Looks the class up without initialising it; if the lookup fails
                                // the error is swallowed and the factory is still published.
                                EditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                            } catch (final Throwable t) {}
                            EditableFactory.instance = instance;
                        }
                    }
                }
                // Every kind-20 holder sets the factory, even when another holder already created
                // it.
                editText.setEditableFactory(EditableFactory.instance);
                break;
            default:
                this.primary = editText;
                // setEnabledState expects the target of this handler to be a holder whose
                // secondary is a TextWatcherBinder, and wrapInputConnection expects its primary to
                // be an EditText.
                this.secondary = new MultiActionHandler2(editText);
        }
    }

    /**
     * Kind 17: storing the application context means the holder keeps no reference to the activity
     * itself.
     */
    public MultiRoleHolder(final BaseActivity baseActivity) {
        this.kind = (byte) 17;
        final TaggedDispatcher taggedDispatcher = new TaggedDispatcher((byte) 18);
        this.primary = baseActivity.getApplicationContext();
        this.secondary = taggedDispatcher;
    }

    /**
     * Kind 26: toString describes this file together with the Callback2 as output-file options.
     */
    public MultiRoleHolder(File primary) {
        kind = 26;
        this.primary = primary;
        secondary = new Callback2((byte) 12);
    }

    /**
     * The no-data constructor picks its slot contents from the kind; any kind not listed gets the
     * default AtomicBoolean and lazy preferences.
     */
    public MultiRoleHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                break;
            case 9: {
                // Kind 9: a 500-byte direct buffer, allocated outside the Java heap; secondary
                // stays null.
                this.primary = ByteBuffer.allocateDirect(500);
                break;
            }
            // Kind 27: an Integer-to-Integer map in primary and a SparseArray in secondary.
            case 27:
                final HashMap<Integer, Integer> primary = new HashMap<Integer, Integer>();
                final SparseArray secondary = new SparseArray();
                this.primary = primary;
                this.secondary = secondary;
                break;
            default:
                // The AtomicBoolean starts false, and getPreferences resolves the LazyPreferences
                // on first use.
                this.primary = new AtomicBoolean(false);
                this.secondary = new LazyPreferences(PrefsProvider.INSTANCE);
                break;
        }
    }

    /**
     * Opens or creates the lock file in the app's files directory and waits for an exclusive lock
     * on it, returning a kind-14 holder with the channel in primary and the lock in secondary for
     * releaseLock; on any caught failure it logs, releases what it got and returns null, so
     * callers must treat null as "no lock held".
     */
    public static MultiRoleHolder acquireProcessLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        Throwable error;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // FileChannel.lock() blocks until no other process holds the file; a second
            // overlapping lock from this same process throws OverlappingFileLockException instead,
            // which is caught below.
            fileLock = channel.lock();
            return new MultiRoleHolder(channel, fileLock, (byte) 14);
        } catch (IOException | Error | OverlappingFileLockException ex) {
            error = ex;
        }
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error);
        // Cleanup runs in reverse order of acquisition, lock before channel, and each step ignores
        // its own IOException so the channel is still closed if the release fails.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (final IOException ex3) {}
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (final IOException ex4) {}
        }
        return null;
    }

    /**
     * Decodes the source with ImageDecoder, passing a header listener built from the two size
     * values and the options; only an AnimatedImageDrawable is wrapped and returned, and any other
     * drawable is passed to DecodeErrors.reportUnexpectedValue, after which null is returned.
     */
    public static ResourceWrapper decodeAnimatedImage(final ImageDecoder.Source source, final int n, final int n2, final DecodeOptions decodeOptions) throws IOException {
        final Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, (ImageDecoder.OnHeaderDecodedListener)new ResizingHeaderListener(n, n2, decodeOptions));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new ResourceWrapper((AnimatedImageDrawable)decodeDrawable, (byte) 0);
        }
        DecodeErrors.reportUnexpectedValue(decodeDrawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }

    /**
     * Ignores its int argument and shows "used/limit" from the guest count and the remote
     * guest-pass limit, for example a count of 2 and a limit of 5 display "2/5".
     */
    @Override
    public final void accept2(final int i) {
        ((TextViewCustom) this.primary).setText(AppPreferences.getGuestCount(((GuestMenuFragment) this.secondary).getContext()) + "/" + RemoteConfigReader.getGuestPassLimit(((GuestMenuFragment) this.secondary).getContext()));
    }

    /**
     * Reads whatever SubscriptionClient is currently stored; with one present it requests a token
     * with the given flag and routes success and failure to wrappers around the listener.
     */
    @Override
    public final void onResult(final boolean b, final TokenCompletionListener taggedHolder2) {
        final SubscriptionClient subscriptionClient = (SubscriptionClient) ((AtomicReference) this.secondary).get();
        if (subscriptionClient != null) {
            subscriptionClient.getToken(b).addOnSuccessListener(new TokenSuccessListener(taggedHolder2, (byte) 0)).addOnFailureListener(new FailureHandler(taggedHolder2, (byte) 0));
            return;
        }
        // With no client stored, the listener is handed null instead of a token request.
        taggedHolder2.enqueueTask(null);
    }

    /**
     * Passes the holder's activity, cast to BaseAuthActivity, the popup container id and the
     * String array in primary on to OfferHandler.purchaseOffer.
     */
    public final void showPopupMenu() {
        new OfferHandler(((ActivityHolder) this.secondary).activity).purchaseOffer((BaseAuthActivity) ((ActivityHolder) this.secondary).activity, R.id.popup_menu_container, (String[]) this.primary, null);
    }

    /**
     * Kind 2: records the listener for the class in the primary map and drops that class from the
     * secondary map, so right after this call only the primary map holds it; returns this so calls
     * can be chained.
     */
    public final ClassBindings putBinding(final Class clazz, final EventListener2 eventListener2) {
        ((HashMap) this.primary).put(clazz, eventListener2);
        ((HashMap) this.secondary).remove(clazz);
        return this;
    }

    /** As a press's release handler (the hint button, the goal graph's previous week) it does what a click does. */
    @Override
    public final boolean onOptionClick(final View view) {
        return onViewClicked(view);
    }

    /**
     * Both branches return false; kind 12 runs the drag-grid hint and every other kind rebinds the
     * goal graph.
     */
    public final boolean onViewClicked(final View obj) {
        switch (kind) {
            case 12: {
                final DragGridLayout dragGridLayout = (DragGridLayout) this.secondary;
                // Nothing happens unless goPrevious() reports success, so the button stays enabled
                // when there is no earlier state.
                if (dragGridLayout.goPrevious()) {
                    dragGridLayout.isAnimating = true;
                    // A nonzero correctFlag becomes 2, while zero stays zero.
                    if (dragGridLayout.correctFlag != 0) {
                        dragGridLayout.correctFlag = 2;
                    }
                    dragGridLayout.setAnswerState(2);
                    // The auto-pick only runs when both rows still have children; otherwise only
                    // the button handling below runs.
                    if (dragGridLayout.topFlowLayout != null && dragGridLayout.topFlowLayout.getChildCount() > 0 && dragGridLayout.bottomFlowLayout != null && dragGridLayout.bottomFlowLayout.getChildCount() > 0) {
                        int n = 0;
                        View childAt = null;
                        // Counts the visible top children, keeping the last one and its tag, for
                        // example visible tags 3 and 7 give n = 2 and topSelected = 7.
                        for (int i = 0; i < dragGridLayout.topFlowLayout.getChildCount(); ++i) {
                            if (dragGridLayout.topFlowLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                                childAt = dragGridLayout.topFlowLayout.getChildAt(i);
                                ++n;
                                dragGridLayout.topSelected = (int) childAt.getTag();
                            }
                        }
                        int n2 = 0;
                        // Same count for the bottom row; bottomSelected ends as the tag of its
                        // last visible child.
                        for (int j = 0; j < dragGridLayout.bottomFlowLayout.getChildCount(); ++j) {
                            if (dragGridLayout.bottomFlowLayout.getChildAt(j).getVisibility() == View.VISIBLE) {
                                ++n2;
                                dragGridLayout.bottomSelected = (int) dragGridLayout.bottomFlowLayout.getChildAt(j).getTag();
                            }
                        }
                        // With exactly one visible child in each row, the remaining top child is
                        // clicked directly and no random search is needed.
                        if (n == 1 && n2 == 1) {
                            childAt.callOnClick();
                        } else {
                            // Try random visible pairs until one is accepted, giving up after 1000 attempts
                            int attempts = 0;
                            // k is the loop flag: it drops to 0 once a top view has been clicked
                            // or the attempt cap is passed.
                            int k = 1;
                            while (k != 0) {
                                ++attempts;
                                // A random index can land on a hidden child; that attempt does
                                // nothing but still counts toward the cap.
                                final View child = dragGridLayout.topFlowLayout.getChildAt(new Random().nextInt(dragGridLayout.topFlowLayout.getChildCount()));
                                tryPair: {
                                    if (child.getVisibility() == View.VISIBLE) {
                                        final int intValue = (int) child.getTag();
                                        final View child2 = dragGridLayout.bottomFlowLayout.getChildAt(new Random().nextInt(dragGridLayout.bottomFlowLayout.getChildCount()));
                                        if (child2.getVisibility() == View.VISIBLE) {
                                            final int intValue2 = (int) child2.getTag();
                                            // Equal tags skip the phrase check and go straight to
                                            // selection.
                                            if (intValue != intValue2) {
                                                try {
                                                    final String trim = dragGridLayout.findPhraseById(intValue).leftText.trim();
                                                    final String trim2 = dragGridLayout.findPhraseById(intValue2).rightText.trim();
                                                    // When either row is down to one visible child the
                                                    // candidate is accepted without matching; otherwise
                                                    // the top's left text and the bottom's right text
                                                    // must form a listed pair.
                                                    if (DragGridLayout.countVisibleChildren(dragGridLayout.topFlowLayout) != 1 && DragGridLayout.countVisibleChildren(dragGridLayout.bottomFlowLayout) != 1) {
                                                        boolean matched = false;
                                                        for (int m = 0; m < dragGridLayout.phrases.size(); ++m) {
                                                            final PairItem pairItem = (PairItem) dragGridLayout.phrases.get(m);
                                                            // Matches case-insensitively, and only against
                                                            // phrases whose id is in phraseIds; only the
                                                            // candidate texts are trimmed, not the stored ones.
                                                            if (dragGridLayout.phraseIds.contains(pairItem.phraseId) && pairItem.leftText.equalsIgnoreCase(trim) && pairItem.rightText.equalsIgnoreCase(trim2)) {
                                                                matched = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!matched) {
                                                            break tryPair;
                                                        }
                                                    }
                                                }
                                                catch (final Exception ex) {
                                                    // Any exception while looking up or comparing
                                                    // phrases rejects this candidate, and the loop tries
                                                    // again.
                                                    break tryPair;
                                                }
                                            }
                                            // The selection is stored before the top view is
                                            // found; if findViewByTag returns null the loop keeps
                                            // running and later attempts overwrite it.
                                            dragGridLayout.topSelected = intValue;
                                            dragGridLayout.bottomSelected = intValue2;
                                            final View topView = dragGridLayout.findViewByTag(intValue, true);
                                            if (topView != null) {
                                                topView.callOnClick();
                                                k = 0;
                                            }
                                        }
                                    }
                                }
                                // attempts is incremented before this test, so the search stops
                                // after at most 1001 tries, possibly without clicking anything.
                                if (attempts > 1000) {
                                    k = 0;
                                }
                            }
                        }
                    }
                    ((ImageView) this.primary).setEnabled(false);
                    // The hint image is disabled just above; a DelayedClickTask tied to this
                    // holder runs 500 ms later on the Looper of the calling thread.
                    new Handler().postDelayed((Runnable)new DelayedClickTask(this, (byte) 10), 500L);
                }
                return false;
            }
            // Any other kind binds the goal graph into the view in primary, passing -1.
            default: {
                ((CourseProgressStore) this.secondary).bindGoalGraph((View) this.primary, -1);
                return false;
            }
        }
    }

    public final String extractFbcParam(final String s) {
        if (!CrashReporter.reportedObjects.contains(this)) {
            try {
                if (s.length() != 0) {
                    try {
                        final String queryParameter = new Uri.Builder().scheme("https").authority("localhost").encodedQuery(s).build().getQueryParameter("utm_content");
                        if (queryParameter != null) {
                            final Object opt = new JSONObject(queryParameter).opt("fbc");
                            String s2;
                            if (opt instanceof String) {
                                s2 = (String)opt;
                            }
                            else {
                                s2 = null;
                            }
                            if (s2 != null && s2.length() > 0) {
                                return s2;
                            }
                        }
                    }
                    catch (Exception ignored) {}
                }
            }
            catch (final Throwable t) {
                // Parse failures are swallowed by the inner catch; only failures outside it are
                // reported.
                CrashReporter.report(this, t);
                return null;
            }
        }
        return null;
    }

    /**
     * Only response code 0 triggers onPurchaseSucceeded with the PurchaseData in primary; every
     * other code is ignored.
     */
    public final void onStateChanged(final StateEvent stateEvent) {
        if (stateEvent.responseCode == 0) {
            ((PurchaseManager2) this.secondary).onPurchaseSucceeded((PurchaseData) this.primary);
        }
    }

    /**
     * Returns null when this holder has been reported, when metadata collection is off or when
     * nothing was stored; the value read is the one handleAppLinkIntent writes under
     * "inbound_url".
     */
    public final String getInboundUrl() {
        if (CrashReporter.reportedObjects.contains(this)) {
            return null;
        }
        try {
            if (!MetadataStore.isMetadataEnabled()) {
                return null;
            }
            return this.getStoredString("inbound_url");
        }
        catch (final Throwable t) {
            CrashReporter.report(this, t);
            return null;
        }
    }

    /**
     * Reads a string from the lazily resolved preferences, giving null for a missing key or a
     * reported holder.
     */
    public final String getStoredString(final String s) {
        if (CrashReporter.reportedObjects.contains(this)) {
            return null;
        }
        try {
            return this.getPreferences().getString(s, (String)null);
        }
        catch (final Throwable t) {
            CrashReporter.report(this, t);
            return null;
        }
    }

    /**
     * Wraps the downstream collector with the Body in secondary and collects the upstream flow in
     * primary; any result other than COROUTINE_SUSPENDED becomes Unit, while the suspended marker
     * is passed back so the caller suspends.
     */
    @Override
    public final Object collectFlow(final Transformer3 transformer3, final Continuation2 obj) {
        final Object result = ((CollectableFlow) this.primary).collectFlow(new FlowAdapter(transformer3, (Body) this.secondary, (byte) 4), obj);
        if (result != CoroutineSignals.COROUTINE_SUSPENDED) {
            return KotlinUnit.INSTANCE;
        }
        return result;
    }

    /** As the flow (ContinuationLike) it is collected the same way. */
    @Override
    public final Object collect(final Transformer3 transformer3, final Continuation2 continuation) {
        return collectFlow(transformer3, continuation);
    }

    /**
     * Null stays null; a NumberKeyListener or an existing wrapper is returned unchanged so nothing
     * is wrapped twice, and any other listener gets a NumberKeyListenerWrapper.
     */
    public final KeyListener wrapKeyListener(final KeyListener keyListener) {
        return (keyListener instanceof NumberKeyListener) ? keyListener : ((keyListener instanceof NumberKeyListenerWrapper) ? keyListener : ((keyListener == null) ? null : ((keyListener instanceof NumberKeyListener) ? keyListener : new NumberKeyListenerWrapper(keyListener))));
    }

    /**
     * Resolves the lazy preferences; a null value is turned into an exception by requireNonNull,
     * which is reported and yields null.
     */
    public final SharedPreferences getPreferences() {
        if (CrashReporter.reportedObjects.contains(this)) {
            return null;
        }
        try {
            final Object value = ((LazyPreferences) this.secondary).getValue();
            Objects.requireNonNull(value);
            return (SharedPreferences) value;
        }
        catch (final Throwable t) {
            CrashReporter.report(this, t);
            return null;
        }
    }

    /**
     * For an intent carrying a data URI, stores campaign ids, the fbclid value as "click_id" and,
     * when auto collection is on, the whole URI as "inbound_url"; each step has its own try, so
     * one failure does not stop the later ones.
     */
    public final void handleAppLinkIntent(final Activity activity) {
        if (CrashReporter.reportedObjects.contains(this)) {
            return;
        }
        try {
            final Uri data = activity.getIntent().getData();
            if (data != null) {
                final Intent intent = activity.getIntent();
                Objects.requireNonNull(intent);
                this.storeCampaignIds(intent, data);
                // The reported check is repeated because the previous step may have just reported
                // this holder.
                if (!CrashReporter.reportedObjects.contains(this)) {
                    try {
                        final String queryParameter = data.getQueryParameter("fbclid");
                        if (queryParameter != null && queryParameter.length() != 0) {
                            // apply() writes to disk asynchronously, so the stored value may not
                            // be on disk yet when this method returns.
                            this.getPreferences().edit().putString("click_id", queryParameter).apply();
                        }
                    }
                    catch (final Throwable t) {
                        CrashReporter.report(this, t);
                    }
                }
                if (!CrashReporter.reportedObjects.contains(this)) {
                    try {
                        final String string = data.toString();
                        if (string != null && string.length() != 0 && AutoCollectionGate.isEnabled()) {
                            this.getPreferences().edit().putString("inbound_url", string).apply();
                        }
                    }
                    catch (final Throwable t2) {
                        CrashReporter.report(this, t2);
                    }
                }
            }
        }
        catch (final Throwable t3) {
            CrashReporter.report(this, t3);
        }
    }

    /**
     * Decides in order of precedence: a stored "auto_init" preference wins, then the manifest
     * meta-data key, and only when neither exists the AtomicBoolean in primary.
     */
    public final boolean isAutoInitEnabled() {
        final FirebaseAppProvider target = (FirebaseAppProvider) ((MultiActionHandler) this.secondary).target;
        // checkNotDeleted runs before each read of the app's context, so a deleted app fails here
        // instead of giving a stale context.
        target.checkNotDeleted();
        final boolean contains = ((Application)target.context).getSharedPreferences("com.google.firebase.inappmessaging",Context.MODE_PRIVATE).contains("auto_init");
        final FirebaseAppProvider target2 = (FirebaseAppProvider) ((MultiActionHandler) this.secondary).target;
        if (!contains) {
            target2.checkNotDeleted();
            final Context context = (Application) target2.context;
            hasManifestFlag: {
                try {
                    final PackageManager packageManager = context.getPackageManager();
                    if (packageManager == null) {
                        break hasManifestFlag;
                    }
                    // Without GET_META_DATA, applicationInfo.metaData is not filled in.
                    final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo == null) {
                        break hasManifestFlag;
                    }
                    final BaseBundle metaData = applicationInfo.metaData;
                    if (metaData == null) {
                        break hasManifestFlag;
                    }
                    if (!metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                        break hasManifestFlag;
                    }
                }
                catch (final PackageManager.NameNotFoundException ex) {
                    break hasManifestFlag;
                }
                // Reached only when the manifest holds the key: the meta-data is read again and
                // its boolean returned, with true on every fallback path of this second read.
                target2.checkNotDeleted();
                final Context context2 = (Application) target2.context;
                try {
                    final PackageManager packageManager = context2.getPackageManager();
                    if (packageManager != null) {
                        final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context2.getPackageName(), 128);
                        if (applicationInfo != null) {
                            final BaseBundle metaData = applicationInfo.metaData;
                            if (metaData != null && metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                                return applicationInfo.metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled");
                            }
                            return true;
                        }
                    }
                    return true;
                }
                catch (final PackageManager.NameNotFoundException ex) {
                    return true;
                }
            }
            // No stored preference and no manifest key, so the in-memory flag decides.
            return ((AtomicBoolean) this.primary).get();
        }
        target2.checkNotDeleted();
        final SharedPreferences sharedPreferences = ((Application)target2.context).getSharedPreferences("com.google.firebase.inappmessaging",Context.MODE_PRIVATE);
        // The stored preference is read again, and true is returned if it is missing by now.
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", true);
        }
        return true;
    }

    /**
     * Reads the boolean attribute at index 14 of the styled EditText attributes, defaulting to
     * true when absent, and applies it through setEnabledState.
     */
    public final void readAttributes(final AttributeSet set, final int i) {
        final TypedArray obtainStyledAttributes = ((EditText) this.primary).getContext().obtainStyledAttributes(set, AttributeIds.editTextAttrs, i, 0);
        boolean boolean1 = true;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                boolean1 = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when reading it throws.
            obtainStyledAttributes.recycle();
        }
        this.setEnabledState(boolean1);
    }

    /**
     * Null stays null and an existing ZeroInputConnection is reused; any other connection is
     * wrapped together with the EditorInfo and the EditText held by the handler's target holder.
     */
    public final ZeroInputConnection wrapInputConnection(final InputConnection inputConnection, final EditorInfo editorInfo) {
        final MultiActionHandler2 multiActionHandler2 = (MultiActionHandler2) this.secondary;
        InputConnection inputConnection2;
        if (inputConnection == null) {
            inputConnection2 = null;
        }
        else {
            final MultiRoleHolder multiRoleHolder = (MultiRoleHolder) multiActionHandler2.target;
            inputConnection2 = inputConnection;
            if (!(inputConnection instanceof ZeroInputConnection)) {
                inputConnection2 = new ZeroInputConnection(editorInfo, inputConnection, (EditText) multiRoleHolder.primary);
            }
        }
        return (ZeroInputConnection) inputConnection2;
    }

    /**
     * Statuses 4, 5, 7 and 8 send the verification email; 6 and the pair 2 or 3 each show their
     * own error dialog; any other status shows the response message if it has one, else the
     * wrong-email dialog, for example status 3 shows the second dialog.
     */
    @Override
    public final void onText(final String s) {
        final BaseAuthActivity baseAuthActivity = (BaseAuthActivity) this.secondary;
        final EmailCheckResult debounceResponse = AppUtils.parseDebounceResponse(s);
        final int b = debounceResponse.status;
        if (b != 4 && b != 5 && b != 7 && b != 8) {
            if (b == 6) {
                baseAuthActivity.showErrorDialog(baseAuthActivity.getString(R.string.r_d_e_6_t), baseAuthActivity.getString(R.string.r_d_e_6_c));
                return;
            }
            if (b == 2 || b == 3) {
                baseAuthActivity.showErrorDialog(baseAuthActivity.getString(R.string.r_d_e_23_t), baseAuthActivity.getString(R.string.r_d_e_23_c));
                return;
            }
            if (!debounceResponse.message.isEmpty()) {
                baseAuthActivity.showDeleteAccountDialog(debounceResponse.message, null);
                return;
            }
            baseAuthActivity.showErrorDialog(baseAuthActivity.getString(R.string.wrong_email_title), baseAuthActivity.getString(R.string.wrong_email_message));
        }
        else {
            // The String in primary is the address the verification email is sent to.
            baseAuthActivity.sendVerificationEmailForUser((String) this.primary);
        }
    }

    /**
     * Saves the received token as JSON with appVersion and the current time under a key built from
     * the app's persistence key and the string in secondary, then returns an already completed
     * Task carrying the token.
     */
    @Override
    public final Task then(final Object obj) {
        final FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.primary;
        final String str = (String) this.secondary;
        final String token = (String) obj;
        final ActionHolder2 tokenStore = FirebaseInstanceId.i;
        final FirebaseAppProvider app = firebaseInstanceId.b;
        app.checkNotDeleted();
        String persistenceKey;
        // The default app uses an empty persistence key, so its entries are keyed on the subtype
        // string alone.
        if ("[DEFAULT]".equals(app.name)) {
            persistenceKey = "";
        }
        else {
            persistenceKey = app.getPersistenceKey();
        }
        final String appVersion = firebaseInstanceId.c.b();
        // Locking the shared token store serialises concurrent writers, so two tokens cannot
        // interleave their edits.
        synchronized (tokenStore) {
            final long currentTimeMillis = System.currentTimeMillis();
            String string;
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", token);
                jsonObject.put("appVersion", appVersion);
                jsonObject.put("timestamp", currentTimeMillis);
                string = jsonObject.toString();
            }
            catch (JSONException ex) {
                final String value = String.valueOf(ex);
                new StringBuilder(value.length() + 24);
                string = null;
            }
            if (string != null) {
                final SharedPreferences.Editor edit = ((SharedPreferences) tokenStore.primary).edit();
                edit.putString(ActionHolder2.buildKey(persistenceKey, str), string);
                // commit() writes synchronously, so the token is saved before the task is
                // returned.
                edit.commit();
            }
        }
        return Tasks.forResult(new TokenResult(token));
    }

    /**
     * Kind 29 returns its stored string, kind 26 describes the file and its Callback2, and every
     * other kind falls back to Object's default text.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 29: {
                return (String) primary;
            }
            case 26: {
                return "OutputFileOptions{mFile=" + ((File) primary) + ", mContentResolver=null, mSaveCollection=null, mContentValues=null, mOutputStream=null, mMetadata=" + ((Callback2) secondary) + "}";
            }
        }
        return super.toString();
    }

    /**
     * Looks for campaign ids first in the URI's al_applink_data JSON and then in the intent's
     * al_applink_data bundle extra, storing the first one found under "campaign_ids".
     */
    public final void storeCampaignIds(final Intent intent, final Uri uri) {
        if (!CrashReporter.reportedObjects.contains(this)) {
            try {
                String string = null;
                if (!CrashReporter.reportedObjects.contains(this)) {
                    try {
                        final String queryParameter = uri.getQueryParameter("al_applink_data");
                        if (queryParameter != null) {
                            try {
                                // getString throws when the key is absent; that exception is
                                // swallowed here, leaving string null so the bundle extra is
                                // tried.
                                string = new JSONObject(queryParameter).getString("campaign_ids");
                            }
                            catch (Exception ignored) {}
                        }
                    }
                    catch (final Throwable t) {
                        CrashReporter.report(this, t);
                    }
                }
                if (string == null) {
                    String fromExtras = null;
                    if (!CrashReporter.reportedObjects.contains(this)) {
                        try {
                            final BaseBundle bundleExtra = intent.getBundleExtra("al_applink_data");
                            if (bundleExtra != null) {
                                fromExtras = bundleExtra.getString("campaign_ids");
                            }
                        }
                        catch (final Throwable t) {
                            CrashReporter.report(this, t);
                        }
                    }
                    string = fromExtras;
                }
                if (string != null) {
                    this.getPreferences().edit().putString("campaign_ids", string).apply();
                }
            }
            catch (final Throwable t2) {
                CrashReporter.report(this, t2);
            }
        }
    }

    /**
     * Undoes acquireProcessLock on a kind-14 holder: the lock is released before its channel is
     * closed, and an IOException is only logged.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        }
        catch (final IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

    /**
     * Does nothing when the state is unchanged; otherwise it removes the watcher's init callback
     * from the emoji processor, stores the new flag and, when enabling, processes the current text
     * with the processor's load state.
     */
    public final void setEnabledState(final boolean c) {
        final TextWatcherBinder textWatcherBinder = (TextWatcherBinder) ((MultiRoleHolder) ((MultiActionHandler2) this.secondary).target).secondary;
        if (textWatcherBinder.enabled != c) {
            if (textWatcherBinder.initCallback != null) {
                final EmojiProcessor processor = EmojiProcessor.get();
                InitCallback callback = textWatcherBinder.initCallback;
                Objects.requireNonNull(processor);
                Preconditions2.checkNotNull(callback, "initCallback cannot be null");
                // The write lock keeps the callback list from changing while other threads hold
                // the lock to read it.
                processor.lock.writeLock().lock();
                try {
                    processor.initCallbacks.remove(callback);
                } finally {
                    processor.lock.writeLock().unlock();
                }
            }
            textWatcherBinder.enabled = c;
            if (c) {
                final EditText handler = textWatcherBinder.handler;
                TextWatcherBinder.processText(handler, EmojiProcessor.get().getLoadState());
            }
        }
    }

    /**
     * Builds decode parameters for each header of type 1 and stores them in secondary; later
     * matches overwrite earlier ones, so for types [1, 0, 1] the result comes from index 2, and a
     * failed build stores null.
     */
    public final void wrapFilteredItems(final ArrayList list) {
        for (int i = 0; i < list.size(); ++i) {
            if (((FrameHeader) list.get(i)).type == 1) {
                DecodeParams params = null;
                try {
                    params = new DecodeParams((FrameHeader) list.get(i));
                } catch (final InvalidFrameException ex) {}
                this.secondary = params;
            }
        }
    }

}
