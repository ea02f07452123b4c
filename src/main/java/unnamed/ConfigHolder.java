// The app's screen that merges a guest's progress into the signed-in account (shrunk name; CourseUploadListener kind 0,
// which nothing constructs): its context, its input field, the stored uids, where the result goes, its error line,
// and its loading and closing steps.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class ConfigHolder {
    public Context context;
    public View inputView;
    public final ArrayList<String> storage = new ArrayList<>();
    public ListenerHolder resultHolder;
    public TextView errorView;
    public boolean loading;
    public boolean closed;
    public int attempts;
    /** Which of the shrinker's merged holders this is (MultiRoleHolder.DEFAULT_CONFIG is kind 3). */
    public byte kind;

    public ConfigHolder() {
    }

    public ConfigHolder(byte kind) {
        this.kind = kind;
    }

    public void hideLoading() {
        loading = false;
    }

    public void complete(boolean animate) {
        closed = true;
    }

    // Tries the merge again after a failed request.
    public void reload() {
        attempts++;
        loading = true;
    }
}
