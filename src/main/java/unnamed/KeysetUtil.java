package unnamed;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public abstract class KeysetUtil {
    /**
     * Logs rather than throws when the condition is false. The message is formatted only on
     * failure.
     */
    public static void checkArgument(boolean b, String str, Object... objArr) {
        if (!b) {
            Logger2.error("hardAssert failed: ".concat(String.format(str, objArr)));
        }
    }

    /**
     * An empty list gives "/". Otherwise segments are joined without a leading slash, so ["a",
     * "b"] gives "a/b".
     */
    public static String joinPath(List<String> list) {
        String str;
        if (list.isEmpty()) {
            str = "/";
        } else {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (String segment : list) {
                if (!first) {
                    sb.append("/");
                }
                sb.append(segment);
                first = false;
            }
            str = sb.toString();
        }
        return str;
    }

    public static ArrayList<String> splitPath(String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        // The -1 limit keeps trailing empty segments, but every empty one is dropped. "/a//b/"
        // gives [a, b], and "" gives an empty list.
        for (String segment : str.split("/", -1)) {
            if (!segment.isEmpty()) {
                arrayList.add(segment);
            }
        }
        return arrayList;
    }

    /**
     * Encrypts the keyset with the key-store key and wraps the result with the keyset's settings.
     * It then stores that as base64 under the given preference key. A failed commit is only
     * logged, not thrown.
     */
    public static void storeEncryptedKeyset(ApiCallRunnable apiCallRunnable, MultiTypeHolder3 multiTypeHolder3, AeadWrapper keyStoreEncryptionKey, byte[] associatedData) throws GeneralSecurityException {
        Keyset keyset = apiCallRunnable.getKeyset();
        byte[] blob = keyStoreEncryptionKey.encrypt(keyset.getPrimaryId(), associatedData);
        int length = blob.length;
        MessageBuilder builder = ProtoSettingsMessage.newBuilder();
        ByteStringValue copyFrom = ByteString3.copyFrom(blob, 0, length);
        builder.copyOnWrite();
        ProtoSettingsMessage.setUnknownFields((ProtoSettingsMessage) builder.instance, copyFrom);
        ProtoTarget message = ProtoMapper.toMessage(keyset);
        builder.copyOnWrite();
        ProtoSettingsMessage.setSettings((ProtoSettingsMessage) builder.instance, message);
        ProtoSettingsMessage settingsMessage = (ProtoSettingsMessage) builder.build();
        String encoded = ByteEncoder.encode(settingsMessage.getValue());
        if (((SharedPreferences.Editor) multiTypeHolder3.data).putString((String) multiTypeHolder3.extra, encoded).commit()) return;
        Logger3.error("Failed to write to SharedPreferences");
    }

    public static void checkNoSecretKeys(ApiCallRunnable apiCallRunnable, CallbackAdapter callbackAdapter) {
        try {
            Keyset keyset = apiCallRunnable.getKeyset();
            for (KeysetKey key : (Iterable<KeysetKey>) keyset.getKeysList()) {
                // Material types 2, 3 and 4 are rejected; the message labels them
                // UNKNOWN_KEYMATERIAL, SYMMETRIC and ASYMMETRIC_PRIVATE. Types 5 and 6 and any
                // other value pass.
                if (key.getKeyData().getKeyMaterialType() == 2 || key.getKeyData().getKeyMaterialType() == 3 || key.getKeyData().getKeyMaterialType() == 4) {
                    int materialType;
                    throw new GeneralSecurityException(Analytics.concat("keyset contains key material of type ",
                            (materialType = key.getKeyData().getKeyMaterialType()) != 2
                            ? materialType != 3
                            ? materialType != 4 ? materialType != 5 ? materialType != 6 ? "UNRECOGNIZED" : "REMOTE" : "ASYMMETRIC_PUBLIC"
                            : "ASYMMETRIC_PRIVATE" : "SYMMETRIC" : "UNKNOWN_KEYMATERIAL", " for type url ", key.getKeyData().getTypeUrl()));
                }
            }
            ByteArrayOutputStream output = (ByteArrayOutputStream) callbackAdapter.wrapped;
            try {
                int serializedSize = keyset.serializedSize(null);
                // The buffer is capped at 4096 bytes. A 300-byte keyset gets a 300-byte buffer.
                int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
                ProtoOutputBuffer buffer = new ProtoOutputBuffer(output, bufferSize);
                keyset.writeTo(buffer);
                // Bytes still held in the buffer are flushed to the stream only if there are any.
                if (buffer.position > 0) {
                    buffer.flushBuffer();
                }
            } finally {
                // The output stream is closed even when serialization throws.
                output.close();
            }
        } catch (Throwable thrown) {
            // Checked exceptions escape unchanged, without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable be thrown from a method that declares nothing checked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
