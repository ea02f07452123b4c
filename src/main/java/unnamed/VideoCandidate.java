/*
 * Scores one video track against the selection parameters and renderer support flags, so that
 * candidates can be ranked and grouped. The constructor computes everything once and stores it in
 * final fields. It checks the format against the max and min limits, finds the first preferred tag
 * and MIME type that match, reads hardware and tunneling bits from the support mask, ranks the
 * codec, and sets a support level of 0, 1 or 2. compareCandidates then orders two candidates
 * through a chain of these fields. isEquivalentTo decides whether two candidates can be treated as
 * the same kind of track.
 */
package unnamed;

import java.util.Objects;

public final class VideoCandidate extends TrackCandidate {
    public final int bitrate;
    public final boolean formatSupported;
    public final boolean hasDefaultFlag;
    public final boolean hasDvSupport;
    public final boolean hasHighFrameRate;
    public final int hardwareRank;
    public final int languageScore;
    public final int matchIndex;
    public final int matchScore;
    public final int mimeTypeIndex;
    public final boolean isHardwareAccelerated;
    public final boolean isSoftwareOnly;
    public final boolean isTunneled;
    public final String mimeType;
    public final byte mimeTypeNumericRank;
    public final int pixelCount;
    public final int stringMatchScore;
    public final byte supportLevel;
    public final SelectionParameters parameters;
    public final boolean ignoreMime;
    public final boolean withinMaxLimits;
    public final boolean withinMinLimits;

