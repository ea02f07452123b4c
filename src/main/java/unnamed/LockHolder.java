/*
 * Holds a new lock object. The three constructor arguments are null-checked through getClass and
 * are not kept.
 */
package unnamed;

public final class LockHolder {

	public final Object lock;

	public LockHolder(LockAcquirer handler, Scheduler lockInfoHandler,
							 Provider6  handlerProvider) {
		handler.getClass();
		lockInfoHandler.getClass();
		handlerProvider.getClass();
		lock = new Object();
	}
}
