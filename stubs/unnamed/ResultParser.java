// Stand-in for ResultParser (renamed library class).
package unnamed;

public class ResultParser {
}
