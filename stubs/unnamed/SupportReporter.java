// Stand-in for a renamed library class (SupportReporter).
package unnamed;

import android.content.Context;
import com.norvotix.activities.MainActivity;

public class SupportReporter {
    public SupportReporter(MainActivity p0) {
    }

    public static void initZendesk(MainActivity p0) {
    }

    public void openSupport(MainActivity p0) {
    }

    public static void init(Context p0) {
    }

    public static void openArticle(Context p0, long p1) {
    }

    public static void showArticle(Context p0, long p1) {
    }
}
