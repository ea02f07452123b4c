package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

/**
 * A background thread with one of three jobs. Made with a decoder: the decoder's loop (media3's
 * SimpleDecoder thread) runs until the decoder is released. Kinds 0 (AbcActivity) and 2
 * (RulesActivity), started at the end of a lesson: when the lesson earned a new achievement
 * (PrefsHelper.findNewAchievement, as CourseSyncThread asks it for the words and phrases games), the achievement
 * screen (35) is queued after the other end screens. Other kinds are other screens' jobs.
 */
public final class PopupTask extends Thread {
    public final Object owner;
    public final byte kind;

    public PopupTask(BufferedDecoderBase decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.owner = decoder;
        this.kind = -1;
    }

    public PopupTask(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case -1: {
                BufferedDecoderBase decoder = (BufferedDecoderBase) owner;
                try {
                    while (decoder.runDecodeLoop()) {
                        // Each pass decodes one queued input buffer.
                    }
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            case 0:
            case 2: {
                AbstractActivity activity = (AbstractActivity) owner;
                int courseId = AppUtils.getCurrentCourseCode(activity);
                if (PrefsHelper.findNewAchievement(activity, courseId) != null) {
                    activity.runOnUiThread(() -> {
                        if (!activity.screenHistory.contains(35)) {
                            activity.screenHistory.add(35);
                        }
                    });
                }
                return;
            }
        }
    }
}
