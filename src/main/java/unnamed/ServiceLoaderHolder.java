package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderHolder {
    public static final List providers;

    static {
        Iterator<ServiceProvider> iterator = null;
        try {
            ServiceProvider[] services = {new ServiceProvider()};
            iterator = Arrays.asList(services).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        IteratorWrapper wrapper = new IteratorWrapper(iterator, (byte) 4);
        ProviderSupplier supplier = new ProviderSupplier(wrapper);
        providers = CollectionUtils.toList(supplier);
    }
}
