// Stand-in for a renamed request whose data (JSON text) a task parses (BillingTask kind 10).
package unnamed;

public class RecordRequest {
    public String data;
}
