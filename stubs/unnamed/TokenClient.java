// Stand-in for TokenClient (renamed library class).
package unnamed;

public class TokenClient {
}
