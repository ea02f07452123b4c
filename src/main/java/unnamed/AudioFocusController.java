/*
 * Turns playback changes into audio focus requests for a player. updateFocus is the entry point:
 * it abandons focus when playback state is 1 or focus is not allowed. When starting from any state
 * other than 2, it builds one focus request, reused afterwards, and asks a lazily fetched
 * AudioManager for it. setFocusState stores the outcome and derives the volume, sending message 34
 * to the callback's handler only when that volume changes. listener must hold audio attributes
 * before the first request is built.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusController {
    public final Provider3 audioManager;
    public PlayerCallback callback;
    public final Handler handler;
    public byte focusState;
    public float volume;
    public boolean allowFocus;
    public FocusRequestHolder focusRequest;
    public AudioAttributesHolder listener;

    public AudioFocusController(Context context, Looper looper, PlayerCallback callback) {
        volume = 1.0f;
        audioManager = LazyUtil.memoize(new AudioManagerSupplier(context, (byte) 0));
        this.callback = callback;
        handler = new Handler(looper);
        focusState = 0;
    }

    public final void abandonFocus() {
        // Only states other than 0 and 1 can be holding focus, and only once a request exists;
        // otherwise there is nothing to abandon.
        if (focusState != 1 && focusState != 0 && focusRequest != null) {
            AudioManager am = (AudioManager) audioManager.get();
            AudioFocusRequest req = focusRequest.request;
            req.getClass();
            am.abandonAudioFocusRequest(req);
        }
    }

    public final void setFocusState(int state) {
        if (focusState != state) {
            focusState = (byte) state;
            // Volume is 0.2 only in state 4. For example, 2→4 lowers 1.0 to 0.2 and sends 34,
            // while 2→3 changes nothing and sends nothing.
            float newVolume = state == 4 ? 0.2f : 1.0f;
            if (volume != newVolume) {
                volume = newVolume;
                PlayerCallback cb = callback;
                if (cb != null) {
                    cb.messageHandler.sendEmptyMessage(34);
                }
            }
        }
    }

    public final int updateFocus(int playbackState, boolean isStarting) {
        if (playbackState == 1 || !allowFocus) {
            abandonFocus();
            setFocusState(0);
            return 1;
        }

        byte currentFocusState = focusState;

        if (isStarting) {
            if (currentFocusState != 2) {
                if (focusRequest == null) {
                    TextColorFader fader;
                    if (focusRequest == null) {
                        fader = new TextColorFader((byte) 1);
                        AudioAttributesHolder defaultAttributes = AudioAttributesHolder.INSTANCE;
                        // allowFocus is true here, since false returned above, so the request is
                        // built with 1.
                        fader.active = allowFocus;
                    } else {
                        fader = new TextColorFader((byte) 1);
                        fader.active = focusRequest.enabled;
                    }

                    AudioAttributesHolder audioAttr = listener;
                    audioAttr.getClass();

                    FocusCallback cb = new FocusCallback(this, (byte) 0);
                    focusRequest = new FocusRequestHolder(fader.active ? 1 : 0, cb, handler, audioAttr, true);
                }

                AudioManager am = (AudioManager) audioManager.get();
                AudioFocusRequest req = focusRequest.request;
                req.getClass();
                int result = am.requestAudioFocus(req);

                // AudioManager returns 1 for granted and 2 for delayed; both become state 2 and
                // return 1, and anything else becomes state 1 and returns -1.
                if (result == 1 || result == 2) {
                    setFocusState(2);
                    return 1;
                } else {
                    setFocusState(1);
                    return -1;
                }
            }
        } else if (currentFocusState != 1) {
            if (currentFocusState == 3) return 0;
        } else {
            return -1;
        }

        return 1;
    }
}
