/*
 * Builds the shared objects for ChaCha20-Poly1305 AEAD keys once, at class load. They are a
 * primitive constructor mapping ChaChaPolyKey to AeadPrimitive, a config function, and a key
 * manager bound to that key type URL. Loading also registers ChaChaPolyKeyMessage as a default key
 * message.
 */
package unnamed;

public abstract class TinkConfigHolder {
    public static final KeyPrimitiveConstructor primitiveConstructor;
    public static final ConfigFunction configFunction;
    public static final KeysetPrimitiveHolder keyManager;

    static {
        KeyFunction keyFunction = new KeyFunction((byte) 0);
        primitiveConstructor = new KeyPrimitiveConstructor(ChaChaPolyKey.class, AeadPrimitive.class, keyFunction);
        configFunction = new ConfigFunction((byte) 11);
        int tag = ChaChaPolyKeyMessage.tag;
        KeyMessage.registerDefault(ChaChaPolyKeyMessage.class);
        keyManager = new KeysetPrimitiveHolder(3, AeadPrimitive.class, "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
    }
}
