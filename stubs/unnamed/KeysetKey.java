// Stand-in for Tink's Keyset.Key proto: one key of a keyset, with its key data (type URL, key bytes, material type),
// status, id and output prefix type.
package unnamed;

public class KeysetKey {
    public final KeyData keyData;
    // 1 ENABLED, 2 DISABLED, 3 DESTROYED
    public final int status;
    public final int keyId;
    // 1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY
    public final int outputPrefixType;

    public KeysetKey(KeyData keyData, int status, int keyId, int outputPrefixType) {
        this.keyData = keyData;
        this.status = status;
        this.keyId = keyId;
        this.outputPrefixType = outputPrefixType;
    }

    public KeyData getKeyData() {
        return keyData;
    }

    // The fields under the names the keyset info mapper (ProtoMapper) reads: key data, status, id, prefix type.
    public KeyData getKey() {
        return keyData;
    }

    public int getCount() {
        return status;
    }

    public int getOffset() {
        return keyId;
    }

    public int getKind() {
        return outputPrefixType;
    }

    void writeTo(ProtoOutputBuffer out) {
        byte[] data = keyData.toByteArray();
        out.writeTag(1, 2);
        out.writeVarint(data.length);
        out.write(data);
        out.writeTag(2, 0);
        out.writeVarint(status);
        out.writeTag(3, 0);
        out.writeVarint(keyId & 0xffffffffL);
        out.writeTag(4, 0);
        out.writeVarint(outputPrefixType);
    }

    // Tink's KeyData proto.
    public static class KeyData {
        public final String typeUrl;
        public final byte[] value;
        // The proto number of the key material type (KeysetUtil names them).
        public final int keyMaterialType;

        public KeyData(String typeUrl, byte[] value, int keyMaterialType) {
            this.typeUrl = typeUrl;
            this.value = value;
            this.keyMaterialType = keyMaterialType;
        }

        public String getTypeUrl() {
            return typeUrl;
        }

        // The type URL, as the keyset info mapper reads it.
        public String getStringValue() {
            return typeUrl;
        }

        public int getKeyMaterialType() {
            return keyMaterialType;
        }

        byte[] toByteArray() {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            ProtoOutputBuffer out = new ProtoOutputBuffer(bytes, 64);
            byte[] url = typeUrl.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            out.writeTag(1, 2);
            out.writeVarint(url.length);
            out.write(url);
            out.writeTag(2, 2);
            out.writeVarint(value.length);
            out.write(value);
            out.writeTag(3, 0);
            out.writeVarint(keyMaterialType);
            out.flushBuffer();
            return bytes.toByteArray();
        }
    }
}
