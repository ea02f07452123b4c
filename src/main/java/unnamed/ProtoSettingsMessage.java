/*
 * Holds an encrypted keyset's bytes plus an optional nested settings message and converts them to
 * and from protobuf wire format by hand. parseFrom walks tagged fields with readVarint and keeps
 * the keyset bytes in unknownFields. getValue writes those bytes back, followed by the nested
 * message once setSettings has set bit 0 of bitField0. The default instance is registered with
 * MessageBase when the class loads, and newBuilder and dynamicMethod build from it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Objects;

public final class ProtoSettingsMessage extends MessageBase {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField0;
    private ProtoTarget settings;
    private ByteString3 unknownFields = ByteString3.EMPTY;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    static {
        MessageBase.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static void setUnknownFields(ProtoSettingsMessage protoSettingsMessage, ByteStringValue byteStringValue) {
        // A null argument throws before the stored bytes are replaced.
        Objects.requireNonNull(byteStringValue);
        protoSettingsMessage.unknownFields = byteStringValue;
    }

    public static ProtoSettingsMessage parseFrom(ByteArrayInputStream byteArrayInputStream, EmptyHolder emptyHolder) throws ProtoParseException {
        // Tink's EncryptedKeyset: field 2 the encrypted keyset; the keyset info (field 3) and other fields are skipped.
        ProtoSettingsMessage message = new ProtoSettingsMessage();
        while (true) {
            long tag = readVarint(byteArrayInputStream);
            // readVarint's -1 marks a clean end of stream between fields, which finishes the
            // message.
            if (tag < 0) {
                return message;
            }
            // The low three bits of the tag give the wire type and the rest the field number; e.g.
            // tag 0x12 is wire type 2, field 2.
            int wireType = (int) (tag & 7);
            if (wireType == 0) {
                readVarint(byteArrayInputStream);
            } else if (wireType == 2) {
                byte[] value = new byte[(int) readVarint(byteArrayInputStream)];
                // A short read means the stream ended inside the field and is reported as
                // truncation; a zero length skips the read.
                if (value.length != 0 && byteArrayInputStream.read(value, 0, value.length) != value.length) {
                    throw new ProtoParseException("Truncated encrypted keyset");
                }
                if ((tag >>> 3) == 2) {
                    message.unknownFields = ByteString3.copyFrom(value, 0, value.length);
                }
            } else if (wireType == 5 || wireType == 1) {
                // Wire type 5 is a fixed 32-bit value and 1 a fixed 64-bit one, so 4 or 8 bytes
                // are skipped.
                byteArrayInputStream.skip(wireType == 5 ? 4 : 8);
            } else {
                // Group markers (3 and 4) and the unused types 6 and 7 are rejected.
                throw new ProtoParseException("Malformed encrypted keyset");
            }
        }
    }

    // A varint from the stream, or -1 at its end.
    private static long readVarint(ByteArrayInputStream in) throws ProtoParseException {
        long value = 0;
        // Seven bits per byte, least significant first, with the high bit marking more bytes; e.g.
        // 0xAC 0x02 gives 44 + 2 × 128 = 300. At most ten bytes are read.
        for (int shift = 0; shift < 64; shift += 7) {
            int b = in.read();
            if (b < 0) {
                if (shift == 0) {
                    return -1;
                }
                // The stream ending after a varint has started is truncation, not the end of the
                // message.
                throw new ProtoParseException("Truncated varint");
            }
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new ProtoParseException("Malformed varint");
    }

    public static void setSettings(ProtoSettingsMessage protoSettingsMessage, ProtoTarget settingsData) {
        protoSettingsMessage.settings = settingsData;
        // Bit 0 of bitField0 is what makes getValue emit the settings field.
        protoSettingsMessage.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1: 3 gives the message info, 4 a new instance, 5 a builder, 6 the
        // shared default; any other value gives null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    // The encoding: 2 the encrypted keyset, 3 the keyset info when set.
    public final byte[] getValue() {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        ProtoOutputBuffer out = new ProtoOutputBuffer(bytes, 256);
        // The keyset field is written on every call, even when its bytes are empty.
        byte[] encrypted = unknownFields.toByteArray();
        out.writeTag(2, 2);
        out.writeVarint(encrypted.length);
        out.write(encrypted);
        if ((bitField0 & 1) != 0) {
            // The nested message goes to its own buffer first because its byte length has to be
            // written before its contents.
            java.io.ByteArrayOutputStream info = new java.io.ByteArrayOutputStream();
            ProtoOutputBuffer inner = new ProtoOutputBuffer(info, 64);
            settings.writeTo(inner);
            // Flushing pushes the buffered bytes into info before they are read out.
            inner.flushBuffer();
            byte[] encoded = info.toByteArray();
            out.writeTag(3, 2);
            out.writeVarint(encoded.length);
            out.write(encoded);
        }
        // Must run before toByteArray, or bytes still held in the buffer would be missing from the
        // result.
        out.flushBuffer();
        return bytes.toByteArray();
    }

    public final ByteString3 getUnknownFields() {
        return this.unknownFields;
    }
}
