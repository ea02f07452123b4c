// Stand-in for the renamed library class AuxiliaryFeature, with the members that its callers use.
package unnamed;

public class AuxiliaryFeature {
}
