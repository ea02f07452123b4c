// Stand-in for the media library's renamed audio format of an audio processor: sample rate, channel count and PCM
// encoding; UNSET when none is configured.
package unnamed;

public final class StreamFormat {
    public static final StreamFormat UNSET = new StreamFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public StreamFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
