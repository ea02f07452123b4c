package unnamed;

public class ReportAllFragment {
}
