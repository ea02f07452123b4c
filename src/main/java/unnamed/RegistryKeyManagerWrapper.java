/*
 * Routes key and parameter parsing and serialization to the registry's current KeysetHandle. Types
 * with no registered parser fall back to legacy wrappers.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class RegistryKeyManagerWrapper implements KeySerializationHandler {
    public RegistryKeyManagerWrapper() {
    }

    @Override
    public final KeyMaterial parseKey(AppInfo appInfo) throws GeneralSecurityException {
        ContextWrapper2 contextWrapper2 = ContextWrapper2.INSTANCE;
        Registry registry = Registry.INSTANCE;
        // A typeUrl without a key parser becomes a LegacyKey bound to ContextWrapper2.INSTANCE
        // instead of being parsed.
        boolean hasParser = ((KeysetHandle) registry.current.get()).keyParsers.containsKey(appInfo.typeUrl);
        return !hasParser ? new LegacyKey(appInfo, contextWrapper2) : ((KeysetHandle) registry.current.get()).parseKey(appInfo);
    }

    @Override
    public final AppInfo serializeKey(KeyMaterial key) throws GeneralSecurityException {
        // Serializing always goes to the current KeysetHandle, with no legacy path.
        return ((KeysetHandle) Registry.INSTANCE.current.get()).serializeKey(key);
    }

    @Override
    public final DeferrableBase parseParameters(KeyBuilder2 keyBuilder2) throws GeneralSecurityException {
        Registry registry = Registry.INSTANCE;
        // Parameters use the same fallback, but a known type is parsed through Registry itself
        // rather than the KeysetHandle.
        boolean hasParser = ((KeysetHandle) registry.current.get()).parametersParsers.containsKey((String) keyBuilder2.typeUrl);
        return !hasParser ? new LegacyParameters(keyBuilder2) : registry.parseParameters(keyBuilder2);
    }

    @Override
    public final KeyBuilder2 serializeParameters(DeferrableBase parameters) throws GeneralSecurityException {
        return ((KeysetHandle) Registry.INSTANCE.current.get()).serializeParameters(parameters);
    }
}
