// Stand-in for a renamed library internal (SubscriptionHelper); only the members the code calls.
package unnamed;

public class SubscriptionHelper {
}
