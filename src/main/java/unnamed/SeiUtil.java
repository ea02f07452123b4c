/*
 * Walks the messages packed in an SEI payload and forwards the matching user-data messages to
 * every sample sink at time j. It also holds three error-reporting helpers that log and pass an
 * exception to CrashReporter2.
 */
package unnamed;

import android.content.Context;

public abstract class SeiUtil {
    public static void consumeSei(long j, ByteReader byteReader, SampleSink[] sampleSinkArr) {
        // Each message needs at least a type byte and a size byte, so a single trailing byte ends
        // the loop.
        while (byteReader.bytesLeft() > 1) {
            // Payload type and size are each a run of 0xFF bytes plus a final byte.
            int i = 0;
            while (true) {
                if (byteReader.bytesLeft() == 0) {
                    // Running out of bytes while reading marks the value as -1.
                    i = -1;
                    break;
                }
                int unsignedByte = byteReader.readUnsignedByte();
                i += unsignedByte;
                if (unsignedByte != 255) {
                    break;
                }
            }
            int i2 = 0;
            while (true) {
                if (byteReader.bytesLeft() == 0) {
                    i2 = -1;
                    break;
                }
                int unsignedByte2 = byteReader.readUnsignedByte();
                i2 += unsignedByte2;
                if (unsignedByte2 != 255) {
                    break;
                }
            }
            // The end of the message is fixed before its body is read. setPosition then jumps
            // there however much was consumed. For example, size bytes 0xFF then 0x05 give 255 + 5
            // = 260.
            int i3 = byteReader.position + i2;
            // A size that is missing or larger than the remaining bytes moves to the limit, which
            // ends the outer loop.
            if (i2 == -1 || i2 > byteReader.bytesLeft()) {
                Logger5.warning("Skipping remainder of malformed SEI NAL unit.");
                i3 = byteReader.limit;
            } else if (i == 4 && i2 >= 8) {
                int unsignedByte3 = byteReader.readUnsignedByte();
                int readTypeCode = byteReader.readTypeCode();
                int readInt = readTypeCode == 49 ? byteReader.readInt() : 0;
                int readUnsignedByte = byteReader.readUnsignedByte();
                if (readTypeCode == 47) {
                    byteReader.skipBytes(1);
                }
                boolean z2 = unsignedByte3 == 181 && (readTypeCode == 49 || readTypeCode == 47) && readUnsignedByte == 3;
                if (readTypeCode == 49) {
                    z2 &= readInt == 1195456820;
                }
                if (z2) {
                    writeUserDataSamples(j, byteReader, sampleSinkArr);
                }
            }
            byteReader.setPosition(i3);
        }
    }

    public static void writeUserDataSamples(long j, ByteReader byteReader, SampleSink[] sampleSinkArr) {
        // Bit 64 must be set, and the low 5 bits give a count of 3-byte entries. For example, 0x45
        // gives a count of 5, so 15 bytes are forwarded. Each sink reads the same bytes, because
        // the position is reset before every sink.
        int unsignedByte4 = byteReader.readUnsignedByte();
        if ((unsignedByte4 & 64) != 0) {
            byteReader.skipBytes(1);
            int i4 = unsignedByte4 & 31;
            int i5 = i4 * 3;
            int i6 = byteReader.position;
            for (SampleSink sampleSink : sampleSinkArr) {
                byteReader.setPosition(i6);
                sampleSink.appendData(i5, byteReader);
                Preconditions4.checkArgument(j != -9223372036854775807L);
                sampleSink.commitSample(j, 1, i5, 0, null);
            }
        }
    }

    public static void reportError(Context context, String str) {
        // The message is logged and sent as a new RuntimeException. reportException sends the
        // given throwable instead, and reportWarning skips the TagManagerLogger call.
        TagManagerLogger.logError(str);
        CrashReporter2.report(context, new RuntimeException(str));
        CoroutineUtils.isLoggable(2);
    }

    public static void reportException(String str, Throwable th, Context context) {
        TagManagerLogger.logErrorWithThrowable(str, th);
        CrashReporter2.report(context, th);
        CoroutineUtils.isLoggable(2);
    }

    public static void reportWarning(Context context, String str) {
        CoroutineUtils.isLoggable(5);
        CrashReporter2.report(context, new RuntimeException(str));
        CoroutineUtils.isLoggable(2);
    }
}
