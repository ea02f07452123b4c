// Stand-in for the renamed library class ResponseParseException, with the members that its callers use.
package unnamed;

public final class ResponseParseException {
}
