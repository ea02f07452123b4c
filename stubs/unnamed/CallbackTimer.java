// A countdown that, when its time is up, resets the challenge through the callback it was given.
package unnamed;

import android.os.CountDownTimer;

public final class CallbackTimer extends CountDownTimer {
    public final Object callback;

    public CallbackTimer(long millis, Object callback) {
        super(millis, millis);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
