// Stand-in for a merged renamed class chosen by kind (a release handler, a billing state listener, a Facebook intent check); the members the code calls are not written yet.
package unnamed;

import android.view.View;

public class MediaPathResolver implements OnOptionClickListener {
    public final byte kind;

    public MediaPathResolver(byte kind) {
        this.kind = kind;
    }

    // Kind 16, the profile's "change email" button: the You tab's profile page opens the change email scene (event 12).
    @Override
    public boolean onOptionClick(View view) {
        if (kind == 16) {
            AppEventBus.getDefault().post(new RefreshEvent(12, null));
        }
        return false;
    }
}
