package unnamed;

public class ReportDetailEntry {
    public Object value;

    public Object period;
}
