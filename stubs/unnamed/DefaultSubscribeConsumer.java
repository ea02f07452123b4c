// Stand-in for RxJava's request-all subscribe consumer (FlowableInternalHelper.RequestMax, renamed): asks the new
// subscription for every item.
package unnamed;

public enum DefaultSubscribeConsumer implements ResultFunction {
    INSTANCE;

    @Override
    public void accept(Object subscription) {
        ((Subscription2) subscription).request(Long.MAX_VALUE);
    }
}
