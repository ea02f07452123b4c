// Stand-in for a renamed record whose payload a task hands out as a result (BillingTask kind 8).
package unnamed;

public class SourceRecord {
    public Object payload;
}
