package unnamed;

public class RestorePurchaseFragment {
    public Object restoreRequest;

    public void handleError(int p0) {
    }

    public void showErrorDialog(Integer p0, Object p1) {
    }

    public void restorePurchases(Object p0) {
    }
}
