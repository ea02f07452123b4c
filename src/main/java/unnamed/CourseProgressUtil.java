/*
 * Reads and writes course progress kept in SQLite tables, and runs a two-phase flip animation
 * between the children of a ViewAnimator. Progress lives in levelProgress rows keyed by course,
 * app, level and a type tag. saveLevelProgress writes one row for each of the tags "in", "ac" and
 * "kn", and loadAverageProgress and loadLevelsProgress read those tags back into a three-slot
 * array in that order, averaged over the "in" rows. saveCourseProgress writes an "al" row that
 * those loaders skip, and getProgressValue picks one of three sources by mode.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ViewAnimator;

import java.util.ArrayList;

public abstract class CourseProgressUtil {
    /**
     * Flips to the next child, wrapping to the first after the last: with three children and child
     * 2 shown, child 0 comes in. The current view turns away over duration with an accelerating
     * curve, then the incoming one turns in over a second duration with a decelerating curve, so
     * the whole flip takes twice duration. Half the current view's height and its width go to each
     * FlipAnimation.
     */
    public static void animateFlip(ViewAnimator viewAnimator, int direction, long duration) {
        View currentView = viewAnimator.getCurrentView();
        int displayedChild = (viewAnimator.getDisplayedChild() + 1) % viewAnimator.getChildCount();
        viewAnimator.getChildAt(displayedChild);
        float height = currentView.getHeight() / 2.0f;
        // A zero direction reaches throw null, which raises a NullPointerException.
        if (direction != 0) {
            int outOrdinal = AnalyticsLogger.toOrdinal(direction);
            // The ordinal of direction picks the sign: ordinal 0 turns the old view to 90 and
            // brings the new one in from -90, ordinal 1 mirrors this, and any other ordinal gives
            // zero rotation.
            Animation outAnimation = new FlipAnimation(0.0f, outOrdinal != 0 ? outOrdinal != 1 ? 0.0f : -90.0f : 90.0f, true, height, direction, currentView.getWidth());
            outAnimation.setDuration(duration);
            outAnimation.setFillAfter(true);
            outAnimation.setInterpolator(new AccelerateInterpolator());
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(outAnimation);
            int inOrdinal = AnalyticsLogger.toOrdinal(direction);
            Animation inAnimation = new FlipAnimation(inOrdinal != 0 ? inOrdinal != 1 ? 0.0f : 90.0f : -90.0f, 0.0f, false, height, direction, currentView.getWidth());
            inAnimation.setDuration(duration);
            inAnimation.setFillAfter(true);
            inAnimation.setInterpolator(new DecelerateInterpolator());
            // The incoming animation starts only after the outgoing one has run its full duration.
            inAnimation.setStartOffset(duration);
            AnimationSet inAnimationSet = new AnimationSet(true);
            inAnimationSet.addAnimation(inAnimation);
            Animation[] animations = {animationSet, inAnimationSet};
            viewAnimator.setOutAnimation(animations[0]);
            viewAnimator.setInAnimation(animations[1]);
            viewAnimator.setDisplayedChild(displayedChild);
            return;
        }
        throw null;
    }

    /**
     * Mode 1 averages topic progress from two databases, mode 2 delegates to ProgressCalculator,
     * and mode 3 reads a course row with app 1 from levelProgress; any other mode returns 0.
     */
    public static float getProgressValue(int languageId, Context context, int mode) {
        float f = 0.0f;
        if (mode == 1) {
            int topicId;
            int count;
            SqlDatabase mediaDatabase = MediaDatabase.getInstance(context);
            SqlDatabase progressDatabase = DatabaseProvider.getInstance(context);
            // Without GROUP BY the count() aggregate yields one row, so count is the number of
            // child media items found under the language's matching entries and topicId is the
            // ParentMediaID of one of them.
            Cursor rawQuery = mediaDatabase.rawQuery("Select ParentMediaID, count() from Media where ParentMediaID in (Select MediaId from Media where ParentMediaId in (Select MediaID from Media where LanguageID = " + languageId + " and TypeID = 5 and InfoN1 = 1))");
            if (rawQuery != null) {
                if (rawQuery.getCount() > 0) {
                    rawQuery.moveToFirst();
                    topicId = rawQuery.getInt(0);
                    count = rawQuery.getInt(1);
                } else {
                    count = 0;
                    topicId = 0;
                }
                rawQuery.close();
            } else {
                count = 0;
                topicId = 0;
            }
            rawQuery = progressDatabase.rawQuery("Select Sum(Progress) from progressAbc where languageID = " + languageId + " and TopicID = " + topicId);
            if (rawQuery != null) {
                if (rawQuery.getCount() > 0) {
                    rawQuery.moveToFirst();
                    // The summed progress is spread over all counted items: a sum of 150 over 3
                    // items gives 50. A zero count gives 0 instead of dividing.
                    f = count > 0 ? rawQuery.getFloat(0) / count : 0.0f;
                }
                rawQuery.close();
            }
        }
        if (mode == 2) {
            return ProgressCalculator.averageProgressForLanguage(context, languageId);
        }
        if (mode == 3) {
            // Takes the progress of the first row only, whatever its type or level.
            Cursor rawQuery2 = DashboardDatabaseFactory.getInstance(context).rawQuery("Select progress from levelProgress where course = " + languageId + " and app = 1");
            if (rawQuery2 != null) {
                if (rawQuery2.getCount() > 0) {
                    rawQuery2.moveToFirst();
                    f = rawQuery2.getFloat(0);
                }
                rawQuery2.close();
            }
        }
        return f;
    }

    /**
     * Slots 0, 1 and 2 sum the "in", "ac" and "kn" rows, and then all three are divided by the
     * number of "in" rows. With "in" rows of 40 and 60 and one "ac" row of 80, the result is [50,
     * 40, 0]. Other tags, such as the "al" row from saveCourseProgress, are skipped. With no rows
     * the result is all zeros, and with no "in" rows the sums are returned undivided.
     */
    public static float[] loadAverageProgress(int course, Context context, int app) {
        float[] progress = new float[3];
        Cursor rawQuery = DashboardDatabaseFactory.getInstance(context).rawQuery("Select type,progress from levelProgress where course = " + course + " and app = " + app);
        if (rawQuery != null) {
            if (rawQuery.getCount() > 0) {
                rawQuery.moveToFirst();
                int count = 0;
                while (!rawQuery.isAfterLast()) {
                    if (rawQuery.getString(0).equalsIgnoreCase("in")) {
                        progress[0] = rawQuery.getFloat(1) + progress[0];
                        count++;
                    }
                    if (rawQuery.getString(0).equalsIgnoreCase("ac")) {
                        progress[1] = rawQuery.getFloat(1) + progress[1];
                    }
                    if (rawQuery.getString(0).equalsIgnoreCase("kn")) {
                        progress[2] = rawQuery.getFloat(1) + progress[2];
                    }
                    rawQuery.moveToNext();
                }
                if (count > 0) {
                    progress[0] = progress[0] / ((float) count);
                    progress[1] = progress[1] / ((float) count);
                    progress[2] = progress[2] / ((float) count);
                }
            }
            rawQuery.close();
        }
        return progress;
    }

    /**
     * Uses the same summing and averaging as loadAverageProgress, limited to the listed levels.
     * Returns zeros when the database or the list is missing or blank, or when the list has no
     * integer entries.
     */
    public static float[] loadLevelsProgress(int course, int app, BaseActivity2 baseActivity2, String levels) {
        float[] progress = new float[3];
        SqlDatabase instance = DashboardDatabaseFactory.getInstance(baseActivity2);
        if (instance != null && levels != null && !levels.trim().isEmpty()) {
            ArrayList levelIds = new ArrayList<>();
            // Entries that are not integers are dropped, so "3, x,5" becomes the list 3 and 5. The
            // IN clause is then rebuilt as "3,5" from the parsed numbers only.
            for (String level : levels.split(",")) {
                try {
                    levelIds.add(Integer.valueOf(Integer.parseInt(level.trim())));
                } catch (NumberFormatException e) {
                }
            }
            if (!levelIds.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < levelIds.size(); i++) {
                    if (i > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(levelIds.get(i));
                }
                Cursor rawQuery = instance.rawQuery(StringConcat.concat(course, app, "Select type, progress from levelProgress where course = ", " and app = ", " and level in (").append(stringBuilder).append(")").toString());
                if (rawQuery != null) {
                    if (rawQuery.getCount() > 0) {
                        rawQuery.moveToFirst();
                        int count = 0;
                        while (!rawQuery.isAfterLast()) {
                            if (rawQuery.getString(0).equalsIgnoreCase("in")) {
                                progress[0] = rawQuery.getFloat(1) + progress[0];
                                count++;
                            }
                            if (rawQuery.getString(0).equalsIgnoreCase("ac")) {
                                progress[1] = rawQuery.getFloat(1) + progress[1];
                            }
                            if (rawQuery.getString(0).equalsIgnoreCase("kn")) {
                                progress[2] = rawQuery.getFloat(1) + progress[2];
                            }
                            rawQuery.moveToNext();
                        }
                        if (count > 0) {
                            progress[0] = progress[0] / ((float) count);
                            progress[1] = progress[1] / ((float) count);
                            progress[2] = progress[2] / ((float) count);
                        }
                    }
                    rawQuery.close();
                }
            }
        }
        return progress;
    }

    public static void saveCourseProgress(Context context, int course, float progress) {
        SqlDatabase instance = DashboardDatabaseFactory.getInstance(context);
        if (instance != null) {
            ContentValues contentValues = new ContentValues();
            StringUtils2.putInts(course, contentValues, "course", 1, "app");
            contentValues.put("level", Integer.valueOf(0));
            contentValues.put("type", "al");
            contentValues.put("progress", Float.valueOf(progress));
            // Acts as an upsert: the update matches every row of this course with app 1, whatever
            // its level or type, so all of those rows take these values. A new row is inserted
            // only when no such row exists.
            if (instance.update("levelProgress", contentValues, "course=? AND app=? ", new String[]{String.valueOf(course), String.valueOf(1)}) == 0) {
                instance.insert("levelProgress", null, contentValues);
            }
        }
    }

    /**
     * Writes progress[0], [1] and [2] under the tags "in", "ac" and "kn", each as an upsert keyed
     * by course, app, level and tag. Indexes past 2 also use "kn", so the last of them wins; an
     * empty array writes nothing.
     */
    public static void saveLevelProgress(Context context, int course, int app, String level, float[] progress) {
        SqlDatabase instance = DashboardDatabaseFactory.getInstance(context);
        if (instance != null) {
            // One ContentValues is reused, and each pass overwrites every column it sets before
            // saving.
            ContentValues contentValues = new ContentValues();
            for (int i = 0; i < progress.length; i++) {
                String type;
                if (i == 0) {
                    type = "in";
                } else if (i == 1) {
                    type = "ac";
                } else {
                    type = "kn";
                }
                StringUtils2.putInts(course, contentValues, "course", app, "app");
                contentValues.put("level", level);
                contentValues.put("type", type);
                contentValues.put("progress", Float.valueOf(progress[i]));
                if (instance.update("levelProgress", contentValues, "course=? AND app=? And level=? And type=? ", new String[]{String.valueOf(course), String.valueOf(app), level, type}) == 0) {
                    instance.insert("levelProgress", null, contentValues);
                }
            }
        }
    }
}
