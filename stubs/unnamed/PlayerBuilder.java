// Stand-in for Media3's ExoPlayer.Builder (renamed): holds the context the player is built with;
// a builder builds one player only (buildCalled).
package unnamed;

import android.content.Context;

public final class PlayerBuilder {
    public final Context context;
    public boolean buildCalled;

    public PlayerBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
