// Stand-in for the data transport's compliance data of a log event (renamed); its callers use no member of it.
package unnamed;

public class ComplianceData {
}
