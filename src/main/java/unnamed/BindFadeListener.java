package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

import java.util.ArrayList;

/**
 * A kind-switched listener; owner is the screen it serves, value and number what the kind needs.
 * Kind 2: the game activity's word-list playback (AbstractActivity.playWordList): each time a
 * sound ends, the next sound of the list plays (letters from the course language, other sounds
 * at the user's speed for their type), until the list is done. Other kinds are other parts'.
 */
public class BindFadeListener implements PlaybackListener {
    public final byte kind;
    public Object owner;
    public Object value;
    public int number;
    public boolean flag;

    public BindFadeListener(Object owner, Object value, int number, byte kind, boolean flag) {
        this.owner = owner;
        this.value = value;
        this.number = number;
        this.kind = kind;
        this.flag = flag;
    }

    public BindFadeListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPlaybackComplete() {
        switch (kind) {
            case 2: {
                AbstractActivity activity = (AbstractActivity) owner;
                ArrayList list = (ArrayList) value;
                if (activity.soundPlayer == null || activity.isFinishing()) {
                    return;
                }
                activity.playingIndex++;
                if (activity.playingIndex >= list.size()) {
                    return;
                }
                int soundId = (int) list.get(activity.playingIndex);
                if (number == 1) {
                    activity.soundPlayer.play(AppUtils.getLanguageId(activity), number, "l_", soundId, 1, 0);
                } else {
                    float speed = Math.min(number == 2 ? activity.appSettings.sr2 : activity.appSettings.sr3, 2.0f);
                    activity.soundPlayer.playUserSound(number, speed, soundId);
                }
                return;
            }
        }
    }

    @Override
    public void onPlaybackEnded() {
    }
}
