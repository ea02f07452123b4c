/*
 * Bundles many unrelated roles into one object: a kind byte, set by each constructor, says which
 * role an instance plays, and three untyped slots (primary, secondary, tertiary) hold that role's
 * state. Constructors either store the slots as given or compute them, for example a sorted time
 * array for a cue timeline, a rule table read from the database, or install identifiers read from
 * preferences. Methods then cast the slots to the types their role expects, so a method only works
 * on an instance built for that role; on any other it fails with a ClassCastException or reads the
 * wrong data. Several roles are chained: buildPhoneticWord produces a kind 25 holder that
 * toBoldHtml, getStressedRange, getSpRange, hasBegin and hasEnd read, and a kind 10 rule table
 * feeds toRuleHtml, toPhoneticLabel, buildNotation, toHintHtml and lookupInfo.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Implements several callback interfaces at once, but which of their methods make sense depends on
 * kind; the dispatching methods (handleClick, onViewClicked, onSignInResult, log) branch on it,
 * with a default branch that takes every kind not listed.
 */
public final class MultiTypeHolder4 implements ClickListener3, Dismissable, SegmentIndex, AuthResultCallback, PressFeedbackListener.ReleaseListener {
    // Selects which role this holder plays; each method dispatches on it.
    public byte kind;
    /**
     * Slot contents differ by kind. For kind 21, primary is an unmodifiable copy of the ranges,
     * secondary their interleaved start and end times and tertiary all those times sorted. For
     * kind 17, primary is the Context, secondary the TypedArray and tertiary a TypedValue that
     * getFont creates on first use.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * The slots are stored exactly as passed, without checks.
     */
    // As an auth request's handler (the identity provider sign-in): the backend's error message goes
    // to its callback wrapper (secondary) as a failure.
    public final void onLog(String message) {
        ((CallbackWrapper) secondary).sendFailure(CharsetUtil.toStatus(message));
    }

