// Stand-in for a renamed library internal (Provider5); only the members the code calls.
package unnamed;

public class Provider5 {
    public SuspendFunction2 get() {
        return null;
    }
    public InstanceProvider componentProvider;
    public byte kind;

    public Provider5(InstanceProvider componentProvider, byte kind) {
        this.componentProvider = componentProvider;
        this.kind = kind;
    }
}
