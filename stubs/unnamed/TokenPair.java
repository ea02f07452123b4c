// Stand-in for TokenPair (renamed library class).
package unnamed;

public class TokenPair {
}
