package unnamed;

public class ReportUnitItem {
    public Object resourceId;
}
