/*
 * Parses an H.265 elementary stream chunk by chunk: handleMessage forwards every incoming byte to
 * the track output, then scans for start codes and, for each one, feeds the bytes before it to the
 * buffers, closes the NAL that just ended with finishAccessUnit and opens the new one with
 * startNal. The PictureReader carries picture-boundary flags between these calls, so
 * finishAccessUnit always sees the state of the NAL that is ending. Parameter-set buffers are
 * filled only until the format has been sent once, and their contents then become initialization
 * data. SEI buffers are filled throughout, and their payloads go to the parent's WriteJobQueue
 * with the current time. onEvent must run first, since it creates the output and PictureReader
 * that the parsing methods use.
 */
package unnamed;

import java.util.Collections;

/**
 * Splits an H.265 byte stream into NAL units, outputs the track format once VPS, SPS and PPS
 * are complete, and forwards SEI payloads as samples.
 */
public final class HevcReader implements ReportListener {
    /**
     * Created in onEvent; handleMessage and onIdle dereference it up front, so they fail at once
     * if called earlier.
     */
    public TrackOutput output;
    public PictureReader pictureReader;
    public final StreamBuffer prefixSeiReader;
    public final MultiTypeHolder4 parent;
    public String formatId;
    /**
     * Partial start-code match state that NalUtil.findNalUnit carries from one chunk to the next;
     * cleared in onClose.
     */
    public final boolean[] prefixFlags;
    /**
     * Once set, the VPS, SPS and PPS buffers stop receiving data and pending pictures may be
     * finished.
     */
    public boolean hasOutputFormat;
    public final StreamBuffer vpsReader;
    public final StreamBuffer spsReader;
    public final StreamBuffer ppsReader;
    public final StreamBuffer suffixSeiReader;
    /**
     * Last time from onProgress, stamped on each new NAL and on every SEI sample.
     */
    public long timeUs;
    /**
     * Running count of bytes received, used to turn in-chunk offsets into absolute stream
     * positions.
     */
    public long totalBytes;
    /**
     * Reused view over an SEI buffer's bytes that is handed to appendSample.
     */
    public final ByteReader seiBuffer;

    public HevcReader(MultiTypeHolder4 multiTypeHolder4) {
        this.parent = multiTypeHolder4;
        this.prefixFlags = new boolean[3];
        // Each buffer is built with the NAL unit type it collects: 32, 33 and 34 for VPS, SPS and
        // PPS, 39 and 40 for prefix and suffix SEI.
        this.vpsReader = new StreamBuffer(32);
        this.spsReader = new StreamBuffer(33);
        this.ppsReader = new StreamBuffer(34);
        this.prefixSeiReader = new StreamBuffer(39);
        this.suffixSeiReader = new StreamBuffer(40);
        // Sentinel one above Long.MIN_VALUE, kept until onProgress supplies a time; onClose
        // restores it.
        this.timeUs = -9223372036854775807L;
        this.seiBuffer = new ByteReader();
    }

