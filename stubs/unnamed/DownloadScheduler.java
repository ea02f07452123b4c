// Stand-in for the translate models' download scheduler (renamed): a makes a model's download worker, b the model
// options, c the model loaders made so far by model key.
package unnamed;

import java.util.HashMap;

public class DownloadScheduler {
    public final DownloadTaskFactory a;
    public final ModelOptions b;
    public final HashMap c = new HashMap();

    public DownloadScheduler(DownloadTaskFactory a, ModelOptions b) {
        this.a = a;
        this.b = b;
    }
}
