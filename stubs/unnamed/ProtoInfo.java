// Stand-in for the renamed library class ProtoInfo, with the members that its callers use.
package unnamed;

public class ProtoInfo {
}
