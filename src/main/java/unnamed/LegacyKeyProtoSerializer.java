/*
 * Bundles several key-handling roles in one class, and keyType decides which path parseKey takes.
 * Type 1 parses a KmsAeadKey proto into a KmsKey, checking its version and output prefix. Type 3
 * and every other value hand off to separate parsers. serializeKey goes the other way: it builds
 * params and key protos from a CmacKey and wraps them as an AesCmacKey serialization.
 * constructPrimitive and serializeParameters pass straight to helper factories.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class LegacyKeyProtoSerializer
    implements Mac2,
        SerializationParser,
        KeyAccessor,
        KeyFactory2,
        ProtoKeyParser {

  /**
   * Selects the parse path: 1 goes to the inline KMS AEAD parser, 3 to AlternateKeyParser, and any
   * other value to DefaultKeyParser.
   */
  public final byte keyType;

  @Override
  public final Object constructPrimitive(CryptoKey key) throws GeneralSecurityException {
    return PrimitiveFactory.create((PrimitiveKey) key);
  }

  public LegacyKeyProtoSerializer(byte keyType) {
    this.keyType = keyType;
  }

  @Override
  public final CryptoKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
    switch (keyType) {
      case 1:
        {
          KmsKey key;
          // Only this exact type URL is parsed. Any other URL goes to Failures.raise, and the
          // method returns null if that call returns.
          if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            try {
              ProtoBytes value = (ProtoBytes) serialization.value;
              ProtoExtensions registry = ProtoExtensions.EMPTY;
              int runtimeValue = ProtoDefaults.value;
              KmsAeadKeyProto protoKey = KmsAeadKeyProto.parseFrom(value, ProtoExtensions.EMPTY);
              // Only version 0 is accepted; for example, a stored version of 1 throws.
              if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got "
                    .concat(String.valueOf(protoKey)));
              }
              String keyUri = protoKey.getParams().getKeyUri();
              PrefixKind prefix = (PrefixKind) serialization.outputPrefixType;
              KmsKeyVariant variant;
              // Maps the prefix kind: RAW becomes NO_PREFIX and TINK becomes TINK. Any other
              // prefix kind is rejected.
              if (prefix == PrefixKind.RAW) {
                variant = KmsKeyVariant.NO_PREFIX;
              } else {
                if (prefix != PrefixKind.TINK) {
                  throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                      .concat(String.valueOf(prefix)));
                }
                variant = KmsKeyVariant.TINK;
              }
              // The serialization's idRequirement is passed through unchanged.
              key = KmsKey.create(new KmsKeyParameters(keyUri, variant), (Integer) serialization.idRequirement);
            } catch (ProtoParseException e) {
              // Malformed proto bytes surface as GeneralSecurityException, keeping the parse error
              // as its cause.
              throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
            }
          } else {
            Failures.raise("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
            key = null;
          }
          return key;
        }
      case 3:
        return AlternateKeyParser.parse(serialization);
      default:
        return DefaultKeyParser.parse(serialization);
    }
  }

  @Override
  public final ParametersSerialization serializeParameters(KeyParameters parameters)
      throws GeneralSecurityException {
    return ParametersConverter.serialize((ConvertibleParameters) parameters);
  }

  @Override
  public final KeySerialization serializeKey(CryptoKey key) throws GeneralSecurityException {
    CmacKey cmacKey = (CmacKey) key;
    MessageBuilder builder = CmacKeyProto.newBuilder();
    CmacParameters parameters = cmacKey.parameters;

    MessageBuilder paramsBuilder = CmacParamsProto.newBuilder();
    int tagSize = parameters.tagSize;
    // Each direct write to builder.instance comes after copyOnWrite on that same builder.
    paramsBuilder.copyOnWrite();
    CmacParamsProto.setTagSize((CmacParamsProto) paramsBuilder.instance, tagSize);
    CmacParamsProto params = (CmacParamsProto) paramsBuilder.build();
    builder.copyOnWrite();
    CmacKeyProto.setParams((CmacKeyProto) builder.instance, params);

    // The key bytes are copied out to an array, then copied again whole (offset 0, full length)
    // into proto bytes.
    byte[] arr = ((ByteSequence) cmacKey.keyBytes.bytes).toByteArray();
    ProtoLiteralBytes s = ProtoBytes.copyFrom(arr, 0, arr.length);
    builder.copyOnWrite();
    CmacKeyProto.setKeyValue((CmacKeyProto) builder.instance, s);

    // The output prefix is derived from the parameters' variant, and the key's idRequirement is
    // passed as is.
    return KeySerialization.create("type.googleapis.com/google.crypto.tink.AesCmacKey",
        ((CmacKeyProto) builder.build()).toByteString(),
        KeyMaterialKind.SYMMETRIC,
        VariantConverter.toOutputPrefix(cmacKey.parameters.variant),
        cmacKey.idRequirement);
  }

  @Override
  public final Object createComponent(ComponentContainer container) {
    Object shared = ComponentInstance.SHARED;
    RequiredComponent required = (RequiredComponent) container.get(RequiredComponent.class);
    StartupHooks.run();
    return new ComponentInstance((byte) 0);
  }
}
