// Stand-in for the lifecycle library's lazy initializers over a view model store owner (renamed OwnerAdapter). Kind 1:
// the owner's saved state handles view model.
package unnamed;

import java.util.concurrent.Callable;

public class OwnerAdapter implements Callable {
    public final ViewModelStoreOwner owner;
    public final byte kind;

    public OwnerAdapter(ViewModelStoreOwner owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ParcelReader.obtainSavedStateHandlesVM(owner);
    }
}
