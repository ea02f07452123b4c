// Stand-in for the renamed provider of a fixed instance.
package unnamed;

public class FixedInstance implements ValueProvider {
    public final Object instance;

    public FixedInstance(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
