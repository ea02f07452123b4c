/*
 * Tracks a learner's rewards. Flowers are stored in SharedPreferences under a key built from the
 * current user database, and bees are stored in an earnings row per course and app. addRewards
 * updates both stores, adds the amounts to temp counters, then uploads any pending temp totals
 * through CloudSyncHelper. loadEarnings reads both counts back. The class also holds static index
 * checks that throw IndexOutOfBoundsException with messages built by LenientFormatter.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

public abstract class CourseRewards {
    /**
     * Returns two ints: index 0 holds flowers from preferences, and index 1 holds bees from the
     * first matching row, or 0 when no row matches or the cursor is null. The ids are concatenated
     * into the SQL text.
     */
    public static int[] loadEarnings(int courseId, Context context, int appId) {
        int[] iArr = new int[2];
        Cursor rawQuery = ProgressDatabaseHelper.getInstance(context).rawQuery("Select courseID, bees from earnings where courseID = " + courseId + " And appID = " + appId);
        if (rawQuery != null) {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                iArr[1] = rawQuery.getInt(1);
            }
            rawQuery.close();
        }
        iArr[0] = AppPreferences.getFlowers(context);
        return iArr;
    }

    /**
     * Adds the given flowers and bees for the current course and app appId; non-positive amounts
     * are ignored, then pending temp totals are uploaded.
     */
    public static void addRewards(Context context, int appId, int flowers, int bees) {
        int currentCourseCode = AppUtils.getCurrentCourseCode(context);
        if (flowers > 0) {
            SharedPreferences preferences = AppPreferences.getPreferences(context);
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (edit != null) {
                    String currentUserDb = AppPreferences.getCurrentUserDb(context);
                    // A user with no stored key starts from 0, so a stored 12 plus 5 flowers
                    // writes 17. Because flowers is positive here, a negative sum can only come
                    // from int overflow, which is clamped to 0.
                    int flowerTotal = preferences.getInt("flowers_" + currentUserDb, 0) + flowers;
                    if (flowerTotal < 0) {
                        flowerTotal = 0;
                    }
                    edit.putInt("flowers_" + currentUserDb, flowerTotal);
                    edit.apply();
                }
            }
            AppPreferences.addFlowersTemp(context, flowers);
        }
        if (bees > 0) {
            AbstractDatabaseHelper instance = ProgressDatabaseHelper.getInstance(context);
            // The new bee total is the stored value plus bees; when the update matches no row, a
            // row starting at bees is inserted instead.
            int[] loadEarnings = loadEarnings(currentCourseCode, context, appId);
            ContentValues contentValues = new ContentValues();
            contentValues.put("courseID", Integer.valueOf(currentCourseCode));
            contentValues.put("appID", Integer.valueOf(appId));
            contentValues.put("bees", Integer.valueOf(loadEarnings[1] + bees));
            if (instance.update("earnings", contentValues, "courseID = ?  AND appID = ?", new String[]{String.valueOf(currentCourseCode), String.valueOf(appId)}) == 0) {
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("courseID", Integer.valueOf(currentCourseCode));
                contentValues2.put("appID", Integer.valueOf(appId));
                contentValues2.put("bees", Integer.valueOf(bees));
                instance.insert("earnings", null, contentValues2);
            }
            AppPreferences.addBeesTemp(context, currentCourseCode, appId, bees);
        }
        // Temp totals are read even when both amounts were non-positive, so a call with zeros
        // still uploads anything left pending.
        int flowersTemp = AppPreferences.getFlowersTemp(context);
        int beesTemp = AppPreferences.getBeesTemp(currentCourseCode, context, appId);
        if (flowersTemp > 0 || beesTemp > 0) {
            new CloudSyncHelper().uploadEarnings(context, AppUtils.getCurrentCourseCode(context), appId, flowersTemp, beesTemp);
        }
    }

    /**
     * Requires 0 <= i < i2; for example, i=3 with i2=3 throws "index (3) must be less than size
     * (3)". A non-negative index with a negative size goes to throwIllegalArgument instead, and
     * the return after it runs only if that call returns.
     */
    public static void checkElementIndex(int i, int i2) {
        String str;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                str = LenientFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                ArgumentChecks.throwIllegalArgument(KeyFormatter2.concatInt(i2, "negative size: "));
                return;
            } else {
                str = LenientFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Unlike an element index, a position may equal the size, so i=3 with i2=3 passes and i=4
     * fails.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            IndexChecks.raiseIndexError(badPositionIndex(i, i2, "index"));
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The start is checked first, then the end, then their
     * order; for example, start=5, end=2, size=4 reports "start index (5) must not be greater than
     * size (4)".
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String str;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                str = badPositionIndex(i, i3, "start index");
            } else if (i2 < 0 || i2 > i3) {
                str = badPositionIndex(i2, i3, "end index");
            } else {
                str = LenientFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
                throw new IndexOutOfBoundsException(str);
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Builds the message for a bad position. A negative index takes precedence over a negative
     * size, and a negative size with a valid index goes to throwIllegalArgument, returning null
     * only if that call returns.
     */
    public static String badPositionIndex(int i, int i2, String str) {
        if (i < 0) {
            return LenientFormatter.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 >= 0) {
            return LenientFormatter.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            ArgumentChecks.throwIllegalArgument(KeyFormatter2.concatInt(i2, "negative size: "));
            return null;
        }
    }
}
