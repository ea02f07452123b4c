// Stand-in for the renamed library's compact tab helper (HelperTabView kinds other than 0).
package unnamed;

public final class CompactTabHelper extends TabHelper {
    public CompactTabHelper(HelperTabView view) {
        super(view);
    }
}
