// Stand-in for the renamed library class TokenReader, with the members that its callers use.
package unnamed;

public class TokenReader {
}
