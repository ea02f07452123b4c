/*
 * Decodes values from two sources. The first is JSON from org.json objects, arrays and wrapped
 * 64-bit integers. The second is a tagged binary stream read through ByteReader, where decodeValue
 * reads one value for a given tag byte and recurses for maps and lists, with decodeMap and
 * decodeString as helpers. In the binary format a null decoded value is never stored, so unknown
 * tags simply drop their map entry or list element.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueDecoder extends AlignmentBase {

    public long[] readOffsets;
    public long[] writeOffsets;
    public long position;

    /**
     * Decodes a Cloud Functions JSON value: objects become maps and arrays lists, JSON null becomes
     * null, and a wrapped 64-bit integer ({"@type": "...Int64Value", "value": "123"}) becomes a Long.
     */
    public static Object decode(Object json) {
        if (json == null || json == org.json.JSONObject.NULL) {
            return null;
        }
        if (json instanceof org.json.JSONObject) {
            org.json.JSONObject object = (org.json.JSONObject) json;
            // When the object has no "@type" key the null fallback is returned, so it is decoded
            // as an ordinary map.
            String type = object.optString("@type", null);
            if (type != null && (type.equals("type.googleapis.com/google.protobuf.Int64Value")
                    || type.equals("type.googleapis.com/google.protobuf.UInt64Value"))) {
                // The value string must parse as a signed long; "123" gives 123L.
                return Long.parseLong(object.optString("value"));
            }
            HashMap<String, Object> map = new HashMap<>();
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, decode(object.opt(key)));
            }
            return map;
        }
        if (json instanceof org.json.JSONArray) {
            org.json.JSONArray array = (org.json.JSONArray) json;
            ArrayList<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(decode(array.opt(i)));
            }
            return list;
        }
        // Strings, numbers and booleans pass through unchanged.
        return json;
    }

    public static Serializable decodeValue(int valueTag, ByteReader byteReader) {
        switch (valueTag) {
            case 0:
                // Tag 0 is a double stored as its 8-byte IEEE bit pattern.
                return Double.longBitsToDouble(byteReader.readLong());
            case 1:
                // Only the byte 1 is true; 0, 2 or any other byte gives false.
                return byteReader.readUnsignedByte() == 1;
            case 2:
                return decodeString(byteReader);
            case 3:
                HashMap<String, Serializable> map = new HashMap<>();
                while (true) {
                    // In tag-3 maps each key is read before its value tag, so the end marker tag 9
                    // follows a key that is read and discarded.
                    String key = decodeString(byteReader);
                    int mapEntryValueTag = byteReader.readUnsignedByte();
                    // Tag 9 only ends a tag-3 map; passed to decodeValue as a value tag it yields
                    // null.
                    if (mapEntryValueTag == 9) {
                        return map;
                    }
                    Serializable mapEntryValue = decodeValue(mapEntryValueTag, byteReader);
                    if (mapEntryValue != null) {
                        map.put(key, mapEntryValue);
                    }
                }
            default:
                switch (valueTag) {
                    case 8:
                        return decodeMap(byteReader);
                    case 10:
                        // Tags 8 and 10 carry their element count up front, so the loop reads
                        // exactly that many entries.
                        int listSize = byteReader.readUnsignedIntToInt();
                        ArrayList<Serializable> list = new ArrayList<>(listSize);
                        for (int i = 0; i < listSize; i++) {
                            Serializable nestedValue = decodeValue(byteReader.readUnsignedByte(), byteReader);
                            if (nestedValue != null) {
                                list.add(nestedValue);
                            }
                        }
                        return list;
                    case 11:
                        // Tag 11 stores milliseconds as a double's bit pattern; the value is
                        // truncated, so 1500.7 becomes 1500, and the two bytes after it are
                        // skipped.
                        final Date date = new Date((long) Double.longBitsToDouble(byteReader.readLong()));
                        byteReader.skipBytes(2);
                        return date;
                    default:
                        // Tags other than 0, 1, 2, 3, 8, 10 and 11 yield null.
                        return null;
                }
        }
    }

    public static HashMap decodeMap(ByteReader byteReader) {
        int mapSize = byteReader.readUnsignedIntToInt();
        HashMap<String, Serializable> map = new HashMap<>(mapSize);
        for (int i = 0; i < mapSize; i++) {
            String key = decodeString(byteReader);
            Serializable mapEntryValue = decodeValue(byteReader.readUnsignedByte(), byteReader);
            if (mapEntryValue != null) {
                map.put(key, mapEntryValue);
            }
        }
        return map;
    }

    public static String decodeString(ByteReader byteReader) {
        // A string is an unsigned 16-bit length followed by that many bytes, so it can be at most
        // 65535 bytes long.
        int length = byteReader.readUnsignedShort();
        // The start position is taken before skipBytes moves past the bytes, so the String is
        // built from the skipped range using the platform default charset.
        int offset = byteReader.position;
        byteReader.skipBytes(length);
        return new String(byteReader.data, offset, length);
    }

    public ValueDecoder(Object object, byte kind) {
        super(object, kind);
    }

}
