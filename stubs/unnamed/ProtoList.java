// Stand-in for the renamed library class ProtoList, with the members that its callers use.
package unnamed;

public class ProtoList {
}
