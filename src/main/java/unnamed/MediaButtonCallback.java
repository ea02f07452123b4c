/*
 * Media-session callback that routes play, pause and stop callbacks and hardware media-button
 * events to a MediaPlayerService. Each handler first checks that the service is not released and
 * still has a media session, and ignores the event otherwise. The transport callbacks only set the
 * service's playback state. Button events also store hands-free state in AppPreferences, either
 * through setHandsFreePlayState or by writing boolean keys for next, previous and a play-state
 * toggle. Every path of onMediaButtonEvent returns true, so each button intent is reported as
 * consumed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.norvotix.utils.MediaPlayerService;

public final class MediaButtonCallback extends MediaSessionCallback {
    public final MediaPlayerService service;

    public MediaButtonCallback(MediaPlayerService mediaPlayerService) {
        this.service = mediaPlayerService;
    }

    @Override
    public final boolean onMediaButtonEvent(Intent intent) {
        MediaPlayerService mediaPlayerService = this.service;
        // When the service is released, has no session or the intent is null, the event is
        // reported as handled but nothing happens.
        if (!mediaPlayerService.released && mediaPlayerService.mediaSession != null && intent != null) {
            KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            // Only ACTION_DOWN is acted on, so the key-up of the same press and intents without a
            // key event are consumed without action.
            if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            int keyCode = keyEvent.getKeyCode();
            // KEYCODE_HEADSETHOOK skips every branch below and reaches the toggle at the end of
            // the method.
            if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK) {
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                    MediaPlayerService mediaPlayerService2 = this.service;
                    mediaPlayerService2.setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                    // Play stores the hands-free play state as true together with the playback
                    // state, while pause and stop store false.
                    AppPreferences.setHandsFreePlayState(mediaPlayerService2.getApplicationContext(), true);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                    MediaPlayerService mediaPlayerService3 = this.service;
                    mediaPlayerService3.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                    AppPreferences.setHandsFreePlayState(mediaPlayerService3.getApplicationContext(), false);
                    return true;
                } else {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            MediaPlayerService mediaPlayerService4 = this.service;
                            // The stop key sets PAUSED rather than the STOPPED used by onStop,
                            // then posts InputState(5) on the EventBus.
                            mediaPlayerService4.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
                            AppPreferences.setHandsFreePlayState(mediaPlayerService4.getApplicationContext(), false);
                            MediaPlayerService mediaPlayerService5 = this.service;
                            // released is checked again after the state change, so the event is
                            // posted only if the service is still not released at this point.
                            if (!mediaPlayerService5.released) {
                                EventBus.getInstance().post(new InputState(5));
                                return true;
                            }
                            return true;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            // Next and previous only set a preference flag, and this method makes
                            // no playback call for them.
                            SharedPreferences preferences = AppPreferences.getPreferences(this.service.getApplicationContext());
                            if (preferences != null) {
                                SharedPreferences.Editor edit = preferences.edit();
                                // A null preferences object or editor leaves the flag unwritten,
                                // but the event is still consumed.
                                if (edit != null) {
                                    edit.putBoolean("pref_hands_free_play_next", true);
                                    edit.apply();
                                    return true;
                                }
                                return true;
                            }
                            return true;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            SharedPreferences preferences2 = AppPreferences.getPreferences(this.service.getApplicationContext());
                            if (preferences2 != null) {
                                SharedPreferences.Editor edit2 = preferences2.edit();
                                if (edit2 != null) {
                                    edit2.putBoolean("pref_hands_free_play_prev", true);
                                    edit2.apply();
                                    return true;
                                }
                                return true;
                            }
                            return true;
                        default:
                            return true;
                    }
                }
            }
            // Reached only for KEYCODE_HEADSETHOOK, and it flips pref_hands_free_play_state. For
            // example, if isHandsFreePlayOn returns true, false is written.
            Context applicationContext = this.service.getApplicationContext();
            SharedPreferences preferences3 = AppPreferences.getPreferences(applicationContext);
            if (preferences3 != null) {
                SharedPreferences.Editor edit3 = preferences3.edit();
                if (edit3 != null) {
                    edit3.putBoolean("pref_hands_free_play_state", !AppPreferences.isHandsFreePlayOn(applicationContext));
                    edit3.apply();
                    return true;
                }
                return true;
            }
            return true;
        }
        return true;
    }

    @Override
    public final void onPause() {
        MediaPlayerService mediaPlayerService = this.service;
        // This is the same released-and-session guard used for button events, so transport
        // callbacks are dropped after release.
        if (mediaPlayerService.released || mediaPlayerService.mediaSession == null) {
            return;
        }
        mediaPlayerService.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
    }

    @Override
    public final void onPlay() {
        MediaPlayerService mediaPlayerService = this.service;
        if (mediaPlayerService.released || mediaPlayerService.mediaSession == null) {
            return;
        }
        mediaPlayerService.setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public final void onStop() {
        MediaPlayerService mediaPlayerService = this.service;
        if (mediaPlayerService.released || mediaPlayerService.mediaSession == null) {
            return;
        }
        // Unlike KEYCODE_MEDIA_STOP, which sets PAUSED, this sets STOPPED.
        mediaPlayerService.setPlaybackState(PlaybackStateCompat.STATE_STOPPED);
    }
}
