package unnamed;

public class RestorePurchaseFragment extends BaseFragment3 {
    public Object restoreRequest;

    public void handleError(int p0) {
    }

    public void showErrorDialog(Integer p0, Object p1) {
    }

    public void restorePurchases(Object p0) {
    }
}
