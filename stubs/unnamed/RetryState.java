// Stand-in for a renamed library class that RunnableTask2 uses.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class RetryState {
    public boolean hedgingFrozen;

    public ArrayList buffer;

    public Collection drainedSubstreams;

    public Collection activeHedges;

    public WriterContext winningSubstream;

    public boolean cancelled;

    public boolean passThrough;

    public int hedgingAttemptCount;

    public RetryState(ArrayList p0, Collection p1, Collection p2, WriterContext p3, boolean p4, boolean p5, boolean p6, int p7) {
    }
}
