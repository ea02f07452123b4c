// Stand-in for a track of the media library's Matroska/WebM extractor: what the TrackEntry elements
// say about one track, and where its samples go.
package unnamed;

/**
 * Every field starts at the Java default of zero, false or null, unlike the media library's
 * Matroska track, which presets some, such as channelCount 1, sampleRate 8000, language "eng" and
 * flagDefault true.
 */
public final class TrackInfo {
    public String name;
    public String codecId;
    public int number;
    public int trackType;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAdditionType;
    public boolean hasContentEncryption;
    public byte[] sampleStrippedBytes;
    public ByteArrayKey cryptoData;
    public byte[] codecPrivate;
    public byte[] blockAdditionData;
    public long uid;
    public boolean webm;
    // video
    public int width;
    public int height;
    public int bitsPerChannel;
    public int displayWidth;
    public int displayHeight;
    public int displayUnit;
    public int projectionType;
    public float poseYaw;
    public float posePitch;
    public float poseRoll;
    public byte[] projectionData;
    public int stereoMode;
    public boolean hasColorInfo;
    public int colorSpace;
    public int colorTransfer;
    public int colorRange;
    public int maxContentLuminance;
    public int maxFrameAverageLuminance;
    public float primaryRx;
    public float primaryRy;
    public float primaryGx;
    public float primaryGy;
    public float primaryBx;
    public float primaryBy;
    public float whitePointX;
    public float whitePointY;
    public float maxMasteringLuminance;
    public float minMasteringLuminance;
    // audio
    public int channelCount;
    public int audioBitDepth;
    public int pcmEncoding;
    public int sampleRate;
    public long codecDelayNs;
    public long seekPreRollNs;
    public boolean flagForced;
    public boolean flagDefault;
    public String language;
    // where the track's samples are written
    public SampleWriter output;
}
