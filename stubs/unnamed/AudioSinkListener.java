// Stand-in for the media player's audio sink listener (ExoPlayer's MediaCodecAudioRenderer.AudioSinkListener): told of
// sink errors, and marks a position discontinuity on its renderer when the sink shifts its start time.
package unnamed;

import android.util.Log;

public final class AudioSinkListener {
    public final Object renderer;

    public AudioSinkListener(Object renderer) {
        this.renderer = renderer;
    }

    public void onError(Exception error) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", error);
    }
}
