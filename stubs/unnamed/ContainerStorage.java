// Stand-in for Tag Manager's resource storage: where saved containers lie and the executor that loads them.
package unnamed;

import android.content.Context;
import java.io.File;

public final class ContainerStorage {
    public Context context;
    public Object executor;
    public Object holder;

    public File resourceFile(String containerId) {
        return new File(context.getDir("google_tagmanager", Context.MODE_PRIVATE), "resource_" + containerId);
    }
}
