// Stand-in for the renamed library class ByteWriteTarget, with the members that its callers use.
package unnamed;

public interface ByteWriteTarget {
}
