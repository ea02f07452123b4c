// Stand-in for ML Kit translate's model component (as its registrar builds it): the app context provider, its
// helper, the shared model instance and the module resolver.
package unnamed;

public class AesCmacComponent {
    public final Object contextProvider;
    public final Object helper;
    public final ComponentInstance instance;
    public final Object resolver;

    public AesCmacComponent(Object contextProvider, Object helper, ComponentInstance instance, Object resolver) {
        this.contextProvider = contextProvider;
        this.helper = helper;
        this.instance = instance;
        this.resolver = resolver;
    }
}
