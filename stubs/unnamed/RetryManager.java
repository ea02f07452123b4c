// Stand-in for a renamed library class that RunnableTask2 uses.
package unnamed;

public class RetryManager {
    public Object lock;

    public Object state;

    public Throttle throttle;

    public ImageSource scheduledHedging;

    public Object hedgingPolicy;

    public Object scheduler;

    public void drain(WriterContext p0) {
    }

    public Object masterListener;

    public boolean hasPotentialHedging(Object p0) {
        return false;
    }
}
