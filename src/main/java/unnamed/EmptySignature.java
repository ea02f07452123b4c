/*
 * Shared singleton that writes nothing into the digest it is given, so the digest stays unchanged;
 * toString returns a fixed name.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements MessageDigestUpdater {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
