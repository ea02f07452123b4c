// Stand-in for the renamed library's tab helper that HelperTabView creates: it holds the view that made it.
package unnamed;

public abstract class TabHelper {
    public final HelperTabView view;

    protected TabHelper(HelperTabView view) {
        this.view = view;
    }
}
