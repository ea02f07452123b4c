/*
 * Immutable value holding an audio codec, media type, bitrate, sample rate, channel count and
 * profile, with equals, hashCode and toString built from all six fields.
 */
package unnamed;

public final class AudioProfileProxy {
    public final int codec;
    public final int bitrate;
    public final int sampleRate;
    public final int channels;
    public final String mediaType;
    public final int profile;

    public AudioProfileProxy(int codec, int bitrate, int sampleRate, int channels, int profile, String str) {
        this.codec = codec;
        // A null mediaType is reported and then throws a NullPointerException through throw null,
        // so no instance has a null media type, which equals and hashCode rely on.
        if (str != null) {
            this.mediaType = str;
            this.bitrate = bitrate;
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.profile = profile;
            return;
        }
        Logger2.reportNull("Null mediaType");
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AudioProfileProxy) {
            AudioProfileProxy audioProfileProxy = (AudioProfileProxy) o;
            // All six fields must match, with mediaType compared by content.
            return this.codec == audioProfileProxy.codec && this.mediaType.equals(audioProfileProxy.mediaType) && this.bitrate == audioProfileProxy.bitrate && this.sampleRate == audioProfileProxy.sampleRate && this.channels == audioProfileProxy.channels && this.profile == audioProfileProxy.profile;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and multiplied by the prime 1000003, in the
        // order codec, mediaType, bitrate, sampleRate, channels; profile is XORed in last without
        // a multiply.
        return this.profile ^ ((((((((((this.codec ^ 1000003) * 1000003) ^ this.mediaType.hashCode()) * 1000003) ^ this.bitrate) * 1000003) ^ this.sampleRate) * 1000003) ^ this.channels) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioProfileProxy{codec=");
        sb.append(this.codec);
        sb.append(", mediaType=");
        sb.append(this.mediaType);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", sampleRate=");
        sb.append(this.sampleRate);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", profile=");
        return QueryBuilder.appendAndToString(this.profile, "}", sb);
    }
}
