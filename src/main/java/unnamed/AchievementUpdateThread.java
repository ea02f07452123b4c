/*
 * Runs on its own thread to step one stored achievement entry back by one level, taking the
 * current level from a source chosen by kind. Kinds 1, 2 and 4 read the level from the entry, the
 * previous entry or the total entry. Kind 3 rebuilds the streak tier list from stored JSON and
 * picks the tier that brackets the current streak. Each of these branches writes max(0, level - 1)
 * with PrefsHelper.updateLevel and then calls markUpdated with false. Any other kind writes
 * nothing.
 */
package unnamed;

import android.content.res.Resources;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AchievementUpdateThread extends Thread {
    public final BaseActivity profile;
    public final int index;
    public final byte kind;

    /**
     * type is cast to a byte, and run acts only when that byte equals 1, 2, 3 or 4.
     */
    public AchievementUpdateThread(PrefsHelper source, int i, int type, BaseActivity baseActivity) {
        this.index = i;
        this.kind = (byte) type;
        this.profile = baseActivity;
    }

    @Override
    public final void run() {
        int idx = this.index;
        BaseActivity curr = this.profile;
        int beforeCount = PrefsHelper.getEntry(idx, curr, null).level;
        int beforeTotal = PrefsHelper.getTotalEntry(curr).level;
        byte t = this.kind;

        if (t == 1) {
            // Clamped at zero, so a level of 0 stays 0 instead of becoming -1; a level of 3 is
            // written as 2.
            PrefsHelper.updateLevel(curr, idx, t, Math.max(0, PrefsHelper.getEntry(idx, curr, null).level - 1));
            PrefsHelper.markUpdated(curr, idx, t, false);
        }

        if (t == 2) {
            // The level is read from the previous entry but written to this entry's index under
            // kind 2.
            int prevCount = Math.max(0, PrefsHelper.getPreviousEntry(idx, curr, null).level - 1);
            PrefsHelper.updateLevel(curr, idx, 2, prevCount);
            PrefsHelper.markUpdated(curr, idx, t, false);
        }

        if (t == 3) {
            // The current streak count, compared below against each tier's threshold value.
            int streak = StreakManager.loadStreakData(curr).count;

            ArrayList<AchievementData> list = new ArrayList<>();
            // A JSONException stops parsing but keeps the tiers already added; the sort comes
            // after the loop, so such a partial list stays unsorted.
            try {
                JSONObject obj = PrefsHelper.getStreakObject(curr, "streak");

                if (obj != null) {
                    Iterator<String> k = obj.keys();
                    Resources rx = curr.getResources();
                    String fmt = rx.getString(R.string.st_ach_st_lock);
                    String backFmt = rx.getString(R.string.st_ach_st_unlo);

                    while (k.hasNext()) {
                        String key = k.next();
                        // Keys of the streak object are tier ids parsed as decimal ints.
                        int idxx = Integer.parseInt(key);

                        JSONObject sub = obj.getJSONObject(key);
                        int vv = sub.getInt("value");
                        String nn = sub.getString("name");
                        JSONArray arr = sub.getJSONArray("reward");
                        int[] rr = PrefsHelper.parseRewards(arr);

                        // The locked and unlocked descriptions both receive the threshold value,
                        // as a string, in their format.
                        AchievementData ww = new AchievementData(3, idxx, nn,
                                String.format(fmt, String.valueOf(vv)),
                                String.format(backFmt, String.valueOf(vv)), vv, rr);
                        list.add(ww);
                    }
                    list.sort(new SortComparator((byte) 3));
                }
            } catch (JSONException ignored) {
            }

            AchievementData chosen = null;
            for (int ii = 0; ii < list.size(); ii++) {
                // A tier matches when the streak reaches its value but not the next tier's value.
                // For the last tier the next index is clamped to itself, so the test cannot hold,
                // and the last tier is reached only through the fallback below. With values 3, 7
                // and 14 and a streak of 9, the 7 tier is picked.
                if (streak >= list.get(ii).value && streak < list.get(Math.min(list.size() - 1, ii + 1)).value) {
                    chosen = list.get(ii);
                    break;
                }
            }

            if (chosen == null) {
                // Fallback when no tier brackets the streak: the item from
                // ExceptionFactory.getItem(1, list) is chosen if the streak reaches its value,
                // otherwise a default AchievementData is used.
                if (streak >= ((AchievementData) ExceptionFactory.getItem(1, list)).value) {
                    chosen = (AchievementData) ExceptionFactory.getItem(1, list);
                } else {
                    chosen = new AchievementData();
                }
            }

            // The chosen tier's level minus one, clamped at zero.
            int cutto = Math.max(0, chosen.level - 1);
            PrefsHelper.updateLevel(curr, idx, t, cutto);
            PrefsHelper.markUpdated(curr, idx, t, false);
        }

        if (t == 4) {
            // The total entry's level minus one is written to this entry's index.
            int newTotal = Math.max(0, PrefsHelper.getTotalEntry(curr).level - 1);
            PrefsHelper.updateLevel(curr, idx, t, newTotal);
            PrefsHelper.markUpdated(curr, idx, t, false);
        }

        int afterCount = PrefsHelper.getEntry(idx, curr, null).level;
        int afterTotal = PrefsHelper.getTotalEntry(curr).level;
    }
}
