/*
 * Suspend block taking one continuation, with kind choosing between two bodies. Kind 0 works on a
 * Completion: it clears its value and returns an Outcome built with CameraError(13). Any other
 * kind works on a CallbackDelegate2: it waits on its latch and then returns Unit. invoke always
 * builds a fresh copy through create, bound to the given continuation, and runs that copy's
 * invokeSuspend.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuspendBlockContinuation extends CompletionLambda implements Function1 {
    public final Object receiver;
    public final byte kind;

    public SuspendBlockContinuation(Object receiver, Continuation2 continuation, byte kind) {
        super(1, continuation);
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        byte typeSwitch = this.kind;
        Object dashboardController = this.receiver;
        switch (typeSwitch) {
            case 0:
                // create keeps kind 0 as 0 and maps every other kind to 1, so the receiver must
                // match the cast for its kind.
                return new SuspendBlockContinuation((Completion) dashboardController, completion, (byte) 0);
            default:
                return new SuspendBlockContinuation((CallbackDelegate2) dashboardController, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        byte typeSwitch = this.kind;
        Unit unit = Unit.INSTANCE;
        Continuation2 continuation = (Continuation2) obj;
        switch (typeSwitch) {
            case 0:
                // Kind 0 returns the body's result, while other kinds discard it and return Unit.
                return ((SuspendBlockContinuation) create(continuation)).invokeSuspend(unit);
            default:
                SuspendBlockContinuation invoked = (SuspendBlockContinuation) create(continuation);
                invoked.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte typeSwitch = this.kind;
            Object dashboardController = this.receiver;
            switch (typeSwitch) {
                case 0:
                    // throwOnFailure rethrows if the resumed value is a failure, before the
                    // receiver is touched.
                    ResultKt.throwOnFailure(obj);
                    ((Completion) dashboardController).value = null;
                    return new Outcome(null, new CameraError(13), 1);
                default:
                    ResultKt.throwOnFailure(obj);
                    ((CallbackDelegate2) dashboardController).latch.await();
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves this method unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Because T is erased, the cast never fails and the original throwable is thrown as it is. The
     * declared RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
