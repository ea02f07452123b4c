/*
 * Pairs a MessageDigest with its own ReleaseGuard, which getBuffer hands out as the sink's buffer;
 * the digest is only held here.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestSink implements TimedSink {
    public final ReleaseGuard buffer = new ReleaseGuard();
    public final MessageDigest digest;

    public DigestSink(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final ReleaseGuard getBuffer() {
        return buffer;
    }
}
