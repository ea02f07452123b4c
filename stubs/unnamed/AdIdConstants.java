// Stand-in for a renamed Play services / Firebase internal (AdIdConstants); only the members the code calls.
package unnamed;

public class AdIdConstants {
    /** Read once so that the service's interface class is loaded before the binder is wrapped. */
    public static int code;
}
