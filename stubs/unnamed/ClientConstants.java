// Stand-in for a Play services client's constants: the API version code its calls carry.
package unnamed;

public final class ClientConstants {
    public static final int code = 1;
    // The client library's version, read where the client's defaults load.
    public static final int VERSION = code;
}
