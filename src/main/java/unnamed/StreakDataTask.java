/*
 * Builds learning statistics for a chosen period off the main thread. doInBackground first
 * collects day entries, each a long pair of day timestamp and count, from tables chosen by mode,
 * and keeps the earliest day as startTime. It then buckets those counts by month, week or day
 * through countBetween and returns a list of StatsEntry. onPostExecute passes the list to a
 * GraphStatsFragment reached through resultHolder. mode, period, contextRef and dateFormat are
 * read here but assigned nowhere in this class.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class StreakDataTask extends AsyncTask {
   /**
    * The path to the receiver of the result; if it or its target is null, onPostExecute drops the
    * result.
    */
   public ActionDispatcher4 resultHolder;
   /**
    * Picks the data source: 0 and 1 read subtopic progress, 2 reads words and 3 reads phrases. Any
    * other value leaves the entry list empty.
    */
   public int mode;
   /**
    * Picks the bucketing: 2 is by month, 4 by week and 5 by day. Any other value makes
    * doInBackground return null.
    */
   public int period;
   public WeakReference contextRef;
   /**
    * Each element is a long[2] of {day timestamp in millis, count}. doInBackground fills this list
    * and countBetween reads it, so countBetween works only after doInBackground has run.
    */
   public ArrayList dayEntries;
   public SimpleDateFormat dateFormat;
   public long startTime;

   @Override
   public final Object doInBackground(Object[] params) {
      SimpleDateFormat dateFormat = this.dateFormat;
      Reference contextRef = this.contextRef;
      ArrayList entries = new ArrayList();
      int mode = this.mode;
      // Modes 0 and 1 take the else branch further down; only modes 2 and 3 run this word or
      // phrase path.
      if (mode != 0 && mode != 1) {
         if (mode == 2 || mode == 3) {
            int courseCode = AppUtils.getCurrentCourseCode((Context)contextRef.get());
            ArrayList presentedIds = new ArrayList();
            Context context = (Context)contextRef.get();
            AbstractDatabaseHelper database;
            String idColumn;
            if (mode == 2) {
               database = WordsDatabaseHelper.getInstance(context);
               idColumn = "WordID";
            } else {
               database = PhraseDatabase.getInstance(context);
               idColumn = "PhraseID";
            }

            // Collects the ids of presented items, so that only progress rows for those items are
            // counted below.
            Cursor cursor = database.rawQuery("Select " + idColumn + " from Presentations");
            if (cursor != null) {
               if (cursor.getCount() > 0) {
                  cursor.moveToFirst();

                  while(!cursor.isAfterLast()) {
                     presentedIds.add(cursor.getInt(0));
                     cursor.moveToNext();
                  }
               }

               cursor.close();
            }

            AbstractDatabaseHelper progressDatabase = ProgressDatabaseHelper.getInstance((Context)contextRef.get());
            ArrayList learnedDays = new ArrayList();
            String progressTable = mode == 2 ? "progressWords" : "progressPhrases";
            // Returns one row per item, grouped by p_WP_ID and sorted by learnedDay, so items
            // learned on the same day arrive together and can be merged into one running entry.
            Cursor progressCursor = progressDatabase.rawQuery("Select p_WP_ID, learnedDay from " + progressTable + " where languageID = " + courseCode + " and activityState != 0 and activityCycle > 0 and learnedDay > 0 group by p_WP_ID order by learnedDay ASC");
            if (progressCursor != null) {
               if (progressCursor.getCount() > 0) {
                  // Each entry holds {start of day in millis, number of items learned that day}
                  long[] dayEntry = new long[2];
                  Calendar calendar = AppUtils.getCalendarNow();
                  progressCursor.moveToFirst();

                  while(!progressCursor.isAfterLast()) {
                     if (presentedIds.contains(progressCursor.getInt(0))) {
                        try {
                           // Truncates the learned time to midnight of its local day, so that all
                           // items from one day share the same key.
                           calendar.setTimeInMillis(progressCursor.getLong(1));
                           calendar.set(Calendar.HOUR_OF_DAY, 0);
                           calendar.set(Calendar.MINUTE, 0);
                           calendar.set(Calendar.SECOND, 0);
                           calendar.set(Calendar.MILLISECOND, 0);
                           // The first matched row opens the first entry, and the else branch
                           // below raises its count from 0 to 1.
                           if (dayEntry[0] == 0L) {
                              dayEntry[0] = calendar.getTimeInMillis();
                           }

                           // A new day stores the running entry and starts a fresh one with count
                           // 1. For example, rows on days A, A, B store {A,2} and leave {B,1}
                           // running.
                           if (dayEntry[0] != calendar.getTimeInMillis()) {
                              learnedDays.add(dayEntry);
                              dayEntry = new long[2];
                              dayEntry[0] = calendar.getTimeInMillis();
                              dayEntry[1] = 1L;
                           } else {
                              dayEntry[1] += 1L;
                           }

                           progressCursor.getLong(1);
                           calendar.getTimeInMillis();
                           dateFormat.format(new Date(calendar.getTimeInMillis()));
                        } catch (Exception e) {
                        }
                     }

                     // On the last row, the running entry is stored if its day equals the day the
                     // calendar last held; this adds the final day.
                     if (dayEntry[0] == calendar.getTimeInMillis() && progressCursor.isLast()) {
                        learnedDays.add(dayEntry);
                     }

                     progressCursor.moveToNext();
                  }
               }

               progressCursor.close();
            }

            entries.addAll(learnedDays);
         }
      } else {
         // Modes 0 and 1 count completed subtopics. Mode 0 selects parent topics with InfoN1 = 1
         // and mode 1 those with InfoN1 = 2.
         ArrayList completedSubtopics = new ArrayList();
         int courseCode = AppUtils.getCurrentCourseCode((Context)contextRef.get());
         AbstractDatabaseHelper progressDatabase = ProgressDatabaseHelper.getInstance((Context)contextRef.get());
         // Picks the child media of the course's type-5 topics; their ids fill the IN clause of
         // the progress query below.
         Cursor mediaCursor = DatabaseHelper2.getInstance((Context)contextRef.get()).rawQuery("Select MediaID from Media where ParentMediaID in (Select MediaID from Media where languageID = " + courseCode + " and TypeID = 5 and InfoN1 = " + (mode == 0 ? 1 : 2) + ")");
         String topicIds = "";
         if (mediaCursor != null) {
            if (mediaCursor.getCount() > 0) {
               mediaCursor.moveToFirst();

               while(!mediaCursor.isAfterLast()) {
                  // Builds a comma-separated id list such as "11, 12, 13", with no separator after
                  // the last row.
                  topicIds = new StringBuilder(topicIds).append(mediaCursor.getString(0)).toString();
                  if (!mediaCursor.isLast()) {
                     topicIds = topicIds.concat(", ");
                  }

                  mediaCursor.moveToNext();
               }
            }

            mediaCursor.close();
         }

         DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
         // Returns one row per subtopic with its summed Progress and a DataTime, ordered by time.
         Cursor progressCursor = progressDatabase.rawQuery("SELECT SubtopicID, SUM(Progress), DataTime from progressAbc where languageID = " + courseCode + " and DataTime > 0 and TopicID in (" + topicIds + ") group by SubtopicID order by DataTime ASC");
         if (progressCursor != null) {
            if (progressCursor.getCount() > 0) {
               Calendar calendar = AppUtils.getCalendarNow();
               progressCursor.moveToFirst();

               while(!progressCursor.isAfterLast()) {
                  // A subtopic counts as completed when its summed progress reaches 1.0. Each one
                  // gets its own entry with count 1, so several on one day stay separate entries
                  // that countBetween still adds together.
                  if (progressCursor.getFloat(1) >= 1.0F) {
                     long[] dayEntry = new long[2];
                     try {
                        // The stored day is the raw DataTime, not midnight; the parse only decides
                        // whether it is set. If parsing fails, the entry keeps day 0 with count 1.
                        Date date = dayFormat.parse(dayFormat.format(new Date(progressCursor.getLong(2))));
                        if (date != null) {
                           calendar.setTime(date);
                           dayEntry[0] = progressCursor.getLong(2);
                        }
                     } catch (Exception e) {
                     }

                     dayEntry[1] += 1L;
                     completedSubtopics.add(dayEntry);
                  }

                  progressCursor.moveToNext();
               }
            }

            progressCursor.close();
         }

         entries.addAll(completedSubtopics);
      }

      this.dayEntries = entries;
      // Starts from the current time, so an empty list, or one with only later days, makes
      // startTime now.
      long earliest = AppUtils.getCurrentTimeMillis();
      ArrayList dayEntries = this.dayEntries;
      int size = dayEntries.size();
      for (int i = 0; i < size; i++) {
         long day = ((long[])dayEntries.get(i))[0];
         if (day < earliest) {
            earliest = day;
         }
      }

      this.startTime = earliest;
      int period = this.period;
      ArrayList result;
      // Period 2 buckets by month, 4 by week and 5 by day; any other period returns null.
      if (period != 2) {
         if (period != 4) {
            if (period != 5) {
               result = null;
            } else {
               result = new ArrayList();
               Calendar startCalendar = new GregorianCalendar();
               startCalendar.setTimeInMillis(this.startTime);
               // getDateRanges gets the start formatted with the field dateFormat and today
               // formatted as yyyy-MM-dd.
               String startDay = dateFormat.format(startCalendar.getTime());
               Date now = new Date();
               DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
               Calendar endCalendar = new GregorianCalendar();
               endCalendar.setTime(now);
               endCalendar.add(Calendar.DAY_OF_MONTH, 0);
               ArrayList ranges = AppUtils.getDateRanges(startDay, dayFormat.format(endCalendar.getTime()));
               Calendar calendar = AppUtils.getCalendarNow();
               if (!ranges.isEmpty()) {
                  for(int i = 0; i < ranges.size(); ++i) {
                     calendar.setTime(((Date[])ranges.get(i))[0]);
                     String label = AppUtils.formatNumber(calendar.get(Calendar.DAY_OF_MONTH), true);
                     // Each day bucket covers 86400000 ms, the 24 hours from the range start; the
                     // range's own end is not used.
                     int count = this.countBetween(((Date[])ranges.get(i))[0].getTime(), ((Date[])ranges.get(i))[0].getTime() + 86400000L);
                     dateFormat.format(Long.valueOf(((Date[])ranges.get(i))[0].getTime()));
                     ((Date[])ranges.get(i))[0].getTime();
                     result.add(new StatsEntry(count, ((Date[])ranges.get(i))[0], label));
                  }
               }
            }
         } else {
            result = new ArrayList();
            Calendar startCalendar = AppUtils.getCalendarNow();
            startCalendar.setTimeInMillis(this.startTime);
            // Moves to midnight on the first of the earliest entry's month, which is the start
            // given to getWeekRanges.
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.SECOND, 0);
            new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            ArrayList ranges = AppUtils.getWeekRanges((Context)contextRef.get(), startCalendar);
            // The remote startweek setting picks the week start. "monday" in any case gives
            // Calendar.MONDAY (2); a missing setting, any other value or bad JSON gives
            // Calendar.SUNDAY (1).
            String config = AppPreferences.getRemoteConfigJson((Context)contextRef.get(), "startweek");
            int firstDayOfWeek;
            if (config != null) {
               try {
                  JSONObject object = new JSONObject(config);
                  if (!object.isNull("startweek") && object.getString("startweek").equalsIgnoreCase("monday")) {
                     firstDayOfWeek = 2;
                  } else {
                     firstDayOfWeek = 1;
                  }
               } catch (JSONException e) {
                  firstDayOfWeek = 1;
               }
            } else {
               firstDayOfWeek = 1;
            }

            if (!ranges.isEmpty()) {
               Calendar calendar = AppUtils.getCalendarNow();
               calendar.setFirstDayOfWeek(firstDayOfWeek);

               for(int i = 0; i < ranges.size(); ++i) {
                  calendar.setTime(((Date[])ranges.get(i))[0]);
                  // WEEK_OF_MONTH depends on the first day of week set above, so the same date can
                  // get a different label under a Monday start.
                  String label = AppUtils.formatNumber(calendar.get(Calendar.WEEK_OF_MONTH), true);
                  int count = this.countBetween(((Date[])ranges.get(i))[0].getTime(), ((Date[])ranges.get(i))[1].getTime());
                  result.add(new StatsEntry(count, ((Date[])ranges.get(i))[0], label));
                  AppUtils.formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd-HH:mm");
               }
            }
         }
      } else {
         result = new ArrayList();
         Calendar startCalendar = new GregorianCalendar();
         startCalendar.setTimeInMillis(this.startTime);
         // Goes back one month from the earliest day, so the month before the first entry also
         // gets a bucket.
         startCalendar.add(Calendar.MONTH, -1);
         SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
         // Ranges run from that month to the current month, both formatted as yyyy-MM. Each range
         // is a Date pair whose start and end are passed to countBetween.
         ArrayList ranges = AppUtils.getMonthRanges(monthFormat.format(startCalendar.getTime()), monthFormat.format(Long.valueOf((new Date()).getTime())));
         if (!ranges.isEmpty()) {
            Calendar calendar = AppUtils.getCalendarNow();

            for(int i = 0; i < ranges.size(); ++i) {
               calendar.setTime(((Date[])ranges.get(i))[0]);
               // Calendar months start at zero, so the label adds 1; January shows as 1.
               String label = AppUtils.formatNumber(calendar.get(Calendar.MONTH) + 1, true);
               int count = this.countBetween(((Date[])ranges.get(i))[0].getTime(), ((Date[])ranges.get(i))[1].getTime());
               AppUtils.formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd-HH:mm");
               result.add(new StatsEntry(count, ((Date[])ranges.get(i))[0], label));
            }
         }
      }

      return result;
   }

   @Override
   public final void onPostExecute(Object resultObject) {
      // A null result, from an unsupported period, is passed on unchanged.
      ArrayList result = (ArrayList)resultObject;
      ActionDispatcher4 holder = this.resultHolder;
      if (holder != null) {
         CallbackAdapter3 adapter = (CallbackAdapter3)holder.target;
         if (adapter != null) {
            ((GraphStatsFragment)adapter.delegate).showResults(result);
         }
      }

   }

   // Sums the item counts of all day entries in [from, to)
   public final int countBetween(long from, long to) {
      ArrayList dayEntries = this.dayEntries;
      int size = dayEntries.size();
      int count = 0;

      for (int i = 0; i < size; i++) {
         long[] entry = (long[])dayEntries.get(i);
         long day = entry[0];
         // The range is half-open: an entry exactly at to falls into the next bucket, not this
         // one.
         if (day >= from && day < to) {
            count = (int)((long)count + entry[1]);
         }
      }

      return count;
   }
}
