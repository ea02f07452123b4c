/*
 * In its scheduler role it drives step-by-step audio playback for the current item of a fragment's
 * page, posting each step through one Handler and removing the previously posted task first. Every
 * post carries a token; posts and updates whose token no longer matches are dropped once
 * cancelPending has bumped it. In its preference role, getValue reads a long from
 * SharedPreferences once and caches it, while setValue writes through with apply and updates the
 * cache.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import com.norvotix.activities.baseGames.wpActivity;

import java.util.Objects;

/**
 * Serves two roles: a delayed-callback scheduler (key is a TaggedHolder, pending is the posted
 * DispatchTask, token is the generation) or a cached long preference (key is the String name,
 * pending is the MeasurementPreferences, token is the default).
 */
public final class DelayedPreference {
    public final Object key;
    public boolean loaded;
    public Object pending;
    // bumped by cancelPending() so that callbacks posted with an older token are ignored
    public int token;
    public long value;

    public DelayedPreference(final TaggedHolder key) {
        this.key = key;
    }

    public DelayedPreference(final MeasurementPreferences pending, final String key, final long token) {
        Objects.requireNonNull(pending);
        this.pending = pending;
        Preconditions3.checkNotEmpty(key);
        this.key = key;
        this.token = (int)token;
    }

    public final void scheduleUpdate(final int n, final boolean b) {
        final VocabularyFragmentBase vocabularyFragmentBase = (VocabularyFragmentBase)((TaggedHolder)this.key).secondary;
        // While the activity is paused or playing audio, the step is retried after 100 ms under
        // the same token instead of running now.
        if (((wpActivity)vocabularyFragmentBase.activityRef.get()).isPaused || ((wpActivity)vocabularyFragmentBase.activityRef.get()).isAudioPlaying) {
            this.postIfCurrent(new DelayedPlaybackTask(this, b, n, (byte) 2), 100L, n);
            return;
        }
        // Example: b false with loaded true waits value ms before a type-0 step; otherwise a
        // type-1 step follows after 0 ms when loaded, or after value ms when not.
        if (!b && this.loaded) {
            this.postIfCurrent(new DelayedStepTask(this, n, (byte) 0), this.value, n);
            return;
        }
        long value;
        if (this.loaded) {
            value = 0L;
        }
        else {
            value = this.value;
        }
        this.postIfCurrent(new DelayedStepTask(this, n, (byte) 1), value, n);
    }

    public final void postIfCurrent(final Runnable runnable, final long delayMs, final int n) {
        final Handler primary = (Handler)((TaggedHolder)this.key).primary;
        // A stale token means the sequence was cancelled, so nothing is posted and the task
        // already queued stays as it is.
        if (n != this.token) {
            return;
        }
        final DispatchTask current = (DispatchTask)this.pending;
        // Removing the earlier task first keeps only the latest one queued for this object.
        if (current != null) {
            primary.removeCallbacks((Runnable)current);
        }
        this.pending = new DispatchTask(this, n, runnable, (byte)4);
        primary.postDelayed((Runnable)this.pending, delayMs);
    }

    public final void applyUpdate(final int n, final boolean b) {
        final VocabularyFragmentBase vocabularyFragmentBase = (VocabularyFragmentBase)((TaggedHolder)this.key).secondary;
        if (n != this.token) {
            return;
        }
        if (((wpActivity)vocabularyFragmentBase.activityRef.get()).isAudioPlaying) {
            this.postIfCurrent(new DelayedPlaybackTask(this, b, n, (byte) 0), 100L, n);
            return;
        }
        final GameItems gameItems = (GameItems)vocabularyFragmentBase.wordItems.get(vocabularyFragmentBase.pageIndex);
        int mtItemState;
        // b picks the side: true sets item state 2 and plays in toLanguageId, false sets state 1
        // and plays in fromLanguageId; the posted ValueBox carries the matching language code.
        if (b) {
            mtItemState = 2;
        }
        else {
            mtItemState = 1;
        }
        vocabularyFragmentBase.highlightedItem = mtItemState;
        final wpActivity wpActivity = (wpActivity)vocabularyFragmentBase.activityRef.get();
        final int appId = gameItems.appId;
        int toLanguageId;
        if (b) {
            toLanguageId = vocabularyFragmentBase.toLanguageId;
        }
        else {
            toLanguageId = vocabularyFragmentBase.fromLanguageId;
        }
        wpActivity.playAudio(appId, toLanguageId, gameItems.soundId, vocabularyFragmentBase.gapMs);
        EventHub.getInstance().post(new ValueBox(b ? ((int)vocabularyFragmentBase.toLanguageCode) : ((int)vocabularyFragmentBase.fromLanguageCode), gameItems.progressId));
        vocabularyFragmentBase.updateNotification(false);
        // Once playback has started, another step is queued 100 ms later under the same token.
        this.postIfCurrent(new DelayedPlaybackTask(this, b, n, (byte) 1), 100L, n);
    }

    public final void cancelPending() {
        // Incrementing the token first makes any step already handed out fail its token check even
        // if it is no longer the one in pending.
        ++this.token;
        final DispatchTask current = (DispatchTask)this.pending;
        if (current != null) {
            ((Handler)((TaggedHolder)this.key).primary).removeCallbacks((Runnable)current);
        }
        this.pending = null;
    }

    public final long getValue() {
        // The first call reads the stored long, using token as the default when the key is absent;
        // later calls return the cached value without touching preferences.
        if (!this.loaded) {
            this.loaded = true;
            this.value = ((MeasurementPreferences)this.pending).getPreferences().getLong((String)this.key, (long)this.token);
        }
        return this.value;
    }

    public final void setValue(final long value) {
        final SharedPreferences.Editor edit = ((MeasurementPreferences)this.pending).getPreferences().edit();
        edit.putLong((String)this.key, value);
        // apply writes to disk in the background; value is updated here but loaded is not set, so
        // a first getValue afterwards still reads preferences.
        edit.apply();
        this.value = value;
    }
}
