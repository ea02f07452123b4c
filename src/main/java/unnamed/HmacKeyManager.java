/*
 * Groups key-handling callbacks that each delegate to a single helper, plus createKeyData, which
 * turns an HMAC key object into serialized key data. createKeyData builds the parameter message
 * from tag size and hash type, nests it in the key message with a copy of the secret bytes, then
 * wraps the serialized key with its type URL, symmetric material type, output prefix and id
 * requirement. A shared INSTANCE is provided.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.List;

public final class HmacKeyManager implements KeysetParser, KeyManagerProto, KeyCreator, KeyDeriver, ValueSupplier, ProtoKeyParser {
    @Override
    public final Object apply(Object object) {
        // Returns the same array unchanged; any input that is not a byte array throws
        // ClassCastException.
        return (byte[]) object;
    }


    @Override
    public final DeferrableBase getPrimitive(ParametersData serialization) throws GeneralSecurityException {
        return ParametersParser.parse(serialization);
    }

    @Override
    public final ParametersData getKeyFormat(DeferrableBase parameters) throws GeneralSecurityException {
        return AesSivProtoSerialization.serializeParameters((AesSivParameters) parameters);
    }

    @Override
    public final Object deriveKey(KeyMaterial key) throws GeneralSecurityException {
        return PrimitiveFactory.create((SymmetricKey) key);
    }

    @Override
    public final AppInfo createKeyData(KeyMaterial keyFormat) throws GeneralSecurityException {
        HmacKeyData hmacKeyFormat = (HmacKeyData) keyFormat;
        KeyBuilder builder = DetailsMessage.newBuilder();

        HmacSettings hmacParams = hmacKeyFormat.parameters;
        KeyBuilder paramsBuilder = HmacParams.newBuilder();
        int keySize = hmacParams.tagSize;
        // Each setter is preceded by copyOnWrite, so the builder mutates its own instance before a
        // field is written.
        paramsBuilder.copyOnWrite();
        HmacParams.setTagSize((HmacParams) paramsBuilder.instance, keySize);
        HashTypeProto hashType = (HashTypeProto) HmacConversions.HASH_TYPES.toProto(hmacParams.hashType);
        paramsBuilder.copyOnWrite();
        HmacParams.setHash((HmacParams) paramsBuilder.instance, hashType);
        HmacParams hmacKeyParams = (HmacParams) paramsBuilder.build();

        builder.copyOnWrite();
        DetailsMessage.setParams((DetailsMessage) builder.instance, hmacKeyParams);
        byte[] byteValue = ((ByteStrings) hmacKeyFormat.secret.data).toByteArray();
        ByteStringValue byteString = ByteString3.copyFrom(byteValue, 0, byteValue.length);
        builder.copyOnWrite();
        DetailsMessage.setKeyValue((DetailsMessage) builder.instance, byteString);
        DetailsMessage hmacKey2 = (DetailsMessage) builder.build();
        return AppInfo.create("type.googleapis.com/google.crypto.tink.HmacKey", hmacKey2.toByteString(), KeyTemplate.SYMMETRIC, HmacConversions.toOutputPrefix(hmacParams.variant), hmacKeyFormat.idRequirement);
    }

    @Override
    public final Object getMaxEventsPerDay() {
        List list = Settings2.ALL_FLAGS;
        UploadConfig.INSTANCE.get();
        // Reads the daily event limit flag, defaulting to 100000, and narrows the long to an int.
        return (int) ((Long) MeasurementFlags.FACTORY.createLong(76, "measurement.upload.max_events_per_day", 100000L).get()).longValue();
    }

    public static final HmacKeyManager INSTANCE = new HmacKeyManager();
}
