/*
 * Subscribes downstream with a subscriber chosen by mode: a SingleSubscriber for 0, otherwise a
 * ListSubscriber that gathers items into a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public final class ListSubscriberFactory extends SubscriberFactory {
    public final byte mode;

    public ListSubscriberFactory(Subscriber downstream, byte mode) {
        super(downstream);
        this.mode = mode;
    }

    @Override
    public final void subscribeActual(Emitter2 subscriber) {
        switch (this.mode) {
            case 0:
                this.downstream.onSubscribe(new SingleSubscriber(subscriber));
                return;
            default:
                ArrayList arrayList;
                // If creating the list fails, the error is reported to PluginHooks and then to the
                // subscriber, and downstream is never subscribed.
                try {
                    arrayList = new ArrayList();
                } catch (Throwable e) {
                    PluginHooks.onError(e);
                    EmptySubscription.error(e, subscriber);
                    return;
                }
                ListSubscriber listSubscriber = new ListSubscriber(subscriber);
                // The list is set before onSubscribe, so items that arrive as soon as the
                // subscription starts are still stored.
                listSubscriber.value = arrayList;
                this.downstream.onSubscribe(listSubscriber);
                return;
        }
    }
}
