// Stand-in for the image loader's model loader registry (Glide's MultiModelLoaderFactory) under its shrunk name:
// the factories registered for (model class, data class) pairs; a factory asks it for the loaders it wraps.
package unnamed;

import java.util.ArrayList;

public class ScheduledCall {
    // Each entry: {Class model, Class data, ProviderFactory7 factory}, in registration order.
    public final ArrayList<Object[]> entries = new ArrayList<>();
    // The pool of the failure lists that the loaders it builds collect (Glide's throwable list pool), when given.
    public ObjectPool throwableListPool;

    public ScheduledCall() {
    }

    public ScheduledCall(ObjectPool throwableListPool) {
        this.throwableListPool = throwableListPool;
    }

    public ResourceLoader build(Class modelClass, Class dataClass) {
        for (Object[] entry : entries) {
            if (((Class) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) entry[1])) {
                return (ResourceLoader) ((ProviderFactory7) entry[2]).createLoader(this);
            }
        }
        throw new IllegalStateException("No model loader for " + modelClass.getName() + " -> " + dataClass.getName());
    }
}
