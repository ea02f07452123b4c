// Stand-in for Tink's EngineFactory for key factories: the JCA key factory of an algorithm.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

public class JcaEngine {
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        return KeyFactory.getInstance(algorithm);
    }
}
