/*
 * Implements six two-argument suspend functions in one class, chosen by mode. create builds a
 * fresh instance with the same mode and stores its first argument as input. invoke does that and
 * then runs invokeSuspend at once with the unit value. invokeSuspend first rethrows a failed
 * result, then applies the mode's test to input and returns a Boolean. Mode 4 differs: it logs a
 * remote config fetch error and returns unit.
 */
package unnamed;

import android.util.Log;

public final class SessionSuspendLambda extends CompletionLambda implements ProxyManager {

    /**
     * Captured first argument, whose type depends on mode: a SessionEvent for 0 to 2, a
     * ContinuationState2 for 3, a String for 4 and a ProcessState otherwise.
     */
    public Object input;
    public final byte mode;

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each branch keeps the mode in the copy, except that a mode outside 0 to 4 becomes 5,
        // which takes the default branch in every method.
        switch (mode) {
            default:
                // An argument count of 2 matches the two-argument invoke: the input plus the
                // continuation.
                SessionSuspendLambda sessionSuspendLambda = new SessionSuspendLambda(2, continuation, (byte) 5);
                sessionSuspendLambda.input = obj;
                return sessionSuspendLambda;
            case 4:
                SessionSuspendLambda sessionSuspendLambda2 = new SessionSuspendLambda(2, continuation, (byte) 4);
                sessionSuspendLambda2.input = obj;
                return sessionSuspendLambda2;
            case 3:
                SessionSuspendLambda sessionSuspendLambda3 = new SessionSuspendLambda(2, continuation, (byte) 3);
                sessionSuspendLambda3.input = obj;
                return sessionSuspendLambda3;
            case 2:
                SessionSuspendLambda sessionSuspendLambda4 = new SessionSuspendLambda(2, continuation, (byte) 2);
                sessionSuspendLambda4.input = obj;
                return sessionSuspendLambda4;
            case 1:
                SessionSuspendLambda sessionSuspendLambda5 = new SessionSuspendLambda(2, continuation, (byte) 1);
                sessionSuspendLambda5.input = obj;
                return sessionSuspendLambda5;
            case 0:
                SessionSuspendLambda sessionSuspendLambda6 = new SessionSuspendLambda(2, continuation, (byte) 0);
                sessionSuspendLambda6.input = obj;
                return sessionSuspendLambda6;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each cast fixes the argument type for its mode, so a wrong type throws
        // ClassCastException before any work is done.
        switch (mode) {
            case 0:
                return ((SessionSuspendLambda) create((SessionEvent) obj, (Continuation2) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 1:
                return ((SessionSuspendLambda) create((SessionEvent) obj, (Continuation2) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 2:
                return ((SessionSuspendLambda) create((SessionEvent) obj, (Continuation2) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 3:
                return ((SessionSuspendLambda) create((ContinuationState2) obj, (Continuation2) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 4:
                SessionSuspendLambda sessionSuspendLambda = (SessionSuspendLambda) create((String) obj, (Continuation2) obj2);
                KotlinUnit unit = KotlinUnit.INSTANCE;
                // Mode 4 ignores what invokeSuspend returns and always yields unit.
                sessionSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                return ((SessionSuspendLambda) create((ProcessState) obj, (Continuation2) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        switch (mode) {
            case 0: {
                SessionEvent sessionEvent = (SessionEvent) this.input;
                // throwOnFailure rethrows when the resumed value is a failure, so the test only
                // runs after a success.
                ResultKt.throwOnFailure(obj);
                // Mode 0 is true for both foreground and background events; a crash event, for
                // example, gives false.
                if ((sessionEvent instanceof ForegroundEvent) || (sessionEvent instanceof BackgroundEvent)) {
                    z = true;
                }
                return (Object) Boolean.valueOf(z);
            }
            case 1: {
                SessionEvent sessionEvent2 = (SessionEvent) this.input;
                ResultKt.throwOnFailure(obj);
                // Mode 1 accepts only background events.
                return (Object) Boolean.valueOf(sessionEvent2 instanceof BackgroundEvent);
            }
            case 2: {
                SessionEvent sessionEvent3 = (SessionEvent) this.input;
                ResultKt.throwOnFailure(obj);
                // Mode 2 accepts every event except a crash event.
                return (Object) Boolean.valueOf(!(sessionEvent3 instanceof CrashEvent));
            }
            case 3: {
                ContinuationState2 continuationState = (ContinuationState2) this.input;
                ResultKt.throwOnFailure(obj);
                // Mode 3 is true for any state that is not a DataStoreValue.
                return (Object) Boolean.valueOf(!(continuationState instanceof DataStoreValue));
            }
            case 4:
                ResultKt.throwOnFailure(obj);
                // The input string is appended as the error detail under the FirebaseSessions tag.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) this.input);
                return KotlinUnit.INSTANCE;
            default: {
                ResultKt.throwOnFailure(obj);
                // The default mode is false only for ProcessState.START and true for every other
                // state.
                return (Object) Boolean.valueOf((ProcessState) this.input != ProcessState.START);
            }
        }
    }

    public SessionSuspendLambda(int argCount, Continuation2 continuation, byte mode) {
        super(argCount, continuation);
        this.mode = mode;
    }
}
