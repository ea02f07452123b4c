// Stand-in for a renamed library class that DispatchTask5, TaskRunnable6 use.
package unnamed;

import java.util.List;

public class PendingQueue {
    public List entries;

    public Object items;

    public void flush() {
    }
}
