/*
 * Executor whose mode picks the route for each command. Mode 0 posts it to a HandlerMessenger.
 * Every other mode wraps it in a DeferredAction and hands that to the ExecutorScope's serial
 * executor, so target must match the mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
	public final byte mode;
	public final Object target;

	public SwitchingExecutor(Object target, byte mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void execute(Runnable command) {
		byte b = mode;
		Object obj = target;
		switch (b) {
			default:
				ExecutorScope executorScope = (ExecutorScope) obj;
				executorScope.serialExecutor.execute(new DeferredAction(
						executorScope, command, (byte) 19));
				return;
			case 0:
				((HandlerMessenger) obj).post(command);
				return;
		}
	}
}
