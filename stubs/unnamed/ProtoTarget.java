// Stand-in for the renamed library class ProtoTarget, with the members that its callers use.
package unnamed;

public class ProtoTarget {
}
