// Stand-in for the renamed library class EmptyProtoList, with the members that its callers use.
package unnamed;

public final class EmptyProtoList {
}
