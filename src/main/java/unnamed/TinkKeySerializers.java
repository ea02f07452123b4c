/*
 * Key serialization helpers for the Tink library whose kind picks the key type serializeKey
 * handles: 1 for KMS AEAD keys, 3 for AES-CMAC keys, any other value for HPKE public keys, and the
 * shared INSTANCE is kind 0. parseParameters reads AES-CMAC parameters back from their serialized
 * form and createPrimitive delegates to KeyPrimitives; neither depends on kind. provide returns
 * the calling thread's value from ThreadLocalProvider.current.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.List;

public final class TinkKeySerializers implements KeysetParser, ProtoKeyParser, KeyDeriver, KeyManagerProto {
    public static final TinkKeySerializers INSTANCE = new TinkKeySerializers((byte) 0);
    public final byte kind;

    @Override
    public final AppInfo serializeKey(KeyMaterial keyMaterial) throws GeneralSecurityException {
        switch (this.kind) {
            case 1:
                // The KMS key is stored by its URI only: the URI goes into a KmsKeyFormat, that
                // into a RequestConfig, and the config's bytes are emitted as a REMOTE key with
                // the output prefix of the key's variant and its idRequirement.
                KmsKey kmsKey = (KmsKey) keyMaterial;
                KeyBuilder newBuilder = RequestConfig.newBuilder();
                KeyBuilder formatBuilder = KmsKeyFormat.newBuilder();
                String keyUri = kmsKey.parameters.keyUri;
                // copyOnWrite comes before each direct write to a builder's instance, as the
                // protobuf-lite builder pattern requires, so a message already built is left
                // unchanged.
                formatBuilder.copyOnWrite();
                KmsKeyFormat.setKeyUri((KmsKeyFormat) formatBuilder.instance, keyUri);
                KmsKeyFormat kmsKeyFormat = (KmsKeyFormat) formatBuilder.build();
                newBuilder.copyOnWrite();
                RequestConfig.setConfig((RequestConfig) newBuilder.instance, kmsKeyFormat);
                return AppInfo.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((RequestConfig) newBuilder.build()).toByteString(), KeyMaterialKind.REMOTE, VariantConverter.toOutputPrefix(kmsKey.parameters.variant), kmsKey.idRequirement);
            case 3:
                return AesCmacKeys.serialize((AesCmacKeyValue) keyMaterial);
            default:
                // Default kinds, INSTANCE's 0 among them, serialize an HPKE public key as
                // ASYMMETRIC_PUBLIC material, taking the output prefix from its variant.
                HpkePublicKeyValue publicKey = (HpkePublicKeyValue) keyMaterial;
                return AppInfo.create("type.googleapis.com/google.crypto.tink.HpkePublicKey", KeyDataConverter.toProto(publicKey).toByteString(), KeyMaterialKind.ASYMMETRIC_PUBLIC, KeyDataConverter.toOutputPrefix(publicKey.parameters.variant), publicKey.idRequirement);
        }
    }

    /**
     * Returns the calling thread's current value; kind plays no part.
     */
    @Override
    public final Object provide() {
        List list = Settings2.entries;
        ThreadLocalProvider provider = (ThreadLocalProvider) ProviderRegistry.INSTANCE.holder.provider;
        return (String) ThreadLocalProvider.current.get();
    }

    public TinkKeySerializers(byte b) {
        this.kind = b;
    }

    @Override
    public final Object createPrimitive(KeyMaterial keyMaterial) throws GeneralSecurityException {
        return KeyPrimitives.create((ProtoKeyContainer) keyMaterial);
    }

    /**
     * Only the AesCmacKey type URL is accepted; the value bytes are parsed as the key format, a
     * parse error is rethrown as GeneralSecurityException keeping the cause, and key size, tag
     * size and the variant from the output prefix go into a kind-9 ParametersBuilder.
     */
    @Override
    public final DeferrableBase parseParameters(KeyBuilder2 v) throws GeneralSecurityException {
        String str = (String) v.typeUrl;
        if (!str.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            ErrorHelper.throwIllegalArgument("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ".concat(String.valueOf(str)));
            return null;
        }
        AesCmacKeyBuilder format;
        try {
            ByteString3 value = (ByteString3) v.value;
            EmptyHolder emptyRegistry = EmptyHolder.INSTANCE;
            int runtimeFlags = ProtoRuntime.flags;
            format = AesCmacKeyBuilder.parseFrom(value, EmptyHolder.INSTANCE);
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
        }
        ParametersBuilder builder = new ParametersBuilder((byte) 9);
        builder.setKeySize(format.getKeySize());
        builder.setTagSize(format.getParams().getTagSize());
        builder.variant = OutputPrefixConverter.toVariant((OutputPrefixKind) v.outputPrefix);
        return builder.build();
    }
}
