// Stand-in for the app's event bus handle (posts go to the one default greenrobot EventBus) and the
// measurement SDK's static hashing and app-id helpers.
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;
import org.greenrobot.eventbus.EventBus;

public class EventDispatcher {
    /** The last measurement event id drawn; seeded at random on first use. */
    public final java.util.concurrent.atomic.AtomicLong lastEventId = new java.util.concurrent.atomic.AtomicLong(0L);

    /** A fresh id for a measurement event: random start, then counting up. */
    public long nextEventId() {
        synchronized (lastEventId) {
            if (lastEventId.get() == 0L) {
                lastEventId.set(new java.util.Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong());
            }
            return lastEventId.incrementAndGet();
        }
    }


    private static final EventDispatcher DEFAULT = new EventDispatcher();
    private static final Pattern APP_ID = Pattern.compile("^1:\\d+:android:[0-9a-f]+$");

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public static EventDispatcher getInstance() {
        return DEFAULT;
    }

    public static EventDispatcher instance() {
        return DEFAULT;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void publish(Object event) {
        EventBus.getDefault().post(event);
    }

    public static MessageDigest createMd5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    // The first eight bytes of a digest as a big-endian long.
    public static long hashToLong(byte[] digest) {
        long value = 0;
        for (int i = 0; i < 8 && i < digest.length; i++) {
            value = (value << 8) | (digest[i] & 0xFF);
        }
        return value;
    }

    // A Google app id names a project and a platform: "1:<project number>:android:<hex>".
    public static boolean isValidAppId(String appId) {
        return appId != null && APP_ID.matcher(appId).matches();
    }

    public static boolean isEligible(String appId) {
        return isValidAppId(appId);
    }
}
