// Stand-in for the cursor adapter library's CursorAdapter under the renamed name that CursorRequeryObserver reads:
// it is CursorBackedAdapter.
package unnamed;

public abstract class BaseCursorAdapter extends CursorBackedAdapter {
}
