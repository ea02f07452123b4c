// Stand-in for the renamed key serialization handler of the crypto library: parses and serializes keys and parameters.
package unnamed;

import java.security.GeneralSecurityException;

public interface KeySerializationHandler {
    KeyMaterial parseKey(AppInfo serialization) throws GeneralSecurityException;

    AppInfo serializeKey(KeyMaterial key) throws GeneralSecurityException;

    DeferrableBase parseParameters(KeyBuilder2 serialization) throws GeneralSecurityException;

    KeyBuilder2 serializeParameters(DeferrableBase parameters) throws GeneralSecurityException;
}
