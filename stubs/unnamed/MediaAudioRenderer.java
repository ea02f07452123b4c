// Stand-in for ExoPlayer's MediaCodecAudioRenderer as an audio write task reaches it; the members the code calls are not written yet.
package unnamed;

public class MediaAudioRenderer {
}
