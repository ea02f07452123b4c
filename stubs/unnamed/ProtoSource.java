// Stand-in for the renamed library class ProtoSource, with the members that its callers use.
package unnamed;

public class ProtoSource {
}
