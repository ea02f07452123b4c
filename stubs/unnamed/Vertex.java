// Stand-in for the renamed vertex of a timing graph: the nodes before and after it and its duration.
package unnamed;

public class Vertex {
    public Node next;
    public Node prev;
    public long length;

    public long duration() {
        return length;
    }
}
