/*
 * Plays short audio clips for a course item, or a bundled raw sound, through one MediaPlayer at a
 * time and reports to a listener when playing ends. A play request goes through startPlayback,
 * which releases any earlier player, resolves the clip's Uri, then starts at once or after a delay
 * on the main looper and records a clip length in durationMs. Preparing and prefetching run one
 * after another on a single background thread. The volatile player field is shared by the caller,
 * that thread and the listeners. release must be the last call, because it shuts the executor
 * down.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AudioPlayer {
    /**
     * Held weakly so the player does not keep a Context alive; every entry point returns early, or
     * reports playing ended, once it has been cleared.
     */
    public final WeakReference<Context> contextRef;
    /**
     * A single thread runs prefetch and prepare tasks in the order they are submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Read once in the constructor, so a later change to the setting has no effect on this
     * instance.
     */
    public final boolean disabled;

    /**
     * Of the three slots, only tertiary is read, to send onPlaybackEnded.
     */
    public MultiTypeHolder4 callbacks;

    /**
     * Set only by playRaw and cleared by stop and release.
     */
    public MediaPlayer activePlayer;
    /**
     * Volatile because it is written here and read from tasks and listeners on other threads;
     * releasePlayer sets it to null before releasing.
     */
    public volatile MediaPlayer player;

    public Handler delayHandler;
    public DelayedStart delayedStart;
    /**
     * Reset to 2500 at the start of each startPlayback, so getDuration gives 2500 after any early
     * return.
     */
    public long durationMs = 0;

    public AudioPlayer(Context context) {
        contextRef = new WeakReference<>(context);
        int mute = AppPreferences.getSettingValue(0, context, "");
        disabled = mute == 1;
    }

    /**
     * Falls back to 2500 ms when the context is gone or any step throws.
     */
    public final long getAudioDuration(int id, int subCat, int courseCode) {
        int duration;
        if (contextRef.get() != null) {
            try {
                duration = readDuration(BitmapLoader.getAudioUri(contextRef.get(), courseCode, subCat, null, id), courseCode, subCat);
            } catch (Exception e) {
                duration = 2500;
            }
        } else {
            duration = 2500;
        }
        return duration;
    }

    /**
     * A known length is raised to at least 1500 ms; an unset one gives 2500. Example: 0 gives
     * 2500, 1200 gives 1500, 3750 stays 3750.
     */
    public final long getDuration() {
        return durationMs > 0
                ? Math.max(durationMs, 1500L)
                : 2500L;
    }

    // Length of the clip in ms (at least 2500), stretched when the saved speed is below normal.
    public final int readDuration(Uri uri, int courseCode, int subCat) {
        // Returned when the metadata is missing, cannot be parsed, or the retriever fails,
        // including on OutOfMemoryError.
        int val = 2500;

        Context context = contextRef.get();

        try {
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(context, uri);

                context = contextRef.get();
                Context appContext = context;
                SharedPreferences prefs = AppPreferences.getSettingsPreferences(appContext);
                float audioSpeed = 1.0f;

                if (prefs != null) {
                    // The per-course, per-user and per-file-type speed defaults to 1.0 when
                    // nothing is saved.
                    audioSpeed = prefs.getFloat(StringConcat.of(courseCode, "setting_", AppPreferences.getCurrentUserDb(context), "_", "_").append(subCat).append("").toString(), 1.0f);
                    // The cap has no effect on the result, since only speeds below 1 change the
                    // scale.
                    audioSpeed = Math.min(audioSpeed, 2.0f);
                }

                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                int value;
                // A null duration throws here and lands in the catch, giving 2500.
                Objects.requireNonNull(durationStr);
                value = Integer.parseInt(durationStr);

                value = Math.max(value, 2500);

                float scale = 1f;
                // Example: metadata 2000 is raised to 2500, and speed 0.5 gives scale 1.5, so 3750
                // ms; speed 1.5 keeps scale 1, so 2500 ms.
                if (audioSpeed < 1f) {
                    scale += (1f - audioSpeed);
                }

                val = (int) (value * scale);
            }
        } catch (Exception | OutOfMemoryError ignored) {
            val = 2500;
        }

        return val;
    }

    public final void play(int subCat, float prefSpeed, int id) {
        if (contextRef.get() == null) {
            return;
        }

        Context context = contextRef.get();
        startPlayback(AppUtils.getCurrentCourseCode(context), subCat, null, id, prefSpeed, 0L);
    }

    public final void prefetch(int id) {
        if (contextRef.get() == null) {
            return;
        }
        if (disabled) {
            return;
        }

        // Queued behind any earlier task on the single executor thread.
        executor.execute(new PrefetchTask(this, id, (byte) 0));
    }

    public final void startPlayback(int courseCode, int subCat, String pronounceOverride, int id, float audioSpeed, long delayMs) {
        durationMs = 2500L;

        if (disabled) {
            if (callbacks != null && callbacks.tertiary != null) {
                ((PlaybackListener) callbacks.tertiary).onPlaybackEnded();
            }
            return;
        }

        if (id == 0 || contextRef.get() == null) {
            if (callbacks != null && callbacks.tertiary != null) {
                ((PlaybackListener) callbacks.tertiary).onPlaybackEnded();
            }
            return;
        }

        // Stops the earlier clip and cancels a pending delayed start before the new one begins.
        releasePlayer();

        Context context = contextRef.get();
        // Any non-zero delay, even a negative one, suppresses the event below. Example: delayMs -5
        // posts nothing yet starts at once, since it is not above zero.
        boolean isSlow = delayMs != 0;

        if (!isSlow) {
            if (subCat != 1) {
                EventBus.getDefault().post(new ByteValue(1));
            }
        }

        Uri uri = BitmapLoader.getAudioUri(context, courseCode, subCat, pronounceOverride, id);
        if (uri != null) {

            if (delayMs <= 0L) {
                startPlayer(id, uri, audioSpeed);
            } else {
                delayHandler = new Handler(Looper.getMainLooper());
                delayedStart = new DelayedStart(this, id, uri, audioSpeed);
                delayHandler.postDelayed(delayedStart, delayMs);
            }

            // Measured on the calling thread after playing has started or been scheduled.
            durationMs = readDuration(uri, courseCode, subCat);
            return;
        }

        // Reached only when no Uri could be found for the clip.
        if (callbacks != null && callbacks.tertiary != null) {
            ((PlaybackListener) callbacks.tertiary).onPlaybackEnded();
        }
    }

    public final void releasePlayer() {
        MediaPlayer current = player;
        player = null;

        // The field was cleared first, so tasks and listeners reading player already see null
        // while this old instance is released.
        if (current != null) {
            int session = 0;
            try {
                session = current.getAudioSessionId();
            } catch (Exception ignored) {
            }
            if (session != 0) {
                current.release();
            }
        }

        // Removing the pending runnable keeps a scheduled clip from starting after a stop.
        if (delayHandler != null && delayedStart != null) {
            delayHandler.removeCallbacks(delayedStart);
            delayHandler = null;
            delayedStart = null;
        }
    }

    public final void startPlayer(int id, Uri uri, float speed) {
        if (contextRef.get() == null || disabled) {
            if (callbacks != null && callbacks.tertiary != null) {
                ((PlaybackListener) callbacks.tertiary).onPlaybackEnded();
            }
            return;
        }

        MediaPlayer mp;
        try {
            mp = new MediaPlayer();
            // Published before the listeners and prepare task exist, so releasePlayer can reach it
            // while it is still preparing.
            player = mp;

            // Each listener is bound to this exact instance, so its callbacks can be told apart
            // from those of a newer player.
            mp.setOnPreparedListener(new PreparedListener(this, mp, speed, id));
            mp.setOnCompletionListener(new PlaybackCompletionListener(this, mp, id));
            mp.setOnErrorListener(new PlaybackErrorListener(this, mp, uri, id));

            // Preparing runs on the executor thread, not the caller's. If the executor has been
            // shut down, the rejection is caught below and reported as playing ended.
            executor.execute(new PlayerPrepareTask(this, mp, uri, id));

        } catch (Exception ignored) {
            if (callbacks != null && callbacks.tertiary != null) {
                ((PlaybackListener) callbacks.tertiary).onPlaybackEnded();
            }
        }
    }

    public final void play(int courseCode, int subCat, String pronounceOverride, int id, float audioSpeed, long delayMs) {
        startPlayback(courseCode, subCat, pronounceOverride, id, audioSpeed, delayMs);
    }

    // A sound of the given file type from the current course, played at once.
    public final void playUserSound(int subCat, float audioSpeed, int id) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        startPlayback(AppUtils.getCurrentCourseCode(context), subCat, null, id, audioSpeed, 0L);
    }

    // A sound bundled with the app as a raw resource.
    public final void playRaw(int resId) {
        Context context = contextRef.get();
        if (context == null || disabled) {
            return;
        }
        releasePlayer();
        // MediaPlayer.create returns null when the resource cannot be opened; playing is then
        // skipped silently.
        MediaPlayer mp = MediaPlayer.create(context, resId);
        if (mp == null) {
            return;
        }
        player = mp;
        activePlayer = mp;
        mp.setOnCompletionListener(new PlaybackCompletionListener(this, mp, resId));
        // Starts at once on the calling thread without the executor, because create has already
        // prepared the player.
        mp.start();
    }

    // Sound mode 1 plays at a fixed, full volume.
    public final void adjustVolume(int subCat) {
        MediaPlayer current = player;
        if (current != null) {
            try {
                // Throws IllegalStateException when the player has been released or is in a state
                // that does not allow this; that is ignored.
                current.setVolume(1.0f, 1.0f);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public final long getDurationMillis() {
        return getDuration();
    }

    public final int getSoundDuration(Uri uri, int courseCode, int subCat) {
        return readDuration(uri, courseCode, subCat);
    }

    public final void setListener(PlaybackListener listener) {
        setCallback(listener);
    }

    // Stops what is playing or waiting to play; the listener hears that playing ended.
    public final void stop() {
        // Taken before releasePlayer, which clears both fields.
        boolean wasPlaying = player != null || delayedStart != null;
        releasePlayer();
        activePlayer = null;
        if (wasPlaying && callbacks != null && callbacks.tertiary != null) {
            ((PlaybackListener) callbacks.tertiary).onPlaybackEnded();
        }
    }

    public final void release() {
        releasePlayer();
        activePlayer = null;
        callbacks = null;
        // After this, prefetch throws RejectedExecutionException on submit, and startPlayer
        // reports playing ended.
        executor.shutdown();
    }

    // The same listener fills all three slots of the holder.
    public final void setCallback(PlaybackListener callback) {
        if (callbacks == null) {
            callbacks = new MultiTypeHolder4((byte) 6);
        }
        callbacks.primary = callback;
        if (callbacks == null) {
            callbacks = new MultiTypeHolder4((byte) 6);
        }
        callbacks.secondary = callback;
        if (callbacks == null) {
            callbacks = new MultiTypeHolder4((byte) 6);
        }
        callbacks.tertiary = callback;
    }
}
