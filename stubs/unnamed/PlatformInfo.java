// Stand-in for a renamed library class that ActionTask2 uses.
package unnamed;

public class PlatformInfo {
    public static String id;
}