    /**
     * Closes the NAL that ended at a newly found start code. The third argument is the absolute
     * byte position of that start code. The second is the count of start-code bytes already fed to
     * the buffers, which each buffer's rewindBy removes.
     */
    public final void finishAccessUnit(int bytesRemaining, int discardPadding, long timeUs, long sampleTimeUs) {
        MultiTypeHolder4 multiTypeHolder4 = this.parent;

        WriteJobQueue writeJobQueue = (WriteJobQueue) multiTypeHolder4.tertiary;

        PictureReader pictureReader = this.pictureReader;
        boolean formatReady = this.hasOutputFormat;

        // A first slice arriving while inPicture is still set by a 32–35 or 39 NAL in startNal
        // only keeps its IDR flag and emits nothing.
        if (pictureReader.inPicture && pictureReader.firstSliceFlag) {
            pictureReader.previousIdr = pictureReader.isIdr;
            pictureReader.inPicture = false;

        } else if (pictureReader.isNewPicture || pictureReader.firstSliceFlag) {

            // Finishing needs the format first; the size is the distance from the ending NAL's
            // start to the new start code plus the bytes left in the chunk, e.g. NAL at 900, start
            // code at 950, 50 left gives 100.
            if (formatReady && pictureReader.hasPending) {
                pictureReader.finishPicture((int) (timeUs - pictureReader.nalPosition) + bytesRemaining);
            }

            // The ending NAL becomes the start of the next pending picture.
            pictureReader.previousNalPosition = pictureReader.nalPosition;
            pictureReader.previousTimeUs = pictureReader.nalTimeUs;
            pictureReader.previousIdr = pictureReader.isIdr;
            pictureReader.hasPending = true;
        }

        if (!this.hasOutputFormat) {
            StreamBuffer vps = this.vpsReader;
            vps.rewindBy(discardPadding);

            StreamBuffer sps = this.spsReader;
            sps.rewindBy(discardPadding);

            StreamBuffer pps = this.ppsReader;
            pps.rewindBy(discardPadding);

            // The format is built only when all three parameter sets are complete; otherwise this
            // is retried at the next NAL boundary.
            if (vps.complete && sps.complete && pps.complete) {

                String formatId = this.formatId;

                // Example: VPS 30, SPS 50 and PPS 10 bytes give a 90-byte array with SPS at 30 and
                // PPS at 80, stored as one initialization entry.
                int totalLength = vps.position + sps.position + pps.position;
                byte[] concatenatedNalData = new byte[totalLength];

                System.arraycopy(vps.buffer, 0, concatenatedNalData, 0, vps.position);
                System.arraycopy(sps.buffer, 0, concatenatedNalData, vps.position, sps.position);
                System.arraycopy(pps.buffer, 0, concatenatedNalData, vps.position + sps.position, pps.position);

                SpsInfo spsInfo = NalUtil.parseSps(sps.buffer, 3, sps.position, null);

                ProfileInfo profileInfo = spsInfo.profile;

                // codecs stays null when the SPS yields no profile.
                String stringBuilder = profileInfo != null
                        ? CodecUtil.buildCodecs(profileInfo.profileSpace, profileInfo.tierFlag, profileInfo.profileIdc,
                        profileInfo.compatibilityFlags, profileInfo.constraintFlags, profileInfo.levelIdc)
                        : null;

                FormatBuilder formatBuilder = new FormatBuilder();

                formatBuilder.id = formatId;
                formatBuilder.containerMimeType = UriUtils.normalizeMimeType("video/mp2t");
                formatBuilder.sampleMimeType = UriUtils.normalizeMimeType("video/hevc");

                formatBuilder.codecs = stringBuilder;

                formatBuilder.width = spsInfo.width;
                formatBuilder.height = spsInfo.height;

                formatBuilder.pixelWidth = spsInfo.pixelWidth;
                formatBuilder.pixelHeight = spsInfo.pixelHeight;

                int colorSpace = spsInfo.colorSpace;
                int colorRange = spsInfo.colorRange;
                int colorTransfer = spsInfo.colorTransfer;

                int baseWidth = spsInfo.cropLeft + 8;
                int baseHeight = spsInfo.cropTop + 8;

                formatBuilder.colorInfo = new ColorInfo(colorSpace, colorRange, colorTransfer, null, baseWidth, baseHeight);

                formatBuilder.frameRate = spsInfo.frameRate;
                formatBuilder.bitDepth = spsInfo.bitDepth;

                // The SPS holds the count minus one, so 0 gives one sub-layer.
                int maxSubLayers = spsInfo.maxSubLayersMinus1 + 1;

                formatBuilder.maxSubLayers = maxSubLayers;
                formatBuilder.initializationData = Collections.singletonList(concatenatedNalData);

                Format format = new Format(formatBuilder);

                TrackOutput trackOutput = this.output;
                trackOutput.format(format);

                boolean validIndex;
                // The output must have assigned a track index; -1 fails the check before the queue
                // receives it.
                validIndex = format.trackIndex != -1;

                Preconditions4.checkArgument(validIndex);
                writeJobQueue.setTrackIndex(format.trackIndex);

                this.hasOutputFormat = true;
            }
        }

        StreamBuffer prefixSeiReader = this.prefixSeiReader;
        // rewindBy's result decides whether a complete prefix SEI is ready to forward.
        boolean hasPrefixSei = prefixSeiReader.rewindBy(discardPadding);
        ByteReader sampleBuffer = this.seiBuffer;

        if (hasPrefixSei) {
            // The length returned by unescapeLength, not the raw position, bounds the sample; the
            // first five buffered bytes are skipped so only what follows reaches appendSample.
            int unescapedLength = NalUtil.unescapeLength(prefixSeiReader.buffer, prefixSeiReader.position);
            sampleBuffer.setData(prefixSeiReader.buffer, unescapedLength);
            sampleBuffer.skipBytes(5);
            writeJobQueue.appendSample(sampleTimeUs, sampleBuffer);
        }

        StreamBuffer suffixSei = this.suffixSeiReader;
        // Suffix SEI follows the same steps and reuses seiBuffer once the prefix sample has been
        // appended.
        if (suffixSei.rewindBy(discardPadding)) {
            int suffixLength = NalUtil.unescapeLength(suffixSei.buffer, suffixSei.position);

            sampleBuffer.setData(suffixSei.buffer, suffixLength);
            sampleBuffer.skipBytes(5);
            writeJobQueue.appendSample(sampleTimeUs, sampleBuffer);
        }
    }

