// Stand-in for a renamed Play services / Firebase internal (TokenStorage); only the members the code calls.
package unnamed;

public class TokenStorage {
}
