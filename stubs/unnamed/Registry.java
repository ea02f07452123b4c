// Stand-in for Tink's mutable serialization registry: the current set of key and parameter parsers.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class Registry {
    public static final Registry INSTANCE = new Registry();
    public final AtomicReference current = new AtomicReference(new KeysetHandle());

    public DeferrableBase parseParameters(KeyBuilder2 serialization) throws GeneralSecurityException {
        // Parsers are found by type URL alone, whereas Tink also keys them by serialization class.
        KeySerializationHandler parser = ((KeysetHandle) current.get()).parametersParsers.get((String) serialization.typeUrl);
        if (parser == null) throw new GeneralSecurityException("No parameters parser for " + serialization.typeUrl);
        return parser.parseParameters(serialization);
    }
}
