// Stand-in for a renamed Dagger provider that hands out what the provider it wraps gives (kind: which graph
// binding it is).
package unnamed;

public class Provider5 implements ListenerBase {
    public InstanceProvider componentProvider;
    public byte kind;

    public Provider5(InstanceProvider componentProvider, byte kind) {
        this.componentProvider = componentProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return componentProvider.get();
    }
}
