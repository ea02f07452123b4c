// Stand-in for the image loader's cache key interface (renamed): a key writes its identity into a digest.
package unnamed;

import java.security.MessageDigest;

public interface MessageDigestUpdater {
    void updateDiskCacheKey(MessageDigest messageDigest);
}
