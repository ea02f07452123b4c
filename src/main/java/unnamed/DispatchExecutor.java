package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on a single-thread executor, a wrapped executor service or a handler, depending on the mode.
 * */
public final class DispatchExecutor implements Executor {

	public static volatile DispatchExecutor instance = null;

	public final byte mode;
	public final Object target;

	public DispatchExecutor(Object target, byte mode) {
		this.mode = mode;
		this.target = target;
	}

	public DispatchExecutor() {
		this.mode = 0;
		this.target = Executors.newSingleThreadExecutor(new PriorityThreadFactory2((byte)2));
	}

	/**
	 * get an instance of the {@link DispatchExecutor}
	 * */
	public static Executor getInstance() {
		if(instance != null) {
			return instance;
		}
		synchronized(DispatchExecutor.class) {
			if(instance == null) {
				instance = new DispatchExecutor();
			}
		}
		return instance;
	}

	@Override
	final public void execute(Runnable runnable) {
		switch(mode) {
			case 0:
				((ExecutorService)this.target).execute(runnable);
				break;
			case 1:
				((ExecutorService)this.target).execute(new PriorityRunnable(runnable, (byte)1));
				break;
			default:
				((BitmapResultHandler)this.target).post(runnable);
				break;
		}
	}

}
