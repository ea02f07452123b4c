// Stand-in for the renamed library class ByteBlock, with the members that its callers use.
package unnamed;

public class ByteBlock {
}
