// Stand-in for the crypto library's MAC primitive: the tag of tagSize bytes over data.
package unnamed;

import java.security.GeneralSecurityException;

public interface MacFunction {
    byte[] computeTag(byte[] data, int tagSize) throws GeneralSecurityException;
}
