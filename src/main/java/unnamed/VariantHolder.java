package unnamed;

/** Holds the report's variants list (ReportUnitAdapter), whose rows' variant fields get the focus. */
public class VariantHolder {
    public ReportUnitAdapter host;
}
