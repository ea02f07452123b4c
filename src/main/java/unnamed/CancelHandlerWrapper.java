/*
 * Adapts one of three handler types to CancelHandler, chosen by the kind byte given at
 * construction. Kind 0 cancels a ScheduledFuture without interrupting it, kind 1 passes the
 * cancellation cause to a Function, and any other value disposes a Disposable. toString follows
 * the same three-way split.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerWrapper implements CancelHandler {
    public final byte kind;
    public final Object handler;

    public CancelHandlerWrapper(Object obj, byte b) {
        this.kind = b;
        this.handler = obj;
    }

    @Override
    public final void onCancel(Throwable th) {
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) this.handler).cancel(false);
                return;
            case 1:
                ((Function) this.handler).invoke(th);
                return;
            // Every kind other than 0 and 1 lands here, so for those kinds handler must be a
            // Disposable or the cast throws ClassCastException.
            default:
                ((Disposable) this.handler).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.handler) + "]";
            case 1:
                // The identity hex is taken from this wrapper, not from the wrapped Function.
                return "CancelHandler.UserSupplied[" + ((Function) this.handler).getClass().getSimpleName() + "@" + HashCodes.identityHex(this) + "]";
            default:
                return "DisposeOnCancel[" + (Disposable) this.handler + "]";
        }
    }
}
