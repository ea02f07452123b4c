/*
 * Turns raw key bytes into a primitive of primitiveClass. It builds a serialization from keyType,
 * the bytes, a prefix type derived from variant and a fixed key format. It then parses that with
 * the KeysetHandle held in Registry and asks PrimitiveRegistry for the primitive, and errors
 * surface as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public class KeysetPrimitiveHolder {
    public final String keyType;
    public final Class primitiveClass;
    public final byte variant;

    public KeysetPrimitiveHolder(int variant, Class primitiveClass, String keyType) {
        this.keyType = keyType;
        this.primitiveClass = primitiveClass;
        this.variant = (byte) variant;
    }

    public final Object createPrimitive(ByteString3 byteString3) throws GeneralSecurityException {
        PrefixType prefixType = TypeConverters.prefixType(this.variant);
        KeyFormat keyFormat = TypeConverters.keyFormat(5);
        AppInfo serialization = AppInfo.create(this.keyType, byteString3, prefixType, keyFormat, null);
        return PrimitiveRegistry.INSTANCE.getPrimitive(((KeysetHandle) Registry.INSTANCE.current.get()).parseKey(serialization), this.primitiveClass);
    }
}
