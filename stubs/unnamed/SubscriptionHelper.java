// Stand-in for a renamed library internal (SubscriptionHelper): the reactive library's check of a subscriber's
// incoming subscription.
package unnamed;

public class SubscriptionHelper {
    // True for the first subscription; a missing one or a second one is reported, and a second one is cancelled.
    public static boolean validate(Subscription2 current, Subscription2 next) {
        if (next == null) {
            PluginHooks.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            PluginHooks.onError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }
}
