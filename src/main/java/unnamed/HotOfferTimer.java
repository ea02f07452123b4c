/*
 * A countdown that ticks once a second and shows the prefix followed by hours, minutes and seconds
 * left until endDate, formatted through the store_courses_hot_offer_timer_values string. Time left
 * is measured from the wall clock to endDate, not from the millis passed to onTick. Once endDate
 * has passed, and also at onFinish, it shows zeros and sets the offer inactive on the PromoDialog
 * behind the client's listener. When the text view is null, a tick instead cancels the timer
 * stored on the client.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.Date;
import java.util.Locale;

public final class HotOfferTimer extends CountDownTimer {
    public final TimerHolder client;
    public final TextViewCustom textView;
    public final Date endDate;
    public final Context context;
    public final String prefix;

    /**
     * j is the total countdown length in milliseconds; the tick interval is fixed at 1000.
     */
    public HotOfferTimer(TimerHolder client, long j, TextViewCustom textViewCustom, Date date, Context context, String str) {
        super(j, 1000);
        this.client = client;
        this.textView = textViewCustom;
        this.endDate = date;
        this.context = context;
        this.prefix = str;
    }

    @Override
    public final void onFinish() {
        TextView textView = this.textView;
        if (textView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.prefix);
            sb.append(" ");
            Resources resources = this.context.getResources();
            // The three zero fields are copied into a String[] to serve as the format arguments.
            Object[] objArr = {"00", "00", "00"};
            String[] strArr = new String[3];
            for (int i = 0; i < 3; i++) {
                strArr[i] = (String) objArr[i];
            }
            sb.append(resources.getString(R.string.store_courses_hot_offer_timer_values, strArr));
            textView.setText(sb.toString());
        }
        // The listener is read from the client at finish time, so one set after construction is
        // still notified.
        TaggedDelegate3 taggedDelegate3 = (TaggedDelegate3) this.client.offerListener;
        if (taggedDelegate3 != null) {
            ((PromoDialog) taggedDelegate3.target).setOfferActive(false);
        }
    }

    @Override
    public final void onTick(long j) {
        TextViewCustom textViewCustom = this.textView;
        if (textViewCustom != null) {
            Date date = this.endDate;
            Date now;
            boolean expired;
            try {
                now = new Date();
                expired = now.after(date);
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
            try {
                if (!expired) {
                    // Whole days are dropped, keeping only the part under 24 hours. For example,
                    // 90,061,000 ms gives withinDay 3,661,000, hours 1, rest 61,000, minutes 1 and
                    // seconds 1, shown as 01, 01, 01.
                    long time = date.getTime() - now.getTime();
                    long withinDay = time - ((time / 86400000) * 86400000);
                    long hours = withinDay / 3600000;
                    long rest = withinDay - (3600000 * hours);
                    long minutes = rest / 60000;
                    long seconds = (rest - (60000 * minutes)) / 1000;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.prefix);
                    sb2.append(" ");
                    Resources resources2 = this.context.getResources();
                    // %02d pads each field to two digits using the default locale.
                    String hoursText = String.format(Locale.getDefault(), "%02d", Long.valueOf(hours));
                    String minutesText = String.format(Locale.getDefault(), "%02d", Long.valueOf(minutes));
                    String secondsText = String.format(Locale.getDefault(), "%02d", Long.valueOf(seconds));
                    sb2.append(resources2.getString(R.string.store_courses_hot_offer_timer_values, hoursText, minutesText, secondsText));
                    textViewCustom.setText(sb2.toString());
                    return;
                }
                // When expired, the countdown is not cancelled here, so each later tick shows
                // zeros and deactivates again.
                StringBuilder sb = new StringBuilder();
                sb.append(this.prefix);
                sb.append(" ");
                Resources resources = this.context.getResources();
                Object[] objArr = {"00", "00", "00"};
                String[] strArr = new String[3];
                for (int i = 0; i < 3; i++) {
                    strArr[i] = (String) objArr[i];
                }
                sb.append(resources.getString(R.string.store_courses_hot_offer_timer_values, strArr));
                textViewCustom.setText(sb.toString());
                TaggedDelegate3 taggedDelegate3 = (TaggedDelegate3) this.client.offerListener;
                if (taggedDelegate3 != null) {
                    ((PromoDialog) taggedDelegate3.target).setOfferActive(false);
                    return;
                }
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return;
        }
        // This is reached only when textView is null; it cancels whatever timer the client holds,
        // which may be this one.
        HotOfferTimer timer = (HotOfferTimer) this.client.timer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
