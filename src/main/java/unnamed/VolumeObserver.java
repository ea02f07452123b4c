package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the system settings for a change of the music volume. When the volume changes, a
 * listener that is a VolumeObserver.Listener hears the new level (0 to 1); other screens get a
 * ByteValue(1) event on the event bus, on which the game screens check whether the sound is too
 * low to hear and show the no-sound banner.
 */
public class VolumeObserver extends ContentObserver {
    public interface Listener {
        void onVolumeChanged(float volume);
    }

    public AudioManager audioManager;
    public Object listener;
    public float lastVolume = -1f;

    public VolumeObserver(Handler handler) {
        super(handler);
    }

    public VolumeObserver(Context context, Handler handler, Object listener) {
        super(handler);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
        this.lastVolume = currentVolume();
    }

    public final float currentVolume() {
        if (audioManager == null) {
            return -1f;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max > 0 ? (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / max : 0f;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = currentVolume();
        if (volume == lastVolume) {
            return;
        }
        lastVolume = volume;
        if (listener instanceof Listener) {
            ((Listener) listener).onVolumeChanged(volume);
        } else {
            EventBus.getDefault().post(new ByteValue(1));
        }
    }
}
