/*
 * Converts AES-SIV parameters to and from their serialized proto form, tagged by the AesSivKey
 * type URL. The static block builds four wrapper objects, each pairing either a class or that type
 * URL with an implementation made with the same byte tag. It also builds a read-only map from
 * variant to output prefix. parseParameters checks the URL, decodes the proto and accepts only
 * version 0 with 32, 48 or 64 byte keys, mapping the prefix back through outputPrefixToVariant.
 * serializeParameters goes the other way through the map.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AesSivProtoSerialization {
    public static final ParametersSerializerWrapper keyParser;
    public static final KeyParserWrapper keyTemplate;
    public static final KeySerializerWrapper parametersParser;
    public static final NamedEntry parametersTemplate;
    public static final Map variantPrefixMap;

    static {
        Class<AesSivParameters> cls = AesSivParameters.class;
        KeyCallback attempt = new KeyCallback();
        keyParser = new ParametersSerializerWrapper(cls, attempt);
        KeyParserImpl create = new KeyParserImpl((byte) 3);
        keyTemplate = new KeyParserWrapper("type.googleapis.com/google.crypto.tink.AesSivKey", create);
        Class<AesSivKey> cls2 = AesSivKey.class;
        KeySerializerImpl create2 = new KeySerializerImpl((byte) 3);
        parametersParser = new KeySerializerWrapper(cls2, create2);
        ParametersParserImpl create3 = new ParametersParserImpl((byte) 3);
        parametersTemplate = new NamedEntry("type.googleapis.com/google.crypto.tink.AesSivKey", create3);
        // This map is used only by serializeParameters and has no LEGACY entry, so LEGACY is
        // accepted when parsing but is never produced when serializing.
        HashMap hashMap = new HashMap();
        hashMap.put(OutputPrefixTypeProto.NO_PREFIX, KeyFormat.RAW);
        hashMap.put(OutputPrefixTypeProto.TINK, KeyFormat.TINK);
        hashMap.put(OutputPrefixTypeProto.CRUNCHY, KeyFormat.CRUNCHY);
        variantPrefixMap = Collections.unmodifiableMap(hashMap);
    }

    public static AesSivParameters parseParameters(KeyBuilder2 protoParameters) throws GeneralSecurityException {
        String typeUrl = (String) protoParameters.typeUrl;
        // The type URL must match exactly. On a mismatch, CheckThrows.s is called with the
        // message, and null is returned only if that call comes back.
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            CheckThrows.s("Wrong type URL in call to AesSivParameters.parseParameters: ".concat(String.valueOf(typeUrl)));
            return null;
        }
        try {
            gv8 value = (gv8) protoParameters.value;
            EmptyHolder registry = EmptyHolder.INSTANCE;
            int runtimeValue = cv8.a;
            AesSivParamsProto proto = AesSivParamsProto.parseFrom(value, EmptyHolder.INSTANCE);
            // Only version 0 is accepted; any other version fails with GeneralSecurityException
            // even when the key size is valid.
            if (proto.getVersion() == 0) {
                int keySize = proto.getKeySize();
                // The size is in bytes: 48 passes, while 16 throws
                // InvalidAlgorithmParameterException, which is itself a GeneralSecurityException.
                if (keySize == 32 || keySize == 48 || keySize == 64) {
                    return new AesSivParameters(keySize, outputPrefixToVariant((KeyFormat) protoParameters.outputPrefixType));
                }
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", new Object[]{Integer.valueOf(keySize)}));
            }
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        } catch (ew8 e) {
            throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
        }
    }

    public static OutputPrefixTypeProto outputPrefixToVariant(KeyFormat outputPrefix) throws GeneralSecurityException {
        if (outputPrefix == KeyFormat.RAW) {
            return OutputPrefixTypeProto.NO_PREFIX;
        }
        if (outputPrefix == KeyFormat.TINK) {
            return OutputPrefixTypeProto.TINK;
        }
        // LEGACY and CRUNCHY both become CRUNCHY, so a LEGACY input comes back as CRUNCHY after a
        // serialize round trip.
        if (outputPrefix == KeyFormat.CRUNCHY || outputPrefix == KeyFormat.LEGACY) {
            return OutputPrefixTypeProto.CRUNCHY;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefix)));
    }

    public static KeyBuilder2 serializeParameters(AesSivParameters parameters) throws GeneralSecurityException {
        OutputPrefixTypeProto variant = parameters.variant;
        // Any variant that is not one of the three map keys is rejected before a builder is
        // created.
        if (!variantPrefixMap.containsKey(variant)) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
        }
        KeyFormat outputPrefix = (KeyFormat) variantPrefixMap.get(variant);
        int keySize = parameters.keySizeBytes;
        qv8 builder = AesSivParamsProto.newBuilder();
        builder.c();
        // Only the key size is set on the proto here; the version is not set in this method.
        AesSivParamsProto.setKeySize((AesSivParamsProto) builder.b, keySize);
        // The result holds the same type URL, prefix and proto bytes that parseParameters reads
        // back.
        return KeyBuilder2.create("type.googleapis.com/google.crypto.tink.AesSivKey", outputPrefix, ((AesSivParamsProto) builder.b()).toByteString());
    }
}
