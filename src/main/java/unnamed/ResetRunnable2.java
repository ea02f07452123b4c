package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.utils.AppIconCheckReceiver;

/**
 * The shrunk Runnables that capture one object, one class with a kind switch:
 * 4 the achievement screen's continue (started on its own thread; the lesson goes on on the main thread),
 * 5 the ad end card after its clip (the lesson goes on), 6 the video ad's end (its end card),
 * 9 the launcher icon's reset to variant 1, when it is still due and not blocked.
 * Kinds of other screens (2, 10, 19) have their case added by the screens' owners.
 */
public final class ResetRunnable2 implements Runnable {
    public final Object target;
    public final byte kind;

    public ResetRunnable2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            case 5:
                new Handler(Looper.getMainLooper()).post(() -> continueLesson((BaseFragment4) target));
                return;
            case 6:
                ((EndGameVideoAdFragment) target).showEndCard();
                return;
            case 9: {
                Context context = (Context) target;
                if (!AppIconCheckReceiver.iconResetBlocked && SystemClock.elapsedRealtime() >= AppIconCheckReceiver.nextResetTime) {
                    AppIconCheckReceiver.cancelIconReset(context);
                    AppIconCheckReceiver.applyIconState(context, 1);
                }
                return;
            }
            case 10:
                // The display section's back key: leaves it as its back button does.
                ((MoreMenuFragment4) target).handleAction(27);
                return;
            default:
        }
    }

    // An end-of-game screen hands back to its lesson: the alphabet or rules lesson's next round, the words and
    // phrases lesson's next screen; any other host just drops the screen.
    static void continueLesson(BaseFragment4 screen) {
        Context host = screen.getContext();
        if (host instanceof AbcActivity) {
            ((AbcActivity) host).advanceIteration(-1, 0L);
        } else if (host instanceof RulesActivity) {
            ((RulesActivity) host).advanceGame(-1, 0L);
        } else if (host instanceof wpActivity) {
            ((wpActivity) host).showNextScreen();
        } else if (host instanceof BaseActivity) {
            AppUtils.replaceFragmentSafely((BaseActivity) host, screen);
        }
    }
}
