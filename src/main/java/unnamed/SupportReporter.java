// The app's support chat and help center helper under its shrunk name (SupportReporter). The support service
// (Zendesk) can't be had here, so Zendesk is never initialised and every support screen or article request tells the
// user so.
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.norvotix.languages.R;

public class SupportReporter {
    public final Context context;

    public SupportReporter(Context context) {
        this.context = context;
    }

    // Zendesk.INSTANCE stays uninitialised: there is no support account to set it up with.
    public static void initZendesk(Context context) {
    }

    public static void init(Context context) {
    }

    public void openSupport(Context context) {
        tellUnavailable(context);
    }

    public void reportBug(Context context) {
        tellUnavailable(context);
    }

    public static void openArticle(Context context, long articleId) {
        tellUnavailable(context);
    }

    public static void showArticle(Context context, long articleId) {
        tellUnavailable(context);
    }

    static void tellUnavailable(Context context) {
        if (context != null) {
            Toast.makeText(context, R.string.support_unavailable, Toast.LENGTH_LONG).show();
        }
    }
}
