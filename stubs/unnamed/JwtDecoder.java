// Stand-in for the renamed library class JwtDecoder, with the members that its callers use.
package unnamed;

public final class JwtDecoder {
}
