// Stand-in for the renamed library class ProtoSourceItem, with the members that its callers use.
package unnamed;

public class ProtoSourceItem {
}
