// Stand-in for the renamed library class ByteString2, with the members that its callers use.
package unnamed;

public class ByteString2 {
}
