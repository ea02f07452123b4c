// Stand-in for the renamed library's classic tab helper (HelperTabView kind 0).
package unnamed;

public final class ClassicTabHelper extends TabHelper {
    public ClassicTabHelper(HelperTabView view) {
        super(view);
    }
}
