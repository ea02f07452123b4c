package unnamed;

public abstract class CoroutineExceptionHandlers {

        /**
         * Plain field writes without a lock. Only the compareAndSet methods below synchronize.
         */
        public void setNext(WaiterNode node, WaiterNode next) {
            node.next = next;
        }

        public void setThread(WaiterNode node, Thread thread) {
            node.thread = thread;
        }

        /**
         * The swap is atomic only while every writer of these fields locks the same instance.
         * Matching is by reference (==), not equals.
         */
        public boolean compareAndSetState(FutureState instance, ListenerNode expectedState, ListenerNode newState) {
            synchronized (instance) {
                if (instance.state == expectedState) {
                    instance.state = newState;  // Set new state
                    return true;  // State was updated successfully
                }
                return false;  // State was not the expected value
            }
        }

        public boolean compareAndSetValue(FutureState instance, Object expectedValue, Object newValue) {
            synchronized (instance) {
                if (instance.value == expectedValue) {
                    instance.value = newValue;  // Set new value
                    return true;  // Value was updated successfully
                }
                return false;  // Value was not the expected value
            }
        }

        public boolean compareAndSetHead(FutureState instance, WaiterNode expectedHead, WaiterNode newHead) {
            synchronized (instance) {
                if (instance.head == expectedHead) {
                    instance.head = newHead;  // Set new head
                    return true;  // Head was updated successfully
                }
                return false;  // Head was not the expected value
            }
        }



    public static final void handleCoroutineException(TaskContext context, Throwable throwable) {
        // Only one level of WrappedCoroutineException is unwrapped.
        Throwable ROOT_CAUSE = throwable;
        if (ROOT_CAUSE instanceof WrappedCoroutineException) {
            ROOT_CAUSE = ((WrappedCoroutineException) ROOT_CAUSE).cause;
        }

        ExceptionHandlerElement handler;
        try {
            handler = (ExceptionHandlerElement) context.get(StreakManager.TYPE_1);
        } catch (Throwable handlerError) {
            // If the lookup itself fails, its error wraps the original, which is attached as
            // suppressed unless both are the same object.
            if (ROOT_CAUSE != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ErrorReporter.addSuppressed(wrapped, ROOT_CAUSE);
                ROOT_CAUSE = wrapped;
            }

            UncaughtExceptionDispatcher.dispatch(context, ROOT_CAUSE);
            return;
        }

        // A handler present in the context handles the exception, and nothing more is done here
        if (handler != null) {
            handler.handleException(context, ROOT_CAUSE);
            return;
        }
        UncaughtExceptionDispatcher.dispatch(context, ROOT_CAUSE);
    }
}
