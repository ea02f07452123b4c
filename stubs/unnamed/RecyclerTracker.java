// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

public class RecyclerTracker {
    public int totalHeight;

    // 60 percent of the height added up so far.
    public float threshold;
}
