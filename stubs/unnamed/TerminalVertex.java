// Stand-in for a renamed library class that the code names TerminalVertex.
package unnamed;

public class TerminalVertex {
}
