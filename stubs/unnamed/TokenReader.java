// Stand-in for TokenReader (renamed library class).
package unnamed;

public class TokenReader {
}
