// Stand-in for the camera library's renamed encoder profiles: a quality's default duration, file format and its
// audio and video profiles.
package unnamed;

import java.util.List;

/**
 * This stub compares by identity, while CameraX's AutoValue-built encoder profiles compare by
 * value.
 */
public class EncoderCapabilities {
    public final int defaultDurationSeconds;
    public final int recommendedFileFormat;
    public final List<AudioProfileProxy> audioProfiles;
    public final List<VideoProfileProxy> videoProfiles;

    public EncoderCapabilities(int defaultDurationSeconds, int recommendedFileFormat, List<AudioProfileProxy> audioProfiles,
            List<VideoProfileProxy> videoProfiles) {
        this.defaultDurationSeconds = defaultDurationSeconds;
        this.recommendedFileFormat = recommendedFileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    public static EncoderCapabilities create(int defaultDurationSeconds, int recommendedFileFormat,
            List<AudioProfileProxy> audioProfiles, List<VideoProfileProxy> videoProfiles) {
        return new EncoderCapabilities(defaultDurationSeconds, recommendedFileFormat, audioProfiles, videoProfiles);
    }
}