    /**
     * Passes a run of NAL bytes to all active buffers and, while a slice header is awaited, looks
     * for its first byte.
     */
    public final void feedData(byte[] data, int start, int end) {
        PictureReader pictureReader = this.pictureReader;

        if (pictureReader.needsSliceHeader) {

            int bytesRead = pictureReader.headerBytesRead;

            // The first slice-header byte sits two bytes into the NAL, after the two-byte header,
            // and headerBytesRead counts NAL bytes seen in earlier runs. With 1 byte seen, a run
            // starting at 0 probes index 1. If the run ends first, the count grows and the probe
            // is retried on the next run.
            int headerProbeIndex = start + 2 - bytesRead;
            if (headerProbeIndex < end) {
                // The top bit of that byte is the first-slice flag.
                pictureReader.firstSliceFlag = (data[headerProbeIndex] & '\u0080') != 0;
                pictureReader.needsSliceHeader = false;

            } else {
                pictureReader.headerBytesRead = bytesRead + (end - start);
            }
        }

        if (!this.hasOutputFormat) {
            this.vpsReader.append(data, start, end);
            this.spsReader.append(data, start, end);
            this.ppsReader.append(data, start, end);
        }

        this.prefixSeiReader.append(data, start, end);
        this.suffixSeiReader.append(data, start, end);
    }

    /**
     * Resets per-NAL flags, records the new NAL's position and time, and for types 32 and up
     * settles picture boundaries.
     */
    public final void startNal(int nalUnitBytesRemaining, int nalUnitType, long timeUs, long sampleTimeUs) {
        PictureReader pictureReader = this.pictureReader;
        boolean formatReady = this.hasOutputFormat;

        pictureReader.firstSliceFlag = false;
        pictureReader.isNewPicture = false;
        pictureReader.nalTimeUs = sampleTimeUs;
        pictureReader.nalPosition = timeUs;

        pictureReader.headerBytesRead = 0;

        // Types from 32 up, except suffix SEI (40), end a pending picture that no parameter set or
        // SEI has reopened.
        if (nalUnitType >= 32 && nalUnitType != 40) {

            if (pictureReader.hasPending && !pictureReader.inPicture) {

                // Without a format the pending picture is dropped rather than emitted.
                if (formatReady) {
                    pictureReader.finishPicture(nalUnitBytesRemaining);
                }

                pictureReader.hasPending = false;
            }

            // Types 32–35 and prefix SEI open a picture; isNewPicture is true only for the first
            // NAL of such a run.
            if ((32 <= nalUnitType && nalUnitType <= 35) || nalUnitType == 39) {
                pictureReader.isNewPicture = !pictureReader.inPicture;

                pictureReader.inPicture = true;
            }
        }

        // 16 to 21 are the H.265 random-access picture types.
        boolean isIdr = 16 <= nalUnitType && nalUnitType <= 21;
        pictureReader.isIdr = isIdr;

        // Only types up to 9 or in 16–21 have their first-slice flag read by feedData.
        pictureReader.needsSliceHeader = isIdr || nalUnitType <= 9;

        if (!this.hasOutputFormat) {
            vpsReader.checkVersion(nalUnitType);
            this.spsReader.checkVersion(nalUnitType);
            this.ppsReader.checkVersion(nalUnitType);
        }

        this.prefixSeiReader.checkVersion(nalUnitType);
        this.suffixSeiReader.checkVersion(nalUnitType);
    }

