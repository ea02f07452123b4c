// Stand-in for ExoPlayer's AudioAttributes API-32 helpers: spatialization and content hints as
// the library's defaults (automatic spatialization, no hints).
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesApi {
    private AudioAttributesApi() {
    }

    public static void applySpatialization(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void applyContentHints(AudioAttributes.Builder builder) {
    }
}
