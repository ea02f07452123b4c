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
    // Conditional user properties as the analytics API hands them out: a copy of each property's bundle.
    public static java.util.ArrayList<android.os.Bundle> convertPropertyList(java.util.List properties) {
        java.util.ArrayList<android.os.Bundle> bundles = new java.util.ArrayList<>(properties.size());
        for (Object property : properties) {
            bundles.add(new android.os.Bundle((android.os.Bundle) property));
        }
        return bundles;
    }

    public static boolean isValidAppId(String appId) {
        return appId != null && APP_ID.matcher(appId).matches();
    }

    public static boolean isEligible(String appId) {
        return isValidAppId(appId);
    }

    // The deferred deep link last recorded, and when the link server made it (seconds).
    public volatile String deferredDeepLink;
    public volatile double deferredDeepLinkTime;

    public void saveDeepLink(String link, double time) {
        deferredDeepLink = link;
        deferredDeepLinkTime = time;
    }

    // A deferred deep link must be an absolute link with a scheme.
    public boolean isValidDeepLink(String link) {
        if (link == null || link.isEmpty()) {
            return false;
        }
        android.net.Uri uri = android.net.Uri.parse(link);
        return uri.getScheme() != null && !uri.getScheme().isEmpty();
    }

    // Copies the link's campaign parameters into the event bundle under the names analytics reports them by; the
    // click ids (gclid, gbraid, gad_source) only when includeClickIds is set.
    public void addCampaignParams(android.os.Bundle bundle, android.net.Uri uri, boolean includeClickIds) {
        if (uri == null || uri.isOpaque()) {
            return;
        }
        String[][] names = {{"utm_campaign", "campaign"}, {"utm_source", "source"}, {"utm_medium", "medium"},
                {"utm_term", "term"}, {"utm_content", "content"}, {"utm_id", "campaign_id"}, {"dclid", "dclid"},
                {"srsltid", "srsltid"}, {"aclid", "aclid"}, {"cp1", "cp1"}, {"anid", "anid"}};
        for (String[] name : names) {
            String value = uri.getQueryParameter(name[0]);
            if (value != null && !value.isEmpty()) {
                bundle.putString(name[1], value);
            }
        }
        if (includeClickIds) {
            for (String name : new String[]{"gclid", "gbraid", "gad_source"}) {
                String value = uri.getQueryParameter(name);
                if (value != null && !value.isEmpty()) {
                    bundle.putString(name, value);
                }
            }
        }
    }

    public void recordDeepLink(String link, double timestamp) {
        deferredDeepLink = link;
        deferredDeepLinkTime = timestamp;
    }
}
