/*
 * Builds a new SessionInfo on every get() call. Five of its arguments come from the injected
 * providers, each called once in constructor order. A Callback2 is made fresh with byte 5 for
 * every call, and the last argument is a flag unboxed from the final provider.
 */
package unnamed;

public final class ServiceProvider implements EventListener4 {

    public final ListenerBase appProvider;
    public final ListenerBase configProvider;
    public final DependencyProvider analyticsProvider;
    public final ListenerBase storageProvider;
    public final ListenerBase networkProvider;
    /**
     * Must supply a Boolean; the unboxing in get throws NullPointerException if it returns null.
     */
    public final ListenerBase enabledProvider;

    public ServiceProvider(ListenerBase applicationProvider, ListenerBase configProvider, DependencyProvider analyticsEventLoggerProvider, ListenerBase storageProvider, ListenerBase networkProvider, ListenerBase mStageProvider) {
        this.appProvider = applicationProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsEventLoggerProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.enabledProvider = mStageProvider;
    }

    @Override
    public final Object get() {
        // Each provider result is cast to the type SessionInfo expects, so a value of the wrong
        // type fails with ClassCastException at this point.
        return new SessionInfo(
                (Settings2) this.appProvider.get(),
                (Config) this.configProvider.get(),
                (EventListener3) this.analyticsProvider.get(),
                (Environment2) this.storageProvider.get(),
                (Clock) this.networkProvider.get(),
                new Callback2((byte) 5), ((Boolean) this.enabledProvider.get()).booleanValue());
    }
}
