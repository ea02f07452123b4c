package unnamed;

public class ReportAllFragment extends BaseFragment3 {
}
