// Stand-in for Play services' account accessor binder interface (IAccountAccessor); BinderInterfaceProxy wraps a
// remote one.
package unnamed;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
