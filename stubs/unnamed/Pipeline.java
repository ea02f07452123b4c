// Stand-in for a camera capture pipeline as its tasks reach it: the executor its steps run on.
package unnamed;

import java.util.concurrent.Executor;

public class Pipeline {
    public final Executor executor;

    public Pipeline(Executor executor) {
        this.executor = executor;
    }
}
