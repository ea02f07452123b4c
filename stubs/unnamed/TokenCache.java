// Stand-in for a renamed Play services / Firebase internal (TokenCache); only the members the code calls.
package unnamed;

public class TokenCache {
}
