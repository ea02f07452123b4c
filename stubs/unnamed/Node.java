// Stand-in for the renamed node of a timing graph: the vertex it reaches, its child elements and its delay.
package unnamed;

import java.util.ArrayList;

public class Node extends Element {
    public Vertex vertex;
    public ArrayList children = new ArrayList();
    public long delay;
}
