/*
 * Hands the outcome of a finished future to a PendingContinuation when run. The order of the
 * constructor's arguments sets the mode: future first gives mode 1, and continuation first gives
 * mode 0.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResumer implements Runnable
{
	public final byte mode;
	public final ResultFuture future;
	public final PendingContinuation continuation;

	public FutureResumer(ResultFuture future, PendingContinuation continuation)
	{
		this.mode = 1;
		this.future = future;
		this.continuation = continuation;
	}

	public FutureResumer(PendingContinuation continuation, ResultFuture future)
	{
		this.mode = 0;
		this.continuation = continuation;
		this.future = future;
	}

	@Override
	public final void run()
	{
		Future future = this.future;
		PendingContinuation continuation = this.continuation;

		switch (this.mode)
		{
			case 0:
				// Mode 0 calls get, which blocks until the future is done. A CancellationException
				// cancels the continuation, and any other throwable resumes it with a
				// FailureResult holding the throwable's cause, or the throwable itself when it has
				// no cause.
				try
				{
					continuation.resumeWith(future.get());
				}
				catch (Throwable e)
				{
					Throwable cause = e.getCause();
					if (cause == null)
					{
						cause = e;
					}

					if (e instanceof CancellationException)
					{
						continuation.cancel(cause);
					}
					else
					{
						continuation.resumeWith(new FailureResult(cause));
					}
				}
				break;
			default:
				if (future.isCancelled())
				{
					continuation.cancel(null);
				}
				else
				{
					try
					{
						continuation.resumeWith(ConcurrentState.getResult(future));
					}
					catch (ExecutionException e)
					{
						Throwable cause = e.getCause();
						if (cause == null)
						{
							// An ExecutionException without a cause is rethrown as a
							// NullCauseException, after StackTraces.sanitize processes it, instead
							// of resuming the continuation.
							NullCauseException exception = new NullCauseException();
							StackTraces.sanitize(exception, StackTraces.class.getName());
							throw exception;
						}
						continuation.resumeWith(new FailureResult(cause));
					}
				}
				break;
		}
	}
}
