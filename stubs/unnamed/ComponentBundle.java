// Stand-in for a renamed Play services / Firebase internal (ComponentBundle); only the members the code calls.
package unnamed;

public class ComponentBundle {
    public FirebaseAppProvider arg0;
    public SuspendOwner arg1;
    public ScopeConfig arg2;
    public OwnerRegistry arg3;

    public ComponentBundle(FirebaseAppProvider arg0, SuspendOwner arg1, ScopeConfig arg2, OwnerRegistry arg3) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
