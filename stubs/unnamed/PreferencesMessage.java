// Stand-in for the preferences DataStore's file message (PreferencesProto.PreferenceMap):
// map<string, Value> preferences = 1, each entry a message of key = 1 and value = 2.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the preferences map of the stored preferences file, parsed from and written in the
 * protobuf wire format. Unlike a generated protobuf message, this stub reads the whole stream into
 * memory before decoding. It also keeps no memoized size, so each getSerializedSize or writeTo
 * call encodes the entire map again.
 */
public final class PreferencesMessage extends GeneratedMessage {
    static final PreferencesMessage DEFAULT_INSTANCE = new PreferencesMessage();
    public final LinkedHashMap<String, PreferenceValue> preferences = new LinkedHashMap<>();

    static {
        registerDefaultInstance(PreferencesMessage.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public Map<String, PreferenceValue> getPreferencesMap() {
        return Collections.unmodifiableMap(preferences);
    }

    public Map<String, PreferenceValue> mutablePreferencesMap() {
        return preferences;
    }

    public static PreferencesMessage parseFrom(InputStream stream) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int read;
        while ((read = stream.read(chunk)) != -1) {
            all.write(chunk, 0, read);
        }
        byte[] bytes = all.toByteArray();
        CodedInput input = new CodedInput(bytes, 0, bytes.length);
        PreferencesMessage message = new PreferencesMessage();
        int tag;
        while ((tag = input.readTag()) != 0) {
            if (tag != (1 << 3 | 2)) {
                input.skipField(tag);
                continue;
            }
            byte[] entryBytes = input.readByteArray();
            CodedInput entry = new CodedInput(entryBytes, 0, entryBytes.length);
            String key = "";
            PreferenceValue value = PreferenceValue.DEFAULT_INSTANCE;
            int entryTag;
            while ((entryTag = entry.readTag()) != 0) {
                if (entryTag == (1 << 3 | 2)) {
                    key = entry.readString();
                } else if (entryTag == (2 << 3 | 2)) {
                    byte[] valueBytes = entry.readByteArray();
                    value = PreferenceValue.parse(new CodedInput(valueBytes, 0, valueBytes.length));
                } else {
                    entry.skipField(entryTag);
                }
            }
            message.preferences.put(key, value);
        }
        return message;
    }

    byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, PreferenceValue> entry : preferences.entrySet()) {
            ByteArrayOutputStream entryOut = new ByteArrayOutputStream();
            writeBytes(entryOut, 1, entry.getKey().getBytes(StandardCharsets.UTF_8));
            writeBytes(entryOut, 2, entry.getValue().toBytes());
            writeBytes(out, 1, entryOut.toByteArray());
        }
        return out.toByteArray();
    }

    // The schema argument is unused: the message knows its own fields.
    public int getSerializedSize(Object schema) {
        return toBytes().length;
    }

    public void writeTo(ProtoWriter writer) {
        byte[] bytes = toBytes();
        writer.writeRawBytes(bytes, 0, bytes.length);
    }

    static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    static void writeVarintField(ByteArrayOutputStream out, int field, long value) {
        writeVarint(out, field << 3);
        writeVarint(out, value);
    }

    // A little-endian fixed32 (size 4, wire type 5) or fixed64 (size 8, wire type 1).
    static void writeFixed(ByteArrayOutputStream out, int field, int wireType, long value, int size) {
        writeVarint(out, field << 3 | wireType);
        for (int i = 0; i < size; i++) {
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }

    static void writeBytes(ByteArrayOutputStream out, int field, byte[] bytes) {
        writeVarint(out, field << 3 | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    static void writeString(ByteArrayOutputStream out, int field, String value) {
        writeBytes(out, field, value.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object dynamicMethod(int operation) {
        // 1: initialized (no required fields), 4: a new mutable instance, 6: the default instance
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new PreferencesMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
