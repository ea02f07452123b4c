// Stand-in for the renamed library class ByteSequence, with the members that its callers use.
package unnamed;

public class ByteSequence {
}
