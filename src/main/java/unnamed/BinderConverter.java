/*
 * Turns an IBinder into an object of the implementer's choosing through asInterface.
 */
package unnamed;

import android.os.IBinder;

public interface BinderConverter {
    Object asInterface(IBinder iBinder);
}
