package unnamed;

/**
 * Single-method callback that hands the outcome over as one value: as Crashlytics' breadcrumb source
 * (MultiTypeHandler kind 16) it is given the breadcrumb handler that the analytics events go to.
 */
public interface ResultCallback12 {
    void onResult(BreadcrumbReceiver val);
}
