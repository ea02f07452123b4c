// Stand-in for the renamed library class ProtoBuilder, with the members that its callers use.
package unnamed;

public class ProtoBuilder {
}
