// Stand-in for a renamed library internal (uf0); only the members the code calls.
package unnamed;

public class uf0 {
    public static DynamicRangeProfiles i(Key<DynamicRangeProfiles> a0) {
        return null;
    }
}
