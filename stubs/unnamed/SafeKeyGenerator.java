// Stand-in for Glide's safe key generator: a cache key as a SHA-256 hex string that is safe as a file name.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class SafeKeyGenerator {
    private final HashMap<Object, String> cache = new HashMap<>();

    public synchronized String getSafeKey(Object key) {
        String safeKey = cache.get(key);
        if (safeKey == null) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b));
                }
                safeKey = hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            cache.put(key, safeKey);
        }
        return safeKey;
    }
}
