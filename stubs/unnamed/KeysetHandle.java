// Stand-in for the renamed serialization registry of the crypto library: parsers by type url and serializers by
// class, for keys and for parameters.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public class KeysetHandle {
    public final Map<String, KeySerializationHandler> keyParsers = new HashMap<>();
    public final Map<String, KeySerializationHandler> parametersParsers = new HashMap<>();
    public final Map<Class, KeySerializationHandler> keySerializers = new HashMap<>();
    public final Map<Class, KeySerializationHandler> parametersSerializers = new HashMap<>();

    public KeyMaterial parseKey(AppInfo serialization) throws GeneralSecurityException {
        // Parsers are found by type url alone in this stub, while the library's registry keys them
        // by serialization class and object identifier together.
        KeySerializationHandler parser = keyParsers.get((String) serialization.typeUrl);
        if (parser == null) {
            throw new GeneralSecurityException("No key parser for " + serialization.typeUrl);
        }
        return parser.parseKey(serialization);
    }

    public AppInfo serializeKey(KeyMaterial key) throws GeneralSecurityException {
        KeySerializationHandler serializer = keySerializers.get(key.getClass());
        if (serializer == null) {
            throw new GeneralSecurityException("No key serializer for " + key.getClass());
        }
        return serializer.serializeKey(key);
    }

    public KeyBuilder2 serializeParameters(DeferrableBase parameters) throws GeneralSecurityException {
        KeySerializationHandler serializer = parametersSerializers.get(parameters.getClass());
        if (serializer == null) {
            throw new GeneralSecurityException("No parameters serializer for " + parameters.getClass());
        }
        return serializer.serializeParameters(parameters);
    }
}
