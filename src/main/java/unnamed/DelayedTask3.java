package unnamed;

import android.view.View;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A delayed step with four values, by kind: 10 the streak checkpoint's continue step
 * (StreakCheckpointFragment: the continue button fades in), 23 a log record written off the
 * caller's thread (AsyncLogger: level, error, message, arguments). Kind 2 (ChallengeWords' retry
 * with the next touch record) and 22 (the measurement service's event) wait for their targets'
 * classes (TouchDispatcher2/TouchRecord, the measurement scheduler's event call).
 */
public final class DelayedTask3 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;
    public final boolean flag;

    public DelayedTask3(Object first, Object second, Object third, Object fourth, byte kind) {
        this(first, second, third, fourth, kind, false);
    }

    public DelayedTask3(Object first, Object second, Object third, Object fourth, byte kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10: {
                View continueButton = (View) this.second;
                continueButton.animate().alpha(1.0F).setDuration(250L).start();
                return;
            }
            case 23: {
                Level level = (Level) this.first;
                Throwable error = (Throwable) this.second;
                String message = (String) this.third;
                Object[] args = (Object[]) this.fourth;
                String text = args == null || args.length == 0 ? message : String.format(message, args);
                Logger.getLogger("AsyncLogger").log(level, text, error);
                return;
            }
            default:
                return;
        }
    }
}
