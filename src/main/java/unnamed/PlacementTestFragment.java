/*
 * Keeps a level number; finishTest, updateSection and refreshViews have empty bodies.
 */
package unnamed;

public class PlacementTestFragment extends BaseFragment3 {
    public void finishTest() {
    }

    public int level;

    public void updateSection(int p0) {
    }

    public void refreshViews() {
    }
}
