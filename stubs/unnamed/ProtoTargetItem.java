// Stand-in for the renamed library class ProtoTargetItem, with the members that its callers use.
package unnamed;

public class ProtoTargetItem {
}
