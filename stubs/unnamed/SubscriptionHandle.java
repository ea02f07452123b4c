// Stand-in for a renamed library class that the code names SubscriptionHandle.
package unnamed;

public class SubscriptionHandle {
}
