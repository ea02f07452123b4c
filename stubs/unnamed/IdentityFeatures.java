// Stand-in for a renamed Play services / Firebase internal (IdentityFeatures); only the members the code calls.
package unnamed;

public class IdentityFeatures {
    public static ApiFeature[] ALL;
}
