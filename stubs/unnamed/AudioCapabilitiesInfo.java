// Stand-in for the media player's audio capabilities: the encodings the output takes and its channel count.
package unnamed;

public class AudioCapabilitiesInfo {
    /** Plain PCM stereo, what every device plays. */
    public static final AudioCapabilitiesInfo DEFAULT = new AudioCapabilitiesInfo(new int[] {2}, 8);

    public final int[] encodings;
    public final int maxChannelCount;

    public AudioCapabilitiesInfo(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }
}
