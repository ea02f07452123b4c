/*
 * Holds streak and shield counters, built from a map of server fields by fromMap, which reads each
 * key leniently through readInt and then runs clampValues. clampValues, also reached through
 * normalize, keeps every counter at zero or above, forces valid to 0 or 1 and copies the counters
 * into the alias fields, so the aliases match only as of the last clamp. syncState marks whether
 * an upload is pending until markSynced clears it.
 */
package unnamed;

import java.util.Map;

public final class StreakData {
    public int bestStreak;
    public boolean changedByServer = false;
    public int currentStreak;
    public int lastStreak;
    public int currentShields;
    public int missedDays;
    public int lastStreakDay;
    public int totalDays;
    public int lastShieldDay;
    public int shieldsTotal;
    public int shieldsUsed;
    public final int[] goal = new int[2];
    public int valid;
    public long lastChangeTime = 0L;
    // Other names under which callers read the counters above; normalize() and fromMap refresh them.
    public int count;
    public int streakDays;
    public int streakCount;
    public int currentDays;
    public long streakSeconds;
    public int lastActiveDay;
    public int lastFreezeDay;
    public int lastGoalDay;
    public int lastShiDay;
    public int currentShi;
    public int shieldCount;
    public int shieldsEarned;
    public int previousStreak;
    public int flowerCount;
    /**
     * The same array object as goal, not a copy, so writes through either name are seen by both.
     */
    public final int[] goalRange = goal;
    // Days added on top of the current streak when the goal range is set; none unless a caller adds them.
    public int extraDays;
    // Changes made here since the last upload.
    public int streakChange;
    public int shiChange;
    // 1 while the data still has to be uploaded, 0 once it matches the server.
    public int syncState = 1;

    /**
     * Absent or unparsable keys become 0, changed_by_server accepts a Boolean or a String parsed
     * without regard to case, and valid is set to 1 whatever the map holds. Example: current_str
     * given as "-3" is read as -3 and then clamped to 0.
     */
    public static StreakData fromMap(Map map) {
        StreakData streak = new StreakData();
        streak.bestStreak = readInt("best_str", map);
        Object changed = map.get("changed_by_server");
        if (changed instanceof Boolean) {
            streak.changedByServer = (Boolean) changed;
        } else if (changed instanceof String) {
            streak.changedByServer = Boolean.parseBoolean((String) changed);
        } else {
            streak.changedByServer = false;
        }

        streak.currentStreak = readInt("current_str", map);
        streak.lastStreak = readInt("last_str", map);
        streak.currentShields = readInt("current_shi", map);
        streak.missedDays = readInt("missed_days", map);
        streak.lastStreakDay = readInt("last_str_day", map);
        streak.totalDays = readInt("total_d", map);
        streak.lastShieldDay = readInt("last_shi_day", map);
        streak.shieldsTotal = readInt("shields_total", map);
        streak.shieldsUsed = readInt("shields_used", map);
        streak.goal[0] = readInt("goal_from", map);
        streak.goal[1] = readInt("goal_to", map);
        streak.valid = 1;
        // Any other type under last_change makes this cast throw ClassCastException; a missing key
        // leaves lastChangeTime at 0.
        ChangeTimestamp lastChange = (ChangeTimestamp) map.get("last_change");
        if (lastChange != null) {
            streak.lastChangeTime = lastChange.toDate().getTime();
        }

        streak.clampValues();
        return streak;
    }

    /**
     * Numbers are truncated by intValue (7.9 gives 7), strings parse as decimal ints or give 0
     * ("12" gives 12, "1.5" gives 0), Booleans give 1 or 0, and null or any other type gives 0.
     */
    public static int readInt(String key, Map map) {
        Object value = map.get(key);
        if (value != null) {
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }

            if (value instanceof String) {
                try {
                    return Integer.parseInt((String) value);
                } catch (Exception e) {
                    return 0;
                }
            }

            if (value instanceof Boolean) {
                return (Boolean) value ? 1 : 0;
            }
        }

        return 0;
    }

    /**
     * currentShields and valid are not consulted, so data with only current shields counts as
     * having no progress.
     */
    public boolean hasProgress() {
        return this.bestStreak > 0 || this.currentStreak > 0 || this.lastStreak > 0 || this.missedDays > 0 || this.lastStreakDay > 0 || this.totalDays > 0 || this.lastShieldDay > 0 || this.shieldsTotal > 0 || this.shieldsUsed > 0 || this.goal[0] > 0 || this.goal[1] > 0;
    }

    public int getAvailableShields() {
        // Example: 3 total and 5 used give 0, not -2.
        return Math.max(0, this.shieldsTotal - this.shieldsUsed);
    }

    public void clampValues() {
        this.bestStreak = Math.max(0, this.bestStreak);
        this.currentStreak = Math.max(0, this.currentStreak);
        this.lastStreak = Math.max(0, this.lastStreak);
        this.currentShields = Math.max(0, this.currentShields);
        this.missedDays = Math.max(0, this.missedDays);
        this.lastStreakDay = Math.max(0, this.lastStreakDay);
        this.totalDays = Math.max(0, this.totalDays);
        this.lastShieldDay = Math.max(0, this.lastShieldDay);
        this.shieldsTotal = Math.max(0, this.shieldsTotal);
        this.shieldsUsed = Math.max(0, this.shieldsUsed);
        int[] goal = this.goal;
        goal[0] = Math.max(0, goal[0]);
        goal[1] = Math.max(0, goal[1]);
        // Any nonzero valid becomes 1.
        this.valid = (this.valid != 0) ? 1 : 0;
        // Runs after clamping so the aliases carry the clamped values.
        refreshAliases();
    }

    private void refreshAliases() {
        count = streakDays = streakCount = currentDays = currentStreak;
        // streakSeconds gets the same number as currentStreak, with no unit conversion.
        streakSeconds = currentStreak;
        lastActiveDay = lastStreakDay;
        lastFreezeDay = lastGoalDay = lastShiDay = lastShieldDay;
        currentShi = currentShields;
        shieldCount = shieldsEarned = shieldsTotal;
        // flowerCount: the lost streak that the repair dialog offers to repair
        previousStreak = flowerCount = lastStreak;
    }

    public void normalize() {
        clampValues();
    }

    public void markSynced() {
        // Besides clearing the pending state, marks the data valid.
        this.syncState = 0;
        this.valid = 1;
    }

    public boolean isPendingSync() {
        return this.syncState != 0;
    }

    // Reads the goal range without using it.
    public void checkGoal() {
        int from = this.goal[0];
        int to = this.goal[1];
    }
}
