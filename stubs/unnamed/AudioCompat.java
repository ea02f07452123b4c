// Stand-in for ExoPlayer's loudness helper: a platform loudness controller for an audio session.
package unnamed;

import android.media.LoudnessCodecController;
import java.util.concurrent.Executor;

public final class AudioCompat {
    private AudioCompat() {
    }

    public static LoudnessCodecController createLoudnessController(int sessionId, LoudnessCodecController.OnLoudnessCodecUpdateListener listener) {
        Executor direct = Runnable::run;
        return LoudnessCodecController.create(sessionId, direct, listener);
    }
}
