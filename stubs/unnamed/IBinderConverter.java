// Stand-in for Play's binder converter (renamed IBinderConverter): turns a service's binder into its interface.
package unnamed;

import android.os.IBinder;

public interface IBinderConverter {
    Object asInterface(IBinder binder);
}
