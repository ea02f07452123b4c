// Stand-in for Tag Manager's container loaders. Made with a context it reads the container saved on disk; made with a
// url (kind 8) it would download it, but there is no network here, so that load fails and the next source is tried.
package unnamed;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class ContainerLoadTask implements Runnable {
    public final byte kind;
    public final Context context;
    public final ContainerRequest request;
    public final String url;
    public final ContainerFetchCallback callback;

    public ContainerLoadTask(Context context, ContainerRequest request, ContainerFetchCallback callback) {
        this.kind = 0;
        this.context = context;
        this.request = request;
        this.url = null;
        this.callback = callback;
    }

    public ContainerLoadTask(byte kind, ContainerStorage storage, String url, ContainerFetchCallback callback, boolean unused) {
        this.kind = kind;
        this.context = storage.context;
        this.request = null;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind != 0) {
            callback.onFailed();
            return;
        }
        ResourceDescriptor descriptor = (ResourceDescriptor) request.resource;
        File file = new File(context.getDir("google_tagmanager", Context.MODE_PRIVATE), "resource_" + descriptor.containerId);
        if (!file.exists()) {
            callback.onFailed();
            return;
        }
        try {
            callback.onLoaded(Files.readAllBytes(file.toPath()), file.lastModified());
        } catch (IOException e) {
            callback.onFailed();
        }
    }
}
