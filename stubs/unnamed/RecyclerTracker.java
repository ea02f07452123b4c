// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

public class RecyclerTracker {
    public int totalHeight;

    public Object threshold;
}
