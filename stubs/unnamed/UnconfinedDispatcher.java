// Stand-in for the coroutine library's unconfined dispatcher: a block runs at once in the thread that resumes it,
// so no dispatch is needed.
package unnamed;

public class UnconfinedDispatcher extends TaskDispatcher {
    @Override
    public void dispatch(TaskContext context, Runnable block) {
        block.run();
    }
}
