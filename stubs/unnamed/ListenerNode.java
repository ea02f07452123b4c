// Stand-in for the listener node of the second copy of AbstractFuture; the same node as Next.
package unnamed;

import java.util.concurrent.Executor;

public class ListenerNode extends Next {
    public ListenerNode(Runnable task, Executor executor) {
        super(task, executor);
    }
}
