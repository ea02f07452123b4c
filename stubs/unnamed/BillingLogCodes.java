// Stand-in for the billing library's log event codes: the code logged when a billing call is refused.
package unnamed;

public class BillingLogCodes {
    public static final int code = 2;
}
