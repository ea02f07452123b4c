/*
 * Keeps a context and supplies it in two ways. createLoader wraps it in a ContextResourceLoader.
 * initialize passes this object, the caller's argument and a new executor to a ContainerRunnable,
 * which runs on that executor's background thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializer implements BackgroundInitializer, ProviderFactory7 {
    public final Context context;

    // Variant 1 keeps the given context; any other variant uses its application context.
    public EmojiInitializer(Context context, byte variant) {
        switch (variant) {
            case 1:
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    @Override
    public final void initialize(IndexChecks dType) {
        // Zero core threads, a maximum of one and an unbounded queue mean tasks run one at a time
        // on at most one thread, which exits after 15 idle seconds.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory("EmojiCompatInitializer", (byte) 0));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new ContainerRunnable(this, dType, threadPoolExecutor, (byte) 18));
    }

    @Override
    public final ResourceLoader createLoader(ScheduledCall it) {
        return new ContextResourceLoader(this.context, (byte) 2);
    }
}
