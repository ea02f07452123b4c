/*
 * Creates a new key for one of many key formats, chosen by the keyTypeId byte fixed at
 * construction. createKey casts the given format to the class its case expects and applies that
 * case's check. It then builds key bytes of the format's size through MultiCallbackHolder.create
 * and hands them, with the format and the optional ID requirement, to a builder or factory. A
 * failed check is reported through ErrorLogger and makes the method return null instead of
 * throwing. A format of the wrong class fails the cast with ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * PrimitiveFactory that can create a key based on a format.
 */
public final class PrimitiveFactory2 {
  /**
   * The field is a byte, so it holds -128 to 127. Values 0 to 22 pick a case, and every other
   * value falls to the default branch.
   */
  public final byte keyTypeId;

  public PrimitiveFactory2(byte keyTypeId) {
    this.keyTypeId = keyTypeId;
  }

  public final KeyMaterial createKey(DeferrableBase keyFormat, Integer idRequirement)
      throws GeneralSecurityException {
    switch (keyTypeId) {
      case 0:
        AesEaxParameters format = (AesEaxParameters) keyFormat;
        ParamBuilder registry = AeadRegistration.defaultBuilder;
        // Cases 0, 2, 3, 4 and 6 ask FipsChecker with 1, and cases 1 and 5 ask with 2. When it
        // answers false, no key is made and null is returned.
        if (!FipsChecker.isAllowed(1)) {
          ErrorLogger.report("Cannot use AES-EAX in FIPS-mode");
          return null;
        }
        ParamBuilder eaxBuilder = new ParamBuilder((byte) 1, false);
        eaxBuilder.payload = format;
        // The byte count comes from the format; for example, keySizeBytes 16 gives 16 bytes of
        // material.
        eaxBuilder.extra = MultiCallbackHolder.create(format.keySizeBytes);
        eaxBuilder.holder = idRequirement;
        return eaxBuilder.buildAesEaxKey();
      case 1:
        AesCtrHmacAeadParams format1 = (AesCtrHmacAeadParams) keyFormat;
        ParamBuilder registry1 = AeadRegistration.defaultBuilder;
        if (!FipsChecker.isAllowed(2)) {
          ErrorLogger.report("Cannot use AES-CTR-HMAC in FIPS-mode");
          return null;
        }
        // KeyParts with tag 19 is used here and in case 7, and both fill it from the same
        // AesCtrHmacAeadParams fields.
        KeyParts ctrHmacParts = new KeyParts((byte) 19);
        ctrHmacParts.params = format1;
        // Two separate materials are made, one sized by aesKeySizeBytes and one by
        // hmacKeySizeBytes, so sizes 16 and 32 give a key holding 16 and 32 bytes.
        ctrHmacParts.keyBytes = MultiCallbackHolder.create(format1.aesKeySizeBytes);
        ctrHmacParts.tagBytes = MultiCallbackHolder.create(format1.hmacKeySizeBytes);
        ctrHmacParts.idRequirement = idRequirement;
        return ctrHmacParts.build();
      case 2:
        XChaCha20Params xChaChaFormat = (XChaCha20Params) keyFormat;
        ParamBuilder registry2 = AeadRegistration.defaultBuilder;
        if (!FipsChecker.isAllowed(1)) {
          ErrorLogger.report("Cannot use ChaCha20Poly1305 in FIPS-mode");
          return null;
        }
        return ChaChaKeyFactory.create(
            xChaChaFormat.variant, MultiCallbackHolder.create(32), idRequirement);
      case 3:
        AesCmacProto xAesGcmFormat = (AesCmacProto) keyFormat;
        ParamBuilder registry3 = AeadRegistration.defaultBuilder;
        if (!FipsChecker.isAllowed(1)) {
          ErrorLogger.report("Cannot use XChaCha20Poly1305 in FIPS-mode");
          return null;
        }
        return XChaChaKeyFactory.create(
            xAesGcmFormat.variant, MultiCallbackHolder.create(32), idRequirement);
      case 4:
        AesGcmSivParams aesGcmFormat = (AesGcmSivParams) keyFormat;
        ParamBuilder registry4 = AeadRegistration.defaultBuilder;
        if (!FipsChecker.isAllowed(1)) {
          ErrorLogger.report("Cannot use XAesGcm in FIPS-mode");
          return null;
        }
        // Here the whole format object is passed along with 32 bytes of material.
        return XAesGcmKeyFactory.create(aesGcmFormat, MultiCallbackHolder.create(32),
            idRequirement);
      case 5:
        AesGcmParameters eaxFormat = (AesGcmParameters) keyFormat;
        ParamBuilder registry5 = AeadRegistration.defaultBuilder;
        if (!FipsChecker.isAllowed(2)) {
          ErrorLogger.report("Cannot use AES-GCM in FIPS-mode");
          return null;
        }
        DispatchHolder gcmHolder = new DispatchHolder();
        gcmHolder.delegate = eaxFormat;
        gcmHolder.material = MultiCallbackHolder.create(eaxFormat.keySizeBytes);
        gcmHolder.provider = idRequirement;
        // DispatchHolder takes the format as delegate, the material, and the ID requirement as
        // provider before buildKey; case 9 fills it the same way.
        return gcmHolder.buildKey();
      case 6:
        AesGcmSivParameters aesEaxFormat = (AesGcmSivParameters) keyFormat;
        ParamBuilder registry6 = AeadRegistration.defaultBuilder;
        if (!FipsChecker.isAllowed(1)) {
          ErrorLogger.report("Cannot use AES-GCM-SIV in FIPS-mode");
          return null;
        }
        // ParamBuilder is created with tag 2 here and with tag 1 in cases 0 and 8, and each tag is
        // paired with its own build method.
        ParamBuilder gcmSivBuilder = new ParamBuilder((byte) 2, false);
        gcmSivBuilder.payload = aesEaxFormat;
        gcmSivBuilder.extra = MultiCallbackHolder.create(aesEaxFormat.keySizeBytes);
        gcmSivBuilder.holder = idRequirement;
        return gcmSivBuilder.buildAesGcmSivKey();
      case 7:
        AesCtrHmacAeadParams eciesKeyFormat = (AesCtrHmacAeadParams) keyFormat;
        PrimitiveConstructor eciesParamsValidator = AesCtrHmacKeyManager.primitiveConstructor;
        // Only 16 or 32 is accepted; for example, 24 is reported and null is returned. The HMAC
        // size is taken as given.
        int keyByteLength = eciesKeyFormat.aesKeySizeBytes;
        if (keyByteLength != 16 && keyByteLength != 32) {
          ErrorLogger.report("AES key size must be 16 or 32 bytes");
          return null;
        } else {
          KeyParts keyParts = new KeyParts((byte) 19);
          keyParts.params = eciesKeyFormat;
          keyParts.idRequirement = idRequirement;
          keyParts.keyBytes = MultiCallbackHolder.create(keyByteLength);
          keyParts.tagBytes = MultiCallbackHolder.create(eciesKeyFormat.hmacKeySizeBytes);
          return keyParts.build();
        }
      case 8:
        AesEaxParameters eciesAeadKeyFormat = (AesEaxParameters) keyFormat;
        PrimitiveConstructor paramsValidator = AesEaxKeyManager.primitiveConstructor;
        int ivSizeBytes = eciesAeadKeyFormat.keySizeBytes;
        // Only a size of 24 is refused here, so 16, 32 and any other size pass on to the builder.
        if (ivSizeBytes == 24) {
          ErrorLogger.report("192 bit AES EAX Parameters are not valid");
          return null;
        } else {
          ParamBuilder aesEaxBuilder = new ParamBuilder((byte) 1, false);
          aesEaxBuilder.payload = eciesAeadKeyFormat;
          aesEaxBuilder.holder = idRequirement;
          aesEaxBuilder.extra =
              MultiCallbackHolder.create(ivSizeBytes);
          return aesEaxBuilder.buildAesEaxKey();
        }
      case 9:
        AesGcmParameters eciesAeadHkdfKeyFormat = (AesGcmParameters) keyFormat;
        PrimitiveConstructor paramsValidator1 = AesGcmKeyManager.primitiveConstructor;
        int ivSizeBytes1 = eciesAeadHkdfKeyFormat.keySizeBytes;
        // Same rule as case 8: 24 is refused, and every other size goes on.
        if (ivSizeBytes1 == 24) {
          ErrorLogger.report("192 bit AES GCM Parameters are not valid");
          return null;
        } else {
          DispatchHolder aesGcmHolder = new DispatchHolder();
          aesGcmHolder.delegate = eciesAeadHkdfKeyFormat;
          aesGcmHolder.provider = idRequirement;
          aesGcmHolder.material =
              MultiCallbackHolder.create(ivSizeBytes1);
          return aesGcmHolder.buildKey();
        }
      // Cases 10 to 15 run no size or FIPS check of their own before building.
      case 10:
        AesGcmSivParameters pc20k = (AesGcmSivParameters) keyFormat;
        PrimitiveConstructor pc20kParamsValidator = AesGcmSivKeyManager.primitiveConstructor;
        ParamBuilder pc20kBuilder = new ParamBuilder((byte) 2, false);
        pc20kBuilder.payload = pc20k;
        pc20kBuilder.holder = idRequirement;
        pc20kBuilder.extra =
            MultiCallbackHolder.create(pc20k.keySizeBytes);
        return pc20kBuilder.buildAesGcmSivKey();
      case 11:
        XChaCha20Params xChaChaKeyFormat = (XChaCha20Params) keyFormat;
        PrimitiveConstructor pc20ParamsValidator = ChaCha20Poly1305KeyManager.primitiveConstructor;
        return ChaChaKeyFactory.create(
            xChaChaKeyFormat.variant, MultiCallbackHolder.create(32), idRequirement);
      case 12:
        KmsAeadParameters xAesGcmKeyFormat = (KmsAeadParameters) keyFormat;
        PrimitiveConstructor xAesGcmKeyFormatValidator = KmsAeadKeyManager.primitiveConstructor;
        // Cases 12 and 13 make no material here; their factories get only the format and the ID
        // requirement.
        return KmsAeadKeyFactory.create(xAesGcmKeyFormat, idRequirement);
      case 13:
        CpParams hmacKeyFormat = (CpParams) keyFormat;
        KeysetPrimitiveHolder hmacKeyFormatValidator = CpKeyManager.primitiveHolder;
        return CpKeyFactory.create(hmacKeyFormat, idRequirement);
      case 14:
        AesGcmSivParams xAesGcmKeyFormat1 = (AesGcmSivParams) keyFormat;
        return XAesGcmKeyFactory.create(xAesGcmKeyFormat1,
            MultiCallbackHolder.create(32), idRequirement);
      case 15:
        AesCmacProto xChaChaKeyFormat1 = (AesCmacProto) keyFormat;
        PrimitiveConstructor xChaChaKeyFormatValidator = XChaCha20Poly1305KeyManager.primitiveConstructor;
        return XChaChaKeyFactory.create(xChaChaKeyFormat1.variant,
            MultiCallbackHolder.create(32), idRequirement);
      case 16:
        AesSivParameters aesSivFormat = (AesSivParameters) keyFormat;
        // Validation runs before any material is made.
        AesSivValidator.validate(aesSivFormat);
        MultiHolder aesSivHolder = new MultiHolder();
        aesSivHolder.delegate = aesSivFormat;
        aesSivHolder.provider = idRequirement;
        aesSivHolder.material = MultiCallbackHolder.create(aesSivFormat.keySizeBytes);
        return aesSivHolder.buildAesSivKey();
      case 17:
        // Cases 17 and 18 share the same EciesKeyFactory call, as do cases 19 and 20 with
        // HybridKeyFactory.
        return EciesKeyFactory.create((EciesParameters) keyFormat, idRequirement);
      case 18:
        return EciesKeyFactory.create((EciesParameters) keyFormat, idRequirement);
      case 19:
        return HybridKeyFactory.create((HybridParameters) keyFormat, idRequirement);
      case 20:
        return HybridKeyFactory.create((HybridParameters) keyFormat, idRequirement);
      case 21:
        LegacyParameters keyTemplate = (LegacyParameters) keyFormat;
        KeyCreationRegistry creationRegistry = KeyCreationRegistry.INSTANCE;
        KeyBuilder2 templateSerialization = keyTemplate.serialization;
        KeyManagerRegistry managerRegistry = KeyManagerRegistry.INSTANCE;
        // The template's serialization holds the type URL in data, the serialized parameters in
        // extra and the output prefix in aux.
        String typeUrl = (String) templateSerialization.data;
        KeysetPrimitiveHolder keyManager = managerRegistry.getKeyManager(typeUrl);
        // Creation stops with a report and null when the registry marks this type URL as not
        // allowing new keys.
        if (!(Boolean) managerRegistry.newKeyAllowed.get(typeUrl)) {
          ErrorLogger.report("Creating new keys is not allowed.");
          return null;
        }
        SerializedValue templateValue = (SerializedValue) templateSerialization.extra;
        // The parameters are re-read under the manager's own type URL with the DEFAULT prefix,
        // then passed to KeyCreationRegistry with a null ID requirement. The caller's
        // idRequirement is applied only to the final serialization.
        KeyBuilder2 managerSerialization =
            KeyBuilder2.create(keyManager.typeUrl, PrefixType.DEFAULT, templateValue);
        SerializationRegistry serializationRegistry = SerializationRegistry.INSTANCE;
        DeferrableBase parameters = serializationRegistry.parseParameters(managerSerialization);
        KeyMaterial newKey = KeyCreationRegistry.INSTANCE.createKey(parameters, null);
        KeyAccess access = KeyAccess.INSTANCE;
        KeySerialization serializedKey =
            ((KeySerializer) serializationRegistry.registryRef.get()).serializeKey(newKey);
        KeyDataBuilder keyDataBuilder = KeyDataProto.newBuilder();
        String serializedTypeUrl = (String) serializedKey.typeUrl;
        // The new key is serialized, and its type URL, value and material type are copied into a
        // KeyDataProto, with copyOnWrite called on the builder before each change.
        keyDataBuilder.copyOnWrite();
        KeyDataProto.setTypeUrl((KeyDataProto) keyDataBuilder.instance, serializedTypeUrl);
        SerializedValue serializedValue = (SerializedValue) serializedKey.value;
        keyDataBuilder.copyOnWrite();
        KeyDataProto.setValue((KeyDataProto) keyDataBuilder.instance, serializedValue);
        int materialType = KeyMaterialTypes.toValue((KeyMaterialType) serializedKey.materialType);
        keyDataBuilder.copyOnWrite();
        KeyDataProto.setKeyMaterialType((KeyDataProto) keyDataBuilder.instance, materialType);
        KeyDataProto keyData = (KeyDataProto) keyDataBuilder.build();
        // The result keeps the template's output prefix from aux and the caller's idRequirement,
        // and LegacyKey wraps it with KeyAccess.INSTANCE.
        KeySerialization legacySerialization = KeySerialization.create(keyData.getTypeUrl(),
            keyData.getValue(), KeyMaterialTypes.fromValue(keyData.getKeyMaterialTypeValue()),
            (PrefixType) templateSerialization.aux, idRequirement);
        return new LegacyKey(legacySerialization, access);
      case 22:
        AesCmacKey aesCmacFormat = (AesCmacKey) keyFormat;
        // Only 32 is accepted, so a 16-byte AesCmacKey format is reported and yields null.
        if (aesCmacFormat.keySizeBytes != 32) {
          ErrorLogger.report("AesCmacKey size wrong, must be 32 bytes");
          return null;
        }
        KeyBuilder2 cmacBuilder = new KeyBuilder2();
        cmacBuilder.extra = aesCmacFormat;
        cmacBuilder.data = MultiCallbackHolder.create(aesCmacFormat.keySizeBytes);
        cmacBuilder.aux = idRequirement;
        return cmacBuilder.build();
      default:
        // Reached for every keyTypeId outside 0 to 22, including negative ones. The format must
        // then be KmsEnvelopeParams, and the key comes from buildHmacKey.
        KmsEnvelopeParams kmsEnvelopeAeadKeyFormat = (KmsEnvelopeParams) keyFormat;
        PrimitiveConstructor kmsEnvelopeAeadKeyFormatValidator = KmsEnvelopeKeyManager.primitiveConstructor;
        MultiHolder hmacHolder = new MultiHolder();
        hmacHolder.delegate = kmsEnvelopeAeadKeyFormat;
        hmacHolder.material = MultiCallbackHolder.create(kmsEnvelopeAeadKeyFormat.keySizeBytes);
        hmacHolder.provider = idRequirement;
        return hmacHolder.buildHmacKey();
    }
  }
}
