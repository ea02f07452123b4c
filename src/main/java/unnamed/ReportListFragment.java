package unnamed;

public class ReportListFragment {
    public void onLongPressed() {
    }
}
