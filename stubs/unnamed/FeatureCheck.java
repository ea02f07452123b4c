// Stand-in for a library's feature availability check: no optional feature module is installed on this machine, so
// nothing asked about is available.
package unnamed;

public final class FeatureCheck {
    public static boolean check(Object feature) {
        return false;
    }
}
