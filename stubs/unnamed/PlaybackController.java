// Stand-in for Media3's ExoPlayer implementation (renamed): plays one local media item with
// android.media.MediaPlayer on the video surface of the PlayerView that shows it. Only what the
// end-of-game video ad calls. Player states as in the library: 1 idle, 2 buffering, 3 ready, 4 ended.
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlaybackController extends BasePlayerHandle implements SurfaceHolder.Callback {

    /** The player's listeners; sendEvent delivers one event to each of them. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<PlayerEventListener> list = new CopyOnWriteArrayList<>();

        public void add(PlayerEventListener listener) {
            list.add(listener);
        }

        // Event ids of the library: 4 playback state changed (an Integer state), 22 volume changed.
        public void sendEvent(int eventId, Object event) {
            for (PlayerEventListener listener : list) {
                if (eventId == 22) {
                    listener.onVolumeChanged(((VolumeChangedEvent) event).volume);
                } else if (eventId == 4) {
                    listener.onPlaybackStateChanged((Integer) event);
                }
            }
        }
    }

    /** The playback side: its handler takes the player's messages (32: set the volume, a Float). */
    public final class InternalPlayer {
        public final Handler handler = new Handler(applicationLooper, msg -> {
            if (msg.what == 32) {
                float level = (Float) msg.obj;
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(level, level);
                }
                return true;
            }
            return false;
        });
        /** The same handler as the library's message sender (TaskDispatcher2 kind 24 sends the audio session id). */
        public final HandlerMessenger messenger = new HandlerMessenger(handler);
    }

    public final Context context;
    public final Looper applicationLooper;
    public final Listeners listeners = new Listeners();
    // What the video is drawn on (a surface or a surface holder), null while there is none.
    public Object videoOutput;
    public final InternalPlayer internalPlayer;
    /** The audio session id as the application and playback threads see it (ExoPlayer's session id state). */
    public MutationQueue sessionQueue;
    public float volume = 1f;
    /** Skip silence: whether silent stretches of the audio are skipped (event 23 when it changes). */
    public boolean muted;
    public CueSet currentCues = new CueSet(ImmutableArray.EMPTY);
    // The last cue event the text output handed over, the analytics listeners' dispatcher, and the
    // latest metadata map (kept in mapSink).
    public ServiceEvent currentEvent;
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
    public final ValueSink mapSink = new ValueSink();

    public static final class ValueSink {
        public Object value;

        public void update(Object value) {
            this.value = value;
        }
    }

    public MediaPlayer mediaPlayer;
    public PlayerMediaItem mediaItem;
    public SurfaceHolder surfaceHolder;
    public boolean playWhenReady;
    public boolean prepared;
    public int playbackState = 1;
    // A seek asked for before the media is prepared; -1 for none.
    public long pendingSeekMs = -1;
    // The internal player's state as the application thread last applied it: the updates still to be acknowledged,
    // the pending discontinuity's reason, the playback info, and the window and position kept for an empty timeline.
    public int pendingCount;
    public int lastRequest;
    public boolean pendingUpdate;
    public PlaybackState currentState = PlaybackState.createIdle(null);
    public int currentWindowIndex;
    public long currentPositionUs;
    public final java.util.ArrayList periods = new java.util.ArrayList();
    public final Period period = new Period();

    public PlaybackController(PlayerBuilder builder) {
        this.context = builder.context;
        Looper looper = Looper.myLooper();
        this.applicationLooper = looper != null ? looper : Looper.getMainLooper();
        this.internalPlayer = new InternalPlayer();
    }

    // The window of the current period, or the one kept while the timeline is empty.
    public int getCurrentWindowIndex() {
        if (currentState.timeline.isEmpty()) {
            return currentWindowIndex;
        }
        return currentState.timeline.getPeriodByUid(currentState.periodId.periodUid, period).windowIndex;
    }

    // Applies the internal player's new playback info and tells the listeners of a position discontinuity.
    public void updatePlaybackState(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityPositionUs, int oldWindowIndex, boolean ignored) {
        currentState = state;
        playbackState = state.playbackState;
        if (positionDiscontinuity) {
            listeners.sendEvent(11, discontinuityReason);
        }
    }

    // A null output takes the video off its surface.
    public void setVideoOutput(Object output) {
        if (output == null) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
            setVideoSurfaceView(null);
        }
    }

    // PlayerView hands over its surface view when the player is set on it.
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        surfaceHolder = surfaceView == null ? null : surfaceView.getHolder();
        if (surfaceHolder != null) {
            surfaceHolder.addCallback(this);
            if (mediaPlayer != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void setMediaItem(PlayerMediaItem item) {
        verifyApplicationThread();
        this.mediaItem = item;
    }

    public void prepare() {
        verifyApplicationThread();
        if (mediaItem == null || mediaItem.localConfiguration == null) {
            return;
        }
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(context, mediaItem.localConfiguration.uri);
        } catch (Exception e) {
            releaseMediaPlayer();
            setPlaybackState(1);
            return;
        }
        if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            player.setDisplay(surfaceHolder);
        }
        player.setVolume(volume, volume);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            if (pendingSeekMs >= 0) {
                mp.seekTo((int) pendingSeekMs);
                pendingSeekMs = -1;
            }
            if (playWhenReady) {
                mp.start();
            }
            setPlaybackState(3);
        });
        player.setOnCompletionListener(mp -> setPlaybackState(4));
        setPlaybackState(2);
        player.prepareAsync();
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared && mediaPlayer != null) {
            if (playWhenReady && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else if (!playWhenReady && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    public long getCurrentPosition() {
        if (prepared && mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return Math.max(0, pendingSeekMs);
    }

    // The player holds one media item, so it is always item 0.
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    public void seekTo(int mediaItemIndex, long positionMs, boolean repeatMediaItem) {
        if (prepared && mediaPlayer != null) {
            mediaPlayer.seekTo((int) positionMs);
        } else {
            pendingSeekMs = positionMs;
        }
    }

    // Stops playback (error is the stop's cause, null for a plain stop); the media stays set.
    public void stopInternal(Object error) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
        }
        prepared = false;
        setPlaybackState(1);
    }

    public void release() {
        releaseMediaPlayer();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
            surfaceHolder = null;
        }
        internalPlayer.handler.removeCallbacksAndMessages(null);
        listeners.list.clear();
        released = true;
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            listeners.sendEvent(4, state);
        }
    }
    public PlaybackException playbackError;
    // Set once the player is released; messages are no longer sent after that.
    public boolean released;

    // Hands a message with two int arguments to the playback side's handler.
    public void sendMessage(int what, int arg1, int arg2) {
        internalPlayer.handler.obtainMessage(what, arg1, arg2).sendToTarget();
    }

    // The tracks chosen by hand, by track group (the player plays one media file and offers no track choice itself).
    public final TrackParams trackParams = new TrackParams();

    public TrackParams getTrackParams() {
        return trackParams;
    }
}
