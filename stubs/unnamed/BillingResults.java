// Stand-in for a renamed Play services / Firebase internal (BillingResults); only the members the code calls.
package unnamed;

public class BillingResults {
    public static Object ERROR;
}
