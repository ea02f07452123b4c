/*
 * Shared Codec constants for the .info, serverTimeOffset, authenticated and connected names, each
 * built once through Codec.e.
 */
package unnamed;

public abstract class ServerInfoPaths {
    public static final Codec INFO_PATH = Codec.e(".info");
    public static final Codec SERVER_TIME_OFFSET_PATH =
        Codec.e("serverTimeOffset");
    public static final Codec AUTHENTICATED_PATH = Codec.e("authenticated");
    public static final Codec CONNECTED_PATH = Codec.e("connected");
}
