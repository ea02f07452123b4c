/*
 * Accepts the Custom Tabs service binding. onServiceConnected turns the raw IBinder into an
 * ICustomTabsService and wraps it with the component name in a TaskHolder. onServiceBound then
 * calls c() on the service, publishes the holder as CustomTabsHelper.current and refreshes
 * CustomTabsManager. The context field must be set before the connection arrives; otherwise only a
 * warning is logged and nothing is stored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class CustomTabsConnection implements ServiceConnection {
    public Context context;

    public void onServiceBound(ComponentName componentName, TaskHolder holder) {
        // Fails with a NullPointerException right away when no component name is given.
        componentName.getClass();
        // A RemoteException from the call is swallowed, so the holder is still published below.
        try {
            ((ICustomTabsServiceProxy) (ICustomTabsService) holder.primary).c();
        } catch (RemoteException e) {
        }
        CustomTabsHelper.current = holder;
        CustomTabsManager.refresh();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.context != null) {
            Object companion = TaskHolder.Companion;
            int stubValue = ICustomTabsServiceStub.a;
            ICustomTabsService service;
            // A null binder still produces a holder, with a null service inside.
            if (iBinder == null) {
                service = null;
            } else {
                // Use the local implementation when available, otherwise wrap the binder in a proxy
                IInterface localInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                // A binder from the same process returns its local object, which is used directly
                // without going through a proxy.
                if (localInterface != null && localInterface instanceof ICustomTabsService) {
                    service = (ICustomTabsService) localInterface;
                } else {
                    ICustomTabsServiceProxy proxy = new ICustomTabsServiceProxy();
                    proxy.remote = iBinder;
                    service = proxy;
                }
            }
            onServiceBound(componentName, new TaskHolder((byte) 13, service, componentName, false));
            return;
        }
        Logger2.warn("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
