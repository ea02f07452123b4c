// Stand-in for a Firebase component builder (Component.Builder).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentSpecBuilder {
    public final Class<?> type;
    public final List<DependencyRef> dependencies = new ArrayList<>();
    public Object factory;
    public boolean multiBinding;

    public ComponentSpecBuilder(Class<?> type) {
        this.type = type;
    }

    public void addDependency(DependencyRef dependency) {
        // This stub checks its one provided type by identity, while Firebase rejects a dependency
        // on any interface the builder provides.
        if (dependency.type == type) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        dependencies.add(dependency);
    }

    public ComponentSpec build() {
        if (factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        return new ComponentSpec(this);
    }
}
