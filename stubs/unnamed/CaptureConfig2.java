// Stand-in for CameraX camera-pipe's RequestMetadata: what a capture request was sent with (its values, tags and
// spec), read by key, and the platform objects it unwraps to.
package unnamed;

import java.util.Map;

public interface CaptureConfig2 {
    Map getTags();

    boolean getSequenceFlag();

    long getTimestamp();

    Object getOrDefault(MetadataKey key, DefaultValue fallback);

    Object unwrapAs(Class type);

    RequestSpec getRequestSpec();

    Object get(MetadataKey key);

    // A tag the request carries, or the fallback when it carries none under that key.
    default Object getOption(TagKey key, Object fallback) {
        Object value = getTags().get(key);
        return value != null ? value : fallback;
    }
}
