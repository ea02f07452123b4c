// Stand-in for a Firebase component declaration (Component): the type it provides, the dependencies it needs, whether
// several of its type may coexist (multi-binding), and the factory that makes it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentSpec {
    public final Class<?> type;
    public final List<DependencyRef> dependencies;
    public final boolean multiBinding;
    public final Object factory;

    public ComponentSpec(ComponentSpecBuilder builder) {
        this.type = builder.type;
        this.dependencies = new ArrayList<>(builder.dependencies);
        this.multiBinding = builder.multiBinding;
        this.factory = builder.factory;
    }

    public static ComponentSpecBuilder builder(Class<?> type) {
        return new ComponentSpecBuilder(type);
    }
}
