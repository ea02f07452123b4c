/*
 * Builds two static registries once, when the class is initialised. primitiveRegistry is filled
 * through a KeyRegistryBuilder and then built. Its registrations cover AEAD and MAC primitives and
 * ECIES and HPKE keys: key managers, primitive wrappers, serializers, parameter parsers, key-type
 * serializers, key formats and key parsers. keysetRegistry is made directly from seven new maps.
 */
package unnamed;

import java.util.HashMap;

public abstract class RegistryConfig {

    public static final ParamBuilder keysetRegistry;

    public static final ParamBuilder primitiveRegistry;

    static {
        // Every registration goes through this one builder, and the registry object is produced
        // only by build at the end of the block.
        KeyRegistryBuilder builder = new KeyRegistryBuilder();
        builder.registerKeyManager(AeadCipher.class, AeadCipher.class,
                new KeysetPrimitiveAdapter());
        builder.registerKeyManager(MacCipher.class, MacCipher.class,
                new KmsEnvelopeKeyManager());
        builder.registerPrimitiveWrapper(AeadPrimitive.class, AeadCipher.class,
                new AeadPrimitiveWrapper((byte) 4));
        builder.registerPrimitiveWrapper(MacPrimitive.class, MacCipher.class,
                new MacPrimitiveWrapper((byte) 4));
        builder.registerPrimitiveSerializer(AeadPrimitive.class,
                new PrimitiveSerializer((byte) 7));
        builder.registerPrimitiveSerializer(MacPrimitive.class,
                new PrimitiveSerializer((byte) 8));
        builder.registerParametersParser(EciesSettings.class,
                new ParamsReader((byte) 7));
        // The private and public key type URLs of the same scheme each get their own serializer,
        // while only the private key URL also gets a key parser below.
        builder.registerKeyTypeSerializer(
                "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey",
                new KeyTypeSerializer((byte) 7));
        builder.registerKeyTypeSerializer(
                "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey",
                new KeyTypeSerializer((byte) 8));
        builder.registerKeyFormat(EciesSettings.class,
                new PrimitiveFactory2((byte) 18));
        builder.registerKeyParser(
                "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey",
                new ByteBox((byte) 8));
        // These wrappers pair an entry type with the AEAD and MAC cipher classes whose key
        // managers were registered above.
        builder.registerPrimitiveWrapper(ProtoKeyContainer.class, AeadCipher.class,
                new KeysetSerializer((byte) 4));
        builder.registerPrimitiveWrapper(MacKeyEntry.class, MacCipher.class,
                new MacEntryWrapper());
        builder.registerPrimitiveSerializer(ProtoKeyContainer.class,
                new PrimitiveSerializer((byte) 9));
        builder.registerPrimitiveSerializer(MacKeyEntry.class,
                new PrimitiveSerializer((byte) 10));
        builder.registerParametersParser(HpkeKey.class,
                new ParamsReader((byte) 8));
        builder.registerKeyTypeSerializer(
                "type.googleapis.com/google.crypto.tink.HpkePrivateKey",
                new KeyTypeSerializer((byte) 9));
        builder.registerKeyTypeSerializer(
                "type.googleapis.com/google.crypto.tink.HpkePublicKey",
                new KeyTypeSerializer((byte) 10));
        builder.registerKeyFormat(HpkeKey.class,
                new PrimitiveFactory2((byte) 19));
        // As with ECIES, the HPKE key parser is registered for the private key URL only.
        builder.registerKeyParser(
                "type.googleapis.com/google.crypto.tink.HpkePrivateKey",
                new ByteBox((byte) 7));
        // build runs last so the stored registry includes every registration made above.
        primitiveRegistry = builder.build();

        // An empty registry with no registrations.
        HashMap outerMapFirst = new HashMap<>();
        HashMap outerMapSecond = new HashMap<>();
        HashMap outerMapThird = new HashMap<>();
        HashMap innerMapFirst = new HashMap<>();
        HashMap innerMapSecond = new HashMap<>();
        HashMap innerMapThird = new HashMap<>();
        HashMap innerMapFourth = new HashMap<>();
        // The four inner maps are grouped into RegistryMaps and passed alongside the three outer
        // maps, giving seven maps in all.
        RegistryMaps innerMaps = new RegistryMaps(innerMapFirst, innerMapSecond, innerMapThird, innerMapFourth);
        keysetRegistry = new ParamBuilder(outerMapFirst, outerMapSecond, outerMapThird, innerMaps);
    }
}
