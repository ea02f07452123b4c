package unnamed;

import android.content.Context;

import com.norvotix.activities.baseGames.AbstractActivity;

import java.util.ArrayList;

/** The letter sounds of an alphabet game, played through its activity's player. */
public final class LetterSoundPlayer {
    public final AbstractActivity activity;

    public LetterSoundPlayer(AbstractActivity activity) {
        this.activity = activity;
    }

    /** Plays a letter after delayMs; the returned player knows the sound's duration. */
    public final AudioPlayer play(int letterId, long delayMs) {
        return activity.playLetterSound(letterId, delayMs);
    }

    public final AudioPlayer play(int letterId, long delayMs, boolean fixedSpeed) {
        return activity.playSound(1, letterId, delayMs, "l_", fixedSpeed);
    }

    /** Loads the letters' sounds ahead so that they start at once. */
    public final void preload(Context context, ArrayList letterIds) {
        if (activity.soundPlayer == null) {
            activity.soundPlayer = new AudioPlayer(context);
        }
        for (Object id : letterIds) {
            activity.soundPlayer.prefetch((Integer) id);
        }
    }
}
