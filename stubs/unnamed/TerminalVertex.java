// Stand-in for the renamed end vertex of a timing graph: the search stops there.
package unnamed;

public class TerminalVertex extends Vertex {
}
