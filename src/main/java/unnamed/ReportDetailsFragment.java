package unnamed;

/** One mistake report with its status history; pulling down reloads it. */
public class ReportDetailsFragment extends BaseFragment3 {
    public boolean isLoading;
}