    public VideoCandidate(int groupIndex, FormatGroup group, int trackIndex, SelectionParameters parameters, int support, String preferredTag, int extraFlags, boolean checkLimits) {
        super(groupIndex, group, trackIndex);
        int height;
        this.parameters = parameters;
        boolean allowNonSeamless = parameters.allowNonSeamless;
        ItemList mimeTypes = parameters.preferredMimeTypes;
        ItemList tags = parameters.preferredTags;
        // Two bits of support are accepted as adaptive when non-seamless switching is allowed,
        // otherwise only one.
        int adaptiveMask = allowNonSeamless ? 24 : 16;
        boolean withinMax = false;
        this.ignoreMime = false;
        // Each dimension passes if it is unknown (-1) or no larger than its maximum. For example,
        // a width of 1920 against a maxWidth of 1280 fails. When checkLimits is false the result
        // stays false.
        if (checkLimits) {
            TrackFormat current = this.format;
            int width = current.width;
            if (width == -1 || width <= parameters.maxWidth) {
                int formatHeight = current.height;
                if (formatHeight == -1 || formatHeight <= parameters.maxHeight) {
                    float frameRate = current.frameRate;
                    if (frameRate == -1.0f || frameRate <= parameters.maxFrameRate) {
                        int formatBitrate = current.bitrate;
                        if (formatBitrate == -1 || formatBitrate <= parameters.maxBitrate) {
                            withinMax = true;
                        }
                    }
                }
            }
        }
        this.withinMaxLimits = withinMax;
        boolean withinMin = false;
        // The same pattern checked against zero, so a known value passes only if it is
        // non-negative.
        if (checkLimits) {
            TrackFormat current = this.format;
            int width = current.width;
            if (width == -1 || width >= 0) {
                int formatHeight = current.height;
                if (formatHeight == -1 || formatHeight >= 0) {
                    float frameRate = current.frameRate;
                    if (frameRate == -1.0f || frameRate >= 0.0f) {
                        int formatBitrate = current.bitrate;
                        if (formatBitrate == -1 || formatBitrate >= 0) {
                            withinMin = true;
                        }
                    }
                }
            }
        }
        this.withinMinLimits = withinMin;
        this.formatSupported = RendererSupport.isFormatSupported(support, false);
        TrackFormat format = this.format;
        float frameRate = format.frameRate;
        // An unknown frame rate counts as not high, and 10 fps or more counts as high.
        this.hasHighFrameRate = frameRate != -1.0f ? frameRate >= 10.0f : false;
        this.bitrate = format.bitrate;
        int width = format.width;
        // Gives -1 if either side is unknown, otherwise the area; for example, 1920x1080 gives
        // 2073600.
        this.pixelCount = (width == -1 || (height = format.height) == -1) ? -1 : width * height;
        int mimeIndex = Integer.MAX_VALUE;
        int tagIndex = 0;
        int score;
        // Finds the first preferred tag with a positive score. If none matches, the index is
        // Integer.MAX_VALUE and the score is 0, so a matched candidate always has a smaller index.
        while (true) {
            if (tagIndex >= tags.size) {
                tagIndex = Integer.MAX_VALUE;
                score = 0;
                break;
            }
            score = TrackScoring.getMatchScore(this.format, (String) tags.get(tagIndex), false);
            if (score > 0) {
                break;
            } else {
                tagIndex++;
            }
        }
        this.matchIndex = tagIndex;
        this.matchScore = score;
        int flags = format.flags;
        AbstractComparator comparator = TrackScoring.FORMAT_ORDER;
        this.hardwareRank = flags != 0 && flags == 0 ? Integer.MAX_VALUE : 0;
        // True when the flags are empty or their lowest bit is set.
        this.hasDefaultFlag = flags == 0 || (flags & 1) != 0;
        // When the preferred tag normalizes to null, the third argument to getMatchScore becomes
        // true.
        boolean tagUnknown = TrackScoring.normalizeTag(preferredTag) == null;
        this.stringMatchScore = TrackScoring.getMatchScore(format, preferredTag, tagUnknown);
        String mime = format.mimeType;
        // Bits 128 and 256 of support are extracted together. Only the value 256 lets CodecSupport
        // replace the format's MIME type, and only when it returns a non-null value.
        int hardwareMode = support & 384;
        String resolvedMime;
        if (hardwareMode == 256 && (resolvedMime = CodecSupport.resolveMimeType(format)) != null) {
            mime = resolvedMime;
        }
        int index = 0;
        // Finds the first preferred MIME type equal to the resolved one. A null MIME or no match
        // leaves Integer.MAX_VALUE.
        while (true) {
            if (index >= mimeTypes.size) {
                break;
            }
            if (mime != null && mime.equals(mimeTypes.get(index))) {
                mimeIndex = index;
                break;
            }
            index++;
        }
        this.mimeTypeIndex = mimeIndex;
        this.languageScore = TrackScoring.getFlagScore(format, parameters.preferredFlags);
        // The masked value is 128 for the software-only flag, and either 128 or 256 for the
        // hardware-accelerated flag.
        this.isHardwareAccelerated = hardwareMode == 128 || hardwareMode == 256;
        this.isSoftwareOnly = hardwareMode == 128;
        this.isTunneled = (support & 64) == 64;
        this.mimeType = mime;
        int rank;
        if (mime == null) {
            rank = 0;
        } else {
            int hashCode = mime.hashCode();
            byte codec;
            // Switches on the string's hash and then checks equals, which maps the five known MIME
            // types to codes 0 to 4 and everything else to -1.
            switch (hashCode) {
                case -1851077871:
                    if (mime.equals("video/dolby-vision")) {
                        codec = 0;
                        break;
                    }
                    codec = -1;
                    break;
                case -1662735862:
                    if (mime.equals("video/av01")) {
                        codec = 1;
                        break;
                    }
                    codec = -1;
                    break;
                case -1662541442:
                    if (mime.equals("video/hevc")) {
                        codec = 2;
                        break;
                    }
                    codec = -1;
                    break;
                case 1331836730:
                    if (mime.equals("video/avc")) {
                        codec = 3;
                        break;
                    }
                    codec = -1;
                    break;
                case 1599127257:
                    if (mime.equals("video/x-vnd.on2.vp9")) {
                        codec = 4;
                        break;
                    }
                    codec = -1;
                    break;
                default:
                    codec = -1;
                    break;
            }
            // Codes become ranks: dolby-vision 5, av01 4, hevc 3, vp9 2, avc 1, and any other or
            // null MIME type 0.
            switch (codec) {
                case 0:
                    rank = 5;
                    break;
                case 1:
                    rank = 4;
                    break;
                case 2:
                    rank = 3;
                    break;
                case 3:
                    rank = 1;
                    break;
                case 4:
                    rank = 2;
                    break;
                default:
                    rank = 0;
                    break;
            }
        }
        this.mimeTypeNumericRank = (byte) rank;
        boolean dvSupport = false;
        // Set only for software-only candidates whose colour info exists and has transfer 6 or 7.
        if (this.isSoftwareOnly) {
            ColorSpec colorInfo = format.colorInfo;
            if (colorInfo != null) {
                dvSupport = colorInfo.transfer == 7 || colorInfo.transfer == 6;
            } else {
                ColorSpec defaultColor = ColorSpec.DEFAULT;
            }
        }
        this.hasDvSupport = dvSupport;
        // The level is 0 if format flag 16384 is set, if support fails the check that allows
        // exceeding capabilities, or if the limits are exceeded and that is not allowed. It is 2
        // only if support passes the strict check, both limits hold, the bitrate is known and an
        // adaptive bit is set. Anything else is 1.
        this.supportLevel = (format.flags & 16384) == 0 && RendererSupport.isFormatSupported(support, parameters.allowExceedingCapabilities) && (this.withinMaxLimits || parameters.allowExceedingLimits) ? RendererSupport.isFormatSupported(support, false) && this.withinMinLimits && this.withinMaxLimits && format.bitrate != -1 && (support & adaptiveMask) != 0 ? (byte) 2 : (byte) 1 : (byte) 0;
    }

