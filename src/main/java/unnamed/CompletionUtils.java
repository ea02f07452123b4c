package unnamed;

import android.text.TextUtils;

import sun.misc.Unsafe;

public abstract class CompletionUtils {

    public static AuthRequest createRequest(PhoneCredential phoneCredential) {
        AuthRequest request;
        // A non-empty phone number selects the number-and-proof pair. A null or empty number takes
        // the session path, so each request is filled with only one of the two pairs plus the
        // instant-verified flag.
        if (!TextUtils.isEmpty(phoneCredential.phoneNumber)) {
            String verificationCode = phoneCredential.temporaryProof;
            String phoneNumber = phoneCredential.phoneNumber;
            boolean instantVerified = phoneCredential.instantVerified;
            request = new AuthRequest();
            Preconditions3.checkNotEmpty(verificationCode);
            request.temporaryProof = verificationCode;
            Preconditions3.checkNotEmpty(phoneNumber);
            request.phoneNumber = phoneNumber;
            request.instantVerified = instantVerified;
        } else {
            String sessionId = phoneCredential.sessionInfo;
            String smsCode = phoneCredential.smsCode;
            boolean instantVerified = phoneCredential.instantVerified;
            request = new AuthRequest();
            Preconditions3.checkNotEmpty(sessionId);
            request.sessionInfo = sessionId;
            Preconditions3.checkNotEmpty(smsCode);
            request.smsCode = smsCode;
            request.instantVerified = instantVerified;
        }

        return request;
    }

    public static final CancellableWaiter tryCompleteState(Continuation2 st) {
        if (!(st instanceof ListenableState)) {
            // Other continuations have no slot to claim and get a new waiter built with first
            // argument 1.
            return new CancellableWaiter(1, st);
        }
        ListenableState state = (ListenableState) st;
        long offset = ListenableState.STATE_OFFSET;
        Unsafe unsafe;
        CancellableWaiter reusable;
        CancellableWaiter claimed;
        // Claim the slot: either mark it empty-claimed or take over the waiter stored there
        claimLoop:
        while (true) {
            unsafe = UnsafeHolder.UNSAFE;
            Object current = unsafe.getObjectVolatile(state, offset);
            reusable = null;
            Marker marker = Sentinels.CLAIMED;
            // An empty slot is marked claimed with a plain volatile write rather than a
            // compare-and-swap, and no waiter is reused.
            if (current == null) {
                unsafe.putObjectVolatile(state, offset, marker);
                claimed = null;
                break;
            }
            if (current instanceof CancellableWaiter) {
                // The swap is retried while the slot still holds the same waiter. Once the slot
                // changes, the outer loop rereads it and classifies the new value.
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    if (unsafe.compareAndSwapObject(state, ListenableState.STATE_OFFSET, current, marker)) {
                        claimed = (CancellableWaiter) current;
                        break claimLoop;
                    }
                } while (unsafe.getObjectVolatile(state, offset) == current);
                continue;
            }
            // The CLAIMED marker or a stored Throwable makes the loop spin and reread. Any other
            // value fails the assertion.
            if (current != marker && !(current instanceof Throwable)) {
                Assert.fail(current, "Inconsistent state ");
                return null;
            }
        }

        if (claimed != null) {
            long stateOffset = CancellableWaiter.STATE_OFFSET;
            Object waiterState = unsafe.getObjectVolatile(claimed, stateOffset);
            // A waiter whose state holds a StateMachine with a non-null value is released, not
            // reused, so control falls through to a new waiter built with 2.
            if (waiterState instanceof StateMachine && ((StateMachine) waiterState).value != null) {
                claimed.release();
            } else {
                // Reset the claimed waiter so it can be reused
                unsafe.putIntVolatile(claimed, CancellableWaiter.FLAGS_OFFSET, 536870911);
                unsafe.putObjectVolatile(claimed, stateOffset, NullValue.INSTANCE);
                reusable = claimed;
            }
            if (reusable != null) {
                return reusable;
            }
        }

        return new CancellableWaiter(2, st);
    }
}
