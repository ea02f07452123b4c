// Stand-in for the renamed library class SupplementalFeature, with the members that its callers use.
package unnamed;

public class SupplementalFeature {
}
