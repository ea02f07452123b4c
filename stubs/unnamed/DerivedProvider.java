// Stand-in for a Dagger-generated provider of a service built from three others: the service (a ServiceContainer
// of this kind) holds their values as primary, secondary and tertiary.
package unnamed;

import java.util.function.Supplier;

public final class DerivedProvider implements Supplier<Object> {
    public final LazyProvider first;
    public final LazyProvider second;
    public final ServiceProvider2 third;
    public final byte kind;

    public DerivedProvider(LazyProvider first, LazyProvider second, ServiceProvider2 third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        ServiceContainer service = new ServiceContainer(kind);
        service.primary = first.get();
        service.secondary = second.get();
        service.tertiary = third.get();
        return service;
    }
}
