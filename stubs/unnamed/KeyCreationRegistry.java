// Stand-in for the renamed key-creation registry of the crypto library: creators by parameters class.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public class KeyCreationRegistry {
    public interface Creator {
        KeyMaterial createKey(DeferrableBase parameters, Integer idRequirement) throws GeneralSecurityException;
    }

    public static final KeyCreationRegistry INSTANCE = new KeyCreationRegistry();

    public final HashMap<Class, Creator> creators = new HashMap<>();

    public KeyMaterial createKey(DeferrableBase parameters, Integer idRequirement) throws GeneralSecurityException {
        Creator creator = creators.get(parameters.getClass());
        if (creator == null) {
            throw new GeneralSecurityException("Cannot create a new key for parameters " + parameters + ": no key creator for this class was registered.");
        }
        return creator.createKey(parameters, idRequirement);
    }
}
