package unnamed;

import android.os.CountDownTimer;

/**
 * Holds the countdown of the hot offer dialog (PromoDialog.timerHolder); the dialog's closers cancel it.
 */
public final class TimerHolder {
    public CountDownTimer timer;
}
