package unnamed;

import java.util.concurrent.Future;

/** The interface for a cancelable future. */
public interface TaskFuture extends Future {}
