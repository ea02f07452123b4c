// Stand-in for the media library's browser service implementation (MediaBrowserServiceCompat's platform impl): the
// root extras waiting for the session token and the platform browser service it hands the token to.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public class BrowserServiceImpl {
    public final ArrayList<Bundle> pending = new ArrayList<>();
    public Object adapter;
}
