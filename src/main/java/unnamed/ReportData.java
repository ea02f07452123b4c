package unnamed;

public class ReportData {
    public int id;
}