    /**
     * Keys are listed in priority order, starting with formatSupported. The three index or score
     * keys are passed ReversedOrder.INSTANCE, and the others use their plain ordering.
     */
    public static int compareCandidates(VideoCandidate first, VideoCandidate second) {
        return ComparisonBuilder.EQUAL.compareBoolean(first.formatSupported, second.formatSupported).compare(first.matchIndex, second.matchIndex, ReversedOrder.INSTANCE).compare(first.matchScore, second.matchScore).compare(first.hardwareRank, second.hardwareRank).compare(first.languageScore, second.languageScore, ReversedOrder.INSTANCE).compareBoolean(first.hasDefaultFlag, second.hasDefaultFlag).compare(first.stringMatchScore, second.stringMatchScore).compareBoolean(first.hasHighFrameRate, second.hasHighFrameRate).compareBoolean(first.withinMaxLimits, second.withinMaxLimits).compareBoolean(first.withinMinLimits, second.withinMinLimits).compare(first.mimeTypeIndex, second.mimeTypeIndex, ReversedOrder.INSTANCE).compareBoolean(first.isHardwareAccelerated, second.isHardwareAccelerated).compareBoolean(first.isTunneled, second.isTunneled).getValue();
    }

    @Override // unnamed.TrackCandidate
    public final int getSupportLevel() {
        return this.supportLevel;
    }

    @Override // unnamed.TrackCandidate
    public final boolean isEquivalentTo(TrackCandidate other) {
        // The other candidate must also be a VideoCandidate, or the cast throws
        // ClassCastException.
        VideoCandidate videoCandidate = (VideoCandidate) other;
        // Objects.equals treats two null MIME types as equal. The hardware-acceleration and
        // tunneling flags must match as well.
        if (this.ignoreMime || Objects.equals(this.mimeType, videoCandidate.mimeType)) {
            this.parameters.getClass();
            if (this.isHardwareAccelerated == videoCandidate.isHardwareAccelerated && this.isTunneled == videoCandidate.isTunneled) {
                return true;
            }
        }
        return false;
    }
}
