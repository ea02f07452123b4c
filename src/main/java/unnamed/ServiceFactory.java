/*
 * Provider that assembles a MessageStreamManager. Each get call asks the eight held providers for
 * their values, casts them to the expected types and passes them to a new MessageStreamManager.
 * Whether those dependencies are shared between calls is left to each provider, while the manager
 * itself is new every time.
 */
package unnamed;

/**
 * The fields are final and set once, so the same providers serve every call to get.
 */
public final class ServiceFactory implements Provider {
    public final DependencyProvider3 pipelineBuilderProvider;
    public final ScopedProvider callbackProvider;
    public final DependencyProvider3 fieldPairProvider;
    public final DependencyProvider3 cacheWrapperProvider;
    public final DependencyProvider3 campaignManagerProvider;
    public final ScopedProvider rateLimitProvider;
    public final Provider networkSourceProvider;
    public final FactoryProvider roleHolderProvider;

    public ServiceFactory(DependencyProvider3 pipelineBuilderProvider, ScopedProvider callbackProvider, DependencyProvider3 fieldPairProvider, DependencyProvider3 cacheWrapperProvider, DependencyProvider3 campaignManagerProvider, ScopedProvider rateLimitProvider, Provider networkSourceProvider, FactoryProvider roleHolderProvider) {
        this.pipelineBuilderProvider = pipelineBuilderProvider;
        this.callbackProvider = callbackProvider;
        this.fieldPairProvider = fieldPairProvider;
        this.cacheWrapperProvider = cacheWrapperProvider;
        this.campaignManagerProvider = campaignManagerProvider;
        this.rateLimitProvider = rateLimitProvider;
        this.networkSourceProvider = networkSourceProvider;
        this.roleHolderProvider = roleHolderProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws a ClassCastException if a provider yields a different type, and this
        // happens before the manager is built.
        PipelineBuilder pipelineBuilder = (PipelineBuilder) this.pipelineBuilderProvider.get();
        Callback2 callback = (Callback2) this.callbackProvider.get();
        FieldPair2 fieldPair = (FieldPair2) this.fieldPairProvider.get();
        CacheWrapper cacheWrapper = (CacheWrapper) this.cacheWrapperProvider.get();
        CampaignManager campaignManager = (CampaignManager) this.campaignManagerProvider.get();
        AppForegroundRateLimit rateLimit = (AppForegroundRateLimit) this.rateLimitProvider.get();
        NetworkSource networkSource = (NetworkSource) this.networkSourceProvider.get();
        MultiRoleHolder roleHolder = (MultiRoleHolder) this.roleHolderProvider.get();
        return new MessageStreamManager(pipelineBuilder, callback, fieldPair, cacheWrapper, campaignManager, rateLimit, networkSource, roleHolder);
    }
}
