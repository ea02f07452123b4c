package unnamed;

import android.content.Context;

/** The resource download manager under the name some callers use; see ResourceDownloader. */
public final class ResourceTable extends ResourceDownloader {
    ResourceTable(Context context, boolean premium) {
        super(context, premium);
    }
}
