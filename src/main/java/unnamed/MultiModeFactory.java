/*
 * The kind picks the behavior of each of three interfaces. For serialize, kind 2 handles MAC keys
 * and any other kind turns an AES-SIV key into a SerializedKey under Tink's AES-SIV type URL. For
 * create, kind 1 builds a ModelDownloaderFactory and others a ContextComponent. For deriveKey,
 * kind 0 builds a cipher-backed primitive, and others parse a serialized key and return a
 * SivPrimitive.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.Map;

import javax.crypto.Cipher;

public final class MultiModeFactory implements KeyDeriver, InstanceFactory, KeySerializer {
    public final byte kind;

    public MultiModeFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final SerializedKey serialize(KeyMaterial key) throws GeneralSecurityException {
        switch (this.kind) {
            case 2:
                return MacKeySerializer.serialize((MacKey) key);
            default:
                // The raw key bytes are copied into an AesSivKeyProto, and its serialized bytes
                // become the payload of the SerializedKey.
                AesSivKeyData aesSivKey = (AesSivKeyData) key;
                ProtoBuilder builder = AesSivKeyProto.newBuilder();
                byte[] keyBytes = ((ByteStrings) aesSivKey.keyBytes.value).toByteArray();
                ByteStringValue keyValue = ByteString3.copyFrom(keyBytes, 0, keyBytes.length);
                builder.copyOnWrite();
                AesSivKeyProto.setKeyValue((AesSivKeyProto) builder.instance, keyValue);
                ByteStringValue serializedValue = ((AesSivKeyProto) builder.build()).toByteString();
                KeyMaterialKind keyMaterialKind = KeyMaterialKind.SYMMETRIC;
                AesSivVariant variant = aesSivKey.parameters.variant;
                Map map = AesSivProtoSerialization.variantPrefixMap;
                // A variant with no entry in variantPrefixMap cannot be given an output prefix
                // kind, so it is rejected with GeneralSecurityException.
                if (!map.containsKey(variant)) {
                    throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
                }
                // The result carries the type URL, the proto bytes, the SYMMETRIC material kind,
                // the mapped prefix kind and the key's id requirement.
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesSivKey", serializedValue, keyMaterialKind, (OutputPrefixKind) map.get(variant), aesSivKey.idRequirement);
        }
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 1:
                // Every dependency is looked up in the container by class, so all six must be
                // registered there.
                return new ModelDownloaderFactory((MlKitContext) componentContainer.get(MlKitContext.class), (Context) componentContainer.get(Context.class), (ModelInfoRetriever) componentContainer.get(ModelInfoRetriever.class), (ModelStorage) componentContainer.get(ModelStorage.class), (ComponentResolver) componentContainer.get(ComponentResolver.class), (DownloadSettings) componentContainer.get(DownloadSettings.class));
            default:
                return new ContextComponent((Context) componentContainer.get(Context.class));
        }
    }

    @Override
    public final Object deriveKey(KeyMaterial keyMaterial) throws GeneralSecurityException {
        switch (this.kind) {
            case 0:
                DualKeyMaterial dualKeyMaterial = (DualKeyMaterial) keyMaterial;
                ByteStrings secondaryKey = dualKeyMaterial.secondaryKey;
                KeyHolder primaryKey = dualKeyMaterial.primaryKey;
                PrimitiveConstructor primitiveConstructor = TinkConfigHolder.serviceRegistry;
                try {
                    // This first getCipher call only probes availability. If it fails, a
                    // FallbackPrimitive is built from the same two keys, with the primary key
                    // first.
                    CipherPrimitive.getCipher();
                } catch (GeneralSecurityException unavailable) {
                    // no cipher available, use the fallback implementation
                    return new FallbackPrimitive(((ByteStrings) primaryKey.bytes).toByteArray(), secondaryKey.toByteArray(), (byte) 1);
                }
                Cipher cipher = CipherPrimitive.getCipher();
                // The cipher path passes the provider of a freshly obtained cipher, along with the
                // primary and secondary key bytes.
                return new CipherPrimitive(((ByteStrings) primaryKey.bytes).toByteArray(), secondaryKey.toByteArray(), cipher.getProvider());
            default:
                SerializedKey serialization = ((ParsedSerialization) keyMaterial).serialization;
                // The key proto is parsed with the parser registered for the type URL, and the
                // prefix settings are resolved and verified, before a SivPrimitive is returned.
                KeyProto keyProto = (KeyProto) ParserRegistry.INSTANCE.getParser(KeyProto.class, (String) serialization.typeUrl).parse((ByteString3) serialization.value);
                PrefixUtils.resolve((OutputPrefixKind) serialization.outputPrefix, (Integer) serialization.idRequirement).verify();
                return new SivPrimitive();
        }
    }
}
