// Stand-in for the renamed global serialization registry of the crypto library: the current registry of parsers and
// serializers.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public class SerializationRegistry {
    public static final SerializationRegistry INSTANCE = new SerializationRegistry();

    public final AtomicReference registryRef = new AtomicReference(new KeysetHandle());

    public DeferrableBase parseParameters(KeyBuilder2 serialization) throws GeneralSecurityException {
        KeysetHandle registry = (KeysetHandle) registryRef.get();
        KeySerializationHandler parser = registry.parametersParsers.get((String) serialization.typeUrl);
        if (parser == null) {
            throw new GeneralSecurityException("No parameters parser for " + serialization.typeUrl);
        }
        return parser.parseParameters(serialization);
    }
}
