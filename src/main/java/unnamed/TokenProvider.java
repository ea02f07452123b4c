/*
 * Single-method interface through which callers obtain a token string.
 */
package unnamed;

public interface TokenProvider {
    String getToken();
}
