// Stand-in for the player's audio service helper: the system audio manager.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioServices {
    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
