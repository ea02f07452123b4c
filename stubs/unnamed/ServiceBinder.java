// Stand-in for Play Core's connection manager of a bound Play Store service: the service interface,
// its binding state and the thread its calls run on.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import java.util.concurrent.atomic.AtomicInteger;

public class ServiceBinder {

    public final Context context;
    public final PlayLogger logger;
    public final Object lock = new Object();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public IInterface service;
    public IBinder.DeathRecipient deathRecipient;
    public ServiceConnection serviceConnection;
    public boolean bound;
    private Handler handler;

    public ServiceBinder(Context context, PlayLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCoreServiceBinder", 10);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    // Drops the connection to the service.
    public void disconnect() {
        service = null;
        bound = false;
    }
}
