// Stand-in for the renamed library class ResultParser, with the members that its callers use.
package unnamed;

public final class ResultParser {
}
