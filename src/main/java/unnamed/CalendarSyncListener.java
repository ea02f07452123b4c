/*
 * Handles a successful query for one year of stored activity, where each returned document maps
 * month keys to day keys to a duration or to a map with "du" and "xp" values. Each document's days
 * become {day, duration, xp} int triples, and its "last_change" time, or the constructor's
 * fallback, is saved in the streak preferences under a per-year key. Any triples are handed to a
 * ReminderTask. The optional callback gets true for each processed document, and false for an
 * empty result or for a document that does not exist or has no data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Objects;

public final class CalendarSyncListener implements OnSuccessListener {
    public final Context context;

    public final int year;

    /**
     * Fallback timestamp, used only when a document has no "last_change" field.
     */
    public final long lastChange;

    public final BooleanStateListener callback;

    public CalendarSyncListener(StreakManager streakManager, BooleanStateListener callback, int year, long lastChanged, Context context) {
        this.callback = callback;
        this.year = year;
        this.lastChange = lastChanged;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        QueryResult querySnapshot = (QueryResult) result;
        // An empty result reports false and stores nothing.
        if (!querySnapshot.getDocuments().isEmpty()) {

            // The callback fires once per processed document. The first document that is missing
            // or has no data stops the loop with false, but earlier documents have already saved
            // their timestamp and started their tasks.
            for (Object item : querySnapshot.getDocuments()) {
                DocumentSnapshot2 document = (DocumentSnapshot2) item;
                if (document.exists()) {
                    Objects.toString(document.getData());
                    Map<String, Object> data = document.getData();
                    if (data instanceof Map) {
                        Map<String, Object> yearData = data;
                        ArrayList<int[]> dataToStore = new ArrayList<>();
                        // One calendar per document, pinned to the requested year and reused for
                        // every day. Only month and day are changed below; other fields keep what
                        // getCalendarNow set.
                        Calendar calendar = AppUtils.getCalendarNow();
                        calendar.set(Calendar.YEAR, year);
                        long lastChange = this.lastChange;
                        // A stored change time overrides the fallback, so the saved preference
                        // reflects the server's value when present.
                        ChangeTimestamp changeAt = (ChangeTimestamp) yearData.get("last_change");
                        if (changeAt != null) {
                            lastChange = changeAt.toDate().getTime();
                        }

                        // Only values that are maps count as months, so non-map entries such as
                        // "last_change" are skipped here.
                        for (Map.Entry<String, Object> monthEntry : yearData.entrySet()) {
                            String monthNumber = String.valueOf(monthEntry.getKey());
                            Object monthObj = monthEntry.getValue();
                            if (monthObj instanceof Map) {
                                for (Map.Entry<String, Object> dayEntry : ((Map<String, Object>) monthObj).entrySet()) {
                                    String dayNumber = String.valueOf(dayEntry.getKey());
                                    Object dayObj = dayEntry.getValue();
                                    long duration = 0L;
                                    long xp = 0L;
                                    // Day values come in three shapes: {"du": "120", "xp": 15}
                                    // gives duration 120 and xp 15, a bare 45 gives duration 45
                                    // and xp 0, and anything that fails to parse as a long leaves
                                    // 0.
                                    if (dayObj instanceof Map) {
                                        Map<String, Object> dayData = (Map<String, Object>) dayObj;
                                        Object duObj = dayData.get("du");
                                        Object xpObj = dayData.get("xp");
                                        if (duObj instanceof Number) {
                                            duration = ((Number) duObj).longValue();
                                        } else if (duObj != null) {
                                            try {
                                                duration = Long.parseLong(duObj.toString());
                                            } catch (NumberFormatException ignored) {}
                                        }
                                        if (xpObj instanceof Number) {
                                            xp = ((Number) xpObj).longValue();
                                        } else if (xpObj != null) {
                                            try {
                                                xp = Long.parseLong(xpObj.toString());
                                            } catch (NumberFormatException ignored) {
                                            }
                                        }
                                    } else if (dayObj instanceof Number) {
                                        duration = ((Number) dayObj).longValue();
                                    } else if (dayObj != null) {
                                        try {
                                            duration = Long.parseLong(dayObj.toString());
                                        } catch (NumberFormatException ignored) {
                                        }
                                    }
                                    // Keys are one-based months, while Calendar.MONTH is
                                    // zero-based, so key "3" sets 2 (March). Month and day keys
                                    // must parse as integers, or parseInt throws.
                                    calendar.set(Calendar.MONTH, Integer.parseInt(monthNumber) - 1);
                                    calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayNumber));
                                    // Each triple holds the AppUtils day number for that date,
                                    // then duration and xp narrowed to int.
                                    dataToStore.add(new int[]{
                                            AppUtils.getDay(calendar.getTimeInMillis()),
                                            (int)duration, (int)xp});
                                }
                            }
                        }

                        SharedPreferences prefs = StreakManager.streakPrefs(context);
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            if (editor != null) {
                                // The key carries the year, so each year keeps its own last-change
                                // time. This write happens even when no days were found.
                                editor.putLong("duration_last_change_" + year, lastChange);
                                editor.apply();
                            }
                        }

                        // The reminder task starts only when at least one day was parsed.
                        if (!dataToStore.isEmpty()) {
                            new ReminderTask(year, context, dataToStore).start();
                        }
                        if (callback != null) {
                            callback.onStateChanged(true);
                        }
                    } else {
                        if (callback != null) {
                            callback.onStateChanged(false);
                        }
                        return;
                    }
                } else {
                    if (callback != null) {
                        callback.onStateChanged(false);
                    }
                    return;
                }
            }
        } else if (callback != null) {
            callback.onStateChanged(false);
        }
    }
}
