/*
 * Rebuilds table sections that may span several packets into one buffer and hands each complete
 * section to the sink. consume copies a 3-byte header, reads the section length from it, then
 * copies the body, checking a CRC when the syntax indicator is set. init and seek drop any partial
 * section, so reading resumes at the next payload unit start.
 */
package unnamed;

public final class SectionAssembler implements PayloadReader {
    /**
     * bytesRead counts the bytes of the current section already in buffer; bytesToRead is its
     * total length, including the 3-byte header.
     */
    public int bytesRead;
    public int bytesToRead;
    public final ByteReader buffer;
    public boolean sectionSyntaxIndicator;
    public final SampleListener sink;
    public boolean waitingForStart;

    public SectionAssembler(SampleListener sectionPayloadReader) {
        this.sink = sectionPayloadReader;
        this.buffer = new ByteReader(32);
    }

    @Override
    public final void init(TimestampRollover timestampRollover, TrackRegistry outputSink, PreparationContext trackIdSource) {
        this.sink.onPrepared(timestampRollover, outputSink, trackIdSource);
        this.waitingForStart = true;
    }

    @Override
    public final void seek() {
        this.waitingForStart = true;
    }

    @Override
    public final void consume(int flags, ByteReader byteReader) {
        int start;
        boolean payloadUnitStart = (flags & 1) != 0;
        if (payloadUnitStart) {
            // The first payload byte points to where a new section begins. The pointer byte is
            // read before position is added, so a pointer of 2 at offset 0 gives start 3.
            start = byteReader.readUnsignedByte() + byteReader.position;
        } else {
            start = -1;
        }
        // While waiting, packets without a start are dropped whole. On a start, the reader jumps
        // to the pointed-to byte and any half-built section is discarded. When not waiting, start
        // is ignored and the bytes continue the current section.
        if (this.waitingForStart) {
            if (payloadUnitStart) {
                this.waitingForStart = false;
                byteReader.setPosition(start);
                this.bytesRead = 0;
            } else {
                return;
            }
        }
        while (byteReader.bytesLeft() > 0) {
            int read = this.bytesRead;
            ByteReader sectionData = this.buffer;
            if (read < 3) {
                if (read == 0) {
                    int tableId = byteReader.readUnsignedByte();
                    // The table id is only peeked: the position is stepped back so that it is also
                    // copied as header byte 0.
                    byteReader.setPosition(byteReader.position - 1);
                    // 0xFF marks stuffing up to the end of the packet
                    if (tableId == 255) {
                        this.waitingForStart = true;
                        return;
                    }
                }
                int min = Math.min(byteReader.bytesLeft(), 3 - this.bytesRead);
                byteReader.readBytes(sectionData.data, this.bytesRead, min);
                int headerRead = this.bytesRead + min;
                this.bytesRead = headerRead;
                if (headerRead == 3) {
                    sectionData.setPosition(0);
                    sectionData.setLimit(3);
                    sectionData.skipBytes(1);
                    int flagsByte = sectionData.readUnsignedByte();
                    int lengthLow = sectionData.readUnsignedByte();
                    this.sectionSyntaxIndicator = (flagsByte & 0x80) != 0;
                    // Example: a flags byte of 0xB0 and a length byte of 0x0D give the syntax
                    // indicator set and 13 + 3 = 16 bytes in total.
                    int sectionLength = (((flagsByte & 15) << 8) | lengthLow) + 3;
                    this.bytesToRead = sectionLength;
                    byte[] data = sectionData.data;
                    if (data.length < sectionLength) {
                        // The buffer at least doubles, capped at 4098, which is the largest 12-bit
                        // length (4095) plus 3.
                        sectionData.ensureCapacity(Math.min(4098, Math.max(sectionLength, data.length * 2)));
                    }
                }
            } else {
                int remaining = Math.min(byteReader.bytesLeft(), this.bytesToRead - this.bytesRead);
                byteReader.readBytes(sectionData.data, this.bytesRead, remaining);
                int total = this.bytesRead + remaining;
                this.bytesRead = total;
                if (total == this.bytesToRead) {
                    if (this.sectionSyntaxIndicator) {
                        // sections with the syntax indicator end in a CRC that must check out
                        if (Checksums.crc32(0, sectionData.data, total, -1) != 0) {
                            this.waitingForStart = true;
                            return;
                        }
                        // The limit leaves out the 4 trailing CRC bytes, so the sink sees the
                        // section without its checksum.
                        sectionData.setLimit(this.bytesToRead - 4);
                    } else {
                        sectionData.setLimit(total);
                    }
                    sectionData.setPosition(0);
                    this.sink.onSample(sectionData);
                    // Resetting to 0 lets another section start in the same packet on the next
                    // turn of the loop.
                    this.bytesRead = 0;
                }
            }
        }
    }
}
