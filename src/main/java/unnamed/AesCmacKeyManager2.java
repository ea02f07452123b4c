/*
 * Serves several roles, chosen by the interface being called and by the kind byte. As a component
 * factory it builds one of two objects; as a deriver it passes both byte arrays to
 * AesCmac.compute; as a proto parser it turns a serialized AesCmacKey record into key material.
 * Parsing checks the type URL, parses the proto, checks the version, builds parameters from key
 * length, tag size and output prefix, then builds the key from the raw bytes and the id
 * requirement. The serialize, deserialize and key-data methods pass their argument straight to
 * converter classes.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesCmacKeyManager2 implements KeyCreator, ProtoKeyParser, cra, KeyDeriver2, Mac2, KeyManagerProto {
    public final byte kind;

    public AesCmacKeyManager2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object createComponent(ComponentContainer componentContainer) {
        // Kind 0 yields an AesCmacComponent wired with two wrappers of the container's Context
        // plus the ComponentInstance and ComponentResolver; every other kind value yields a
        // ClassFactoryPair for ViewModelBase.
        switch (kind) {
            case 0:
                return new AesCmacComponent(ApplicationContextProvider.of((Context) componentContainer.a(Context.class)), new CallbackAdapter3(ApplicationContextProvider.of((Context) componentContainer.a(Context.class))), (ComponentInstance) componentContainer.a(ComponentInstance.class), (ComponentResolver) componentContainer.a(ComponentResolver.class));
            default:
                return new ClassFactoryPair(ViewModelBase.class, componentContainer.c(RemoteConfigReader.class));
        }
    }

    @Override
    public final byte[] derive(byte[] bArr, byte[] bArr2) throws InvalidKeyException {
        return AesCmac.compute(bArr, bArr2);
    }

    @Override
    public final KeyMaterial parseKey(AppInfo appInfo) throws GeneralSecurityException {
        if (!((String) appInfo.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            // The null return is reached only if ArgumentChecks.fail comes back normally.
            ArgumentChecks.fail("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
            return null;
        }
        try {
            ByteString3 byteString3 = (ByteString3) appInfo.value;
            ParseRegistry registry = ParseRegistry.INSTANCE;
            int defaultValue = ParseConstants.DEFAULT_VALUE;
            AesCmacKeyProto keyProto = AesCmacKeyProto.parseFrom(byteString3, ParseRegistry.INSTANCE);
            // Any nonzero version is rejected before parameters are built, so a version 1 record
            // fails here rather than during key building.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            ParamBuilder builder = new ParamBuilder((byte) 9);
            // Key size comes from the length of the stored key value rather than from a declared
            // size: a 32-byte key value gives 32.
            builder.setKeySize(keyProto.getKeyValue().size());
            builder.setTagSize(keyProto.getParams().getTagSize());
            builder.variant = KeyFormatter.toVariant((KeyFormat) appInfo.outputPrefix);
            CmacParameters parameters = builder.build();
            KeyBuilder2 keyBuilder = new KeyBuilder2();
            keyBuilder.parameters = parameters;
            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
            keyBuilder.keyBytes = new MultiCallbackHolder(ByteStrings.copyFrom(keyBytes), (byte) 12);
            // The id requirement is passed through unchanged and may be null when the
            // serialization carries none.
            keyBuilder.idRequirement = (Integer) appInfo.idRequirement;
            return keyBuilder.build();
        } catch (ew8 | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed", e);
        }
    }

    @Override
    public final DeferrableBase serializeKey(KeyBuilder2 keyBuilder2) throws GeneralSecurityException {
        return ProtoToKey.convert(keyBuilder2);
    }

    @Override
    public final KeyBuilder2 deserializeKey(DeferrableBase deferrableBase) throws GeneralSecurityException {
        return KeyToProto.convert((AesCmacProto) deferrableBase);
    }

    @Override
    public final AppInfo keyDataFromProto(KeyMaterial keyMaterial) throws GeneralSecurityException {
        return KeySerializer.serialize((ProtoKeyContainer) keyMaterial);
    }
}
