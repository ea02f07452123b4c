/*
 * Runs a media session for a browser-style service. onCreate builds the session, publishes its
 * token, attaches a button callback, requests media audio focus and reports an initial playback
 * state before activating the session. onStartCommand feeds media-button key events from incoming
 * intents into the session's controller, and setPlaybackState publishes a state with its matching
 * transport actions. The released flag, session, audio manager and focus request are shared across
 * these calls. onDestroy sets released, gives up focus and releases the session, after which the
 * other methods do nothing.
 */
package com.norvotix.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.KeyEvent;

import java.util.ArrayList;

import unnamed.FocusCallback;
import unnamed.MediaBrowserServiceBase;
import unnamed.MediaButtonCallback;
import unnamed.NullErrors;
import unnamed.StateErrors;

public class MediaPlayerService extends MediaBrowserServiceBase {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set only in onDestroy. onStartCommand and setPlaybackState check it, so calls that arrive
     * after teardown are dropped. It is volatile so that a write on one thread is seen by readers
     * on another.
     */
    public volatile boolean released = false;
    public MediaSessionCompat mediaSession;
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;

    @Override
    public final void onCreate() {
        super.onCreate();
        released = false;
        mediaSession = new MediaSessionCompat(this, "MediaPlayerService");
        MediaSessionCompat.Token token = mediaSession.getSessionToken();
        if (token == null) {
            NullErrors.raise("Session token may not be null");
            return;
        }
        // The token may be set only once. If the base already holds one, setup stops here, and no
        // callback, audio focus or activation follows.
        if (getSessionToken() != null) {
            StateErrors.raise("The session token has already been set");
            return;
        }
        setSessionToken(token);
        // The Handler binds to the looper of the thread running onCreate, so button callbacks are
        // delivered on that thread.
        mediaSession.setCallback(new MediaButtonCallback(this), new Handler());

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Without an audio manager, the session is never given a state and is never activated.
        if (audioManager == null) return;

        FocusCallback focusCallback = new FocusCallback(this, (byte) 1);

        AudioAttributes playbackAttrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(playbackAttrs)
                .setOnAudioFocusChangeListener(focusCallback)
                .build();

        int res = audioManager.requestAudioFocus(focusRequest);
        // Only GRANTED counts as playing. A failed or delayed grant leaves the session paused.
        if (res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
        else setPlaybackState(PlaybackStateCompat.STATE_PAUSED);

        // Activation comes after the initial playback state has been published.
        try {
            MediaSessionCompat session = mediaSession;
            if (session != null) {
                session.setActive(true);
            }
        } catch (Exception e) {}
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (!released) {
            MediaSessionCompat session = mediaSession;
            if (session != null && intent != null) {
                try {
                    // Only MEDIA_BUTTON intents that carry a key event are forwarded. A null key
                    // event raises IllegalArgumentException, which the catch below absorbs, so
                    // nothing is dispatched.
                    if ("android.intent.action.MEDIA_BUTTON".equals(intent.getAction())
                            && intent.hasExtra("android.intent.extra.KEY_EVENT")) {
                        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                        MediaControllerCompat controller = session.getController();
                        if (keyEvent == null) {
                            throw new IllegalArgumentException("KeyEvent may not be null");
                        }
                        controller.dispatchMediaButtonEvent(keyEvent);
                    }
                } catch (RuntimeException e) {}
            }
        }
        // With START_NOT_STICKY, the system does not restart the service after its process is
        // killed unless new intents arrive.
        return START_NOT_STICKY;
    }


    @Override
    public final void onDestroy() {
        // Set first so that setPlaybackState and onStartCommand stop acting before the session is
        // torn down.
        released = true;

        try {
            if (audioManager != null && focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } catch (RuntimeException ignored) {} finally {
            // Cleared even when abandoning focus throws, so a later onDestroy does not try to
            // abandon it again.
            focusRequest = null;
        }

        try {
            if (mediaSession != null) {
                // Deactivation and release are wrapped separately, so release still runs when
                // setActive fails. The finally below clears the field either way.
                try {
                    mediaSession.setActive(false);
                } catch (Exception ignored) {}

                try {
                    mediaSession.release();
                } catch (RuntimeException ignored) {}
            }
        } finally {
            mediaSession = null;
        }

        super.onDestroy();
    }


    public final void setPlaybackState(int state) {
        if (released || mediaSession == null) return;

        ArrayList<PlaybackStateCompat.CustomAction> list = new ArrayList<>();
        // PAUSED offers play and play/pause, PLAYING offers pause and play/pause, and any other
        // state offers only stop. For example, STATE_STOPPED gives ACTION_STOP alone.
        long actions =
                state == PlaybackStateCompat.STATE_PAUSED ?
                        PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE :
                        state == PlaybackStateCompat.STATE_PLAYING ?
                                PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE :
                                PlaybackStateCompat.ACTION_STOP;

        long time = SystemClock.elapsedRealtime();

        try {
            // Position is unknown and speed is 1. The update time uses elapsedRealtime, the clock
            // base PlaybackStateCompat expects.
            PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                    .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1, time).setActions(actions);
            for (PlaybackStateCompat.CustomAction action : list) builder.addCustomAction(action);
            mediaSession.setPlaybackState(builder.build());
        } catch (RuntimeException ignored) {}
    }

}
