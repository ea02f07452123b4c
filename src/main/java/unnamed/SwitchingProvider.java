/*
 * Provider that builds one of two objects on each get(), chosen by a kind byte fixed by whichever
 * constructor was used. Kind 0 reads a Context and a TaskContext from supplier values and a
 * serializer from a provider, then builds a store through StoreFactory. Kind 1 reads a TaskContext
 * from the app supplier and builds a CompositeService from a key and a dependency supplied by the
 * two providers. No result is cached, so every call asks the providers again and calls the factory
 * or constructor again.
 */
package unnamed;

import android.content.Context;

public final class SwitchingProvider implements Provider4 {
    // Selects which object get() builds.
    public final byte kind;
    public final DelegatingSupplier appProvider;
    public final Provider4 innerProvider;
    public final Provider4 otherProvider;

    /**
     * Kind 0: the second argument must be a DelegatingSupplier, because get() reads its value
     * field directly.
     */
    public SwitchingProvider(DelegatingSupplier appProvider, DelegatingSupplier otherProvider, Provider4 innerProvider) {
        this.kind = 0;
        this.appProvider = appProvider;
        this.otherProvider = otherProvider;
        this.innerProvider = innerProvider;
    }

    /**
     * Kind 1: both extra arguments are ordinary providers, whose get() is called each time.
     */
    public SwitchingProvider(DelegatingSupplier appProvider, Provider4 innerProvider, Provider4 otherProvider) {
        this.kind = 1;
        this.appProvider = appProvider;
        this.innerProvider = innerProvider;
        this.otherProvider = otherProvider;
    }

    @Override // unnamed.Provider4
    public final Object get() {
        byte kind = this.kind;
        Provider4 other = this.otherProvider;
        Provider4 inner = this.innerProvider;
        DelegatingSupplier app = this.appProvider;
        switch (kind) {
            case 0: {
                Context context = (Context) app.value;
                // This cast is safe only for kind 0, where the constructor stored a
                // DelegatingSupplier here.
                TaskContext executionContext = (TaskContext) ((DelegatingSupplier) other).value;
                StoreSerializer serializer = (StoreSerializer) inner.get();
                // The getClass() calls make a null context, task context or serializer throw
                // NullPointerException before the store is built.
                context.getClass();
                executionContext.getClass();
                serializer.getClass();
                // The serializer is used both directly and wrapped inside a handler lambda, and
                // the task context is turned into a scope first.
                return StoreFactory.create(serializer, new HandlerLambda(new SerializerLambda(serializer, (byte) 14), (byte) 3), ScopeFactory.create(executionContext), new ContextLambda(context, (byte) 2));
            }
            // Every kind other than 0 ends up here, although only kind 1 is ever set.
            default: {
                TaskContext executionContext = (TaskContext) app.value;
                ProviderKey key = (ProviderKey) inner.get();
                ServiceDependency dependency = (ServiceDependency) other.get();
                return new CompositeService(executionContext, key, dependency);
            }
        }
    }
}