    /**
     * Kind comes last here, whereas the five-argument constructor takes it first and rotates the
     * slots; callers must match the order that the role's methods cast to.
     */
    public MultiTypeHolder4(Object primary, Object secondary, Object tertiary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 26 keeps the given event in primary, a clone of it in secondary and starts tertiary as
     * an empty list. clone() builds its copy through here, so the copy's secondary is a clone of
     * the cloned primary rather than of this holder's secondary.
     */
    public MultiTypeHolder4(AnalyticsEvent2 analyticsEvent2) {
        kind = 26;
        primary = analyticsEvent2;
        secondary = analyticsEvent2.clone();
        tertiary = new ArrayList<>();
    }

    /**
     * Kind 13 prepares closed-caption tracks: primary is the format list, secondary an array of
     * the same length that stays null until addCaptionTracks fills it slot by slot, and tertiary a
     * queue built around a listener tagged 8 that refers back to this holder. Any other kind
     * treats the list as mask specs and builds parallel animation lists from them.
     */
    public MultiTypeHolder4(List list, byte b) {
        this.kind = b;
        switch (b) {
            case 13:
                primary = list;
                secondary = new SampleWriter[list.size()];
                tertiary = new MutationQueue(new TaggedListener(this, (byte) 8));
                return;
            default:
                tertiary = list;
                primary = new ArrayList<>(list.size());
                secondary = new ArrayList<>(list.size());
                // Entry i of primary (path animation) and of secondary (opacity animation) both
                // come from mask i, so the three lists share one index; capacities are reserved up
                // front from the mask count.
                for (int i = 0; i < list.size(); i++) {
                    ArrayList shapeAnimations = (ArrayList) primary;
                    ShapeValue path = ((MaskSpec) list.get(i)).path;
                    shapeAnimations.add(new ShapeAnimation((List) path.keyframes));
                    OpacityValue opacity = ((MaskSpec) list.get(i)).opacity;
                    ((ArrayList) secondary).add(opacity.createAnimation());
                }
                return;
        }
    }

    /**
     * Slot order differs from the other general constructor: obj goes to tertiary, obj2 to primary
     * and obj3 to secondary.
     */
    public MultiTypeHolder4(byte b, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = b;
        this.tertiary = obj;
        this.primary = obj2;
        this.secondary = obj3;
    }

    /**
     * Kind 25 result of buildPhoneticWord: primary is the joined word text, secondary the
     * two-element range that toBoldHtml bolds, tertiary the PhonemePart list; str2 is accepted but
     * not kept.
     */
    public MultiTypeHolder4(String str, String str2, int[] iArr, ArrayList arrayList) {
        this.kind = (byte) 25;
        this.primary = str;
        this.secondary = iArr;
        this.tertiary = arrayList;
    }

    /**
     * Kind 14 keeps the given holder in primary, a channel created with argument 1 in secondary
     * and a state initialised to EmptyValue.INSTANCE in tertiary.
     */
    public MultiTypeHolder4(MultiHolder2 multiHolder2) {
        kind = 14;
        primary = multiHolder2;
        secondary = StateFlows.channel(1);
        tertiary = StateFlows.state(EmptyValue.INSTANCE);
    }

    /**
     * Kind 21 cue timeline. For ranges [0,5) and [3,8), secondary becomes {0,5,3,8} and tertiary
     * {0,3,5,8}; getItemsAt scans the pairs, while findIndex, timeAt and size work on the sorted
     * array. Equal times stay as duplicates.
     */
    public MultiTypeHolder4(ArrayList arrayList) {
        this.kind = (byte) 21;
        this.primary = Collections.unmodifiableList(new ArrayList(arrayList));
        this.secondary = new long[arrayList.size() << 1];
        for (int i = 0; i < arrayList.size(); i++) {
            TimeRange2 timeRange2 = (TimeRange2) arrayList.get(i);
            // Range i occupies indices 2i and 2i+1, so the array is exactly twice the list size.
            int i2 = i << 1;
            long[] jArr = (long[]) this.secondary;
            jArr[i2] = timeRange2.start;
            jArr[i2 + 1] = timeRange2.end;
        }
        long[] jArr2 = (long[]) this.secondary;
        // Sorting a copy keeps secondary in pair order, which getItemsAt needs to match each start
        // with its own end.
        long[] jArrCopyOf = Arrays.copyOf(jArr2, jArr2.length);
        this.tertiary = jArrCopyOf;
        Arrays.sort(jArrCopyOf);
    }

    /**
     * Kind 20 view-model store: the snapshot cache holds models by key, the factory creates
     * missing ones and the entry map seeds the extras passed to it.
     */
    public MultiTypeHolder4(SnapshotCache snapshotCache, ModelFactory factory, EntryMap entryMap) {
        this.kind = (byte) 20;
        primary = snapshotCache;
        secondary = factory;
        tertiary = entryMap;
    }

    /**
     * Kind 6 leaves every slot null. Kind 22 shares the immutable empty list in primary and
     * secondary, so anything adding to them throws. Kind 26 starts with two placeholder events and
     * an empty event list. Every other kind gets a live-data object and the listener-to-executor
     * map that addListener and removeListener lock on.
     */
    public MultiTypeHolder4(byte b) {
        this.kind = b;
        switch (b) {
            case 6:
                return;
            case 22:
                secondary = primary = Collections.EMPTY_LIST;
                return;
            case 26:
                primary = new AnalyticsEvent2("", 0L, null);
                secondary = new AnalyticsEvent2("", 0L, null);
                tertiary = new ArrayList<>();
                return;
            default:
                primary = new MainThreadLiveData();
                secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Kind 40 is a component logger of the realtime database: debug lines go to the Android log
     * under the component's name while debug logging is on.
     */
    public MultiTypeHolder4(String component) {
        // Only primary is set; isDebugEnabled, debug and log read nothing else.
        this.kind = 40;
        this.primary = component;
    }

    /**
     * Checks the fixed RepoLog tag, not a per-component one, so one log-level setting turns debug
     * output on or off for every component logger at once.
     */
    public final boolean isDebugEnabled() {
        return android.util.Log.isLoggable("RepoLog", android.util.Log.DEBUG);
    }

    public final void debug(String message, Object args) {
        // Each line is prefixed with the component name so lines from different components sharing
        // the RepoLog tag can be told apart.
        if (isDebugEnabled()) android.util.Log.d("RepoLog", primary + ": " + message);
    }

    /**
     * Writes at info level whether or not debug logging is on; the Android logger appends the
     * error's stack trace.
     */
    public final void log(String message, Throwable error) {
        android.util.Log.i("RepoLog", primary + ": " + message, error);
    }

    /**
     * Uses the empty entry map, so getViewModel's extras start with only the view-model key.
     */
    public MultiTypeHolder4(SnapshotCache snapshotCache, ModelFactory factory) {
        this(snapshotCache, factory, EmptyEntryMap.INSTANCE);
    }

    /**
     * Kind 17 wraps resolved styled attributes; the TypedArray must be released with recycle()
     * once reading is done, and no getter may run after that.
     */
    public MultiTypeHolder4(Context context, TypedArray typedArray) {
        this.kind = (byte) 17;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Kind 16: the camera info goes to secondary, where linkConsumer reads it, and the surface
     * processor to primary.
     */
    public MultiTypeHolder4(CameraInfo cameraInfo, SurfaceProcessor surfaceProcessor) {
        this.kind = (byte) 16;
        this.secondary = cameraInfo;
        this.primary = surfaceProcessor;
    }

    /**
     * Kind 18: position is not stored; firstOption and secondOption are the two answer layouts
     * that onViewClicked picks between by the game's isTrueAnswer.
     */
    public MultiTypeHolder4(TrueOrFalseArticleFragment gameView, int position, LinearLayout firstOption, LinearLayout secondOption) {
        this.kind = (byte) 18;
        this.tertiary = gameView;
        this.primary = firstOption;
        this.secondary = secondOption;
    }

    // Set with PressFeedbackListener.setListener (the true-or-false article game's hint button, kind 18).
    @Override
    public final void onRelease(View view, float x, float y) {
        // The touch coordinates are ignored; a release runs the same path as a click.
        handleClick(view);
    }

    /**
     * Kind 7 forwards the bound entry to the adapter's click listener when one is set. Every other
     * kind runs the translation path, with the report fragment in tertiary, the row layout in
     * primary and the text to translate in secondary.
     */
    public final void handleClick(View view) {
        switch (this.kind) {
            case 7: {
                EntryClickListener listener = (EntryClickListener) ((BaseListAdapter) tertiary).clickListener;
                if (listener != null) {
                    ((EntryViewHolder) primary).getBindingAdapterPosition();
                    listener.onItemClicked((ListEntry) secondary);
                }
                return;
            }
            default: {
                ReportFirstFragment d = (ReportFirstFragment) tertiary;
                ConstraintLayout constraintLayout = (ConstraintLayout) primary;
                String str = (String) secondary;
                // The target is the course language; the source, built further down, is the user's
                // language.
                Context context = d.getContext();
                int targetId = d.courseLanguageId;
                int fallbackId = 16;
                // Language id 80 is translated as 16.
                String targetLanguage = AppUtils.getLanguageCode(context, targetId == 80 ? 16 : targetId);
                // Nothing happens without a context or a layout.
                if (d.getContext() != null && constraintLayout != null) {
                    TextViewCustom textViewCustom = constraintLayout.findViewById(R.id.meaningTxt);
                    // Translation starts only while the meaning text is GONE or INVISIBLE.
                    // Once it is visible, clicks do nothing.
                    if (textViewCustom.getVisibility() == View.GONE || textViewCustom.getVisibility() == View.INVISIBLE) {
                        TextViewCustom textViewCustom2 = constraintLayout.findViewById(R.id.translateBtn);
                        // INVISIBLE rather than GONE keeps the button's bounds, to which the
                        // loading animation below is constrained on all four sides, and it stops
                        // further taps on the button.
                        textViewCustom2.setVisibility(View.INVISIBLE);
                        // Dims the whole row to 70% opacity over 250 ms while translation runs.
                        constraintLayout.animate().alpha(0.7f).setDuration(250L).start();
                        LottieAnimationView lottieAnimationView;
                        if (d.getContext() != null) {
                            lottieAnimationView = new LottieAnimationView(d.getContext());
                            constraintLayout.addView(lottieAnimationView);
                            // A 0 by 0 size is match-constraints; the percent width is 0.14 when
                            // the tablete integer resource is 1 and 0.12 otherwise, with a small
                            // top margin.
                            ConstraintLayoutParams constraintLayoutParams1 = new ConstraintLayoutParams(0, 0);
                            constraintLayoutParams1.startToStart = R.id.translateBtn;
                            constraintLayoutParams1.topToTop = R.id.translateBtn;
                            constraintLayoutParams1.endToEnd = R.id.translateBtn;
                            constraintLayoutParams1.bottomToBottom = R.id.translateBtn;
                            constraintLayoutParams1.topMargin = d.getContext().getResources().getDimensionPixelSize(R.dimen.padding_small);
                            constraintLayoutParams1.matchConstraintPercentWidth = d.getResources().getInteger(R.integer.tablete) == 1 ? 0.14f : 0.12f;
                            lottieAnimationView.setLayoutParams(constraintLayoutParams1);
                            lottieAnimationView.setAnimation("loading_points.json");
                            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                            lottieAnimationView.playAnimation();
                        } else {
                            // Without a context there is no animation, and the success and failure
                            // handlers below receive null for it.
                            lottieAnimationView = null;
                        }
                        AppUtils.getAppLanguage(d.getContext());
                        int sourceId = d.userLanguageId;
                        String sourceLanguage = AppUtils.getLanguageCode(d.getContext(), sourceId != 80 ? sourceId : fallbackId);
                        // Both language codes must be non-null; otherwise the precondition throws
                        // before any translator is built.
                        Preconditions3.checkNotNull(sourceLanguage);
                        Preconditions3.checkNotNull(targetLanguage);
                        // The source-target pair selects the native translator from the registry's
                        // config and is also handed to the translator itself.
                        StringPair tj = new StringPair(sourceLanguage, targetLanguage);
                        ComponentHolder2 rjR = (ComponentHolder2) ComponentRegistry.getInstance().get(ComponentHolder2.class);
                        LoggerHolder loggerHolder = rjR.loggerFactory;
                        // The options carry the same pair and are attached to the event logger
                        // built from the registry's transport and sink.
                        TranslatorOptionsBuilder optionsBuilder = new TranslatorOptionsBuilder();
                        optionsBuilder.sourceLanguage = sourceLanguage;
                        optionsBuilder.targetLanguage = targetLanguage;
                        TranslatorOptionsData optionsData = new TranslatorOptionsData(optionsBuilder);
                        EventTransport transport = loggerHolder.transport;
                        CallbackWrapper sink = loggerHolder.sink;
                        TranslatorEventLogger eventLogger = new TranslatorEventLogger(transport, sink, optionsData);
                        TranslateJni jni = (TranslateJni) rjR.config.getTranslator(tj);
                        Executor executor = (Executor) rjR.prefs.executorProvider.get();
                        MlKitLegacyMigrator store = rjR.store;
                        ClockSource clock = rjR.clock;
                        // The translator combines the pair, clock, native translator, event
                        // logger, executor and migration store taken from the registry.
                        OnDeviceTranslator translator = new OnDeviceTranslator(tj, clock, jni, eventLogger, executor, store);
                        ProviderHolder2 guardFactory = rjR.keyStore;
                        AesCmacComponent aesCmacComponent = rjR.cache;
                        TaggedRunnable cleanup = new TaggedRunnable(translator, (byte) 11);
                        CloseGuardRegistry guardRegistry = guardFactory.registry;
                        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                        // Registers the translator with the close-guard registry, together with
                        // the cleanup runnable tagged 11 that refers to the translator and the
                        // direct executor.
                        translator.closeGuard = new CloseGuard(translator, guardRegistry, cleanup, directExecutor);
                        ((TranslateJni) translator.jniRef.get()).b.incrementAndGet();
                        // Records a creation event: a record with an empty-logger payload and the
                        // translator's options is dispatched as ON_DEVICE_TRANSLATOR_CREATE.
                        TranslatorEventLogger emptyLogger = new TranslatorEventLogger(0);
                        EventPayload payload = new EventPayload(emptyLogger);
                        EventRecord record = new EventRecord(0);
                        TranslatorEventLogger translatorLogger = (TranslatorEventLogger) translator.eventLogger;
                        record.options = (TranslatorOptionsData) translatorLogger.options;
                        record.payload = payload;
                        translatorLogger.dispatch(record, EventType.ON_DEVICE_TRANSLATOR_CREATE);
                        // Starts a refresh of the cache component on its own executor, passing the
                        // current time, its refresh interval and a running stopwatch; when that
                        // task succeeds, CallbackDelegate3 continues on the same executor. The
                        // translation chain below does not wait for it.
                        ComponentInstance componentInstance = aesCmacComponent.instance;
                        long j = ComponentInstance.refreshInterval;
                        Date date = new Date(System.currentTimeMillis());
                        Stopwatch stopwatch = new Stopwatch();
                        stopwatch.start();
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                        RefreshTask refreshTask = new RefreshTask(componentInstance, date, j, stopwatch, taskCompletionSource);
                        Executor instanceExecutor = componentInstance.executor;
                        instanceExecutor.execute(refreshTask);
                        taskCompletionSource.getTask().onSuccessTask(instanceExecutor, new CallbackDelegate3(componentInstance));
                        // The fragment keeps the translator in its subscription field.
                        d.subscription = translator;
                        MultiTaskHandler kj = new MultiTaskHandler(translator, (byte) 14);
                        // After the translator's init task, the continuation tagged 14 on the
                        // translator supplies the result task. On success the text, row,
                        // animation, meaning text and button go to the success listener; on
                        // failure the row, animation and button go to the failure handler.
                        translator.initTask.continueWithTask(SameThreadExecutor.INSTANCE, kj)
                                .addOnSuccessListener(new TranslationSuccessListener(d, str, constraintLayout, lottieAnimationView, textViewCustom, textViewCustom2))
                                .addOnFailureListener(new FailureHandler2(d, constraintLayout, lottieAnimationView, textViewCustom2, (byte) 2));
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 10 loads the rule table from the local database; any other kind gathers the install
     * identifiers and either registers them or fetches the missing one first.
     */
    public MultiTypeHolder4(Context context, byte b) {
        this.kind = b;
        switch (b) {
            case 10:
                this.primary = new ArrayList();
                // Begin and end suffix texts, each with a leading space, that toRuleHtml appends
                // to rules carrying the begin or end tag.
                this.secondary = " " + context.getResources().getString(R.string.table_long_rule_begin);
                this.tertiary = " " + context.getResources().getString(R.string.table_long_rule_end);
                // For each Media row with TypeID 50, InfoS1 is the key, Info comes from the
                // translation in the native language and InfoShort from the one in the course
                // language; either subquery yields NULL when that translation is missing. The two
                // language codes are joined into the SQL text.
                String str = "Select a.MediaID as MediaID, a.InfoS1 as InfoS1, (select Info from MediaTranslations where LanguageID = " + AppPreferences.getNativeLanguageCode(context) + " and MediaID = a.MediaID) as Info, (select InfoShort from MediaTranslations where LanguageID = " + AppUtils.getCurrentCourseCode(context) + " and MediaID = a.MediaID) as InfoShort from (Select MediaID, InfoS1 from Media where TypeID = 50)as a";
                Cursor cursor = DatabaseHelper2.getInstance(context).rawQuery(str);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            ArrayList rules = (ArrayList) this.primary;
                            cursor.getInt(0);
                            String key = cursor.getString(1);
                            String info = cursor.getString(2);
                            String shortInfo = cursor.getString(3);
                            // A NULL column gives a null string; lookupInfo skips entries whose
                            // info is null and buildNotation those whose short info is null.
                            rules.add(new RuleEntry(key, info, shortInfo));
                            cursor.moveToNext();
                        }
                    }
                    // A null cursor leaves the list empty, in which case toRuleHtml returns an
                    // empty string and toPhoneticLabel returns null.
                    cursor.close();
                }
                break;
            default:
                // Starting from empty strings makes isConfigured false when the context is null,
                // so nothing is registered.
                this.primary = "";
                this.secondary = "";
                this.tertiary = "";
                if (context == null) {
                    return;
                }
                this.primary = AppPreferences.getPreferences(context).getString("firebase_instance_id", "");
                this.secondary = context.getPackageName();
                this.tertiary = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getString("firebase_message_token", "");
                // All three identifiers known: the install record is written now.
                if (isConfigured()) {
                    saveInstall(context);
                    return;
                }
                // Instance id known but no message token: the token is fetched and its completion
                // goes to the listener tagged 0. If both are known, only the package name can be
                // empty, and nothing is done.
                if (this.primary != null && !((String) this.primary).isEmpty()) {
                    if (this.tertiary == null || ((String) this.tertiary).isEmpty()) {
                        fetchMessagingToken(context);
                        return;
                    }
                    return;
                }
                // No instance id yet: the task from the analytics instance completes into the
                // listener tagged 1.
                FirebaseAnalytics.getInstance(context).a().addOnCompleteListener(new FirebaseTokenListener(this, context, (byte) 1));
                return;
        }
    }

    // Matches the word's parts against the pattern's parts and records the tagged phoneme spans.
    public static MultiTypeHolder4 buildPhoneticWord(String str, String str2) {
        // Works in three passes. First the word's parts are aligned with the pattern's parts into
        // merged; then merged is rendered into one string where '#' becomes '_' and each run of
        // tag parts becomes one '(a,b)' group; finally that string is cut at '_' into segments,
        // each yielding a PhonemePart with its text, tag flags and text span. Both inputs go
        // through splitPhonemes, so '#' marks the boundaries between underscore- or plus-separated
        // pieces.
        ArrayList patternParts = splitPhonemes(str.trim());
        ArrayList wordParts = splitPhonemes(str2.trim());
        ArrayList merged = new ArrayList<>();
        String result = "";
        int finished = 0;
        int patternIndex = 0;
        int groupStart = -1;
        String group = "";
        // patternIndex is the pattern part the current word part must match. Once the pattern's
        // last part has matched, finished is 1 and the rest of the word is copied without
        // alignment.
        for (int k = 0; k < wordParts.size(); k++) {
            if (finished == 0) {
                int next;
                // Two tag parts: a word tag not equal (ignoring case) to the pattern's tag is
                // skipped without advancing; an equal one is taken from the pattern and, unless it
                // ends the pattern, opens the current group at its position in merged if none is
                // open.
                if (((String) wordParts.get(k)).charAt(0) == '(' && ((String) patternParts.get(patternIndex)).charAt(0) == '(') {
                    if (!((String) wordParts.get(k)).equalsIgnoreCase((String) patternParts.get(patternIndex))) {
                        continue;
                    }
                    merged.add((String) patternParts.get(patternIndex));
                    int size = patternParts.size();
                    next = patternIndex + 1;
                    if (size <= next) {
                        finished = 1;
                        continue;
                    }
                    if (groupStart == -1) {
                        groupStart = merged.size() - 1;
                    }
                } else {
                    if (!((String) wordParts.get(k)).equalsIgnoreCase((String) patternParts.get(patternIndex))) {
                        // Mismatch where the pattern expects a tag but the word reaches a '#'
                        // boundary: past the pattern's first part, the partial match is abandoned,
                        // an open group is collapsed to '#', its text, '#', and matching restarts
                        // at the pattern's first part.
                        if (((String) patternParts.get(patternIndex)).charAt(0) == '(' && ((String) wordParts.get(k)).charAt(0) == '#') {
                            if (patternIndex - 1 >= 0) {
                                if (groupStart >= 0) {
                                    // Drops everything added since the group started, keeping only
                                    // its joined text between separators.
                                    merged.subList(groupStart, merged.size()).clear();
                                    merged.add("#");
                                    merged.add(group);
                                    merged.add("#");
                                }
                                patternIndex = 0;
                                groupStart = -1;
                                group = "";
                                continue;
                            }
                            if (((String) wordParts.get(k)).charAt(0) != '(') {
                                merged.add((String) wordParts.get(k));
                            }
                            if (groupStart != -1 && !((String) wordParts.get(k)).equals("#")) {
                                group = new StringBuilder(group).append((String) wordParts.get(k)).toString();
                            }
                            continue;
                        }
                        // Any other mismatch copies the word's text part (never a word tag) and
                        // extends the group text while a group is open.
                        if (((String) wordParts.get(k)).charAt(0) != '(') {
                            merged.add((String) wordParts.get(k));
                        }
                        if (groupStart != -1 && !((String) wordParts.get(k)).equals("#")) {
                            group = new StringBuilder(group).append((String) wordParts.get(k)).toString();
                        }
                        continue;
                    }
                    // Text parts matched: the word's spelling is kept, not the pattern's.
                    merged.add((String) wordParts.get(k));
                    if (groupStart != -1 && !((String) patternParts.get(patternIndex)).equals("#")) {
                        group = new StringBuilder(group).append((String) wordParts.get(k)).toString();
                    }
                    int size = patternParts.size();
                    next = patternIndex + 1;
                    // At the pattern's end the matched part is tagged '(letter)' unless the
                    // pattern part before it is a tag, and alignment stops.
                    if (size <= next) {
                        if (((String) patternParts.get(patternIndex - 1)).charAt(0) != '(') {
                            merged.add("(letter)");
                        }
                        finished = 1;
                        continue;
                    }
                    // A match followed by a boundary in the pattern is also tagged '(letter)'.
                    if (((String) patternParts.get(next)).charAt(0) == '#') {
                        merged.add("(letter)");
                    }
                }
                patternIndex = next;
            } else if (((String) wordParts.get(k)).charAt(0) != '(') {
                // After the pattern is exhausted, tags in the word are dropped and only its text
                // parts and '#' separators are copied.
                merged.add((String) wordParts.get(k));
            }
        }
        // Rendering pass. Example: merged [ab, (vowel), (stressed), #, c] renders as
        // ab(vowel,stressed)_c: ab is copied, (vowel) opens a group because the next part is a
        // tag, (stressed) closes it because the next part is not, and # becomes an underscore.
        if (!merged.isEmpty()) {
            for (int k = 0; k < merged.size(); k++) {
                if (((String) merged.get(k)).length() > 0) {
                    if (!((String) merged.get(k)).equals("#") && ((String) merged.get(k)).charAt(0) != '(') {
                        result = new StringBuilder(result).append((String) merged.get(k)).toString();
                    } else if (((String) merged.get(k)).equals("#")) {
                        result = result.concat("_");
                    } else if (((String) merged.get(k)).charAt(0) == '(') {
                        int size = merged.size();
                        int next = k + 1;
                        if (size > next && ((String) merged.get(next)).charAt(0) == '('
                                && ((String) merged.get(k - 1)).charAt(0) == '(') {
                            // Middle of a tag run: the inner text is added with a comma.
                            result = new StringBuilder(result)
                                    .append(((String) merged.get(k)).substring(1, ((String) merged.get(k)).length() - 1))
                                    .append(",").toString();
                        } else if (merged.size() > next && ((String) merged.get(next)).charAt(0) == '(') {
                            // First tag of a run: the group is opened with '(' and the inner text
                            // is added with a comma.
                            result = RegistrationRequest.builderWith(result, "(")
                                    .append(((String) merged.get(k)).substring(1, ((String) merged.get(k)).length() - 1))
                                    .append(",").toString();
                        } else if (merged.size() > next && ((String) merged.get(k - 1)).charAt(0) == '('
                                && ((String) merged.get(next)).charAt(0) != '(') {
                            // Last tag of a run, followed by text: the group is closed with ')'.
                            result = new StringBuilder(result)
                                    .append(((String) merged.get(k)).substring(1, ((String) merged.get(k)).length() - 1))
                                    .append(")").toString();
                        } else if (k == merged.size() - 1 && ((String) merged.get(k)).charAt(0) != '(') {
                            result = new StringBuilder(result).append((String) merged.get(k)).toString();
                        } else if (merged.size() > next && ((String) merged.get(next)).charAt(0) != '(') {
                            // A single tag between text parts is kept whole, parentheses included.
                            result = new StringBuilder(result).append((String) merged.get(k)).toString();
                        } else if (((String) merged.get(k - 1)).charAt(0) == '(') {
                            // Last tag of a run at the very end closes the group.
                            result = new StringBuilder(result)
                                    .append(((String) merged.get(k)).substring(1, ((String) merged.get(k)).length() - 1))
                                    .append(")").toString();
                        } else if (k == merged.size() - 1) {
                            // A lone tag at the very end is kept whole.
                            result = new StringBuilder(result).append((String) merged.get(k)).toString();
                        }
                    }
                }
            }
        }
        ArrayList parts = new ArrayList<>();
        ArrayList segments = new ArrayList<>();
        // Example: ab(vowel,stressed)_c gives segments ab(vowel,stressed) and c.
        StringTokenizer tokenizer = new StringTokenizer(result, "_");
        while (tokenizer.hasMoreTokens()) {
            segments.add(tokenizer.nextToken());
        }
        if (!segments.isEmpty()) {
            int[] range = new int[2];
            range[0] = -1;
            StringBuilder builder = new StringBuilder();
            int count = segments.size();
            int k = 0;
            // Continuing the example: segment ab(vowel,stressed) gives part 'ab' with flags {2,
            // 11, 0} and span {0, 2}, and c gives 'c' with flags {10, 0, 0} and span {2, 3}; the
            // text is abc and the range {0, 2}.
            while (k < count) {
                Object item = segments.get(k);
                k++;
                String segment = (String) item;
                // flags[0] is the sound class (10 when untagged), flags[1] the stress (11
                // stressed, 12 unstressed, 0 none) and flags[2] the position (13 begin, 14 end, 0
                // none).
                int[] flags = new int[3];
                flags[0] = 10;
                int openIndex = segment.indexOf("(");
                if (openIndex == -1) {
                    openIndex = segment.length();
                }
                String text = segment.substring(0, openIndex);
                if (segment.contains("(")) {
                    // The range starts at the first tagged segment and grows by each tagged
                    // segment's text length; without any tagged segment it stays {-1, 0}, for
                    // which toBoldHtml bolds nothing.
                    if (range[0] == -1) {
                        range[1] = range[0] = builder.length();
                    }
                    int end = range[1];
                    range[1] = text.length() + end;
                    // Tags are the text between the first '(' and the first ')'; anything after
                    // that ')' is ignored.
                    String tags = segment.substring(segment.indexOf("(") + 1, segment.indexOf(")"));
                    flags = new int[3];
                    flags[0] = 10;
                    StringTokenizer tagTokenizer = new StringTokenizer(tags, ",");
                    int tagCount = tagTokenizer.countTokens();
                    if (tagCount > 0) {
                        for (int t = 0; t < tagCount; t++) {
                            String tag = tagTokenizer.nextToken().trim();
                            // Tags match case-sensitively after trimming; unknown tags are
                            // ignored, and a later tag for the same slot overrides an earlier one,
                            // so 'vowel,cons' ends with class 4.
                            switch (tag) {
                                case "vowelcons":
                                    flags[0] = 3;
                                    break;
                                case "letter":
                                    flags[0] = 9;
                                    break;
                                case "unstressed":
                                    flags[1] = 12;
                                    break;
                                case "voicelesscons":
                                    flags[0] = 5;
                                    break;
                                case "phoneme":
                                    flags[0] = 8;
                                    break;
                                case "sp":
                                    flags[0] = 1;
                                    break;
                                case "end":
                                    flags[2] = 14;
                                    break;
                                case "cons":
                                    flags[0] = 4;
                                    break;
                                case "begin":
                                    flags[2] = 13;
                                    break;
                                case "vowel":
                                    flags[0] = 2;
                                    break;
                                case "triphthong":
                                    flags[0] = 7;
                                    break;
                                case "diphthong":
                                    flags[0] = 6;
                                    break;
                                case "stressed":
                                    flags[1] = 11;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Every segment becomes a part, tagged or not; its span is its start and end
                // offset in the joined text.
                int[] span = new int[2];
                int length = builder.length();
                int spanEnd = text.length() + length;
                span[0] = length;
                span[1] = spanEnd;
                builder.append(text);
                parts.add(new PhonemePart(text, flags, span));
            }
            return new MultiTypeHolder4(builder.toString(), str, range, parts);
        }
        // Returns null when the rendered string has no segment, for example when merged stays
        // empty.
        return null;
    }

    /**
     * Builds a kind 17 reader over the resolved attributes with no default style resource; the
     * caller must call recycle() when done.
     */
    public static MultiTypeHolder4 obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new MultiTypeHolder4(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /**
     * Wraps text in small tags; toRuleHtml and toHintHtml use it for everything except the bold sp
     * text.
     */
    public static String small(String text) {
        return Analytics.concat("<small>", text, "</small>");
    }

    /**
     * Splits on both '_' and '+', cuts each piece at '(' and puts '#' between pieces but not after
     * the last. Example: 'ab(vowel)_c' gives [ab, (vowel), #, c], and a piece '(vowel)' stays
     * '(vowel)'. An empty string gives an empty list.
     */
    public static ArrayList splitPhonemes(String str) {
        ArrayList list = new ArrayList<>();
        StringTokenizer tokenizer = new StringTokenizer(str, "_+");
        int count = tokenizer.countTokens();
        for (int i = 0; i < count; i++) {
            StringTokenizer partTokenizer = new StringTokenizer(tokenizer.nextToken(), "(");
            if (partTokenizer.countTokens() == 2) {
                list.add(partTokenizer.nextToken());
                list.add("(" + partTokenizer.nextToken());
            } else {
                String part = partTokenizer.nextToken();
                if (part.contains(")")) {
                    part = "(".concat(part);
                }
                list.add(part);
            }
            if (i < count - 1) {
                list.add("#");
            }
        }
        return list;
    }

    /**
     * Turns a comma-separated tag list such as 'vowel,stressed)' into notation. Phoneme tags
     * contribute the text from the first '/' through the '/' before ')', so 'phoneme/ei/)' gives
     * '/ei/'; tags containing sp, stressed, begin or end are dropped; any other tag becomes its
     * rule's short info in brackets, vanishes when that short info is empty, or stays as written
     * when no rule key contains it. Pieces are joined with no separator.
     */
    public final String buildNotation(String rules) {
        StringTokenizer tokenizer = new StringTokenizer(rules, ",");
        String result = "";
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (token.contains("phoneme")) {
                result = RegistrationRequest.builderFrom(result).append(token.substring(token.indexOf("/"), token.indexOf("/)") + 1)).toString();
                continue;
            }
            if (!token.contains("sp") && !token.contains("stressed") && !token.contains("unstressed") && !token.contains("begin")
                    && !token.contains("end")) {
                StringBuilder builder = RegistrationRequest.builderFrom(result);
                char last = token.charAt(token.length() - 1);
                int i = 0;
                // A trailing ')' is removed so the last tag in the list is looked up by its bare
                // name.
                if (last == ')') {
                    token = RegistrationRequest.trimChars(1, 0, token);
                }
                ArrayList entries = (ArrayList) this.primary;
                if (!token.isEmpty()) {
                    for (; i < entries.size(); i++) {
                        if (((RuleEntry) entries.get(i)).shortInfo != null && ((RuleEntry) entries.get(i)).key.contains(token)) {
                            if (!((RuleEntry) entries.get(i)).shortInfo.isEmpty()) {
                                token = TextBuilders.appendAll(new StringBuilder("["), ((RuleEntry) entries.get(i)).shortInfo, "]");
                                break;
                            }
                            token = "";
                            break;
                        }
                    }
                }
                result = builder.append(token).toString();
            }
        }
        return result;
    }

    /**
     * Span of the first part whose class is 1 (tag sp); {0, 0} when there is none. The returned
     * array is the part's own, not a copy.
     */
    public final int[] getSpRange() {
        int[] range = new int[2];
        ArrayList parts = (ArrayList) this.tertiary;
        if (!parts.isEmpty()) {
            int size = parts.size();
            int i = 0;
            while (i < size) {
                Object item = parts.get(i);
                i++;
                PhonemePart part = (PhonemePart) item;
                if (part.flags[0] == 1) {
                    return part.range;
                }
            }
        }
        return range;
    }

    /**
     * The range start is inclusive and its end exclusive. {0,2} bolds the characters at 0 and 1,
     * each wrapped in its own <b> pair.
     */
    public final String toBoldHtml() {
        String text = (String) this.primary;
        String result = "";
        for (int i = 0; i < text.length(); i++) {
            int[] range = (int[]) secondary;
            // When buildPhoneticWord saw no tagged segment the range is {-1, 0}, so no character
            // is bolded.
            if (i >= range[0] && i < range[1]) {
                result = RegistrationRequest.builderWith(result, "<b>").append(text.charAt(i)).append("</b>").toString();
            } else {
                result = new StringBuilder(result).append(text.charAt(i)).toString();
            }
        }
        return result;
    }

    /**
     * True only when instance id, package name and message token are all non-null and non-empty.
     */
    public final boolean isConfigured() {
        String instanceId = (String) this.primary;
        if (instanceId != null && !instanceId.isEmpty()) {
            String packageName = (String) secondary;
            if (packageName != null && !packageName.isEmpty()) {
                String token = (String) this.tertiary;
                if (token != null && !token.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gates logVerbose on Analytics.levelOffset(2) being zero or less.
     */
    public final boolean isLoggable() {
        return Analytics.levelOffset(2) <= 0;
    }

    /**
     * After this the TypedArray goes back to the system; no other attribute getter may be called
     * on this holder.
     */
    public final void recycle() {
        ((TypedArray) secondary).recycle();
    }

    /**
     * Needs all three identifiers and a context. The map {installs: {instanceId: {package, fcm}}}
     * is passed with WriteOptions.MERGE under the path segments app, c_v1, u and the user's uid;
     * nothing is written when the auth call gives no user.
     */
    public final void saveInstall(Context context) {
        if (!isConfigured() || context == null) {
            return;
        }
        HashMap map = new HashMap();
        HashMap map2 = new HashMap();
        map2.put("package", (String) this.secondary);
        map2.put("fcm", (String) this.tertiary);
        map.put((String) this.primary, map2);
        AuthUser user = FirebaseAuth.getInstance().d();
        if (user != null) {
            FirebaseFirestore firestore = FirebaseFirestore.b();
            HashMap map3 = new HashMap();
            map3.put("installs", map);
            firestore.a("app").h("c_v1").b("u").h(AppUtils.getUserUid(context, user)).d(map3, WriteOptions.MERGE);
        }
    }

    /**
     * Arguments are formatted in only when some are given, so a message with a literal '%' and no
     * arguments passes through. A non-null prefix in tertiary is joined with ' - ': prefix Sync,
     * 'x=%d' and 5 give 'Sync - x=5'.
     */
    public final String formatMessage(String str, Object... objArr) {
        String str2 = (String) this.tertiary;
        if (objArr.length > 0) {
            str = String.format(str, objArr);
        }
        if (str2 == null) {
            return str;
        }
        return Analytics.concat(str2, " - ", str);
    }

    /**
     * Logs at level 3 under the tag in secondary; logVerbose uses level 1 and logError level 4,
     * all through the dispatcher in primary.
     */
    public final void logDebug(String str) {
        String strFormatMessage = formatMessage(str);
        ActionDispatcher6 dispatcher = (ActionDispatcher6) primary;
        String tag = (String) secondary;
        System.currentTimeMillis();
        dispatcher.logMessage(3, tag, strFormatMessage);
    }

    /**
     * Searches the sorted times in tertiary; an index at or past the end of the array becomes -1.
     */
    @Override
    public final int findIndex(long j) {
        long[] jArr = (long[]) tertiary;
        int iA = Constants.binarySearchCeil(jArr, j, false);
        if (iA < jArr.length) {
            return iA;
        }
        return -1;
    }

    /**
     * Listeners map to the executor they are called on, guarded by the map's own lock. The first
     * listener makes the scheduler run the mode task tagged 1; each later one instead gets a
     * dispatch task tagged 28 on its own executor. Re-adding a listener only replaces its executor
     * and dispatches again.
     */
    public final void addListener(Executor executor, ResultCallback13 resultCallback13) {
        synchronized ((HashMap) secondary) {
            boolean zIsEmpty = ((HashMap) secondary).isEmpty();
            ((HashMap) secondary).put(resultCallback13, executor);
            if (zIsEmpty) {
                ScheduledExecutorService service = SchedulerHolder.getScheduler();
                ModeRunnable runnable = new ModeRunnable(this, (byte) 1);
                service.execute(runnable);
            } else {
                executor.execute(new DispatchTask3(this, resultCallback13, (byte) 28));
            }
        }
    }

    /**
     * When the map becomes empty, the mode task tagged 0 runs on the scheduler; this also happens
     * when an absent listener is removed from an already empty map.
     */
    public final void removeListener(ResultCallback13 resultCallback13) {
        synchronized ((HashMap) secondary) {
            ((HashMap) secondary).remove(resultCallback13);
            if (((HashMap) secondary).isEmpty()) {
                ScheduledExecutorService service = SchedulerHolder.getScheduler();
                ModeRunnable runnable = new ModeRunnable(this, (byte) 0);
                service.execute(runnable);
            }
        }
    }

    /**
     * Kind 26 copies deeply: a clone of primary and a clone of each event in tertiary, in order.
     * Other kinds fall back to Object.clone, which shares the slot objects or throws when the
     * class is not Cloneable.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 26: {
                MultiTypeHolder4 copy = new MultiTypeHolder4((AnalyticsEvent2) ((AnalyticsEvent2) primary).clone());
                ArrayList events = (ArrayList) this.tertiary;
                int size = events.size();
                int i = 0;
                while (i < size) {
                    Object item = events.get(i);
                    i++;
                    AnalyticsEvent2 event = (AnalyticsEvent2) item;
                    ((ArrayList) copy.tertiary).add(event.clone());
                }
                return copy;
            }
            default:
                return super.clone();
        }
    }

    /**
     * Kind 16. The output config in the entry's key supplies crop, rotation, mirroring and target;
     * the camera info is passed only when the state has a camera transform. Must run on the main
     * thread on an open consumer, and a second link of the same consumer fails the precondition.
     * The consumer is marked linked before the asynchronous surface transform starts, and when
     * that completes the callback tagged 23 runs on the shared scheduler.
     */
    public final void linkConsumer(UseCaseState state, Map.Entry entry) {
        UseCaseState consumer = (UseCaseState) entry.getValue();
        Objects.toString(consumer);
        AppLog.isEnabled(3, "SurfaceProcessorNode");
        Size resolution = state.streamSpec.resolution;
        Rect cropRect = ((OutConfig) entry.getKey()).cropRect;
        CameraInfo cameraInfo = state.hasCameraTransform ? (CameraInfo) secondary : null;
        int rotationDegrees = ((OutConfig) entry.getKey()).rotationDegrees;
        boolean mirroring = ((OutConfig) entry.getKey()).mirroring;
        SurfaceInfo info = new SurfaceInfo(resolution, cropRect, cameraInfo, rotationDegrees, mirroring);
        short targetId = ((OutConfig) entry.getKey()).targetId;
        Threads.checkMainThread();
        consumer.checkNotClosed();
        Preconditions2.checkState("Consumer can only be linked once.", !consumer.linked);
        consumer.linked = true;
        SurfaceEdge edge = consumer.edge;
        ListenableResult result = Futures2.transformAsync(edge.getDeferredSurface(), new SurfaceTransform(consumer, edge, targetId, info, null), SchedulerHolder.getScheduler());
        TaggedDispatcher3 callback = new TaggedDispatcher3(this, consumer, (byte) 23);
        ScheduledExecutorService service = SchedulerHolder.getScheduler();
        result.addListener(new DelayedScrollRunnable(result, callback, (byte) 0), service);
    }

    /**
     * The index must lie in [0, size()); the argument check throws otherwise.
     */
    @Override
    public final long timeAt(int i) {
        long[] jArr = (long[]) tertiary;
        Preconditions4.checkArgument(i >= 0);
        Preconditions4.checkArgument(i < jArr.length);
        return jArr[i];
    }

    /**
     * Kind 13. For each format in list order, a new track id is generated and a type 3 track
     * obtained; the MIME type must be CEA-608 or CEA-708, or the check throws with the message
     * shown. A format without an id takes the generator's format id. The built format, with an
     * MPEG-TS container type, is applied to the output, which is stored at the same index as its
     * format.
     */
    public final void addCaptionTracks(TrackRegistry extractorOutputs, TrackIdGenerator idGenerator) {
        SampleWriter[] outputs = (SampleWriter[]) secondary;
        for (int i = 0; i < outputs.length; i++) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            SampleWriter output = extractorOutputs.track(idGenerator.trackId, 3);
            TrackFormat format = (TrackFormat) ((List) primary).get(i);
            String str = format.mimeType;
            Preconditions4.checkFormatArgument("application/cea-608".equals(str) || "application/cea-708".equals(str), "Invalid closed caption MIME type provided: %s", str);
            String str2 = format.id;
            if (str2 == null) {
                idGenerator.checkInitialized();
                str2 = idGenerator.formatId;
            }
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = str2;
            formatBuilder.containerMimeType = UriUtils.normalizeMimeType("video/mp2t");
            formatBuilder.sampleMimeType = UriUtils.normalizeMimeType(str);
            formatBuilder.selectionFlags = format.selectionFlags;
            formatBuilder.language = format.language;
            formatBuilder.accessibilityChannel = format.accessibilityChannel;
            formatBuilder.initializationData = format.initializationData;
            RegistrationRequest.applyFormat(formatBuilder, output);
            outputs[i] = output;
        }
    }

    /**
     * Every branch returns false. Kinds 11 and 12 toggle a phrase (type 3) or word (type 2) in the
     * adapter's selection, kind 15 asks to confirm revoking a family member, kind 18 answers the
     * true-or-false game, kind 23 checks or unchecks all review items, and the rest select an
     * earning option.
     */
    public final boolean onViewClicked(View view) {
        switch (this.kind) {
            case 11: {
                ImageView imageView = ((PhraseViewHolder) secondary).checkIcon;
                SearchAdapter fragment = (SearchAdapter) tertiary;
                CourseProgressStore courseProgressStore = fragment.viewState;
                HashSet hashSet = fragment.selectedIds;
                ListItem phrase = (Phrase) primary;
                boolean contains = hashSet.contains(phrase.id);
                HashSet selected = fragment.selectedIds;
                // Already selected: deselect, show pass_on and call refreshParents; otherwise
                // select, show pass_off and call addLesson.
                if (contains) {
                    selected.remove(phrase.id);
                    imageView.setImageResource(R.drawable.pass_on);
                    courseProgressStore.refreshParents(3, phrase.id);
                } else {
                    selected.add(phrase.id);
                    imageView.setImageResource(R.drawable.pass_off);
                    courseProgressStore.addLesson(3, phrase.id);
                }
                return false;
            }
            case 12: {
                ImageView imageView = ((WordViewHolder) secondary).checkIcon;
                SearchAdapter fragment = (SearchAdapter) tertiary;
                CourseProgressStore courseProgressStore = fragment.viewState;
                HashSet hashSet = fragment.selectedIds;
                ListItem wordItem = (WordItem) primary;
                boolean contains = hashSet.contains(wordItem.id);
                HashSet selected = fragment.selectedIds;
                if (contains) {
                    selected.remove(wordItem.id);
                    imageView.setImageResource(R.drawable.pass_on);
                    courseProgressStore.refreshParents(2, wordItem.id);
                } else {
                    selected.add(wordItem.id);
                    imageView.setImageResource(R.drawable.pass_off);
                    courseProgressStore.addLesson(2, wordItem.id);
                }
                return false;
            }
            case 15: {
                TypedHandler handler = (TypedHandler) ((BaseListAdapter) tertiary).clickListener;
                if (handler != null) {
                    Object[] args = new Object[1];
                    FamilyMember member = (FamilyMember) primary;
                    // The position is taken when the dialog opens and handed to the confirm action
                    // tagged 17 together with the handler and the member.
                    int bindingAdapterPosition = ((androidx.recyclerview.widget.g) secondary).getBindingAdapterPosition();
                    Context context = (BaseActivity) handler.primary;
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    String title = context.getResources().getString(R.string.store_courses_d_rem_title);
                    Resources resources = context.getResources();
                    args[0] = member.name;
                    // The message's '#000000' text is replaced with the theme's accent colour
                    // before the dialog shows it.
                    dialog.show(title,
                            resources.getString(R.string.store_courses_d_add_revoke, args)
                                    .replace("#000000", ((ThemeColors) handler.tertiary).accentColor),
                            context.getResources().getString(R.string.store_courses_family_revoke),
                            context.getResources().getString(R.string.store_courses_d_add_cancel), false);
                    dialog.setListener(new ConfirmAction(handler, member, bindingAdapterPosition, (byte) 17, false));
                }
                return false;
            }
            case 18: {
                TrueOrFalseArticleFragment game = (TrueOrFalseArticleFragment) tertiary;
                // Clearing clickable blocks repeated clicks until it is set again. A non-zero
                // answerGame becomes 2, while 0 stays 0.
                if (game.clickable && game.goPrevious()) {
                    // Highlights whichever option layout holds the correct answer with the fixed
                    // drawable id.
                    game.setLayoutBackground((LinearLayout) (game.isTrueAnswer ? primary : secondary), 2131230932);
                    game.clickable = false;
                    int swipeState = game.answerGame;
                    game.answerGame = swipeState != 0 ? 2 : swipeState;
                    game.setAnswerState(2);
                    ((wpActivity) game.activityRef.get()).updateProgress(1);
                    game.showAnswerResult();
                }
                return false;
            }
            case 23: {
                CompoundButton checkBox = (CheckBox) primary;
                AlphabetReviewFragment reviewList = (AlphabetReviewFragment) tertiary;
                Context context = reviewList.context;
                int state;
                // state is only 2 or 0 here; the not-all drawable needs state 1, so the plain
                // review drawable is the one set.
                if (!checkBox.isChecked()) {
                    state = 2;
                } else {
                    state = 0;
                }
                checkBox.setButtonDrawable(context.getDrawable(state != 0 && state != 2 && state == 1
                        ? R.drawable.check_box_review_not_all_drawable : R.drawable.check_box_review_drawable));
                // The box flips, and every review item then takes its new checked value; the
                // adapter refresh and the top-message animation run only when the item list
                // exists.
                checkBox.setChecked(!checkBox.isChecked());
                if (reviewList.abcItems != null) {
                    for (int i = 0; i < reviewList.abcItems.size(); i++) {
                        ((TopicItem) reviewList.abcItems.get(i)).selected = checkBox.isChecked();
                    }
                    ((OptionAdapter) secondary).notifyDataSetChanged();
                    reviewList.animateTopMessage();
                }
                return false;
            }
            default: {
                BaseListAdapter adapter = (BaseListAdapter) tertiary;
                adapter.setSelectedPosition(((OptionViewHolder) primary).getBindingAdapterPosition());
                EarningDialog dialog = (EarningDialog) adapter.selectionListener;
                if (dialog != null) {
                    // Option types: 2 posts a refresh with argument 0, 5 posts RefreshEvent(1), 25
                    // opens another EarningDialog, and 7, 8 and 9 set their earning notification
                    // flag to 1 and upload settings fl, fh and il; any other type only records the
                    // selection on the view.
                    int type = ((OptionItem) secondary).type;
                    EarningView earningView = (EarningView) dialog.hostView;
                    earningView.selectedType = type;
                    Integer one = 1;
                    if (type != 2) {
                        if (type != 5) {
                            if (type != 25) {
                                if (type != 7) {
                                    if (type != 8) {
                                        if (type == 9) {
                                            Reference contextRef = earningView.contextRef;
                                            if (contextRef != null) {
                                                AppPreferences.setNotificationEarningInstagram((Context) contextRef.get(), 1);
                                                Object lock = CloudSyncHelper.instance;
                                                CloudSyncHelper.uploadSetting((Context) earningView.contextRef.get(), "il", 0, 0, one);
                                            }
                                        }
                                    } else {
                                        Reference contextRef = earningView.contextRef;
                                        if (contextRef != null) {
                                            AppPreferences.setNotificationEarningFbShare((Context) contextRef.get(), 1);
                                            Object lock = CloudSyncHelper.instance;
                                            CloudSyncHelper.uploadSetting((Context) earningView.contextRef.get(), "fh", 0, 0, one);
                                        }
                                    }
                                } else {
                                    Reference contextRef = earningView.contextRef;
                                    if (contextRef != null) {
                                        AppPreferences.setNotificationEarningFbLike((Context) contextRef.get(), 1);
                                        Object lock = CloudSyncHelper.instance;
                                        CloudSyncHelper.uploadSetting((Context) earningView.contextRef.get(), "fl", 0, 0, one);
                                    }
                                }
                            } else {
                                Context context = earningView.getContext();
                                new EarningDialog(context).show();
                            }
                        } else {
                            EventDispatcher.getDefault().post(new RefreshEvent(1));
                        }
                    } else {
                        Analytics.postRefresh(0, EventDispatcher.getDefault());
                    }
                }
                return false;
            }
        }
    }

    /**
     * Records the channel id on the fragment before opening the system notification settings for
     * that channel of this app's package.
     */
    public final void openChannelSettings() {
        NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) tertiary;
        String channelId = notificationSettingsFragment.pendingChannelId = (String) primary;
        notificationSettingsFragment.startActivity(new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ((Context) secondary).getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", channelId));
    }

    /**
     * Kind 21. A cue is active when start <= j < end. Active cues whose line equals -3.4028235E38f
     * are sorted with the comparator tagged 11 and appended after the others, with lines -1, -2,
     * ... in that order and line type 1; two such cues get -1 and -2.
     */
    @Override
    public final List getItemsAt(long j) {
        List list = (List) primary;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int i = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            long[] jArr = (long[]) secondary;
            int i3 = i2 << 1;
            if (jArr[i3] <= j) {
                if (j < jArr[i3 + 1]) {
                    TimeRange2 timeRange2 = (TimeRange2) list.get(i2);
                    CueItem cue = timeRange2.cue;
                    if (cue.line == -3.4028235E38f) {
                        arrayList2.add(timeRange2);
                    } else {
                        arrayList.add(cue);
                    }
                }
            }
        }
        Collections.sort(arrayList2, new TaggedComparator((byte) 11));
        while (i < arrayList2.size()) {
            TextState bi = ((TimeRange2) arrayList2.get(i)).cue.buildUpon();
            bi.line = (-1) - i;
            bi.lineType = 1;
            arrayList.add(bi.build());
            i++;
        }
        return arrayList;
    }

    /**
     * Level 1, skipped entirely unless isLoggable; a non-null throwable's stack trace is appended
     * after a newline.
     */
    public final void logVerbose(String str, Throwable th, Object... objArr) {
        if (isLoggable()) {
            String strFormatMessage = formatMessage(str, objArr);
            if (th != null) {
                StringWriter stringWriter = new StringWriter();
                th.printStackTrace(new PrintWriter(stringWriter));
                strFormatMessage = strFormatMessage + "\n" + stringWriter.toString();
            }
            ActionDispatcher6 dispatcher = (ActionDispatcher6) primary;
            String tag = (String) secondary;
            System.currentTimeMillis();
            dispatcher.logMessage(1, tag, strFormatMessage);
        }
    }

    /**
     * Counts sorted times, two per range, not ranges.
     */
    @Override
    public final int size() {
        return ((long[]) tertiary).length;
    }

    /**
     * Kind 27 handles the bearer-token reply: a non-empty temporary proof fails with status 17025
     * and a phone credential built from the phone number and proof; otherwise a Bearer token with
     * the refresh token, id token and expiry completes sign-in with provider 'phone'. Other kinds
     * treat the reply as an id token, which must be non-empty, set it on the web credential and
     * post that to /verifyAssertion with the API key, replying to a handler tagged 27.
     */
    public final void onSignInResult(AuthResponse response) {
        switch (this.kind) {
            case 27: {
                CallbackWrapper callbackWrapper = (CallbackWrapper) primary;
                BearerTokenResponse bearerTokenResponse = (BearerTokenResponse) response;
                if (!TextUtils.isEmpty(bearerTokenResponse.temporaryProof)) {
                    Status status = new Status(17025, null, null);
                    String phoneNumber = bearerTokenResponse.phoneNumber;
                    String temporaryProof = bearerTokenResponse.temporaryProof;
                    callbackWrapper.sendPhoneCredentialFailure(status, new PhoneCredential(null, null, phoneNumber, temporaryProof, true));
                } else {
                    AuthToken authToken = new AuthToken(bearerTokenResponse.refreshToken, bearerTokenResponse.idToken, Long.valueOf(bearerTokenResponse.expiresIn), "Bearer");
                    DispatchHolder holder = (DispatchHolder) tertiary;
                    Boolean isNewUser = bearerTokenResponse.isNewUser;
                    DispatchHolder resultHolder = (DispatchHolder) secondary;
                    ((DismissCallback) holder.session).completeSignIn(authToken, null, "phone", isNewUser, null, callbackWrapper, resultHolder);
                }
                return;
            }
            default: {
                WebCredential webCredential = (WebCredential) primary;
                AuthToken eu = (AuthToken) response;
                webCredential.returnIdpCredential = true;
                String str = eu.token;
                Preconditions3.checkNotEmpty(str);
                webCredential.idToken = str;
                CallbackWrapper callbackWrapper2 = (CallbackWrapper) secondary;
                AuthConfig api = (AuthConfig) ((DismissCallback) tertiary).api;
                TypedHandler typedHandler = new TypedHandler(this, callbackWrapper2, this, (byte) 27);
                ApiClient client = (AuthApiClient) api.client;
                JsonSerializer.post(client.buildUrl("/verifyAssertion", (String) api.apiKey), webCredential, typedHandler, new AssertionResponse(), (MutationCache) client.headers);
                return;
            }
        }
    }

    /**
     * Level 4; th must not be null, since its stack trace is printed unconditionally.
     */
    public final void logError(String str, Throwable th) {
        String strFormatMessage = formatMessage(str);
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        String message = strFormatMessage + "\n" + stringWriter.toString();
        ActionDispatcher6 dispatcher = (ActionDispatcher6) primary;
        String tag = (String) secondary;
        System.currentTimeMillis();
        dispatcher.logMessage(4, tag, message);
    }

    /**
     * Kind 10. Each '+'-separated token is text, text with '(' tags, or tags alone; text in an sp
     * token is bold, other text small, with ' + ' between entries, and the tags become hints
     * through toHintHtml. With a rule keyed vowel whose info is Vowel, 'a(vowel)+b' gives
     * <small>a</small><small> + Vowel</small><small> + b</small>. A begin tag anywhere appends the
     * begin text; otherwise an end tag appends the end text. An empty rule table gives an empty
     * string.
     */
    public final String toRuleHtml(String rule) {
        if (!((ArrayList) primary).isEmpty()) {
            StringTokenizer tokenizer = new StringTokenizer(rule, "+");
            int count = tokenizer.countTokens();
            String result = "";
            boolean begins = false;
            boolean ends = false;
            for (int i = 0; i < count; i++) {
                String token = tokenizer.nextToken();
                if (!begins) {
                    begins = token.contains("begin");
                }
                if (!ends) {
                    ends = token.contains("end");
                }
                StringTokenizer partTokenizer = new StringTokenizer(token, "(");
                int partCount = partTokenizer.countTokens();
                String separator = " + ";
                if (partCount > 1) {
                    String html = new StringBuilder(result)
                            .append(token.contains("sp")
                            ? (!result.isEmpty() ? small(" + ") : "").concat("<b>" + partTokenizer.nextToken() + "</b>")
                            : small(new StringBuilder(separator = result.isEmpty() ? "" : separator).append(partTokenizer.nextToken()).toString()))
                            .toString();
                    boolean empty = html.isEmpty();
                    result = html.concat(toHintHtml(partTokenizer.nextToken(), empty));
                } else {
                    String part = partTokenizer.nextToken();
                    if (part.contains(")")) {
                        result = result.concat(toHintHtml(part, result.isEmpty()));
                    } else {
                        if (result.isEmpty()) {
                            separator = "";
                        }
                        result = result.concat(small(separator.concat(part)));
                    }
                }
            }
            if (begins) {
                return result.concat(small((String) secondary));
            }
            if (ends) {
                return result.concat(small((String) tertiary));
            }
            return result;
        }
        return "";
    }

    /**
     * Kind 10. Token text is kept, tags go through buildNotation, '+' joins tokens, and a begin
     * tag adds a trailing '-' or else an end tag a leading one. A stressed or unstressed token
     * sets the stress (1 or 2) and a range from one before the token's start to its end; the last
     * such token wins. 'ka(stressed)+ta' gives stress 1, range {0, 2} and text 'ka+ta'. Returns
     * null when the rule table is null or empty.
     */
    public final PhoneticLabel toPhoneticLabel(String rule) {
        ArrayList entries = (ArrayList) this.primary;
        if (entries != null && !entries.isEmpty()) {
            int[] range = new int[2];
            StringTokenizer tokenizer = new StringTokenizer(rule, "+");
            int count = tokenizer.countTokens();
            String result = "";
            boolean begins = false;
            boolean ends = false;
            int stress = 0;
            for (int i = 0; i < count; i++) {
                String token = tokenizer.nextToken();
                if (!begins) {
                    begins = token.contains("begin");
                }
                if (!ends) {
                    ends = token.contains("end");
                }
                if (token.contains("stressed") || token.contains("unstressed")) {
                    range[0] = result.length() - 1 != -1 ? result.length() - 1 : 0;
                }
                StringTokenizer partTokenizer = new StringTokenizer(token, "(");
                if (partTokenizer.countTokens() > 1) {
                    result = new StringBuilder(result).append(partTokenizer.nextToken()).toString()
                            .concat(buildNotation(partTokenizer.nextToken()));
                } else {
                    String part = partTokenizer.nextToken();
                    if (part.contains(")")) {
                        result = result.concat(buildNotation(part));
                    } else {
                        result = result.concat(part);
                    }
                }
                if (token.contains("stressed") || token.contains("unstressed")) {
                    stress = token.contains("unstressed") ? 2 : 1;
                    range[1] = result.length();
                }
                if (i < count - 1) {
                    result = result.concat("+");
                }
            }
            if (begins) {
                result = result.concat("-");
            } else if (ends) {
                result = "-".concat(result);
            }
            return new PhoneticLabel(stress, range[0], range[1], result);
        }
        return null;
    }

    /**
     * Kind 20. A model under the key that is of the requested class is returned, with its saved
     * state reattached when the factory is a SavedStateFactory with a lifecycle. Otherwise a new
     * one is made with the key added to the extras, falling back to create(cls) when the factory
     * lacks the extras method (AbstractMethodError); it replaces whatever was under the key, and
     * that previous model is cleared. A missing key counts as a mismatch, since isInstance(null)
     * is false.
     */
    public final StoreModel getViewModel(Class cls, String str) {
        ModelFactory factory = (ModelFactory) secondary;
        SnapshotCache snapshotCache = (SnapshotCache) primary;
        LinkedHashMap linkedHashMap = snapshotCache.entries;
        StoreModel existing = (StoreModel) linkedHashMap.get(str);
        if (cls.isInstance(existing)) {
            SavedStateFactory savedStateFactory;
            if (factory instanceof SavedStateFactory) {
                savedStateFactory = (SavedStateFactory) factory;
            } else {
                savedStateFactory = null;
            }
            if (savedStateFactory != null) {
                Lifecycle lifecycle = savedStateFactory.lifecycle;
                if (lifecycle != null) {
                    StateRegistry registry = savedStateFactory.registry;
                    SavedStateSupport.attachHandle(existing, registry, lifecycle);
                }
            }
            return existing;
        }
        ExtrasMap extras = new ExtrasMap((EntryMap) tertiary);
        extras.values.put(PurchaseManager.VIEW_MODEL_KEY, str);
        StoreModel created;
        try {
            created = factory.createWithExtras(cls, extras);
        } catch (AbstractMethodError unused) {
            created = factory.create(cls);
        }
        StoreModel previous = (StoreModel) linkedHashMap.put(str, created);
        if (previous != null) {
            previous.clear();
        }
        return created;
    }

    /**
     * The text span of the parts that buildPhoneticWord tagged "stressed" (flags[1] 11): from the
     * start of the first to the end of the last; {0, 0} when no part is stressed.
     */
    public final int[] getStressedRange() {
        // -1 marks that no stressed part has been seen yet.
        int[] stressed = {-1, 0};
        for (Object item : (ArrayList) this.tertiary) {
            PhonemePart part = (PhonemePart) item;
            if (part.flags[1] == 11) {
                if (stressed[0] == -1) {
                    stressed[0] = part.range[0];
                }
                stressed[1] = part.range[1];
            }
        }
        if (stressed[0] == -1) {
            stressed[0] = 0;
        }
        return stressed;
    }

    /**
     * True when any part carries the begin tag (flags[2] 13); false for an empty list.
     */
    public final boolean hasBegin() {
        ArrayList parts = (ArrayList) this.tertiary;
        if (!parts.isEmpty()) {
            int size = parts.size();
            int i = 0;
            while (i < size) {
                Object item = parts.get(i);
                i++;
                if (((PhonemePart) item).flags[2] == 13) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A resource reference goes through AppCompatResources; an inline colour, an unset attribute
     * or a null lookup falls back to the TypedArray itself.
     */
    public final ColorStateList getColorStateList(int index) {
        TypedArray typedArray = (TypedArray) secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList((Context) primary, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Resource references load through AppCompatResources; otherwise the TypedArray's own drawable
     * is returned, which Android gives as null when the attribute is not set.
     */
    public final Drawable getDrawable(int index) {
        TypedArray typedArray = (TypedArray) secondary;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable((Context) primary, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable, returns null for anything that is not a resource reference; the manager
     * is locked while the drawable loads.
     */
    public final Drawable getDrawableIfKnown(int index) {
        if (((TypedArray) secondary).hasValue(index)) {
            int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.getInstance();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.loadDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Same as hasBegin for the end tag (flags[2] 14).
     */
    public final boolean hasEnd() {
        ArrayList parts = (ArrayList) this.tertiary;
        if (!parts.isEmpty()) {
            int size = parts.size();
            int i = 0;
            while (i < size) {
                Object item = parts.get(i);
                i++;
                if (((PhonemePart) item).flags[2] == 14) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing with a null context. The token task fails with an IllegalStateException when
     * instance.e.E() is true; otherwise it comes from the token provider if one exists, or from a
     * completion source filled by the dispatch task tagged 14 on the instance's executor. Either
     * way the result goes to the listener tagged 0.
     */
    public final void fetchMessagingToken(Context context) {
        if (context != null) {
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(AppRegistry.getDefaultApp());
            }
            Task task;
            if (instance.e.E()) {
                task = Tasks.forException(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
            } else {
                TokenProvider provider = instance.b;
                if (provider != null) {
                    task = ((TokenProviderImpl) provider).getToken();
                } else {
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    instance.h.execute(new DispatchTask3(instance, source, (byte) 14));
                    task = source.getTask();
                }
            }
            task.addOnCompleteListener(new FirebaseTokenListener(this, context, (byte) 0));
        }
    }

    /**
     * The TypedValue is created once and kept in tertiary for reuse by later calls. Returns null
     * when the attribute has no resource id or the context is restricted; style and callback go to
     * FontLoader.
     */
    public final Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
        if (resourceId != 0) {
            TypedValue value = (TypedValue) this.tertiary;
            if (value == null) {
                value = new TypedValue();
                this.tertiary = value;
            }
            Context context = (Context) this.primary;
            ThreadLocal valueCache = FontLoader.valueCache;
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, resourceId, value, style, callback, true, false);
            }
        }
        return null;
    }

    /**
     * Substring match on the key, and the first match in table order wins: looking up 'cons' can
     * hit a rule keyed 'voicelesscons' if that comes first. Entries with null info are skipped; an
     * empty key or no match returns the key itself, so unknown tags show as written.
     */
    public final String lookupInfo(String key) {
        if (!key.isEmpty()) {
            ArrayList entries = (ArrayList) this.primary;
            int size = entries.size();
            int i = 0;
            while (i < size) {
                Object item = entries.get(i);
                i++;
                RuleEntry entry = (RuleEntry) item;
                if (entry.info != null && entry.key.contains(key)) {
                    return entry.info;
                }
            }
        }
        return key;
    }

    /**
     * A phoneme tag shows the text between the slashes plus the info found for 'phoneme', so
     * 'phoneme/ei/)' gives ' + ei (' that info ')', always with the leading ' + '. sp, begin and
     * end give nothing; stressed and unstressed show their info in parentheses; any other tag
     * shows its info after ' + '. first drops the separator for every tag in this call, not only
     * the first one.
     */
    public final String toHintHtml(String rules, boolean first) {
        StringTokenizer tokenizer = new StringTokenizer(rules, ",");
        String result = "";
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            boolean phoneme = token.contains("phoneme");
            String separator = " + ";
            if (phoneme) {
                result = result.concat(small(" + " + token.substring(token.indexOf("/") + 1, token.indexOf("/)")) + " (" + lookupInfo("phoneme") + ")"));
                continue;
            }
            if (!token.contains("sp") && !token.contains("begin") && !token.contains("end")) {
                String info = lookupInfo(token.charAt(token.length() - 1) == ')' ? RegistrationRequest.trimChars(1, 0, token) : token);
                if (!token.contains("stressed") && !token.contains("unstressed")) {
                    separator = first ? "" : separator;
                    result = result.concat(small(new StringBuilder(separator).append(info).toString()));
                    continue;
                }
                result = result.concat(small(new StringBuilder(first ? "" : " ").append("(").append(info).append(")").toString()));
            }
        }
        return result;
    }

    /**
     * Kind 27 reports the error text to the dispatch holder in secondary; other kinds turn it into
     * a status and fail the callback wrapper there.
     */
    @Override
    public final void log(String str) {
        switch (this.kind) {
            case 27:
                ((DispatchHolder) secondary).onError(str);
                return;
            default:
                ((CallbackWrapper) secondary).sendFailure(CharsetUtil.toStatus(str));
                return;
        }
    }
}
