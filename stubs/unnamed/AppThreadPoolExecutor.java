// Stand-in for the renamed thread pool of the app libraries: one core thread per processor, idle threads time out.
package unnamed;

import android.content.Context;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppThreadPoolExecutor extends ThreadPoolExecutor {
    public final Context context;

    public AppThreadPoolExecutor(Context context, BlockingQueue<Runnable> queue, ThreadFactory threadFactory) {
        super(Math.max(2, Runtime.getRuntime().availableProcessors()), Math.max(2, Runtime.getRuntime().availableProcessors()),
                30L, TimeUnit.SECONDS, queue, threadFactory);
        allowCoreThreadTimeOut(true);
        this.context = context;
    }
}
