/*
 * Decodes one binary section from a buffer into a metadata list that holds at most one command,
 * chosen by a command type byte. A timestamp rollover object is kept across calls; it is rebuilt
 * whenever the buffer's offset differs from the stored one and is used to resolve splice times. A
 * bit reader reads the fixed header fields while a byte reader over the same array walks the
 * command body. Both readers are reset on each call, so one decoder must not decode two buffers at
 * the same time.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SectionParser extends BufferDecoder {
    public final ByteReader byteReader = new ByteReader();
    public final BitReader bitReader = new BitReader();
    public TimestampRollover rollover;

    @Override // unnamed.BufferDecoder
    public final MetadataList decode(MetadataBuffer inputBuffer, ByteBuffer byteBuffer) {
        ByteReader parsableByteArray = byteReader;
        BitReader parsableBitArray = bitReader;
        TimestampRollover timestampAdjuster = rollover;
        // Stays false when no rollover exists yet, which forces one to be created.
        boolean offsetMatches = false;
        if (timestampAdjuster != null) {
            long offset;
            // The stored offset is read under the rollover's own lock.
            synchronized (timestampAdjuster) {
                offset = timestampAdjuster.timeOffset;
            }
            offsetMatches = inputBuffer.offsetUs == offset;
        }
        if (!offsetMatches) {
            rollover = new TimestampRollover(inputBuffer.timeUs);
            // The new rollover is fed the sample time minus the offset; for example, timeUs 5000
            // and offsetUs 1000 give 4000.
            rollover.adjustTimestamp(inputBuffer.timeUs - inputBuffer.offsetUs);
        }
        // Uses the backing array from index 0 up to limit, so the buffer must be array-backed.
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        parsableByteArray.reset(array, limit);
        parsableBitArray.reset(array, limit);
        // Skips the first 39 header bits and then reads a 33-bit value.
        parsableBitArray.skipBits(39);
        // The 32-bit read returns an int, so it is masked to avoid sign extension overwriting the
        // top bit; for example, top bit 1 and low bits 0x10 give 0x100000010.
        long ptsAdjustment = ((long) parsableBitArray.readBits(1) << 32) | (parsableBitArray.readBits(32) & 0xFFFFFFFFL);
        parsableBitArray.skipBits(20);
        // 12 bits, so the value ranges from 0 to 4095.
        int sectionLength = parsableBitArray.readBits(12);
        int commandType = parsableBitArray.readBits(8);
        // 39+33+20+12+8 bits is 112 bits, or 14 bytes, so the byte reader starts right after the
        // command type.
        parsableByteArray.skipBytes(14);
        SectionCommand command;
        // Type 0 gives NullCommand, 255 a private command, 4 a schedule, 5 an insert and 6 a timed
        // command; any other type yields null.
        if (commandType != 0) {
            if (commandType != 255) {
                if (commandType != 4) {
                    if (commandType != 5) {
                        if (commandType != 6) {
                            command = null;
                        } else {
                            TimestampRollover timestampAdjuster2 = rollover;
                            // The time read from the body is stored both as read and as resolved
                            // by the rollover.
                            long spliceTime = TimedCommand.readSpliceTime(ptsAdjustment, parsableByteArray);
                            command = new TimedCommand((byte) 1, spliceTime, timestampAdjuster2.resolveNearestRollover(spliceTime));
                        }
                    } else {
                        TimestampRollover timestampAdjuster3 = rollover;
                        parsableByteArray.readUnsignedInt();
                        // The top bit of this byte marks the event as cancelled; a cancelled event
                        // skips the whole body and gets the sentinel time Long.MIN_VALUE + 1.
                        boolean cancelled = (parsableByteArray.readUnsignedByte() & 128) != 0;
                        List components = Collections.EMPTY_LIST;
                        long spliceTime;
                        if (!cancelled) {
                            int flags = parsableByteArray.readUnsignedByte();
                            boolean programSplice = (flags & 64) != 0;
                            boolean hasDuration = (flags & 32) != 0;
                            boolean immediate = (flags & 16) != 0;
                            // A time is read only for a program splice that is not immediate;
                            // otherwise the sentinel is used.
                            if (programSplice && !immediate) {
                                spliceTime = TimedCommand.readSpliceTime(ptsAdjustment, parsableByteArray);
                            } else {
                                spliceTime = -9223372036854775807L;
                            }
                            if (!programSplice) {
                                int componentCount = parsableByteArray.readUnsignedByte();
                                ArrayList componentList = new ArrayList(componentCount);
                                for (int i = 0; i < componentCount; i++) {
                                    parsableByteArray.readUnsignedByte();
                                    // Each component's time is read, or set to the sentinel when
                                    // immediate, only to advance the reader; the resolved value is
                                    // discarded.
                                    timestampAdjuster3.resolveNearestRollover(immediate
                                            ? -9223372036854775807L
                                            : TimedCommand.readSpliceTime(ptsAdjustment, parsableByteArray));
                                    componentList.add(new ContextWrapper2((byte) 19));
                                }
                                components = componentList;
                            }
                            // A duration takes 5 bytes in total, one byte followed by four, all
                            // skipped.
                            if (hasDuration) {
                                parsableByteArray.readUnsignedByte();
                                parsableByteArray.readUnsignedInt();
                            }
                            // Four trailing bytes (2+1+1) are consumed so that the reader ends
                            // past this command.
                            parsableByteArray.readUnsignedShort();
                            parsableByteArray.readUnsignedByte();
                            parsableByteArray.readUnsignedByte();
                        } else {
                            spliceTime = -9223372036854775807L;
                        }
                        // The sentinel is passed through resolveNearestRollover as well.
                        command = new InsertCommand(spliceTime, timestampAdjuster3.resolveNearestRollover(spliceTime), components);
                    }
                } else {
                    // Each scheduled entry uses the same cancel bit and flag layout as the insert
                    // command, but reads a 4-byte value in place of a splice time.
                    int eventCount = parsableByteArray.readUnsignedByte();
                    ArrayList entries = new ArrayList(eventCount);
                    for (int i2 = 0; i2 < eventCount; i2++) {
                        parsableByteArray.readUnsignedInt();
                        boolean cancelled = (parsableByteArray.readUnsignedByte() & 128) != 0;
                        ArrayList outputQueues = new ArrayList();
                        if (!cancelled) {
                            int flags = parsableByteArray.readUnsignedByte();
                            boolean hasDuration = (flags & 32) != 0;
                            boolean programSplice = (flags & 64) != 0;
                            if (programSplice) {
                                parsableByteArray.readUnsignedInt();
                            } else {
                                int queueCount = parsableByteArray.readUnsignedByte();
                                outputQueues = new ArrayList(queueCount);
                                // Each output queue consumes 5 bytes, one byte followed by four.
                                for (int j5 = 0; j5 < queueCount; j5++) {
                                    parsableByteArray.readUnsignedByte();
                                    parsableByteArray.readUnsignedInt();
                                    outputQueues.add(new ScheduleComponent((byte) 19));
                                }
                            }
                            if (hasDuration) {
                                parsableByteArray.readUnsignedByte();
                                parsableByteArray.readUnsignedInt();
                            }
                            parsableByteArray.readUnsignedShort();
                            parsableByteArray.readUnsignedByte();
                            parsableByteArray.readUnsignedByte();
                        }
                        // Every entry is wrapped, even a cancelled one, which gets an empty list.
                        entries.add(new UserInfoList(outputQueues, (byte) 2));
                    }
                    command = new ScheduleCommand(entries);
                }
            } else {
                long identifier = parsableByteArray.readUnsignedInt();
                // After the 4-byte identifier, the remaining sectionLength - 4 bytes are read,
                // e.g. 6 bytes for a length of 10; a length below 4 gives a negative array size
                // and throws.
                byte[] privateBytes = new byte[sectionLength - 4];
                parsableByteArray.readBytes(privateBytes, 0, sectionLength - 4);
                command = new TimedCommand((byte) 0, identifier, ptsAdjustment);
            }
        } else {
            command = new NullCommand();
        }
        // An unrecognised type yields an empty list rather than null.
        if (command == null) {
            return new MetadataList(new MediaMetadataEntry[0]);
        }
        return new MetadataList(new MediaMetadataEntry[]{command});
    }
}
