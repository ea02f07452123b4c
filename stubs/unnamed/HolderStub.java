// Stand-in for the holder a group member request's error callback reads: the progress shown meanwhile, the screen it
// was made from and its context.
package unnamed;

import android.content.Context;

import androidx.core.widget.ContentLoadingProgressBar;

public class HolderStub {
    public ContentLoadingProgressBar progressView;
    public Object fragment;
    public Context context;
}
