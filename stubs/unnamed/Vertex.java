// Stand-in for a renamed library class that the code names Vertex.
package unnamed;

public class Vertex {
}
