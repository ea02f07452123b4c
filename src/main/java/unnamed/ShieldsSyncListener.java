/*
 * Success callback whose behaviour is chosen by the type byte set at construction. For type 0 the
 * task result is ignored and every row in the shields table with sync 0 is set to sync 1. For any
 * other type the result must be a DocumentSnapshot2 whose shields field maps day keys to maps of
 * gift and buy counts. Each positive count is passed to StreakManager.saveShieldChange together
 * with the day value that AppUtils.getDay computes from that key's local midnight.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

public final class ShieldsSyncListener implements OnSuccessListener {
    // 0: mark local shields as synced; otherwise: import shields from the fetched snapshot
    public final byte type;
    public final Context context;

    /**
     * The StreakManager argument is not stored; only the type byte and the context are kept.
     */
    public ShieldsSyncListener(StreakManager streakManager, Context context, byte b) {
        this.type = b;
        this.context = context;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        byte b = this.type;
        Context context = this.context;
        switch (b) {
            case 0:
                {
                    // A null context skips the update with no error, so the sync flags stay as
                    // they were.
                    if (context != null) {
                        AbstractDatabaseHelper db = DatabaseHelper.getInstance(context);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("sync", 1);
                        // The selection binds 0 as a string, so only rows whose sync column is 0
                        // change and rows already at 1 are untouched.
                        db.update("shields", contentValues, "sync=?", new String[] {String.valueOf(0)});
                        return;
                    }
                    return;
                }
            default:
                {
                    DocumentSnapshot2 documentSnapshot = (DocumentSnapshot2) obj;
                    // A missing document, or a missing or null shields field, ends the callback
                    // without any change.
                    if (!documentSnapshot.exists()) {
                        return;
                    }
                    Map map = (Map) documentSnapshot.get("shields");
                    if (map != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            String dayKey = (String) entry.getKey();
                            Object value = entry.getValue();
                            value.toString();
                            // Keys need four digits, an underscore, one or two digits, another
                            // underscore and one or two digits; any other key is skipped, and
                            // month and day ranges are not checked.
                            if (dayKey.matches("\\d{4}_\\d{1,2}_\\d{1,2}")) {
                                String[] split = dayKey.split("_");
                                int parseInt = Integer.parseInt(split[0]);
                                int parseInt2 = Integer.parseInt(split[1]);
                                int parseInt3 = Integer.parseInt(split[2]);
                                Calendar instance = Calendar.getInstance();
                                // Calendar months are zero-based, so the key's month is reduced by
                                // one: a month part of 12 becomes Calendar index 11.
                                instance.set(parseInt, parseInt2 - 1, parseInt3, 0, 0, 0);
                                // Clearing the milliseconds makes the time
                                // exactly local midnight.
                                instance.set(Calendar.MILLISECOND, 0);
                                String[] split2 = dayKey.split("_");
                                int parseInt4 = Integer.parseInt(split2[0]);
                                int parseInt5 = Integer.parseInt(split2[1]);
                                // Year, month and day are set again from a second split of the
                                // same key; this three-argument set leaves the midnight time from
                                // above unchanged.
                                instance.set(parseInt4, parseInt5 - 1, Integer.parseInt(split2[2]));
                                int i = AppUtils.getDay(instance.getTimeInMillis());
                                if (value instanceof Map) {
                                    Map map2 = (Map) value;
                                    if (map2.containsKey("gift")) {
                                        Object obj2 = map2.get("gift");
                                        int intValue;
                                        // The gift value becomes an int: numbers are truncated by
                                        // intValue, numeric strings are parsed, true counts as 1,
                                        // and null, unparsable strings, false or any other type
                                        // give 0.
                                        if (obj2 != null) {
                                            if (obj2 instanceof Number) {
                                                intValue = ((Number) obj2).intValue();
                                            } else if (obj2 instanceof String) {
                                                try {
                                                    intValue = Integer.parseInt((String) obj2);
                                                } catch (Exception e) {
                                                    intValue = 0;
                                                }
                                            } else if (obj2 instanceof Boolean) {
                                                intValue = ((Boolean) obj2).booleanValue() ? 1 : 0;
                                            } else {
                                                intValue = 0;
                                            }
                                        } else {
                                            intValue = 0;
                                        }
                                        // Only positive counts are saved, so a zero or negative
                                        // gift produces no shield change; 1 and the label gift are
                                        // passed through as they stand.
                                        if (intValue > 0) {
                                            StreakManager.saveShieldChange(i, intValue, 1, context, "gift");
                                        }
                                    }
                                    if (map2.containsKey("buy")) {
                                        Object obj3 = map2.get("buy");
                                        int intValue2;
                                        // Same coercion as for gift, applied to the buy value.
                                        if (obj3 != null) {
                                            if (obj3 instanceof Number) {
                                                intValue2 = ((Number) obj3).intValue();
                                            } else if (obj3 instanceof String) {
                                                try {
                                                    intValue2 = Integer.parseInt((String) obj3);
                                                } catch (Exception e) {
                                                    intValue2 = 0;
                                                }
                                            } else if (obj3 instanceof Boolean) {
                                                intValue2 = ((Boolean) obj3).booleanValue() ? 1 : 0;
                                            } else {
                                                intValue2 = 0;
                                            }
                                        } else {
                                            intValue2 = 0;
                                        }
                                        // A day map holding both keys can cause two saves for the
                                        // same day, one labelled gift and one labelled buy.
                                        if (intValue2 > 0) {
                                            StreakManager.saveShieldChange(i, intValue2, 1, context, "buy");
                                        }
                                    }
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
        }
    }
}
