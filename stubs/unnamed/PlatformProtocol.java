// Stand-in for the social login SDK's native protocol helper (renamed). The social app that would answer
// the token request is not part of this build: no installed app supports a protocol version (-1) and
// there is no service intent to bind (null).
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

public final class PlatformProtocol {
    public static final PlatformProtocol INSTANCE = new PlatformProtocol();
    /** The apps that can answer platform requests. */
    public static final List providers = Collections.emptyList();

    /** The result of a version lookup; -1 when no provider supports any requested version. */
    public static final class VersionResult {
        public final int version;

        VersionResult(int version) {
            this.version = version;
        }
    }

    private PlatformProtocol() {
    }

    public final VersionResult findVersion(List apps, int[] versions) {
        return new VersionResult(apps.isEmpty() ? -1 : versions[0]);
    }

    public static Intent createIntent(Context context) {
        return null;
    }
}
