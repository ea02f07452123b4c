package unnamed;

import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;

import com.norvotix.utils.MediaPlayerService;

/**
 * Audio focus changes. Kind 0: the player's focus controller records whether it holds focus
 * (2 held, 3 lost for a while, 1 lost). Kind 1: the hands-free media service plays while it holds
 * focus and shows paused while another app has it.
 */
public final class FocusCallback implements AudioManager.OnAudioFocusChangeListener {
    public final Object owner;
    public final byte kind;

    public FocusCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (kind == 0) {
            AudioFocusController controller = (AudioFocusController) owner;
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) controller.setFocusState(2);
            else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) controller.setFocusState(1);
            else if (focusChange < 0) controller.setFocusState(3);
        } else {
            MediaPlayerService service = (MediaPlayerService) owner;
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) service.setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
            else if (focusChange < 0) service.setPlaybackState(PlaybackStateCompat.STATE_PAUSED);
        }
    }
}
