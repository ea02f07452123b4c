/*
 * Passes binder, descriptor and code straight to BinderBase, adding nothing.
 */
package unnamed;

import android.os.IBinder;

public final class CallbackBinder extends BinderBase {

    public CallbackBinder(IBinder binder, String descriptor, byte code) {
        super(binder, descriptor, code);

    }
}
