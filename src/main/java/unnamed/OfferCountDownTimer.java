/*
 * Wraps Android's CountDownTimer with a one-second interval. Each tick splits the remaining
 * milliseconds into zero-padded hours, minutes and seconds for one formatted string resource, and
 * the finish shows all zeros.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.Locale;

/** Counts an offer's remaining time down in its text, as hours, minutes and seconds, each second. */
public class OfferCountDownTimer extends CountDownTimer {
    public final Context context;
    public final TextViewCustom textView;

    public OfferCountDownTimer(Context context, TextViewCustom textView, long remaining) {
        super(remaining, 1000L);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the partial second. For example, 3,725,900 ms gives 3725 s, shown
        // as 01:02:05. Hours are not capped at 24.
        long seconds = millisUntilFinished / 1000L;
        show(seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
    }

    @Override
    public void onFinish() {
        show(0, 0, 0);
    }

    private void show(long hours, long minutes, long seconds) {
        // With a null text view each tick does nothing, while the timer itself keeps running.
        if (textView != null) {
            textView.setText(context.getResources().getString(R.string.store_courses_hot_offer_timer_values,
                    String.format(Locale.US, "%02d", hours), String.format(Locale.US, "%02d", minutes),
                    String.format(Locale.US, "%02d", seconds)));
        }
    }
}
