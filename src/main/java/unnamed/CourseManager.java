/*
 * Keeps the user's courses as language ids in the Courses table of the progress database and
 * decides which one is current; it also serves as a drawable resource provider and opens a help
 * article when an option is clicked. In separate mode, getAllCourses and getLastCourseId first
 * check whether the applied language id sits in one of three fixed groups; if it does not, that id
 * replaces the stored rows. addCourse, switchCourse and activateCourse do nothing unless hasCourse
 * finds the id in the app's language list, and switchCourse rebuilds the table so the chosen id
 * comes last, which getLastCourseId reads as current.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import zendesk.core.Zendesk;

public final class CourseManager implements Dismissable, ProviderFactory7, ResourceTypeProvider, OnOptionClickListener {
    /**
     * Used for every database, preference and language lookup; when it is null, getLastCourseId
     * returns 16 without touching anything else.
     */
    public final Context context;

    public CourseManager(Context context) {
        this.context = context;
    }

    @Override
    public final ResourceLoader createLoader(ScheduledCall scheduledCall) {
        // The scheduled call is not used; this object is handed to ContextDelegate as its
        // provider.
        return new ContextDelegate(this.context, this);
    }

    @Override
    public final Class getResourceType() {
        return Drawable.class;
    }

    @Override
    public final void applyResource(Object obj) {
        Drawable d = (Drawable) obj;
    }

    @Override
    public final Object loadDrawable(int i, Resources.Theme theme, Resources resources) {
        Context context = this.context;
        // Loads the drawable for resource id i with the given theme through
        // ResourceDrawableHelper, using the stored context.
        return ResourceDrawableHelper.loadDrawable(context, context, i, theme);
    }

    /**
     * Returns course ids in the order the query yields them. In separate mode, an applied language
     * outside every group gives a one-element list. An empty result in separate mode falls back to
     * the applied language when it is outside every group.
     */
    public final ArrayList getAllCourses() {
        boolean inNoGroup;
        boolean skipDatabase = false;
        ArrayList arrayList = new ArrayList();
        Context context = this.context;
        if (AppUtils.isSeparateMode(context)) {
            HashMap hashMap = new HashMap();
            // Each group's key is its first member and the group holds two ids. For example,
            // applied language 65 is in the group keyed 47, so inNoGroup ends false and the stored
            // rows are read.
            Integer valueOf = 16;
            hashMap.put(valueOf, new ArrayList(Arrays.asList(new Integer[]{valueOf, 80})));
            Integer valueOf2 = 47;
            hashMap.put(valueOf2, new ArrayList(Arrays.asList(new Integer[]{valueOf2, 65})));
            Integer valueOf3 = 53;
            hashMap.put(valueOf3, new ArrayList(Arrays.asList(new Integer[]{valueOf3, 77})));
            int appliedLanguageId = AppUtils.getAppliedLanguageId(context);
            Iterator it = hashMap.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    inNoGroup = true;
                    break;
                }
                if (((ArrayList) it.next()).contains(Integer.valueOf(appliedLanguageId))) {
                    inNoGroup = false;
                    break;
                }
            }
            if (inNoGroup) {
                // Applied language is in none of the groups: its course replaces the stored ones
                arrayList.add(Integer.valueOf(getLastCourseId()));
                skipDatabase = true;
            }
        }
        if (!skipDatabase) {
            ProgressDatabaseHelper progressDatabaseHelper = ProgressDatabaseProvider.getInstance(context);
            if (progressDatabaseHelper != null) {
                // The first column of each row is taken as the course id, and values of zero or
                // below are skipped.
                Cursor rawQuery = progressDatabaseHelper.rawQuery("Select * from Courses where LanguageID > 0 ");
                if (rawQuery != null) {
                    try {
                        // Rows are read only while the database is open, and the finally block
                        // closes the cursor whether or not anything was read.
                        if (progressDatabaseHelper.isDatabaseOpen()) {
                            if (rawQuery.getCount() > 0) {
                                rawQuery.moveToFirst();
                                while (!rawQuery.isAfterLast()) {
                                    int i = rawQuery.getInt(0);
                                    if (i > 0) {
                                        arrayList.add(Integer.valueOf(i));
                                    }
                                    rawQuery.moveToNext();
                                }
                            }
                        }
                    } finally {
                        rawQuery.close();
                    }
                }
            }
        }
        // If nothing was stored, the result in separate mode depends on the groups: an applied
        // language outside them becomes the only entry, while one inside a group leaves the list
        // empty.
        if (arrayList.isEmpty() && AppUtils.isSeparateMode(context)) {
            HashMap hashMap = new HashMap();
            Integer valueOf4 = 16;
            hashMap.put(valueOf4, new ArrayList(Arrays.asList(new Integer[]{valueOf4, 80})));
            Integer valueOf5 = 47;
            hashMap.put(valueOf5, new ArrayList(Arrays.asList(new Integer[]{valueOf5, 65})));
            Integer valueOf6 = 53;
            hashMap.put(valueOf6, new ArrayList(Arrays.asList(new Integer[]{valueOf6, 77})));
            int appliedLanguageId = AppUtils.getAppliedLanguageId(context);
            Iterator it = hashMap.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    inNoGroup = true;
                    break;
                }
                if (((ArrayList) it.next()).contains(Integer.valueOf(appliedLanguageId))) {
                    inNoGroup = false;
                    break;
                }
            }
            if (inNoGroup) {
                arrayList.add(Integer.valueOf(AppUtils.getAppliedLanguageId(context)));
            }
        }
        Logger7.getInstance().log("getAllCourses:" + arrayList);
        return arrayList;
    }

    public final ArrayList getCourseIds() {
        return getAllCourses();
    }

    // The current course is the last one stored (see getLastCourseId); its id is the language id.
    public final int getCurrentCourseId() {
        return getLastCourseId();
    }

    public final int getLanguageId() {
        return getLastCourseId();
    }

    /**
     * Resolves in this order: a null context gives 16; separate mode with the applied language
     * outside the groups gives that language; otherwise the first column of the last queried row;
     * and when no row is read, the applied language in separate mode or 16 otherwise.
     */
    public final int getLastCourseId() {
        boolean inNoGroup;
        Context context = this.context;
        if (context == null) {
            return 16;
        }
        if (AppUtils.isSeparateMode(context)) {
            HashMap hashMap = new HashMap();
            Integer valueOf = 16;
            hashMap.put(valueOf, new ArrayList(Arrays.asList(new Integer[]{valueOf, 80})));
            Integer valueOf2 = 47;
            hashMap.put(valueOf2, new ArrayList(Arrays.asList(new Integer[]{valueOf2, 65})));
            Integer valueOf3 = 53;
            hashMap.put(valueOf3, new ArrayList(Arrays.asList(new Integer[]{valueOf3, 77})));
            int appliedLanguageId = AppUtils.getAppliedLanguageId(context);
            Iterator it = hashMap.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    inNoGroup = true;
                    break;
                }
                if (((ArrayList) it.next()).contains(Integer.valueOf(appliedLanguageId))) {
                    inNoGroup = false;
                    break;
                }
            }
            if (inNoGroup) {
                return AppUtils.getAppliedLanguageId(context);
            }
        }
        ProgressDatabaseHelper progressDatabaseHelper = ProgressDatabaseProvider.getInstance(context);
        // -1 marks that no row was read, and exceptions from the query or from close are swallowed
        // so control falls through to the default.
        int i = -1;
        if (progressDatabaseHelper != null) {
            try {
                Cursor rawQuery = progressDatabaseHelper.rawQuery("Select * from Courses where LanguageID > 0 ");
                if (rawQuery != null) {
                    try {
                        if (progressDatabaseHelper.isDatabaseOpen()) {
                            if (rawQuery.getCount() > 0) {
                                // The last row the query returns is treated as current, which is
                                // why switchCourse inserts the chosen id last.
                                rawQuery.moveToLast();
                                i = rawQuery.getInt(0);
                            }
                        }
                    } finally {
                        try {
                            rawQuery.close();
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e2) {
            }
        }
        if (i == -1) {
            return AppUtils.isSeparateMode(context) ? AppUtils.getAppliedLanguageId(context) : 16;
        }
        return i;
    }

    /**
     * Ignores ids missing from the language list. Because addCourse skips ids that are already
     * stored, only the warning flag and the notification take effect for those.
     */
    public final void activateCourse(int i) {
        if (hasCourse(i)) {
            Context context = this.context;
            AppPreferences.setLevelWarningShow(context, true);
            addCourse(i);
            new LanguageNotifier(context).onCourseActivated(context, i);
        }
    }

    @Override
    public final boolean onOptionClick(View view) {
        // Zendesk is initialised on first use before the article is shown, and false is always
        // returned.
        boolean initialized = Zendesk.INSTANCE.isInitialized();
        Context context = this.context;
        if (!initialized) {
            SupportReporter.initZendesk(context);
        }
        SupportReporter.showArticle(context, 5913662980753L);
        return false;
    }

    /**
     * The duplicate check goes through getAllCourses, which in separate mode with the applied
     * language outside the groups lists only that language. The row is inserted only while the
     * database is open, but the preference is set either way.
     */
    public final void addCourse(int i) {
        if (hasCourse(i)) {
            ArrayList allCourses = getAllCourses();
            if (allCourses.isEmpty() || !allCourses.contains(Integer.valueOf(i))) {
                Context context = this.context;
                ProgressDatabaseHelper progressDatabaseHelper = ProgressDatabaseProvider.getInstance(context);
                if (progressDatabaseHelper != null && progressDatabaseHelper.isDatabaseOpen()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("LanguageID", Integer.valueOf(i));
                    progressDatabaseHelper.insert("Courses", null, contentValues);
                }
                AppPreferences.setCurrentCourseCode(context, i);
            }
        }
    }

    /**
     * A linear scan comparing each CourseName id with i; an empty language list gives false.
     */
    public final boolean hasCourse(int i) {
        ArrayList languageList = AppUtils.getLanguageList(this.context);
        if (languageList.isEmpty()) {
            return false;
        }
        Iterator it = languageList.iterator();
        while (it.hasNext()) {
            if (((CourseName) it.next()).id.intValue() == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots the course list before clearing the table, then re-adds the other ids in their old
     * order and i last. Each re-add passes through hasCourse again, so ids no longer in the
     * language list are dropped.
     */
    public final void switchCourse(int i) {
        if (hasCourse(i)) {
            ArrayList allCourses = getAllCourses();
            Context context = this.context;
            ProgressDatabaseHelper progressDatabaseHelper = ProgressDatabaseProvider.getInstance(context);
            if (progressDatabaseHelper != null) {
                // This deletes every row, so the snapshot taken above is the only record of the
                // earlier courses.
                progressDatabaseHelper.delete("Courses", null, null);
            }
            if (!allCourses.isEmpty()) {
                Iterator it = allCourses.iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    if (num.intValue() != i) {
                        addCourse(num.intValue());
                    }
                }
            }
            addCourse(i);
            // addCourse sets the preference to each id it re-inserts, and it skips i when i
            // already appears in the list; setting it here leaves i as the current course code in
            // both cases.
            AppPreferences.setCurrentCourseCode(context, i);
        }
    }

    /**
     * Unlike the other mutators, this does not check hasCourse. It deletes every row with that id
     * and sends the notification even when no database is available.
     */
    public final void removeCourse(int i) {
        Context context = this.context;
        ProgressDatabaseHelper progressDatabaseHelper = ProgressDatabaseProvider.getInstance(context);
        if (progressDatabaseHelper != null) {
            progressDatabaseHelper.delete("Courses", "LanguageID=" + i, null);
        }
        new LanguageNotifier(context).onCourseRemoved(i, 0);
    }
}
