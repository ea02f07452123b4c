// Stand-in for a renamed Play services / Firebase internal (ReferrerConstants); only the members the code calls.
package unnamed;

public class ReferrerConstants {
    /** Read once so that the service's interface class is loaded before the binder is wrapped. */
    public static int code;
}
