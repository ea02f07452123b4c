// Stand-in for a renamed library class that AppHelper uses.
package unnamed;

public class UuidSource {
    public static Object newUuid() {
        return null;
    }
}
