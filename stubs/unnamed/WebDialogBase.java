// Stand-in for the renamed web dialog base of the social sign-in library: the activity it shows over and its url.
package unnamed;

import android.os.Bundle;

public abstract class WebDialogBase {
    public final BaseActivity activity;
    public final String url;

    public WebDialogBase(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public abstract Bundle loadUrl(String url);
}
