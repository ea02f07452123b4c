// Stand-in for the renamed builder of a class-to-factory map of the component library.
package unnamed;

import java.util.HashMap;

public class ServiceMapBuilder {
    public final HashMap<Class, Object> factories = new HashMap<>();

    public ServiceMapBuilder register(Class type, Object factory) {
        factories.put(type, factory);
        return this;
    }
}
