package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.TextView;
import android.widget.Toast;


// Small screen helpers: tell when an item was last
// practised, and test for an empty value.
public final class UiUtils {

    // A long press on a card shows how long ago it was last practised (nothing when never).
    public static void showElapsed(Context context, TextView anchor, long time) {
        if (context == null || time <= 0L) {
            return;
        }
        CharSequence ago = DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        Toast.makeText(context, ago, Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmptyValue(String value) {
        return TextUtils.isEmpty(value);
    }
}
