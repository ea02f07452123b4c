// Stand-in for a merged renamed library class: a scheduled executor that runs on an Android Handler's thread, and the
// camera output settings (surface size, type, usage mode, input format, options) that the camera code reads.
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class OutputConfig extends AbstractExecutorService implements ScheduledExecutorService {
    public static final ConfigOption OPTION_ENABLED = new ConfigOption("camerax.core.imageOutput.enabled", Boolean.class, null);

    public final Handler handler;
    public ConfigSize size;
    public Object type;
    public UsageMode mode;
    public int id;
    public int inputFormat;
    public final Map<ConfigOption, Object> options = new HashMap<>();

    public OutputConfig(Handler handler) {
        this.handler = handler;
    }

    public OutputConfig() {
        this.handler = null;
    }

    public int getInputFormat() {
        return inputFormat;
    }

    public Object getOption(ConfigOption option, Object valueIfMissing) {
        return options.containsKey(option) ? options.get(option) : valueIfMissing;
    }

    @Override
    public void execute(Runnable command) {
        // The no-argument constructor leaves the handler null, so this method and both schedule
        // methods then throw RejectedExecutionException.
        if (handler == null || !handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return schedule(() -> {
            command.run();
            return null;
        }, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        long runAt = SystemClock.uptimeMillis() + unit.toMillis(delay);
        HandlerFuture<V> future = new HandlerFuture<>(callable, runAt);
        if (handler == null || !handler.postAtTime(future, runAt)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return future;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot schedule at fixed rate.");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot schedule with fixed delay.");
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be shut down. Use Looper.quitSafely().");
    }

    final class HandlerFuture<V> extends FutureTask<V> implements ScheduledFuture<V> {
        final long runAtMillis;

        HandlerFuture(Callable<V> callable, long runAtMillis) {
            super(callable);
            this.runAtMillis = runAtMillis;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            handler.removeCallbacks(this);
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return unit.convert(runAtMillis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed o) {
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), o.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
