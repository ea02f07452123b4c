// Stand-in for a camera capture pipeline as its tasks reach it: the executor its steps run on.
package unnamed;

import java.util.concurrent.Executor;

public class Pipeline {
    // the pipeline's stages, in order
    public final java.util.List stages = new java.util.ArrayList();

    public java.util.List getStages() {
        return stages;
    }

    public final Executor executor;

    public Pipeline(Executor executor) {
        this.executor = executor;
    }
}
