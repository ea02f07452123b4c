// Stand-in for the component library's version extractor: reads a library's version from the app's context.
package unnamed;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
