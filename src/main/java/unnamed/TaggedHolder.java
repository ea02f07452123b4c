/*
 * Bundles many unrelated callbacks into one class: a byte tag fixed at construction picks what
 * each callback does, and two untyped slots, primary and secondary, hold the objects that
 * behaviour needs, cast on every use. Each constructor fills the slots to match one tag, so a
 * method gives correct results only on an instance built for the behaviour it serves. The
 * callbacks cover app screens (clicks, long clicks, dialog results, referral counts), retry
 * bookkeeping for a ChannelCore's attempts (onClose, onHeaders, onData, onRetry), a lock-guarded
 * map of StartStopToken entries, HMAC-chained key derivation, forwarding of OkHttp results to a
 * CompletionListener, and trimming of long stack traces. Some methods write back into the slots,
 * such as deriveKey caching its HMAC holder in secondary.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.widget.LinearLayout;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import javax.crypto.Mac;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHolder implements OnOptionClickListener, ObjectCollection, SingleResultObserver, StackTraceFilter, Callback, ChangeListener, ClickHandler, Continuation, DataHandler, Refreshable, Observer2, ReviewCountListener {
    /**
     * Final and set by every constructor; onClick, onLongClick, onJsonResult, onMessage and
     * toString switch on it, while the other methods assume the matching constructor was used.
     */
    public final byte tag;
    /**
     * Public and mutable: the report click replaces a tag-10 holder's primary after construction,
     * so the slot contents are not fixed by the constructor alone.
     */
    public Object primary;
    public Object secondary;

    /**
     * The first parameter goes to secondary and the second to primary, the reverse of the
     * four-argument constructor.
     */
    public TaggedHolder(Object second, Object first, byte tag) {
        this.tag = tag;
        secondary = second;
        primary = first;
    }

    /**
     * Tag 16: the onboarding's native language was picked (secondary the NativeLanguageFragment,
     * primary its list's layout manager): Continue shows, and the list scrolls the pick into view.
     */
    public final void onChanged(boolean changed) {
        // Navigation is updated first; the scroll then waits on the list's message queue, and is
        // skipped entirely while the fragment has no list view.
        NativeLanguageFragment fragment = (NativeLanguageFragment) secondary;
        fragment.updateNavigation(changed);
        if (fragment.languageList != null) {
            fragment.languageList.post(new DeferredAction(this, primary, (byte) 4));
        }
    }

    /**
     * Tag 22: keeps Resources and the package that owns a known string resource, so
     * getStringByName can resolve string names against that package.
     */
    public TaggedHolder(Context context) {
        tag = 22;
        // Checked before getResources so a null context fails here and not later.
        Preconditions3.checkNotNull(context);
        Resources resources = context.getResources();
        primary = resources;
        secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Tag 2: primary holds the filter array used by filter, and a tag-15 StreakManager in
     * secondary is the last-resort filter for traces still over the limit.
     */
    public TaggedHolder(StackTraceFilter[] filters) {
        tag = 2;
        this.primary = filters;
        secondary = new StreakManager((byte) 15);
    }

    /**
     * Unlike the three-argument constructor, first goes to primary and second to secondary; the
     * boolean is not stored.
     */
    public TaggedHolder(byte tag, Object first, Object second, boolean flag) {
        this.tag = tag;
        primary = first;
        secondary = second;
    }

    /**
     * Tag 5: primary supplies the salt through its target field, and secondary stays null until
     * deriveKey creates the HMAC holder on first use.
     */
    public TaggedHolder(FamilyOfferPresenter callback) {
        tag = 5;
        this.primary = callback;
        secondary = null;
    }

    /**
     * Tag 9: primary is the activity read in onJsonResult's default branch, and secondary is the
     * database reference whose "/rv/" child that branch updates.
     */
    public TaggedHolder(ReferralManager referral, BaseActivity activity, DatabaseReference database) {
        tag = 9;
        this.primary = activity;
        secondary = database;
    }

    /**
     * Tag 27: both bounds are wrapped through InsetsFactory and printed by toString.
     */
    public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
        tag = 27;
        primary = InsetsFactory.of(bounds.getLowerBound());
        secondary = InsetsFactory.of(bounds.getUpperBound());
    }

    /**
     * Tag 3: primary receives an immutable copy of source, and secondary keeps the int array as
     * given.
     */
    public TaggedHolder(ImmutableArray source, int[] values) {
        tag = 3;
        primary = ImmutableList3.copyOf(source);
        secondary = values;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tag) {
            case 0:
                // The dashboard's subscription warning opens the store's subscriptions page.
                ((Context) this.secondary).startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            case 11:
                // Tag 11: primary is the view the report's items are read from, and secondary is
                // the report fragment.
                ReportRulesFragment reportFragment = (ReportRulesFragment) this.secondary;
                // A null item array ends the click with nothing queried or sent and the dialog
                // holder left untouched.
                JSONArray items = reportFragment.buildReportJson((View) this.primary);
                if (items != null) {
                    Context context = reportFragment.getContext();
                    // The fragment's themeColor field is used as the language id in every Media
                    // subquery and in the payload's language_id.
                    int languageId = reportFragment.themeColor;
                    WordSlide word = reportFragment.rules;
                    String[] extras = new String[4];
                    int wordId = word.wordId;
                    String sound = word.sound.fileName;
                    AbstractDatabaseHelper db = DatabaseHelper2.getInstance(context);
                    // Judging by the text fragments passed, one statement with four scalar
                    // subqueries is built: Additional2 of TypeID 9 for letterId, Additional1 and
                    // InfoS1 of TypeID 11 for ruleId, and InfoS2 of TypeID 14 for the word id;
                    // each appendMediaClause call first appends the id that closes the previous
                    // subquery.
                    StringBuilder sql = Analytics.buildSelectQuery(languageId,
                            "SELECT (SELECT Additional2 FROM Media WHERE LanguageID = ",
                            " AND TypeID = 9 AND MediaID = ");
                    int letterId = word.letterId;
                    QueryBuilder.appendMediaClause(sql, letterId,
                            ") AS Additional2, (SELECT Additional1 FROM Media WHERE LanguageID = ", languageId,
                            " AND TypeID = 11 AND MediaID = ");
                    int ruleId = word.ruleId;
                    QueryBuilder.appendMediaClause(sql, ruleId,
                            ") AS Additional1, (SELECT InfoS1 FROM Media WHERE LanguageID = ", languageId,
                            " AND TypeID = 11 AND MediaID = ");
                    QueryBuilder.appendMediaClause(sql, ruleId,
                            ") AS InfoS1, (SELECT InfoS2 FROM Media WHERE LanguageID = ", languageId,
                            " AND TypeID = 14 AND MediaID = ");
                    int dbId = word.wordId;
                    // The word id closes the last subquery; ids are ints, so the concatenated SQL
                    // holds only digits in those positions.
                    Cursor cursor = db.rawQuery(sql.append(dbId).append(") AS InfoS2").toString());
                    // With no cursor or no rows, all four extras stay null, and JSONObject.put
                    // with a null value leaves those keys out of the course object.
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            extras[0] = cursor.getString(cursor.getColumnIndex("Additional2"));
                            extras[1] = cursor.getString(cursor.getColumnIndex("Additional1"));
                            extras[2] = cursor.getString(cursor.getColumnIndex("InfoS1"));
                            extras[3] = cursor.getString(cursor.getColumnIndex("InfoS2"));
                        }
                        cursor.close();
                    }
                    try {
                        // An empty item array sends nothing, but the dialog callback below is
                        // still installed.
                        if (items.length() > 0) {
                            JSONObject object = new JSONObject();
                            object.put("what", "course");
                            object.put("items", items);
                            JSONObject object3 = new JSONObject();
                            object3.put("language_id", languageId);
                            object3.put("letter", MediaFragment.getParentMediaInfo(reportFragment.getContext(), letterId));
                            object3.put("transcription", word.transcription);
                            object3.put("rule_description", extras[0]);
                            object3.put("rule", extras[1]);
                            object3.put("rule_formula", extras[2]);
                            object3.put("word", word.wordText);
                            object3.put("word_formula", extras[3]);
                            object3.put("word_transcription", word.wordTranscription);
                            object3.put("type", "rule");
                            JSONObject object14 = new JSONObject();
                            object14.put("project", "alphabet");
                            object14.put("db_id", dbId);
                            object14.put("course", object3);
                            object14.put("report", object);
                            object14.toString();
                            // The serialized payload is handed to requestIdToken with the context;
                            // the fragment's own code carries it from there.
                            reportFragment.requestIdToken(context, object14.toString());
                        }
                    } catch (JSONException e) {
                    }
                    // The dialog holder is created once, as a tag-10 holder, and kept on the
                    // fragment; later report clicks reuse it and only swap in a new callback.
                    ViewActionHandler2 callback = new ViewActionHandler2(this, (byte) 8);
                    TaggedHolder holder = reportFragment.dialogHolder;
                    if (holder == null) {
                        holder = new TaggedHolder((byte) 10);
                        reportFragment.dialogHolder = holder;
                    }
                    holder.primary = callback;
                }
                return;
            default:
                // Default (goal picker): primary is the chosen DayGoalItem; its day count is saved
                // through a tag-19 StreakManager before the host activity closes.
                StreakManager streakManager = new StreakManager((byte) 19);
                StreakSelectFirstGoalFragment fragment = (StreakSelectFirstGoalFragment) this.secondary;
                streakManager.setGoalRange(1, fragment.getContext(), ((DayGoalItem) this.primary).days);
                fragment.closeHostActivity();
                return;
        }
    }

    public TaggedHolder(byte tag) {
        this.tag = tag;
        // Only tag 19 fills the slots here: a monitor object in primary guards the LinkedHashMap
        // in secondary for containsKey2, removeEntry, removeAllMatching and getOrCreate. Every
        // other tag starts with both slots null.
        switch (tag) {
            case 19:
                primary = new Object();
                secondary = new LinkedHashMap<>();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onClose(OperationStatus status, FailureKind failure, Metadata metadata) {
        // Starts at -1, so a pushback header that is present but not an integer keeps a negative
        // value, which blocks a retry; an absent header sets it to null.
        Integer pushback = -1;
        // Marking the attempt closed and logging its status code happen under the channel lock, so
        // they are applied together.
        synchronized (((ChannelCore) this.secondary).lock) {
            ChannelCore owner = (ChannelCore) this.secondary;
            owner.state = owner.state.withAttemptClosed((Attempt) this.primary);
            InFlight inFlight = ((ChannelCore) this.secondary).inFlight;
            StatusCode code = status.code;
            inFlight.entries.add(String.valueOf(code));
        }
        int remaining = ((ChannelCore) this.secondary).retries.decrementAndGet();
        int countedRetry = 0;
        // After decrementing, exactly Integer.MIN_VALUE is taken as a terminal signal: only
        // StreamTask tag 0 is queued on the serial executor, and no retry decision is made.
        if (remaining == Integer.MIN_VALUE) {
            ((ChannelCore) this.secondary).serialExecutor.execute(new StreamTask(this, (byte) 0));
            return;
        }
        Attempt attempt = (Attempt) this.primary;
        // Hedging attempts are never retried here; they only flush their pending runnable and
        // close the call when they are the current attempt.
        if (attempt.isHedging) {
            ChannelCore owner = (ChannelCore) this.secondary;
            PendingRunnable pending = owner.takeRunnable(attempt);
            if (pending != null) {
                owner.callbackExecutor.execute(pending);
            }
            if (((ChannelCore) this.secondary).state.current == (Attempt) this.primary) {
                ((ChannelCore) this.secondary).closeWithStatus(status, failure, metadata);
                return;
            }
        } else {
            FailureKind miscarried = FailureKind.MISCARRIED;
            // Each MISCARRIED failure counts toward a cap of 1000 transparent retries; past it,
            // the call closes with INTERNAL wrapping the original status, but only if this attempt
            // is current.
            if (failure == miscarried && ((ChannelCore) this.secondary).transparentRetries.incrementAndGet() > 1000) {
                ChannelCore owner = (ChannelCore) this.secondary;
                PendingRunnable pending = owner.takeRunnable((Attempt) this.primary);
                if (pending != null) {
                    owner.callbackExecutor.execute(pending);
                }
                if (((ChannelCore) this.secondary).state.current == (Attempt) this.primary) {
                    OperationStatus tooMany = StatusFactory.create(StatusCode.INTERNAL, "Too many transparent retries. Might be a bug in gRPC", status);
                    ((ChannelCore) this.secondary).closeWithStatus(tooMany, failure, metadata);
                    return;
                }
            } else {
                // Retry is considered only while no attempt is current; otherwise control goes
                // straight to the commit path at the end.
                if (((ChannelCore) this.secondary).state.current == null) {
                    // The && binds tighter than ||: MISCARRIED always retries transparently, while
                    // REFUSED does so only when compareAndSet flips hasRetried from false to true,
                    // so at most once per call.
                    if (failure == miscarried || failure == FailureKind.REFUSED && ((ChannelCore) this.secondary).hasRetried.compareAndSet(false, true)) {
                        // The replacement keeps the same index, so a transparent retry does not
                        // use up maxAttempts.
                        Attempt created = ((ChannelCore) this.secondary).createAttempt(((Attempt) this.primary).index, true, false);
                        if (created != null) {
                            ChannelCore owner = (ChannelCore) this.secondary;
                            // The state swap happens only when enabled, but the new attempt is
                            // handed to the tag-17 TaggedRunnable on the callback executor in both
                            // cases.
                            if (owner.enabled) {
                                Object lock;
                                lock = owner.lock;
                                synchronized (lock) {
                                    ChannelCore owner2 = (ChannelCore) this.secondary;
                                    owner2.state = owner2.state.replaceAttempt((Attempt) this.primary, created);
                                }
                            }
                            ((ChannelCore) this.secondary).callbackExecutor.execute(new TaggedRunnable(this, created, (byte) 17));
                            return;
                        }
                        return;
                    }
                    // DROPPED skips any retry: pending work is drained when enabled, and control
                    // falls through to the commit path.
                    FailureKind dropped = FailureKind.DROPPED;
                    ChannelCore owner = (ChannelCore) this.secondary;
                    if (failure == dropped) {
                        if (owner.enabled) {
                            owner.drainPending();
                        }
                    } else {
                        // Any other failure sets hasRetried, so a later REFUSED close can no
                        // longer take the transparent path.
                        owner.hasRetried.set(true);
                        ChannelCore owner2 = (ChannelCore) this.secondary;
                        if (owner2.enabled) {
                            // Missing header sets pushback to null; a non-integer value keeps the
                            // initial -1.
                            String pushbackValue = (String) metadata.get(ChannelCore.RETRY_PUSHBACK_KEY);
                            if (pushbackValue != null) {
                                try {
                                    pushback = Integer.valueOf(pushbackValue);
                                } catch (NumberFormatException e) {
                                }
                            } else {
                                pushback = null;
                            }
                            ChannelCore owner3 = (ChannelCore) this.secondary;
                            boolean contains = owner3.config.codes.contains(status.code);
                            boolean throttled;
                            // A throttle token is taken only for a code in config.codes or a
                            // negative pushback; a failed tryAcquire marks the close as throttled.
                            if (owner3.throttle != null && (contains || pushback != null && pushback.intValue() < 0)) {
                                throttled = !owner3.throttle.tryAcquire();
                            } else {
                                throttled = false;
                            }
                            // A listed, unthrottled code whose status.hasFailure() is false has
                            // any positive pushback forced to 0 before it is applied.
                            if (contains && !throttled && !status.hasFailure() && pushback != null && pushback.intValue() > 0) {
                                pushback = 0;
                            }
                            if (contains && !throttled) {
                                countedRetry = 1;
                            }
                            // Pushback is applied only when the close counts as a retry: code
                            // listed and not throttled.
                            if (countedRetry != 0) {
                                ((ChannelCore) this.secondary).applyPushback(pushback);
                            }
                            Object lock;
                            lock = ((ChannelCore) this.secondary).lock;
                            synchronized (lock) {
                                ChannelCore owner4 = (ChannelCore) this.secondary;
                                ChannelState current = owner4.state;
                                Attempt attempt1 = (Attempt) this.primary;
                                // The attempt list is copied without this attempt and wrapped
                                // unmodifiable, and a new ChannelState replaces the old one
                                // instead of editing it.
                                ArrayList list = new ArrayList<>(current.attempts);
                                list.remove(attempt1);
                                Collection collection = Collections.unmodifiableCollection(list);
                                owner4.state = new ChannelState(current.closed, current.retrying, collection, current.current, current.lastAttempt, current.pending, current.cancelled, current.draining);
                                // A counted retry returns without committing if isTransparentReady
                                // holds or other attempts are still active; otherwise the commit
                                // path runs.
                                if (countedRetry != 0) {
                                    ChannelCore owner5 = (ChannelCore) this.secondary;
                                    if (owner5.isTransparentReady(owner5.state) || !((ChannelCore) this.secondary).state.attempts.isEmpty()) {
                                        return;
                                    }
                                }
                            }
                        } else {
                            CallRetryPolicy policy = owner2.retryPolicy;
                            long delay = 0;
                            RetryDecision decision;
                            // No retry policy means no retry, with zero delay.
                            if (policy == null) {
                                decision = new RetryDecision(false, 0);
                            } else {
                                boolean contains = policy.retryableCodes.contains(status.code);
                                String pushbackValue = (String) metadata.get(ChannelCore.RETRY_PUSHBACK_KEY);
                                if (pushbackValue != null) {
                                    try {
                                        pushback = Integer.valueOf(pushbackValue);
                                    } catch (NumberFormatException e) {
                                    }
                                } else {
                                    pushback = null;
                                }
                                boolean throttled = owner2.throttle != null && (contains || pushback != null && pushback.intValue() < 0) ?
                                        !owner2.throttle.tryAcquire() : false;
                                boolean retry;

                                // A retry needs one more allowed attempt and no throttling: with
                                // maxAttempts 3, index 1 passes (3 > 2) and index 2 does not.
                                if (owner2.retryPolicy.maxAttempts > (((Attempt) this.primary).index + 1) && !throttled) {
                                    if (pushback == null) {
                                        if (!contains) {
                                            retry = false;
                                        } else {
                                            long backoff = owner2.backoffNanos;
                                            boolean jitter = ChannelCore.ENABLE_JITTER;
                                            Random random = ChannelCore.RANDOM;
                                            // With jitter the backoff is scaled by a factor in
                                            // [0.8, 1.2), otherwise by [0, 1): a 1,000,000,000 ns
                                            // backoff with nextDouble 0.5 gives 1,000,000,000 ns
                                            // with jitter and 500,000,000 ns without.
                                            delay = (long) (backoff * (jitter ? random.nextDouble() * 0.4 + 0.8 : random.nextDouble()));
                                            double multiplier = owner2.backoffNanos;
                                            CallRetryPolicy policy1 = owner2.retryPolicy;
                                            // The next backoff grows by the multiplier up to
                                            // maxBackoff: 1 s times 2.0 gives 2 s, unless
                                            // maxBackoff is lower.
                                            owner2.backoffNanos = Math.min((long) (multiplier * policy1.backoffMultiplier), policy1.maxBackoff);
                                            retry = true;
                                        }
                                    } else if (pushback.intValue() < 0) {
                                        retry = false;
                                    } else {
                                        // A non-negative pushback is taken as milliseconds, so 500
                                        // becomes 500,000,000 ns, and the exponential backoff
                                        // restarts from initialBackoff.
                                        delay = TimeUnit.MILLISECONDS.toNanos(pushback.intValue());
                                        owner2.backoffNanos = owner2.retryPolicy.initialBackoff;
                                        retry = true;
                                    }
                                } else {
                                    retry = false;
                                }
                                decision = new RetryDecision(retry, delay);
                            }
                            if (decision.shouldRetry) {
                                // A delayed retry uses index + 1, so it counts toward maxAttempts.
                                Attempt next = ((ChannelCore) this.secondary).createAttempt(((Attempt) this.primary).index + 1, false, false);
                                if (next != null) {
                                    ChannelCore owner6;
                                    RetryCanceller scheduled;
                                    // The canceller is published as pendingCancel under the lock
                                    // before the retry is scheduled; its future is set only after
                                    // schedule returns.
                                    synchronized (((ChannelCore) this.secondary).lock) {
                                        owner6 = (ChannelCore) this.secondary;
                                        scheduled = new RetryCanceller(owner6.lock);
                                        owner6.pendingCancel = scheduled;
                                    }
                                    scheduled.setFuture(owner6.scheduler.schedule(new ScheduledRetry(this, scheduled, next, (byte) 18), decision.delayNanos, TimeUnit.NANOSECONDS));
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
                // Commit path: the attempt's pending runnable runs, and the call closes only if
                // this attempt is the current one.
                ChannelCore owner = (ChannelCore) this.secondary;
                PendingRunnable pending = owner.takeRunnable((Attempt) this.primary);
                if (pending != null) {
                    owner.callbackExecutor.execute(pending);
                }
                if (((ChannelCore) this.secondary).state.current == (Attempt) this.primary) {
                    ((ChannelCore) this.secondary).closeWithStatus(status, failure, metadata);
                }
            }
        }
    }

    public final boolean containsKey2(WorkSpecKey key) {
        boolean containsKey;
        // The lock is the tag-19 monitor object in primary; each map method takes it, so the map
        // is never touched outside it.
        synchronized (primary) {
            containsKey = ((LinkedHashMap) secondary).containsKey(key);
        }
        return containsKey;
    }

    @Override
    public final void onCancel() {
        ((SingleResultObserver) this.primary).onCancel();
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        // setOnce stores the disposable in the slot held by secondary; how a second call is
        // handled is up to DisposedState.
        DisposedState.setOnce((DisposableSlot) secondary, disposable);
    }

    public final void onResult(int count, boolean success) {
        // Primary is the calendar's root view and secondary the fragment; nothing happens after a
        // failed result or once the fragment has no context.
        View view = (View) this.primary;
        StreakCalendarFragment fragment = (StreakCalendarFragment) this.secondary;
        if (fragment.getContext() != null && success) {
            StreakManager streakManager = fragment.streakHelper;
            Context context = fragment.getContext();
            // getClass only raises a NullPointerException when streakHelper is null; the load
            // itself is a static call.
            streakManager.getClass();
            fragment.streakState = StreakManager.loadStreakData(context);
            fragment.setupMessages(view);
            fragment.setupCalendar(view);
            // The view is rebuilt from freshly loaded streak data before the dialog reports the
            // shield count.
            new DialogController((byte) 16).showShieldsBuyInfo(fragment.getContext(), count, false);
        }
    }

    public final void onDismiss() {
        // The dialog is hidden first; the shields listener's target is refreshed only when the
        // context in primary is a MainActivity.
        BuyShieldsDialog dialog = (BuyShieldsDialog) secondary;
        dialog.setVisible(false);
        if ((Context) primary instanceof MainActivity) {
            ShieldsRefreshHolder counter = dialog.shieldsListener;
            if (counter != null) {
                Refreshable target = (Refreshable) counter.target;
                if (target != null) {
                    target.refresh();
                }
            }
        }
    }

    @Override
    public final void refresh() {
        StreakCalendarFragment fragment = (StreakCalendarFragment) secondary;
        // The reminder is applied before switching to the You tab, which happens only when the
        // fragment is hosted in MainActivity.
        fragment.applyStreakReminder(true);
        if (fragment.getContext() instanceof MainActivity) {
            ((MainActivity) fragment.getContext()).selectYouTab(true);
        }
    }

    // PressFeedbackListener's release handler (notification popup's clear, appearance's theme
    // rows): the same kinds as onLongClick.
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }

    public final boolean onLongClick(View view) {
        // Every branch returns false, whether reached through a long click or through
        // onOptionClick.
        switch (this.tag) {
            case 0: {
                // Tag 0 (info toolbar close): the close time is saved under
                // info_toolbar_timestamp, the view collapses from its measured height to 0, and
                // flag 3 is posted on the default EventBus.
                Context context = (MainActivity) secondary;
                long now = AppUtils.getCurrentTimeMillis();
                SharedPreferences sharedPreferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        editor.putLong("info_toolbar_timestamp", now);
                        editor.apply();
                    }
                }
                View infoView = (View) primary;
                MainActivity.animateHeight(infoView, infoView.getMeasuredHeight(), 0);
                Analytics.postFlag(3, EventBus.getDefault());
                return false;
            }
            case 7: {
                // Tag 7: with no adapter, only the clear button is hidden.
                MultiTypeAdapter2 adapter = ((NotificationPopupFragment) secondary).adapter;
                if (adapter != null) {
                    ArrayList items = (ArrayList) adapter.items;
                    if (!items.isEmpty()) {
                        // Walking from the end keeps the lower indices valid while rows are
                        // removed; with three items, rows 2 and 1 are removed and row 0 is
                        // replaced by a NotificationItem(1, 0) placeholder, so the list keeps one
                        // row.
                        for (int i = items.size() - 1; i >= 0; i--) {
                            Context context = (Context) adapter.context;
                            // Each item is marked read with its own type and id before its row
                            // changes.
                            InAppNotifier.markNotificationRead(((NotificationItem) items.get(i)).type, context, ((NotificationItem) items.get(i)).id);
                            if (i == 0) {
                                items.set(0, new NotificationItem(1, 0));
                                adapter.notifyItemChanged(0);
                            } else {
                                items.remove(i);
                                adapter.notifyItemRemoved(i);
                            }
                        }
                    }
                }
                ((View) primary).setVisibility(View.GONE);
                return false;
            }
            case 14: {
                TextViewCustom textView = (TextViewCustom) primary;
                AudioPlayerHolder player = (AudioPlayerHolder) secondary;
                // Tag 14: a disabled player ignores the tap; otherwise the typed text is compared
                // with expectedText ignoring case.
                if (player.enabled) {
                    if (textView.getText().toString().equalsIgnoreCase(player.expectedText)) {
                        // On a match the text becomes the bolded phonetic form, and the container
                        // is shown and faded in over 500 ms; on a mismatch the container is
                        // hidden.
                        textView.setText(Html.fromHtml(MultiTypeHolder4.buildPhoneticWord(player.phonetic, player.translation).toBoldHtml(), 0));
                        player.setState(2131230928, 2131230932, player.iconView, false);
                        player.setVisible(player.container, 1);
                        player.startAnimation(102, player.animations.fadeIn(player.container, 500L, false).build());
                    } else {
                        player.setState(2131230928, 2131230930, player.iconView, false);
                        player.hideContainer(player.container);
                    }
                }
                return false;
            }
            case 15: {
                RulesLearnWordsFragment fragment = (RulesLearnWordsFragment) secondary;
                BaseAuthActivity activity = (BaseAuthActivity) primary;
                // A check result other than 0 (PERMISSION_GRANTED) requests the microphone with
                // request code ruleIndex + 1000, so rule 2 gives 1002; recognition starts only
                // when the permission is already held.
                if (ColorUtils2.checkPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
                    ColorUtils2.requestPermission((AbstractActivity) activity, new String[]{"android.permission.RECORD_AUDIO"}, fragment.ruleIndex + 1000);
                } else {
                    fragment.startSpeechRecognition(activity);
                }
                return false;
            }
            case 17: {
                SearchAdapter adapter = (SearchAdapter) secondary;
                ListItem item = (WordItem) primary;
                Context context = adapter.context;
                // Tag 17: when isHostActive is false, a login prompt dialog is shown instead of
                // the report screen.
                if (AppUtils.isHostActive(context)) {
                    // The word's card details are loaded with app id 2, the same id written into
                    // the bundle as AppID.
                    WordPhraseDescription presentation = new LessonLoadTask(context).loadCardDetails(2, item.wordId, false);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putInt("AppID", 2);
                        bundle.putParcelable("wpDescription", presentation);
                        BaseFragment3 fragment = new ReportFirstFragment();
                        fragment.setArguments(bundle);
                        FragmentManager supportFragmentManager = ((MainActivity) context).getSupportFragmentManager();
                        // getClass only forces a NullPointerException when the fragment manager is
                        // null.
                        supportFragmentManager.getClass();
                        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                        transaction.setCustomAnimations(AppUtils.getBackAnimation(context), AppUtils.getCloseAnimation(context), 0, 0);
                        // The report fragment goes into popup_menu_container under the tag
                        // "rapportFragment"; any exception while building or committing is printed
                        // and the tap still returns false.
                        transaction.j(R.id.popup_menu_container, fragment, "rapportFragment");
                        transaction.e(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    new InfoDialog().show(context, context.getResources().getString(R.string.go_to_login_button),
                            context.getResources().getString(R.string.dialog_login_for_report_message));
                }
                return false;
            }
            case 20: {
                Context context = (Context) ((MultiTypeAdapter2) secondary).host;
                PurchaseInfo2 purchase = ((ResourceRequest) primary).purchase;
                // Tag 20: without a purchase token, an info dialog about managing purchases is
                // shown.
                if (purchase.hasPurchaseToken()) {
                    // State 2 opens the store's subscription page for this product and package; if
                    // no activity can handle the intent, the exception is swallowed and nothing
                    // happens.
                    if (purchase.state == 2) {
                        String url = Analytics.buildUrl("https://play.google.com/store/account/subscriptions?sku=", purchase.productId,
                                "&package=", context.getApplicationContext().getPackageName());
                        try {
                            Uri uri = Uri.parse(url);
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } catch (ActivityNotFoundException ex) {
                        }
                    } else if (context instanceof MainActivity) {
                        FragmentManager supportFragmentManager = ((MainActivity) context).getSupportFragmentManager();
                        BackStackRecord transaction = FragmentTransactionFactory.beginTransaction(supportFragmentManager, supportFragmentManager);
                        transaction.setCustomAnimations(AppUtils.getBackAnimation(context), AppUtils.getCloseAnimation(context), 0, 0);
                        transaction.doAddOp(R.id.FirstFrameContainer, new ActiveSubscriptionsFragment(), "ActiveSubscriptionsFragment", 1);
                        transaction.e(true);
                    }
                } else {
                    new InfoDialog().show(context, context.getString(R.string.dialog_store_manage_title),
                            context.getString(R.string.dialog_store_manage_message));
                }
                return false;
            }
            case 28: {
                // A today card's info button (the challenge card) shows the card's description.
                new InfoDialog().show(view.getContext(), "", ((ConfigEntry) primary).name);
                return false;
            }
            case 24: {
                // Tag 24: appearance state 1 is saved and the locale updated before the theme is
                // applied to the row in primary, notification 48 is marked read, and the change is
                // announced.
                AppearanceFragment fragment = (AppearanceFragment) secondary;
                AppPreferences.setAppearanceState(fragment.getContext(), 1);
                LocaleUtils.setLocale(fragment.getContext(), 1);
                fragment.applyTheme((View) primary);
                InAppNotifier.markNotificationRead(48, fragment.getContext(), 0);
                fragment.notifyThemeChanged();
                return false;
            }
            default: {
                // Default (performance card): tab 3 becomes the default, the right title turns
                // bold, the indicator weight animates to 1.0, and the content fades to 0.6 alpha
                // when no group has items.
                PerformanceAdapter adapter = (PerformanceAdapter) secondary;
                adapter.defaultTab = 3;
                StatsViewHolder holder = (StatsViewHolder) primary;
                holder.leftTitle.setTypeface(Typeface.DEFAULT);
                holder.rightTitle.setTypeface(Typeface.DEFAULT_BOLD);
                LinearLayout row = (LinearLayout) holder.indicatorLine;
                PerformanceAdapter.animateWeight(row, ((LinearLayout.LayoutParams) row.getLayoutParams()).weight, 1.0f);
                holder.content.setAlpha(!PerformanceAdapter.hasNonEmptyGroup(adapter.pendingItems) ? 0.6f : 1.0f);
                adapter.setupGrid(adapter.defaultTab, holder.grid, adapter.pendingItems);
                return false;
            }
        }
    }

    @Override
    public final void onReady() {
    }

    // PBKDF2-style key derivation: each block is the XOR of 1000 chained HMAC rounds
    public final byte[] deriveKey(char[] password, int keyLength) {
        FamilyOfferPresenter callback = (FamilyOfferPresenter) primary;
        // getClass makes a null password fail here before any work.
        password.getClass();
        byte[] passwordBytes = new byte[password.length];
        // Each char keeps only its low 8 bits: 0xE9 stays 0xE9, but 0x100 becomes 0x00, so
        // passwords differing only in high bits derive the same key.
        for (int j = 0; j < password.length; j++) {
            passwordBytes[j] = (byte) password[j];
        }
        MultiTypeHolder hmac = (MultiTypeHolder) secondary;
        // The HMAC holder is created once and cached in secondary; it is re-keyed with the
        // password on every call.
        if (hmac == null) {
            hmac = new MultiTypeHolder((byte) 11);
            secondary = hmac;
        }
        hmac.initHmac(passwordBytes);
        // A key length of 0 means one hash output's worth of bytes.
        if (keyLength == 0) {
            keyLength = ((MultiTypeHolder) secondary).count;
        }
        MultiTypeHolder hmac2 = (MultiTypeHolder) secondary;
        byte[] salt = (byte[]) callback.target;
        // A null salt is treated as empty, so only the 4-byte block index is hashed in the first
        // round.
        if (salt == null) {
            salt = new byte[0];
        }
        int hLen = hmac2.count;
        // blockCount is keyLength divided by hLen, rounded up: hLen 32 and keyLength 40 give 2
        // blocks, with a last block of 8 bytes.
        int partial = keyLength % hLen > 0 ? 1 : 0;
        int blockCount = keyLength / hLen + partial;
        int lastBlockLen = keyLength - (blockCount - 1) * hLen;
        byte[] output = new byte[blockCount * hLen];
        int offset = 0;
        for (int block = 1; block <= blockCount; block++) {
            int hashLen = hmac2.count;
            byte[] acc = new byte[hashLen];
            byte[] u = new byte[salt.length + 4];
            System.arraycopy(salt, 0, u, 0, salt.length);
            int saltLen = salt.length;
            // The 1-based block number is appended big-endian after the salt; block 1 appends 00
            // 00 00 01.
            u[saltLen] = (byte) (block / 16777216);
            u[saltLen + 1] = (byte) (block / 65536);
            u[saltLen + 2] = (byte) (block / 256);
            u[saltLen + 3] = (byte) block;
            // Each round hashes the previous round's output, and every output is XORed into the
            // block's accumulator.
            for (int iter = 0; iter < 1000; iter++) {
                u = ((Mac) hmac2.value).doFinal(u);
                for (int k = 0; k < hashLen; k++) {
                    acc[k] ^= u[k];
                }
            }
            System.arraycopy(acc, 0, output, offset, hashLen);
            offset += hLen;
        }
        // A partial last block trims the output: 40 bytes are copied from the 64 produced; an
        // exact multiple returns the buffer whole.
        if (lastBlockLen < hLen) {
            byte[] trimmed = new byte[keyLength];
            System.arraycopy(output, 0, trimmed, 0, keyLength);
            return trimmed;
        }
        return output;
    }

    @Override
    public final void onJsonResult(JsonNode node) {
        switch (tag) {
            case 8:
                ((StateHolder3) secondary).addListener(this);
                ((ChangeListener) primary).onJsonResult(node);
                return;
            default:
                Context activity = (BaseActivity) primary;
                // Default (referral stats, tag 9): runs only for a logged-in user and a node with
                // a value; a non-numeric rc, rt or rv makes parseInt throw out of the method.
                if (AppUtils.isUserLoggedIn(activity)) {
                    node.toString();
                    if (node.getValue2() != null) {
                        // rc equal to 1 marks the user as referred; the REFEREE analytics event is
                        // logged only when the activity is a BaseAuthActivity.
                        if (node.getChild("rc").getValue2() != null && Integer.parseInt(String.valueOf(node.getChild("rc").getValue2())) == 1
                                && !ReferralManager.isReferredNotInformed(activity)) {
                            if (activity instanceof BaseAuthActivity) {
                                BaseAuthActivity authActivity = (BaseAuthActivity) activity;
                                authActivity.ensureAnalytics();
                                Bundle bundle = new Bundle();
                                bundle.putString("value", "1");
                                authActivity.analytics.logEvent("REFEREE", bundle);
                            }
                            AppPreferences.setReferUserId(activity, "referred");
                        }
                        int rtCount;
                        // A missing rt or rv counts as 0.
                        if (node.getChild("rt").getValue2() != null) {
                            rtCount = Integer.parseInt(String.valueOf(node.getChild("rt").getValue2()));
                        } else {
                            rtCount = 0;
                        }
                        int rvCount;
                        if (node.getChild("rv").getValue2() != null) {
                            rvCount = Integer.parseInt(String.valueOf(node.getChild("rv").getValue2()));
                        } else {
                            rvCount = 0;
                        }
                        // New referrals since the last sync are added to the stored count, and rv
                        // is set to rt in the database: rt 5 and rv 3 add 2, then write 5 to
                        // "/rv/", so the next result with rt 5 adds nothing.
                        if (rtCount > rvCount) {
                            int delta = rtCount - rvCount;
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("languages_preferences", 0);
                            if (sharedPreferences != null) {
                                String userId = AppPreferences.getCurrentUserDb(activity);
                                int current = sharedPreferences.getInt("referred_count" + userId, 0);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                if (editor != null) {
                                    editor.putInt(ExceptionFactory.buildKey("referred_count", userId), current + delta);
                                    editor.apply();
                                }
                            }
                            HashMap map = new HashMap<>();
                            map.put("/rv/", rtCount);
                            ((DatabaseReference) secondary).update(map);
                            Analytics.postFlag(17, EventBus.getDefault());
                        }
                        // The total referral count is stored whether or not rt grew.
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("languages_preferences", 0);
                        if (sharedPreferences != null) {
                            String userId = AppPreferences.getCurrentUserDb(activity);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            if (editor != null) {
                                editor.putInt("referred_total_count" + userId, rtCount);
                                editor.apply();
                            }
                        }
                    }
                }
        }
    }

    @Override
    public final void onData(ActionHandler producer) {
        // Messages before headers break the channel's state contract, and checkState rejects them.
        ChannelState state = ((ChannelCore) secondary).state;
        Preconditions4.checkState("Headers should be received prior to messages.", state.current != null);
        // Messages for an attempt that is no longer current are discarded: every stream the
        // producer offers is closed until it returns null.
        if (state.current != (Attempt) primary) {
            Logger logger = StatusFactory.LOGGER;
            while (true) {
                InputStream stream = producer.takeInputStream();
                if (stream == null) {
                    return;
                }
                StatusFactory.closeQuietly(stream);
            }
        }
        ((ChannelCore) secondary).serialExecutor.execute(new RunnableTask2(this, producer, (byte) 20));
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] elements) {
        // Traces of up to 1024 frames pass through unchanged.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceFilter[] filters = (StackTraceFilter[]) primary;
        StackTraceElement[] result = elements;
        // Only the first filter in the array runs, and it receives the original elements.
        for (int i = 0; i < 1; i++) {
            StackTraceFilter filter = filters[i];
            if (result.length <= 1024) {
                break;
            }
            result = filter.filter(elements);
        }
        // If that filter still leaves more than 1024 frames, the tag-15 StreakManager filters the
        // result: 2000 frames cut to 1500 still go on to it.
        if (result.length > 1024) {
            return ((StreakManager) secondary).filter(result);
        }
        return result;
    }

    public final String getStringByName(String name) {
        String packageName = (String) secondary;
        Resources resources = (Resources) primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no such string exists in the package, which is reported as
        // null instead of throwing.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    public final void setSwitchState(boolean enabled) {
        NativeLanguageFragment fragment = (NativeLanguageFragment) secondary;
        fragment.updateNavigation(enabled);
        // The hint, the delayed tag-20 action and the button text are set only when enabled and
        // both the callback and the activity are present; new Handler needs a thread with a
        // Looper.
        if (enabled && fragment.callback != null && fragment.getActivity() != null) {
            fragment.callback.setHint(fragment.getActivity().getString(R.string.n_on_s9));
            new Handler().postDelayed(new MultiActionRunnable(fragment, (byte) 20), 100L);
            fragment.callback.setButtonText(fragment.getActivity().getString(R.string.n_on_s6));
        }
    }

    @Override
    public final void onResult(ReviewResult result) {
        View view = (LinearLayout) primary;
        AlphabetReviewFragment fragment = (AlphabetReviewFragment) secondary;
        // Any loading dialog is dismissed before the result is shown.
        StateHolder3 dialogHolder = fragment.delayHelper;
        if (dialogHolder != null) {
            dialogHolder.dismissDialog();
        }
        ArrayList items = result.topics;
        // With topics, progress shows 4 of 4, select-all is wired and the view shown; without, an
        // empty list replaces the old one, progress shows 4 of 0, and the view turns INVISIBLE,
        // keeping its layout space.
        if (!items.isEmpty()) {
            fragment.abcItems = items;
            fragment.showProgress(fragment.rootView5, 4, 4);
            BaseActivity activity = fragment.activity;
            View selectAllView = fragment.reviewButtonLayout;
            if (selectAllView != null) {
                selectAllView.setOnClickListener(new ClickActionListener(fragment, activity, (byte) 15));
            }
            view.setVisibility(View.VISIBLE);
            fragment.bindSelectAll();
        } else {
            fragment.abcItems = new ArrayList<>();
            view.setVisibility(View.INVISIBLE);
            fragment.showProgress(fragment.rootView5, 4, 0);
        }
        fragment.animateTopMessage();
    }

    @Override
    public final void onError(Throwable e) {
        ((SingleResultObserver) this.primary).onError(e);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Exceptions from the listener are logged here so they do not escape into the OkHttp
        // callback thread.
        try {
            ((CompletionListener) this.primary).onFailure2((HttpCall) this.secondary, e);
        } catch (Throwable e2) {
            ErrorLogger.log(e2);
            e2.printStackTrace();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CompletionListener listener = (CompletionListener) primary;
        HttpCall request = (HttpCall) secondary;
        ApiResponse result;
        // Parsing failures go to onFailure2 and return early, so the listener gets either
        // onSuccess2 or onFailure2 for a response, never both.
        try {
            result = request.parseResponse(response);
        } catch (Throwable e) {
            ErrorLogger.log(e);
            try {
                listener.onFailure2(request, e);
            } catch (Throwable e2) {
                ErrorLogger.log(e2);
                e2.printStackTrace();
            }
            return;
        }
        try {
            listener.onSuccess2(request, result);
        } catch (Throwable e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(Object o) {
        ((SingleResultObserver) this.primary).onSuccess(o);
    }

    public final StartStopToken removeEntry(WorkSpecKey key) {
        StartStopToken entry;
        synchronized (primary) {
            // Returns the removed token, or null when the key was absent.
            entry = (StartStopToken) ((LinkedHashMap) secondary).remove(key);
        }
        return entry;
    }

    public final List removeAllMatching(String name) {
        // getClass makes a null name fail before the lock is taken.
        name.getClass();
        List list;
        synchronized (primary) {
            LinkedHashMap map2 = (LinkedHashMap) secondary;
            LinkedHashMap map = new LinkedHashMap();
            // Matches are collected into a separate map first, because removing while iterating
            // entrySet would throw ConcurrentModificationException.
            for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                if (ObjectEquality.equal(((WorkSpecKey) entry.getKey()).workSpecId, name)) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkSpecKey key : (Set<WorkSpecKey>) map.keySet()) {
                ((LinkedHashMap) secondary).remove(key);
            }
            // The returned list keeps the removed tokens in the map's insertion order and is empty
            // when nothing matched.
            list = CollectionUtils3.newArrayList(map.values());
        }
        return list;
    }

    public final StartStopToken getOrCreate(WorkSpecKey key) {
        StartStopToken entry;
        synchronized (primary) {
            LinkedHashMap map = (LinkedHashMap) secondary;
            Object existing = map.get(key);
            // Creates at most one token per key, so repeated calls with an equal key return the
            // same StartStopToken.
            if (existing == null) {
                existing = new StartStopToken(key);
                map.put(key, existing);
            }
            entry = (StartStopToken) existing;
        }
        return entry;
    }

    @Override
    public final void onMessage(PoPacket packet) {
        switch (tag) {
            // Tag 8 forwards the packet; any other tag only null-checks it.
            case 8:
                ((ChangeListener) primary).onMessage(packet);
                return;
            default:
                packet.getClass();
                return;
        }
    }

    public final void onRetry() {
        ChannelCore owner = (ChannelCore) secondary;
        // A channel that is not running ignores the retry; otherwise StreamTask tag 1 runs on the
        // serial executor.
        if (!owner.isRunning()) {
            return;
        }
        owner.serialExecutor.execute(new StreamTask(this, (byte) 1));
    }

    @Override
    public final Object then(Task task) {
        ActionHolder2 holder = (ActionHolder2) primary;
        Pair key = (Pair) secondary;
        // The key is removed under the holder's own monitor, and the task is returned unchanged so
        // the continuation yields the original task.
        synchronized (holder) {
            ((ObjectMap) holder.secondary).remove(key);
        }
        return task;
    }

    @Override
    public final String toString() {
        switch (tag) {
            case 27:
                // Tag 27 prints both wrapped bounds; every other tag uses Object's default form.
                return "Bounds{lower=" + (InsetsFactory) primary + " upper=" + (InsetsFactory) secondary + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onHeaders(Metadata metadata) {
        // Retried attempts replace any existing value under LENGTH_KEY with their index as text:
        // the third attempt, index 2, sends "2"; removing first leaves a single value.
        if (((Attempt) this.primary).index > 0) {
            MetadataKey key = ChannelCore.LENGTH_KEY;
            metadata.remove(key);
            metadata.put(key, String.valueOf(((Attempt) this.primary).index));
        }
        ChannelCore owner = (ChannelCore) this.secondary;
        Attempt attempt = (Attempt) this.primary;
        MetadataKey key = ChannelCore.LENGTH_KEY;
        PendingRunnable pending = owner.takeRunnable(attempt);
        if (pending != null) {
            owner.callbackExecutor.execute(pending);
        }
        // Only the current attempt refills the throttle and delivers headers.
        if (((ChannelCore) this.secondary).state.current == (Attempt) this.primary) {
            Throttle throttle = ((ChannelCore) this.secondary).throttle;
            if (throttle != null) {
                AtomicInteger tokens = throttle.tokens;
                int current;
                int max;
                // The compare-and-set loop adds refillAmount capped at maxTokens and retries if
                // another thread changed the count: 7 tokens, refill 2 and max 8 give 8; a full
                // bucket exits at once.
                do {
                    current = tokens.get();
                    max = throttle.maxTokens;
                } while (current != max && !tokens.compareAndSet(current, Math.min(throttle.refillAmount + current, max)));
            }
            ((ChannelCore) this.secondary).serialExecutor.execute(new RunnableTask2(this, metadata, (byte) 19));
        }
    }
}
