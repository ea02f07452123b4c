// Stand-in for ExoPlayer's loudness listener: keeps the loudness parameters that the platform proposes.
package unnamed;

import android.media.LoudnessCodecController;

public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
}
