// Stand-in for a renamed library interface that the code names MessageParser.
package unnamed;

public interface MessageParser {
}
