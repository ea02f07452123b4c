// Stand-in for the media player's audio focus request (AudioFocusRequestCompat): the platform AudioFocusRequest
// built from the focus gain, the change listener and its handler, the audio attributes and whether the player
// pauses when it should duck.
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

public class FocusRequestHolder {
    public final int focusGain;
    public final boolean enabled;
    public final AudioFocusRequest request;

    public FocusRequestHolder(int focusGain, AudioManager.OnAudioFocusChangeListener listener, Handler handler,
            AudioAttributesHolder attributes, boolean pauseWhenDucked) {
        this.focusGain = focusGain;
        this.enabled = pauseWhenDucked;
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(focusGain == 0 ? AudioManager.AUDIOFOCUS_GAIN : focusGain)
                .setOnAudioFocusChangeListener(listener, handler)
                .setWillPauseWhenDucked(pauseWhenDucked);
        if (attributes != null && attributes.getAttributes() != null) {
            builder.setAudioAttributes(attributes.getAttributes());
        }
        this.request = builder.build();
    }
}
