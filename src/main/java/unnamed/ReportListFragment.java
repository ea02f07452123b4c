/*
 * A BaseFragment3 screen whose long-press handler does nothing.
 */
package unnamed;

public class ReportListFragment extends BaseFragment3 {
    public void onLongPressed() {
    }
}
