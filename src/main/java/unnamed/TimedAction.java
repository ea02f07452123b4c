/*
 * Contract for a dispatchable action that reports its state and duration.
 */
package unnamed;

public interface TimedAction {
    void dispatch(LayoutParam layoutParam, int first, int second);

    TaskFuture getState();

    long getDuration();
}
