/*
 * Converts AES-CTR-HMAC AEAD keys and parameters to and from nested protobuf messages, and also
 * reduces rows from several SQL databases to progress figures. The static block builds four
 * serializer and parser wrappers. The serializers are keyed by the parameter or key class, and the
 * parsers by the shared type URL string. serializeKey and serializeParameters each build an
 * AES-CTR part and an HMAC part, sharing serializeHmacParams and toProtoVariant; parseKey and
 * parseParameters reverse this through toInternalHashType and toInternalVariant. Among the
 * progress methods, averageProgressForLanguage averages subtopicProgressRatio over child media
 * rows, and subtopicProgressRatio divides totalTopicProgress by a media count.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.security.GeneralSecurityException;

public abstract class AesCtrHmacAeadProtoSerialization {
    public static final ParametersSerializerWrapper parametersSerializer;
    public static final ParametersParserWrapper parametersParser;
    public static final KeySerializerWrapper keySerializer;
    public static final KeyParserWrapper keyParser;

    static {
        Class<AesCtrHmacAeadParams> cls = AesCtrHmacAeadParams.class;
        // Each wrapper gets its own function object built with the byte tag 1.
        ParamsSerializerFn paramsSerializerFn = new ParamsSerializerFn((byte) 1);
        parametersSerializer = new ParametersSerializerWrapper(cls, paramsSerializerFn);
        ParamsParserFn paramsParserFn = new ParamsParserFn((byte) 1);
        // Input is matched by type URL, so this string must equal the one that serializeKey and
        // serializeParameters write.
        parametersParser = new ParametersParserWrapper("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", paramsParserFn);
        Class<AesCtrHmacKeyData> keyCls = AesCtrHmacKeyData.class;
        KeySerializerFn keySerializerFn = new KeySerializerFn((byte) 1);
        keySerializer = new KeySerializerWrapper(keyCls, keySerializerFn);
        KeyParserFn keyParserFn = new KeyParserFn((byte) 1);
        keyParser = new KeyParserWrapper("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", keyParserFn);
    }

    public static float averageProgressForLanguage(Context context, int languageId) {
        // Selects the children of the TypeID 5 rows for this language that have InfoN1 = 2; each
        // child id is passed on as the topicId of subtopicProgressRatio.
        Cursor cursor = MediaDatabase.getInstance(context).query("Select MediaId from Media where ParentMediaID in (Select MediaID from Media where TypeID = 5 and LanguageID = " + languageId + " and InfoN1 = 2)");
        float count = 0.0f;
        float total = 0.0f;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // The divisor is the row count, so every child counts equally, including ones
                // whose ratio is 0.
                count = cursor.getCount();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    total += subtopicProgressRatio(languageId, context, cursor.getInt(0));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        // A null cursor or zero rows gives 0 instead of a division by zero; for example, ratios
        // 0.5, 1.0 and 0 over 3 rows give 1.5 / 3 = 0.5.
        return count == 0.0f ? 0.0f : total / count;
    }

    public static float totalTopicProgress(Context context, int languageId, int topicId, int subtopicId) {
        SqlDatabase database = DatabaseProvider.getInstance(context);
        StringBuilder query = new StringBuilder("SELECT SUM(p) FROM (select max(Progress) as p from progressAbc WHERE languageID = ").append(languageId).append(" and TopicID = ").append(topicId);
        // With subtopicId -1 no subtopic filter is added, so every subtopic of the topic is
        // summed.
        query.append(subtopicId != -1 ? StringUtils2.concat(subtopicId, " and SubtopicID = ") : "");
        // Grouping by SubtopicID makes each subtopic add only its highest Progress; for example,
        // rows 30 and 60 for one subtopic and 40 for another sum to 60 + 40 = 100.
        query.append(" group by SubtopicID) as a");
        Cursor cursor = database.query(query.toString());
        float progress = 0.0f;
        if (cursor != null) {
            // A closed database or an empty result leaves the result at 0.
            if (database.isDatabaseOpen() && cursor.getCount() > 0) {
                cursor.moveToFirst();
                progress = cursor.getFloat(0);
            }
            cursor.close();
        }
        return progress;
    }

    public static float subtopicProgressRatio(int languageId, Context context, int topicId) {
        float totalTopicProgress = totalTopicProgress(context, languageId, topicId, -1);
        Cursor cursor = MediaDatabase.getInstance(context).query(ChallengeKeyBuilder.concat(languageId, topicId, "Select count() from Media where LanguageID = ", " and TypeID = 9 and ParentMediaID = ", " order by OrderID ASC"));
        // Starts at 1 so that a null cursor returns the total undivided.
        float count = 1.0f;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getFloat(0);
            }
            cursor.close();
        }
        // For example, a topic total of 150 over 3 matching media rows gives 50; a count of 0
        // returns 0.
        return count == 0.0f ? 0.0f : totalTopicProgress / count;
    }

    public static float[] loadDashboardProgress(Context context, int courseId, int appId, int topicId, int subtopicId) {
        // Slots 0, 1 and 2 hold the progress of row types 0, 1 and 2; rows of any other type are
        // ignored, and missing types stay 0.
        float[] progress = new float[3];
        try {
            SqlDatabase database = DashboardDatabaseFactory.getInstance(context);
            Cursor cursor = database.query("Select type, progress from dashboardProgress where courseId = " + courseId + " and appId = " + appId + " and topicId = " + topicId + " and subtopicId = " + subtopicId + " order by type");
            if (cursor != null) {
                try {
                if (database.isDatabaseOpen() && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // If several rows share a type, the last one read overwrites the slot.
                        if (cursor.getInt(0) == 0) {
                            progress[0] = cursor.getFloat(1);
                        }
                        if (cursor.getInt(0) == 1) {
                            progress[1] = cursor.getFloat(1);
                        }
                        if (cursor.getInt(0) == 2) {
                            progress[2] = cursor.getFloat(1);
                        }
                        cursor.moveToNext();
                    }
                }
                } finally {
                    // The finally block closes the cursor even when reading throws.
                    cursor.close();
                }
            }
        } catch (IllegalStateException ignored) {
        }
        // A NaN from a stored value is replaced by 0 before returning; an IllegalStateException
        // caught above leaves whatever slots were already filled.
        for (int index = 0; index < 3; index++) {
            progress[index] = Double.isNaN(progress[index]) ? 0.0f : progress[index];
        }
        return progress;
    }

    public static float[] loadTopicAverageProgress(Context context, int courseId, int appId, int topicId) {
        float[] progress = new float[3];
        try {
            SqlDatabase database = DashboardDatabaseFactory.getInstance(context);
            // Averages progress per type over all subtopic rows of the topic, so no subtopic
            // filter is applied here.
            Cursor cursor = database.query("Select type, sum(progress)/ count()  from dashboardProgress where courseId = " + courseId + " and appId = " + appId + " and topicId = " + topicId + " group by type");
            if (cursor != null) {
                try {
                if (database.isDatabaseOpen() && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        if (cursor.getInt(0) == 0) {
                            progress[0] = cursor.getFloat(1);
                        }
                        if (cursor.getInt(0) == 1) {
                            progress[1] = cursor.getFloat(1);
                        }
                        if (cursor.getInt(0) == 2) {
                            progress[2] = cursor.getFloat(1);
                        }
                        cursor.moveToNext();
                    }
                }
                } finally {
                    cursor.close();
                }
            }
        } catch (IllegalStateException ignored) {
        }
        for (int index = 0; index < 3; index++) {
            progress[index] = Double.isNaN(progress[index]) ? 0.0f : progress[index];
        }
        return progress;
    }

    /**
     * Builds the AES-CTR key (IV size plus primary key bytes) and the HMAC key (hash parameters
     * plus secondary key bytes) as two sub-messages of one wrapper. Their serialized bytes are
     * returned with the type URL, SYMMETRIC, the output prefix of the variant, and key.code.
     */
    public static AnalyticsHolder serializeKey(AesCtrHmacKeyData key) throws GeneralSecurityException {
        MessageBuilder keyBuilder = ProtoWrapperMessage.newBuilder();
        MessageBuilder aesCtrKeyBuilder = HeaderMessage.newBuilder();
        MessageBuilder aesCtrParamsBuilder = AesCtrParamsMessage.newBuilder();
        int ivSize = key.source.ivSize;
        // Every direct write to a builder's message here is preceded by copyOnWrite; keep that
        // pairing when adding fields.
        aesCtrParamsBuilder.copyOnWrite();
        AesCtrParamsMessage.setIvSize((AesCtrParamsMessage) aesCtrParamsBuilder.message, ivSize);
        AesCtrParamsMessage aesCtrParams = (AesCtrParamsMessage) aesCtrParamsBuilder.build();
        aesCtrKeyBuilder.copyOnWrite();
        HeaderMessage.setParams((HeaderMessage) aesCtrKeyBuilder.message, aesCtrParams);
        // The primary value supplies the AES key bytes and the secondary value supplies the HMAC
        // key bytes; parseKey reads them back in the same roles.
        byte[] aesKeyBytes = ((KeyMaterial) key.primary.value).getBytes();
        ByteString aesKeyValue = ByteString.copyFrom(aesKeyBytes, 0, aesKeyBytes.length);
        aesCtrKeyBuilder.copyOnWrite();
        HeaderMessage.setKeyValue((HeaderMessage) aesCtrKeyBuilder.message, aesKeyValue);
        HeaderMessage aesCtrKey = (HeaderMessage) aesCtrKeyBuilder.build();
        keyBuilder.copyOnWrite();
        ProtoWrapperMessage.setHeader((ProtoWrapperMessage) keyBuilder.message, aesCtrKey);
        MessageBuilder hmacKeyBuilder = DetailsMessage.newBuilder();
        AesCtrHmacAeadParams parameters = key.source;
        HmacParamsMessage hmacParams = serializeHmacParams(parameters);
        hmacKeyBuilder.copyOnWrite();
        DetailsMessage.setConfig((DetailsMessage) hmacKeyBuilder.message, hmacParams);
        byte[] hmacKeyBytes = ((KeyMaterial) key.secondary.value).getBytes();
        ByteString hmacKeyValue = ByteString.copyFrom(hmacKeyBytes, 0, hmacKeyBytes.length);
        hmacKeyBuilder.copyOnWrite();
        DetailsMessage.setKeyValue((DetailsMessage) hmacKeyBuilder.message, hmacKeyValue);
        DetailsMessage hmacKey = (DetailsMessage) hmacKeyBuilder.build();
        keyBuilder.copyOnWrite();
        ProtoWrapperMessage.setDetails((ProtoWrapperMessage) keyBuilder.message, hmacKey);
        return AnalyticsHolder.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", ((ProtoWrapperMessage) keyBuilder.build()).getValue(), SubscriptionParamsBuilder.SYMMETRIC, toProtoVariant(parameters.variant), key.code);
    }

    public static ParametersData serializeParameters(AesCtrHmacAeadParams parameters) throws GeneralSecurityException {
        // Converting the variant first makes an unsupported variant throw before any message is
        // built.
        OutputPrefixType protoVariant = toProtoVariant(parameters.variant);
        MessageBuilder formatBuilder = ParametersMessage.newBuilder();
        MessageBuilder aesCtrKeyFormatBuilder = AesCtrKeyFormatMessage.newBuilder();
        MessageBuilder aesCtrParamsBuilder = AesCtrParamsMessage.newBuilder();
        int ivSize = parameters.ivSize;
        aesCtrParamsBuilder.copyOnWrite();
        AesCtrParamsMessage.setIvSize((AesCtrParamsMessage) aesCtrParamsBuilder.message, ivSize);
        AesCtrParamsMessage aesCtrParams = (AesCtrParamsMessage) aesCtrParamsBuilder.build();
        aesCtrKeyFormatBuilder.copyOnWrite();
        AesCtrKeyFormatMessage.setParams((AesCtrKeyFormatMessage) aesCtrKeyFormatBuilder.message, aesCtrParams);
        int aesKeySize = parameters.aesKeySize;
        aesCtrKeyFormatBuilder.copyOnWrite();
        // The AES format stores a key size, not key bytes; the HMAC key size is stored through
        // setWidth below.
        AesCtrKeyFormatMessage.setKeySize((AesCtrKeyFormatMessage) aesCtrKeyFormatBuilder.message, aesKeySize);
        AesCtrKeyFormatMessage aesCtrKeyFormat = (AesCtrKeyFormatMessage) aesCtrKeyFormatBuilder.build();
        formatBuilder.copyOnWrite();
        ParametersMessage.setConfig((ParametersMessage) formatBuilder.message, aesCtrKeyFormat);
        MessageBuilder hmacKeyFormatBuilder = SizeMessage.newBuilder();
        HmacParamsMessage hmacParams = serializeHmacParams(parameters);
        int hmacKeySize = parameters.hmacKeySize;
        hmacKeyFormatBuilder.copyOnWrite();
        SizeMessage.setConfig((SizeMessage) hmacKeyFormatBuilder.message, hmacParams);
        hmacKeyFormatBuilder.copyOnWrite();
        SizeMessage.setWidth((SizeMessage) hmacKeyFormatBuilder.message, hmacKeySize);
        SizeMessage hmacKeyFormat = (SizeMessage) hmacKeyFormatBuilder.build();
        formatBuilder.copyOnWrite();
        ParametersMessage.setPolicy((ParametersMessage) formatBuilder.message, hmacKeyFormat);
        return ParametersData.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", protoVariant, ((ParametersMessage) formatBuilder.build()).getValue());
    }

    /**
     * Only the wrapper, the AES-CTR header and the HMAC details at version 0 are accepted. A
     * protobuf parse failure is logged and returns null, unlike parseParameters, which throws.
     */
    public static AesCtrHmacKeyData parseKey(AnalyticsHolder serialization) throws GeneralSecurityException {
        if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            try {
                ByteString value = (ByteString) serialization.value;
                ProtoExtensionRegistry registry = ProtoExtensionRegistry.EMPTY;
                int protoVersion = ProtoVersion.value;
                ProtoWrapperMessage parsed = ProtoWrapperMessage.parseFrom(value, ProtoExtensionRegistry.EMPTY);
                if (parsed.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                if (parsed.getHeader().getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                }
                if (parsed.getDetails().getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                }
                GoogleApiHelper parametersBuilder = new GoogleApiHelper((byte) 18);
                // Key sizes are taken from the actual lengths of the stored key bytes; for
                // example, a 32-byte AES value sets aesKeySize to 32.
                parametersBuilder.setAesKeySize(parsed.getHeader().getKeyValue().size());
                parametersBuilder.setHmacKeySize(parsed.getDetails().getKeyValue().size());
                parametersBuilder.setIvSize(parsed.getHeader().getParams().getIvSize());
                parametersBuilder.setTagSize(parsed.getDetails().getConfig().getTagSize());
                parametersBuilder.hashType = toInternalHashType(parsed.getDetails().getConfig().getHash());
                parametersBuilder.variant = toInternalVariant((OutputPrefixType) serialization.variant);
                AesCtrHmacAeadParams parameters = parametersBuilder.build();
                KeyBuilder keyBuilder = new KeyBuilder((byte) 19);
                keyBuilder.parameters = parameters;
                byte[] aesKeyBytes = parsed.getHeader().getKeyValue().toByteArray();
                keyBuilder.primary = new SecretValue(KeyMaterial.fromBytes(aesKeyBytes), (byte) 12);
                byte[] hmacKeyBytes = parsed.getDetails().getKeyValue().toByteArray();
                keyBuilder.secondary = new SecretValue(KeyMaterial.fromBytes(hmacKeyBytes), (byte) 12);
                // The ID requirement comes from the serialization, not from the protobuf bytes.
                keyBuilder.idRequirement = (Integer) serialization.idRequirement;
                return keyBuilder.build();
            } catch (InvalidProtocolBufferException e) {
                Log2.error("Parsing AesCtrHmacAeadKey failed");
                return null;
            }
        }
        // A wrong type URL goes to Preconditions.fail; the null after it is reached only if that
        // call returns.
        Preconditions.fail("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        return null;
    }

    public static AesCtrHmacAeadParams parseParameters(ParametersData serialization) throws GeneralSecurityException {
        String typeUrl = (String) serialization.typeUrl;
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            ParametersMessage format;
            try {
                ByteString value = (ByteString) serialization.value;
                ProtoExtensionRegistry registry = ProtoExtensionRegistry.EMPTY;
                int protoVersion = ProtoVersion.value;
                // A malformed payload is rethrown as a GeneralSecurityException that keeps the
                // cause.
                format = ParametersMessage.parseFrom(value, ProtoExtensionRegistry.EMPTY);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
            }
            // Only the version of the HMAC format is checked; a non-zero version is logged and
            // yields null.
            if (format.getPolicy().getVersion() == 0) {
                GoogleApiHelper parametersBuilder = new GoogleApiHelper((byte) 18);
                parametersBuilder.setAesKeySize(format.getConfig().getKeySize());
                parametersBuilder.setHmacKeySize(format.getPolicy().getWidth());
                parametersBuilder.setIvSize(format.getConfig().getParams().getIvSize());
                parametersBuilder.setTagSize(format.getPolicy().getConfig().getTagSize());
                parametersBuilder.hashType = toInternalHashType(format.getPolicy().getConfig().getHash());
                parametersBuilder.variant = toInternalVariant((OutputPrefixType) serialization.variant);
                return parametersBuilder.build();
            }
            Log2.error("Only version 0 keys are accepted");
            return null;
        }
        Preconditions.fail("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
        return null;
    }

    /**
     * Maps NO_PREFIX to RAW; any other unlisted variant throws.
     */
    public static OutputPrefixType toProtoVariant(AeadVariant variant) throws GeneralSecurityException {
        if (variant == AeadVariant.TINK) {
            return OutputPrefixType.TINK;
        }
        if (variant == AeadVariant.CRUNCHY) {
            return OutputPrefixType.CRUNCHY;
        }
        if (variant == AeadVariant.NO_PREFIX) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
    }

    public static HashType toInternalHashType(HashTypeProto hashTypeProto) {
        try {
            // The mapping uses the ordinal, so it depends on the declaration order of
            // HashTypeProto; reordering its constants changes the result.
            int ordinal = hashTypeProto.ordinal();
            if (ordinal == 1) {
                return HashType.SHA1;
            }
            if (ordinal == 2) {
                return HashType.SHA384;
            }
            if (ordinal == 3) {
                return HashType.SHA256;
            }
            if (ordinal == 4) {
                return HashType.SHA512;
            }
            if (ordinal == 5) {
                return HashType.SHA224;
            }
            // Ordinal 0 and any other unmapped constant throw with the enum's value; UNRECOGNIZED
            // goes to ProtoEnumErrors instead.
            if (hashTypeProto != HashTypeProto.UNRECOGNIZED) {
                throw new GeneralSecurityException(StringUtils2.concat(hashTypeProto.value, "Unable to parse HashType: "));
            }
            ProtoEnumErrors.throwUnrecognized();
            throw null;
        } catch (Throwable thrown) {
            // Passing through rethrow lets the checked GeneralSecurityException escape a method
            // that does not declare it.
            throw rethrow(thrown);
        }
    }

    public static AeadVariant toInternalVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        if (outputPrefixType == OutputPrefixType.TINK) {
            return AeadVariant.TINK;
        }
        // LEGACY and CRUNCHY both become CRUNCHY, so a LEGACY key is written back as CRUNCHY by
        // toProtoVariant.
        if (outputPrefixType == OutputPrefixType.CRUNCHY || outputPrefixType == OutputPrefixType.LEGACY) {
            return AeadVariant.CRUNCHY;
        }
        if (outputPrefixType == OutputPrefixType.RAW) {
            return AeadVariant.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
    }

    public static HmacParamsMessage serializeHmacParams(AesCtrHmacAeadParams parameters) throws GeneralSecurityException {
        HashTypeProto hashTypeProto;
        MessageBuilder builder = HmacParamsMessage.newBuilder();
        int tagSize = parameters.tagSize;
        builder.copyOnWrite();
        HmacParamsMessage.setTagSize((HmacParamsMessage) builder.message, tagSize);
        HashType hashType = parameters.hashType;
        // Any hash type not listed here throws, so a new HashType needs a branch both here and in
        // toInternalHashType.
        if (hashType.equals(HashType.SHA1)) {
            hashTypeProto = HashTypeProto.SHA1;
        } else if (hashType == HashType.SHA224) {
            hashTypeProto = HashTypeProto.SHA224;
        } else if (hashType == HashType.SHA256) {
            hashTypeProto = HashTypeProto.SHA256;
        } else if (hashType == HashType.SHA384) {
            hashTypeProto = HashTypeProto.SHA384;
        } else if (hashType == HashType.SHA512) {
            hashTypeProto = HashTypeProto.SHA512;
        } else {
            throw new GeneralSecurityException("Unable to serialize HashType ".concat(String.valueOf(hashType)));
        }
        builder.copyOnWrite();
        HmacParamsMessage.setHash((HmacParamsMessage) builder.message, hashTypeProto);
        return (HmacParamsMessage) builder.build();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
