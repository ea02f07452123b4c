/*
 * Holds listener lists together with a config and an ApiClient. Every instance shares the single
 * RegistryDefaults created in the static block. subscribers is a CopyOnWriteArrayList, so
 * iteration works over a snapshot and tolerates changes made at the same time.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SubscriptionRegistry {

    public static final RegistryDefaults EMPTY_HOLDER;

    public List listeners;

    public final ChallengeWords config;

    public final ApiClient helper;

    public final CopyOnWriteArrayList subscribers = new CopyOnWriteArrayList();

    /**
     * Starts as the shared immutable empty list, so it must be replaced rather than added to.
     */
    public List pending = Collections.EMPTY_LIST;

    public final RegistryDefaults holder;

    public int version;

    static {
        RegistryDefaults defaults = new RegistryDefaults();
        EMPTY_HOLDER = defaults;
    }

    public SubscriptionRegistry(ChallengeWords config, ApiClient helper) {
        this.holder = EMPTY_HOLDER;
        this.config = config;
        this.helper = helper;
    }

    public final void dispatchAll() {
        for (Subscription subscription : (CopyOnWriteArrayList<Subscription>) this.subscribers) {
            OptionsAdapter2 subscriber = subscription.subscriber;
        }
    }
}
