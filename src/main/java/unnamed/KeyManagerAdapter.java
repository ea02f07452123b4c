/*
 * Adapts one object to several key-manager roles, with the byte kind choosing how serialized key
 * parameters are parsed. Kind 1 parses a KMS AEAD key format into a key URI plus output-prefix
 * variant, kind 3 delegates to AesCmacKeyManager, and any other kind delegates to
 * KeyDataConverter. createPrimitive always delegates to PrimitiveFactory3, and serializeKey always
 * builds an AES-CMAC key format no matter the kind.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyManagerAdapter implements KeyManager, KeyManagerProto, KeyParser, KeySerializer, KeyCreator {
    public final byte kind;

    public KeyManagerAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final KeyMaterial createPrimitive(AppInfo key) throws GeneralSecurityException {
        return PrimitiveFactory3.create(key);
    }

    @Override
    public final void logWarning(String tag, String message) {
    }

    @Override
    public final DeferrableBase parseKeyFormat(KeyBuilder2 serialization) throws GeneralSecurityException {
        switch (this.kind) {
            case 1: {
                KmsAeadParameters parameters;
                String typeUrl = (String) serialization.typeUrl;
                // Only the KMS AEAD key type URL is parsed; any other URL goes to
                // Preconditions.fail instead.
                if (typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    KmsAeadKeyFormat keyFormat;
                    try {
                        ByteString3 value = (ByteString3) serialization.value;
                        EmptyHolder registry = EmptyHolder.INSTANCE;
                        int version = ProtoVersion.CURRENT;
                        // Protobuf parse errors are rethrown as GeneralSecurityException with the
                        // original exception as the cause.
                        keyFormat = KmsAeadKeyFormat.parseFrom(value, EmptyHolder.INSTANCE);
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
                    }

                    String keyUri = keyFormat.getKeyUri();
                    KeyFormat outputPrefixType = (KeyFormat) serialization.outputPrefixType;
                    KeyPrefix variant;
                    // TINK maps to the TINK variant and RAW to NO_PREFIX; any other prefix type,
                    // including null, throws, and the message then ends in the value, such as
                    // "null".
                    if (outputPrefixType == KeyFormat.TINK) {
                        variant = KeyPrefix.TINK;
                    } else if (outputPrefixType == KeyFormat.RAW) {
                        variant = KeyPrefix.NO_PREFIX;
                    } else {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                                .concat(String.valueOf(outputPrefixType)));
                    }

                    parameters = new KmsAeadParameters(keyUri, variant);
                } else {
                    Preconditions.fail("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: "
                            .concat(String.valueOf(typeUrl)));
                    parameters = null;
                }

                return parameters;
            }
            case 3:
                return AesCmacKeyManager.parseParameters(serialization);
            default:
                return KeyDataConverter.parseParameters(serialization);
        }
    }

    @Override
    public final KeyBuilder2 serializeKey(DeferrableBase parameters) throws GeneralSecurityException {
        // The cast means parameters must be an AesCmacKey, whatever kind this adapter has;
        // anything else throws ClassCastException.
        AesCmacKey key = (AesCmacKey) parameters;
        KeyFormat outputPrefixType = KeyFormatter.toOutputPrefixType(key.variant);
        KeyBuilder keyFormatBuilder = AesCmacKeyBuilder.newBuilder();
        KeyBuilder paramsBuilder = AesCmacParamsBuilder.newBuilder();
        int tagSize = key.tagSize;
        // copyOnWrite runs before each setter so the builder edits its own copy of the message
        // rather than one it may share with an earlier build.
        paramsBuilder.copyOnWrite();
        AesCmacParamsBuilder.setTagSize((AesCmacParamsBuilder) paramsBuilder.instance, tagSize);

        // The params message is built first because the key format stores it as a finished
        // message.
        AesCmacParamsBuilder params = (AesCmacParamsBuilder) paramsBuilder.build();
        keyFormatBuilder.copyOnWrite();
        AesCmacKeyBuilder.setParams((AesCmacKeyBuilder) keyFormatBuilder.instance, params);
        int keySize = key.keySize;
        keyFormatBuilder.copyOnWrite();
        AesCmacKeyBuilder.setKeySize((AesCmacKeyBuilder) keyFormatBuilder.instance, keySize);

        AesCmacKeyBuilder keyFormat = (AesCmacKeyBuilder) keyFormatBuilder.build();
        String typeUrl = "type.googleapis.com/google.crypto.tink.AesCmacKey";
        // The result pairs the AES-CMAC type URL and the converted prefix type with the serialized
        // key format bytes.
        return KeyBuilder2.create(typeUrl, outputPrefixType, keyFormat.toByteString());
    }
}
