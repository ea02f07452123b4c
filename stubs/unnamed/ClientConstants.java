// Stand-in for a Play services client's constants: the API version code its calls carry.
package unnamed;

public final class ClientConstants {
    public static final int code = 1;
}
