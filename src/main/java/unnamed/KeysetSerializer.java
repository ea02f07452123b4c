/*
 * Combines several parsing and key roles in one class, with a type byte choosing the branch in
 * deriveKey. parseResources reads a JSON container in two passes: first the "resource" rules and
 * macros, then an optional top-level "runtime" array. It returns both in one ResourceLoadResult.
 * parseKey and parseParameters each accept serialized data for a single type URL, check the
 * version and prefix, and build key objects. For any other type URL they report the problem and
 * return null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeysetSerializer implements KeysetParser, KeyParser, KeyFactory2, KeyCreator, KeyMaterialProvider {

    /**
     * Shared instance with type 0, so deriveKey on it always takes the default branch.
     */
    public static final KeysetSerializer DEFAULT = new KeysetSerializer((byte) 0);
    public final byte type;

    public KeysetSerializer(byte t) {
        this.type = t;
    }

    public final ResourceLoadResult parseResources(byte[] data) throws ResourceParseException {
        if (data == null) {
            throw new ResourceParseException("Cannot parse a null byte[]");
        } else {
            if (data.length == 0) {
                throw new ResourceParseException("Cannot parse a 0 length byte[]");
            } else {
                ParametersData container;
                try {
                    // Decodes the bytes with the platform default charset.
                    String jsonStr = new String(data);
                    Object o = new JSONObject(jsonStr).get("resource");
                    if (!(o instanceof JSONObject)) {
                        throw new ResourceParseException("Resource map not found");
                    }
                    JSONObject resource = (JSONObject) o;
                    ArrayList rules = new ArrayList<>();
                    HashMap macrosByName = new HashMap<>();
                    String version = resource.optString("version");
                    // The macros, tags, predicates and rules arrays are required, and a missing
                    // one throws JSONException, which is reported as corrupted data. Only version
                    // is optional.
                    JSONArray macros = resource.getJSONArray("macros");
                    ArrayList macroNames = new ArrayList<>();
                    // Macro instance names are collected before any function is parsed, so
                    // parseFunctions can resolve references to macros from the tags, predicates
                    // and macros lists.
                    for (int i = 0; i < macros.length(); i++) {
                        macroNames.add(macros.getJSONObject(i).getString("instance_name"));
                    }
                    ArrayList tags = ResourceParser.parseFunctions(resource.getJSONArray("tags"), macroNames);
                    ArrayList predicates = ResourceParser.parseFunctions(resource.getJSONArray("predicates"), macroNames);
                    ArrayList macroCalls = ResourceParser.parseFunctions(resource.getJSONArray("macros"), macroNames);
                    int size = macroCalls.size();
                    int i = 0;
                    while (i < size) {
                        Object item = macroCalls.get(i);
                        i++;
                        FunctionCall call = (FunctionCall) item;
                        // If two macros share an instance_name, the later one replaces the earlier
                        // one in the map.
                        macrosByName.put(((TypedValue) call.properties.get("instance_name")).toString(), call);
                    }
                    JSONArray rulesJson = resource.getJSONArray("rules");
                    for (int r = 0; r < rulesJson.length(); r++) {
                        // Each rule is an array parsed against the tag and predicate lists, so
                        // those lists must be parsed before this loop.
                        rules.add(ResourceParser.parseRule(rulesJson.getJSONArray(r), tags, predicates));
                    }
                    container = new ParametersData(rules, macrosByName, version);
                    Telemetry.record(2);
                } catch (JSONException e) {
                    throw new ResourceParseException(
                            "The resource data is corrupted. The container cannot be extracted from the JSON data");
                } catch (ResourceParseException e) {
                    // Any ResourceParseException from the inner code, including "Resource map not
                    // found", is replaced by this generic message, and its own message is not
                    // kept.
                    throw new ResourceParseException(
                            "The resource data is invalid. The container cannot be extracted from the JSON data");
                }

                if (data == null) {
                    throw new ResourceParseException("Cannot parse a null byte[]");
                }
                if (data.length == 0) {
                    throw new ResourceParseException("Cannot parse a 0 length byte[]");
                }
                RuntimeConfig runtimeConfig;
                try {
                    String jsonStr = new String(data);
                    JSONObject json = new JSONObject(jsonStr);
                    JSONArray runtime = json.optJSONArray("runtime");
                    // With no "runtime" array, runtimeConfig stays null and this pass records no
                    // telemetry.
                    if (runtime == null) {
                        runtimeConfig = null;
                    } else {
                        ArrayList entries = new ArrayList<>();
                        Object o = json.get("resource");
                        if (!(o instanceof JSONObject)) {
                            throw new ResourceParseException("Resource map not found");
                        }
                        ((JSONObject) o).optString("version");
                        for (int i = 0; i < runtime.length(); i++) {
                            Object item = runtime.get(i);
                            // Empty arrays are skipped.
                            if (!(item instanceof JSONArray) || ((JSONArray) item).length() != 0) {
                                entries.add(ResourceParser.parseValue(item));
                            }
                        }
                        runtimeConfig = new RuntimeConfig(entries);
                    }
                    if (runtimeConfig != null) {
                        Telemetry.record(2);
                    }
                } catch (JSONException e) {
                    throw new ResourceParseException(
                            "The resource data is corrupted. The runtime configuration cannot be extracted from the JSON data");
                } catch (ResourceParseException e) {
                    throw new ResourceParseException(
                            "The resource data is invalid. The runtime  configuration cannot be extracted from the JSON data");
                }

                // runtimeResult only carries runtimeConfig into the returned result, which wraps
                // the parsed container in ContainerData with null first arguments and 0L.
                ResourceLoadResult runtimeResult = new ResourceLoadResult(Status.e, 0, null, runtimeConfig);
                return new ResourceLoadResult(Status.e, 0, new ContainerData(null, null, container, 0L), runtimeResult.runtimeConfig);
            }
        }
    }

    @Override
    public final Object isEnabled() {
        List settings = Settings2.ENTRIES;
        FeatureFlags flags = (FeatureFlags) FlagHolder.INSTANCE.supplier.value;
        // The result is the Boolean held by FeatureFlags.ENABLED, returned as Object to fit the
        // interface.
        return (Boolean) FeatureFlags.ENABLED.get();
    }

    @Override
    public final KeyMaterial parseKey(AppInfo serializedKey) throws
            GeneralSecurityException {

        // A wrong type URL is logged and null is returned instead of thrown, so callers must
        // handle null.
        if (!((String) serializedKey.typeUrl).equals(
                "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            ErrorLogger.report(
                    "Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
            return null;
        } else {
            try {
                ProtoBytes value = (ProtoBytes) serializedKey.value;
                // Loads the registry and support classes before parsing.
                ProtoExtensionRegistry registry = ProtoExtensionRegistry.EMPTY;
                int limit = ProtoSupport.DEFAULT_LIMIT;
                KmsEnvelopeKeyProto protoKey =
                        KmsEnvelopeKeyProto.parseFrom(value, ProtoExtensionRegistry.EMPTY);
                // Only version 0 is accepted, and the error message includes the whole parsed
                // proto.
                if (protoKey.getVersion() != 0) {
                    throw new GeneralSecurityException(
                            "KmsEnvelopeAeadKeys are only accepted with version 0, got " + protoKey);
                }

                KmsEnvelopeParamsProto protoParams = protoKey.getParams();
                PrefixType serializedPrefixType = (PrefixType) serializedKey.outputPrefixType;
                PrefixType outputPrefixType = PrefixType.TINK;
                // Only TINK and RAW output prefix types are accepted; any other value throws.
                if (serializedPrefixType != outputPrefixType) {
                    outputPrefixType = PrefixType.RAW;
                    if (serializedPrefixType != outputPrefixType) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + serializedPrefixType);
                    }
                }

                // The key is built from parameters converted from the proto params with the chosen
                // prefix type, and the serialized id requirement is passed through unchanged.
                return KeyFactoryUtil.createKey(EnvHelper.toParameters(protoParams, outputPrefixType),
                        (Integer) serializedKey.idRequirement);
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
            }
        }
    }

    @Override
    public final KeyParameters parseParameters(ParametersData v) throws GeneralSecurityException {
        String typeUrl = (String) v.typeUrl;
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            ErrorLogger.report(
                    "Wrong type URL in call to HmacProtoSerialization.parseParameters: ".concat(String.valueOf(typeUrl)));
            return null;
        } else {
            SizeMessage format;
            try {
                ProtoBytes value = (ProtoBytes) v.value;
                ProtoExtensionRegistry registry = ProtoExtensionRegistry.EMPTY;
                int limit = ProtoSupport.DEFAULT_LIMIT;
                format = SizeMessage.parseFrom(value, ProtoExtensionRegistry.EMPTY);
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
            }
            // A nonzero height is treated as an unknown version and rejected, with the number
            // added to the message.
            if (format.getHeight() != 0) {
                throw new GeneralSecurityException(
                        StringUtils2.append(format.getHeight(), "Parsing HmacParameters failed: unknown Version "));
            } else {
                // The key size comes from the format's width, the tag size from its config's
                // width, the hash type from the config's height through HASH_TYPES, and the
                // variant from the output prefix type.
                KeyBuilder builder = new KeyBuilder((byte) 22);
                builder.setKeySize(format.getWidth());
                builder.setTagSize(format.getConfig().getWidth());
                builder.hashType =
                        (HashType) HmacProtoConverters.HASH_TYPES.fromProto(format.getConfig().getHeight());
                builder.variant = HmacProtoConverters.toVariant((PrefixType) v.outputPrefixType);
                return builder.build();
            }
        }
    }

    @Override
    public final ParametersData getKeyData(KeyParameters key) {
        // Only SerializedParameters are accepted; any other KeyParameters type fails the cast.
        return ((SerializedParameters) key).data;
    }

    @Override
    public final Object deriveKey(KeyMaterial primitive) throws GeneralSecurityException {
        switch (type) {
            case 3:
                // Type 3 handles a LegacyProtoKey: the key is parsed by the manager registered for
                // its type URL and the prefix type is validated, and an exception from any of
                // these steps ends the call before the LegacyPrimitive is returned.
                AppInfo serializedKey = ((LegacyProtoKey) primitive).serialization;
                ProtoKey key = (ProtoKey) KeyManagerRegistry.INSTANCE
                        .getKeyManager(ProtoKey.class, (String) serializedKey.typeUrl)
                        .parseKey((ProtoBytes) serializedKey.value);
                PrefixType outputPrefixType = (PrefixType) serializedKey.outputPrefixType;
                PrefixHelper.validate(outputPrefixType);
                PrefixHelper.prefixFor(outputPrefixType, (Integer) serializedKey.idRequirement).toByteArray();
                return new LegacyPrimitive();
            default:
                // Every other type, including DEFAULT's 0, hands the key to PrimitiveFactory as a
                // ProtoKeyContainer.
                return PrimitiveFactory.create((ProtoKeyContainer) primitive);
        }
    }
}
