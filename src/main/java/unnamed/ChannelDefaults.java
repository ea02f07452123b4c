/*
 * Holds a default channel buffer size read once from a system property, with 64 as the default and
 * 1 to 2147483646 as bounds.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER_SIZE = (int) ConfigUtil.systemProp(
        "kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L
    );
}
