// Stand-in for a renamed step that feeds input into a message digest.
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] input, Object key, MessageDigest digest);
}
