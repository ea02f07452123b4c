package unnamed;

import android.os.CountDownTimer;

/**
 * Holds the countdown of the hot offer dialog (PromoDialog.timerHolder; a HotOfferTimer), which the dialog's closers
 * cancel, and the offer listener whose target is the dialog (the countdown's end marks the offer inactive there).
 */
public final class TimerHolder {
    public CountDownTimer timer;
    public Object offerListener;
}