    @Override
    public final void handleMessage(ByteReader burstReadingBlock) {

        // Null check: throws if onEvent has not yet set the output.
        this.output.getClass();
        String tag = MediaUtil.TAG;

        while (burstReadingBlock.bytesLeft() > 0) {

            int offset = burstReadingBlock.position;

            int available = burstReadingBlock.limit;

            byte[] bytes = burstReadingBlock.data;

            // Counted before scanning, so totalBytes minus the bytes remaining after a start code
            // gives that start code's absolute position.
            this.totalBytes += burstReadingBlock.bytesLeft();
            this.output.sampleData(burstReadingBlock.bytesLeft(), burstReadingBlock);

            while (offset < available) {

                // The flags let a start code split across two chunks still match.
                int matchOffset = NalUtil.findNalUnit(bytes, offset, available, this.prefixFlags);

                // With no start code left, the tail belongs to the current NAL and the whole call
                // ends.
                if (matchOffset == available) {
                    this.feedData(bytes, offset, available);
                    return;
                }

                // The six type bits sit in bits 1–6 of the first header byte after the three-byte
                // start code, e.g. 0x40 gives 32 and 0x42 gives 33.
                int nalUnitType = (bytes[matchOffset + 3] & 126) >> 1;

                int nalUnitOffsetData;
                int nalUnitCodeDataLength;

                // A preceding zero byte makes this a four-byte start code
                if (matchOffset > offset && bytes[matchOffset - 1] == 0) {
                    nalUnitOffsetData = 4;
                    nalUnitCodeDataLength = matchOffset - 1;

                } else {
                    nalUnitOffsetData = 3;
                    nalUnitCodeDataLength = matchOffset;
                }

                // Negative only when the match lies before offset: part of the start code came in
                // the previous chunk and was already fed, and that count becomes discardPadding.
                int lengthToNal = nalUnitCodeDataLength - offset;
                if (lengthToNal > 0) {
                    this.feedData(bytes, offset, nalUnitCodeDataLength);
                }

                int nalUnitBytesRemaining = available - nalUnitCodeDataLength;
                // Example: totalBytes 1000, 200 bytes available and a start code at 150 leave 50,
                // so the position is 950.
                long timeUs = this.totalBytes - (long) nalUnitBytesRemaining;
                long sampleTimeUs = this.timeUs;

                int discardPadding = 0;

                if (lengthToNal < 0) {
                    discardPadding = -lengthToNal;
                }

                // The old NAL must be closed before startNal overwrites the PictureReader state
                // that finishAccessUnit reads.
                this.finishAccessUnit(nalUnitBytesRemaining, discardPadding, timeUs, sampleTimeUs);

                this.startNal(nalUnitBytesRemaining, nalUnitType, timeUs, sampleTimeUs);

                // Scanning resumes just past the three- or four-byte start code, at the NAL
                // header.
                offset = nalUnitCodeDataLength + nalUnitOffsetData;
            }
        }
    }

    @Override
    public final void onClose() {
        // Returns every counter, flag and buffer to its initial state for a new stream.
        this.totalBytes = 0L;
        this.timeUs = -9223372036854775807L;

        NalUtil.clearPrefixFlags(this.prefixFlags);

        this.vpsReader.reset();
        this.spsReader.reset();
        this.ppsReader.reset();
        this.prefixSeiReader.reset();
        this.suffixSeiReader.reset();

        ((WriteJobQueue) this.parent.tertiary).reset(0);

        PictureReader pictureReader = this.pictureReader;

        // pictureReader is still null if onEvent never ran.
        if (pictureReader != null) {
            pictureReader.needsSliceHeader = false;
            pictureReader.firstSliceFlag = false;
            pictureReader.isNewPicture = false;
            pictureReader.hasPending = false;
            pictureReader.inPicture = false;
        }
    }

    @Override
    public final void onIdle() {

        this.output.getClass();
        String tag = MediaUtil.TAG;

        WriteJobQueue typeInformation = (WriteJobQueue) this.parent.tertiary;

        typeInformation.reset(0);

        // Closes the current NAL at the stream end. startNal then gets type 48, which passes the ≥
        // 32 check but is none of 32–35 or 39, so any pending picture outside such a run is
        // finished.
        finishAccessUnit(0, 0, this.totalBytes, this.timeUs);

        startNal(0, 48, this.totalBytes, this.timeUs);
    }

    @Override
    public final void onProgress(int position, long timeUs) {
        // Applies to NALs and SEI samples found from now on.
        this.timeUs = timeUs;
    }

    @Override
    public final void onEvent(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        // The ID calls run in this order: formatId is read between the two generateTrackId calls,
        // and trackId after the second.
        trackIdGenerator.generateNewId();
        trackIdGenerator.generateTrackId();

        this.formatId = trackIdGenerator.formatId;
        trackIdGenerator.generateTrackId();

        TrackOutput trackOutput = extractorOutput.track(trackIdGenerator.trackId, 2);
        this.output = trackOutput;
        // The PictureReader receives the same track output.
        this.pictureReader = new PictureReader(trackOutput);

        // Caption tracks are added after the video track.
        this.parent.addCaptionTracks(extractorOutput, trackIdGenerator);
    }
}
