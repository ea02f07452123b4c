// Stand-in for a renamed library class that DispatchTask5, TaskRunnable6 use.
package unnamed;

import java.util.ArrayList;

import java.util.List;

public class PendingQueue {
    public List entries;

    public ArrayList items;

    public void flush() {
    }
}
