package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * Hands HandlerScheduledFuture its completer (kind 25): the future's run() completes it with the
 * callable's result. If the handed-out future ends before the future ran, the future is taken off
 * the handler (RoomInvalidationTask kind 0).
 */
public final class HandlerFutureResolver implements FutureResolver {
    public final byte kind;
    public final HandlerScheduledFuture future;
    public final Handler handler;
    public final Callable callable;

    public HandlerFutureResolver(byte kind, HandlerScheduledFuture future, Handler handler, Callable callable, boolean unused) {
        this.kind = kind;
        this.future = future;
        this.handler = handler;
        this.callable = callable;
    }

    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        if (completer.resolver != null) {
            completer.resolver.addListener(new RoomInvalidationTask(this, (byte) 0), Runnable::run);
        }
        this.future.listener.set(completer);
        return "HandlerScheduledFuture-" + this.callable;
    }
}
