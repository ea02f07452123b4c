/*
 * Detects and parses raw audio that is handed to an Ac3Reader set up for "audio/ac3". sniff skips
 * any leading tags and looks for a run of back-to-back sync frames. init registers the reader's
 * tracks with the output and installs an UnseekableMap. read3 feeds the input to the reader in
 * buffer-sized chunks. The started flag links read3 and seek: clearing it makes the next chunk
 * restart the reader's timestamp at zero.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class Ac3Extractor implements MediaExtractor2 {
    /**
     * Created once and kept for the extractor's lifetime; seek resets it rather than replacing it.
     */
    public final Ac3Reader ac3Reader = new Ac3Reader("audio/ac3");
    /**
     * Reused for every chunk; its 2786-byte capacity caps how much read3 asks for per call.
     */
    public final ByteReader dataBuffer = new ByteReader(2786);
    /**
     * False after construction or a seek, until the next chunk is read; read3 uses it to zero the
     * reader's timestamp once per start.
     */
    public boolean started;

    @Override
    public final void release() {
    }

    @Override
    public final int read3(ExtractorInputStream extractorInputStream, OffsetClock offsetClock) throws InterruptedIOException, InputStateException, ParsingException, StreamReadException, NetworkReadException, DecodeFailureException, SourceReadException {
        ByteReader byteReader = this.dataBuffer;
        int read = ((PeekableInput) extractorInputStream).read(byteReader.data, 0, 2786);
        if (read == -1) {
            return -1;
        }
        // The buffer is reused, so its position and limit are reset on every call; the reader sees
        // only bytes 0 to read - 1.
        byteReader.setPosition(0);
        byteReader.setLimit(read);
        if (!this.started) {
            this.ac3Reader.timestamp = 0L;
            this.started = true;
        }
        this.ac3Reader.consume(byteReader);
        return 0;
    }

    @Override // unnamed.MediaExtractor2
    public final boolean sniff(ExtractorInputStream extractorInputStream) throws InterruptedIOException, InputStateException, ParsingException, StreamReadException, NetworkReadException, DecodeFailureException, SourceReadException {
        ByteReader byteReader = new ByteReader(10);
        PeekableInput input = (PeekableInput) extractorInputStream;
        int i = 0;
        // Skip any leading ID3 tags.
        while (true) {
            byte[] bArr = byteReader.data;
            input.peekFully(bArr, 0, 10, false);
            byteReader.setPosition(0);
            // Each tag header is 10 bytes, and bytes 6 to 9 hold a synchsafe body size, so each
            // tag adds size + 10 to i; for example, a 1000-byte body moves i to 1010.
            if (byteReader.readUnsignedInt24() != 4801587) {
                break;
            }
            byteReader.skipBytes(3);
            int y = byteReader.readSynchSafeInt();
            i += y + 10;
            input.advancePeekPosition(y, false);
        }
        // Peeking restarts from the beginning and jumps to i, the first byte after the tags. i
        // stays the base for the search limit, while i2 is the current candidate offset.
        input.peekPosition = 0;
        input.advancePeekPosition(i, false);
        int i2 = i;
        int i4 = 0;
        // Look for four consecutive sync frames within the search window.
        while (true) {
            input.peekFully(byteReader.data, 0, 6, false);
            byteReader.setPosition(0);
            // A mismatch drops any partial run: the scan moves one byte further on and the frame
            // count starts again from zero.
            if (byteReader.readUnsignedShort() != 2935) {
                input.peekPosition = 0;
                i2++;
                // Gives up once 8192 candidate offsets past the tags have failed; with i = 0, the
                // last offset tried is 8191.
                if (i2 - i >= 8192) {
                    return false;
                }
                input.advancePeekPosition(i2, false);
                i4 = 0;
            } else {
                i4++;
                if (i4 >= 4) {
                    return true;
                }
                byte[] bArr2 = byteReader.data;
                // i6 becomes the frame size in bytes. When the top five bits of byte 5 exceed 10,
                // the size comes from the 11-bit field in bytes 2 and 3, counted in 2-byte words
                // plus one: bytes 0x00 and 0xFF give (255 + 1) << 1 = 512.
                int i6;
                if (bArr2.length < 6) {
                    i6 = -1;
                } else if (((bArr2[5] & 248) >> 3) > 10) {
                    i6 = ((((bArr2[2] & 7) << 8) | (bArr2[3] & 255)) + 1) << 1;
                } else {
                    // Otherwise the size comes from Ac3FrameSize using byte 4's top two bits and
                    // its low six bits.
                    byte b = bArr2[4];
                    i6 = Ac3FrameSize.compute((b & 192) >> 6, b & 63);
                }
                // A header that can't be sized rejects the whole stream instead of resuming the
                // byte-by-byte scan.
                if (i6 == -1) {
                    return false;
                }
                // Six header bytes were already peeked, so skipping i6 - 6 lands where the next
                // sync word should start.
                input.advancePeekPosition(i6 - 6, false);
            }
        }
    }

    @Override // unnamed.MediaExtractor2
    public final void seek(long j, long j2) {
        this.started = false;
        this.ac3Reader.reset();
    }

    @Override
    public final void init(ExtractorSink output) {
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        Ac3Reader ac3Reader2 = this.ac3Reader;
        ac3Reader2.createTracks(output, trackIdGenerator);
        OutputHandler outputHandler = (OutputHandler) output;
        outputHandler.endTracks();
        outputHandler.setSeekMap(new UnseekableMap(-9223372036854775807L));
    }
}
