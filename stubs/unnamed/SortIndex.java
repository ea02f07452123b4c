// Stand-in for a renamed library class that RunnableTask2 uses.
package unnamed;

public class SortIndex {
    // The default order (by priority), the one index the dashboard's sync listens with.
    public static final SortIndex DEFAULT = new SortIndex();
}
