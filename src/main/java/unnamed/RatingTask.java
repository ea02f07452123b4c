package unnamed;

import android.content.Context;

/**
 * The onboarding rate-the-app dialog's step after a star is tapped (kind 4): the dialog closes, and a rating of four
 * or five stars opens the app's store page to leave the review there.
 */
public class RatingTask implements Runnable {
    public final DialogController dialog;
    public final int rating;
    public final byte kind;

    public RatingTask(DialogController dialog, int rating, byte kind) {
        this.dialog = dialog;
        this.rating = rating;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.close(true);
        Context host = (Context) dialog.host;
        if (rating >= 4 && host instanceof BaseActivity) {
            RateAppFragment.openStore((BaseActivity) host);
        }
    }
}
