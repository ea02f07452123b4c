// Stand-in for the renamed service made of a dispatch context, a provider key and the dependency it serves.
package unnamed;

public class CompositeService {
    public final TaskContext context;
    public final ProviderKey key;
    public final ServiceDependency dependency;

    public CompositeService(TaskContext context, ProviderKey key, ServiceDependency dependency) {
        this.context = context;
        this.key = key;
        this.dependency = dependency;
    }
}
