// Stand-in for the renamed library class EncodingToken, with the members that its callers use.
package unnamed;

public class EncodingToken {
}
