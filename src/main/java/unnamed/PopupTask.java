package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

/**
 * A background thread with one of three jobs. Made with a decoder: the decoder's loop (media3's
 * SimpleDecoder thread) runs until the decoder is released. Kinds 0 (AbcActivity) and 2
 * (RulesActivity), started at the end of a lesson: when the lesson earned a new achievement
 * (PrefsHelper.findNewAchievement, as CourseSyncThread asks it for the words and phrases games), the achievement
 * screen (35) is queued after the other end screens. Kind 1 loads the achievements screen's words.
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
            case 1: {
                // The achievements screen's words (GlobalLayoutTask kind 0, once laid out): the remote config's
                // steps by level, those up to the level granted so far reached; the screen then shows their row.
                GlobalLayoutTask task = (GlobalLayoutTask) owner;
                ProfileAchievementsFragment fragment = (ProfileAchievementsFragment) task.owner;
                android.app.Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                java.util.ArrayList<AchievementData> words = new java.util.ArrayList<>();
                try {
                    org.json.JSONObject steps = PrefsHelper.getStreakObject(activity, "words");
                    for (java.util.Iterator<String> keys = steps != null ? steps.keys() : java.util.Collections.emptyIterator(); keys.hasNext(); ) {
                        String key = keys.next();
                        org.json.JSONObject step = steps.getJSONObject(key);
                        words.add(new AchievementData(1, Integer.parseInt(key), step.optString("name"), "", step.optString("description"),
                                step.getInt("value"), PrefsHelper.parseRewards(step.optJSONArray("reward"))));
                    }
                } catch (org.json.JSONException | NumberFormatException e) {
                    words.clear();
                }
                if (words.isEmpty()) {
                    return;
                }
                words.sort((a, b) -> a.level - b.level);
                fragment.words = words;
                fragment.lastWordsIndex = AppPreferences.getAchievementLevel(AppUtils.getCurrentCourseCode(activity), activity, 1);
                fragment.padWithEmptySlots(fragment.lastWordsIndex, words);
                activity.runOnUiThread(new DispatchTask5(fragment, 0L, task.view));
                return;
            }
        }
    }
}
