// Stand-in for the renamed sort key of the query engine: a field descriptor and a direction.
package unnamed;

public class SortKey {
    public Descriptor descriptor;
    public SortDirection direction;
}
