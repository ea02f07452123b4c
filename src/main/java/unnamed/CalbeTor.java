/*
 * Keeps hint counts in the "hints" table of the progress database and computes the SHA-1 digest of
 * an app's signing certificate. loadHints reads the stored counts. When the table is empty, it
 * seeds the table with starting counts from remote config and mirrors them into preferences.
 * saveHints records its deltas in preferences, then calls loadHints to get the current totals
 * (seeding the table first if needed). It writes the summed totals back and passes the deltas on
 * to cloud sync. Both hint methods swallow exceptions, so callers see zeros or partial results
 * rather than errors.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class CalbeTor {
    /**
     * Returns {easy, smart, crown}, left as zeros on a null context, a null cursor or any
     * exception.
     */
    public static int[] loadHints(Context context) {
        Cursor cursor;
        int[] hints = new int[3];
        if (context == null) {
            return hints;
        }
        try {
            AbstractDatabaseHelper progressDatabaseHelper = ProgressDatabaseHelper.getInstance(context);
            cursor = progressDatabaseHelper.rawQuery("Select easyHints, smartHints, crownHints from hints");
            if (cursor == null) {
                return hints;
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Only the easy column is summed across rows, while smart and crown keep the
                    // last row's values; rows with easy 2 and 3 give hints[0] = 5.
                    hints[0] = hints[0] + cursor.getInt(0);
                    hints[1] = cursor.getInt(1);
                    hints[2] = cursor.getInt(2);
                    cursor.moveToNext();
                }
            } else {
                // An empty table is seeded, but the value returned is the remote config array
                // itself rather than the zero-filled one.
                int[] newUserHints = RemoteConfigReader.getNewUserHints(context);
                ContentValues contentValues = new ContentValues();
                contentValues.put("easyHints", Integer.valueOf(newUserHints[0]));
                contentValues.put("smartHints", Integer.valueOf(newUserHints[1]));
                contentValues.put("crownHints", 0);
                progressDatabaseHelper.insert("hints", null, contentValues);
                try {
                    AppPreferences.addHintsTemp(1, context, newUserHints[0]);
                    AppPreferences.addHintsTemp(2, context, newUserHints[1]);
                    hints = newUserHints;
                } catch (Exception e) {
                    // The row is already inserted at this point, so a preference failure still
                    // returns the seeded values.
                    return newUserHints;
                }
            }
            try {
                cursor.close();
                return hints;
            } catch (Exception e2) {
                return hints;
            }
        } catch (Exception e3) {
            return hints;
        }
    }

    /**
     * Returns null unless the package reports exactly one signature, or if no SHA1 digest can be
     * obtained.
     */
    public static byte[] signatureSha1(Context context, String packageName) {
        PackageInfo packageInfo = PackageInfoLoader.get(context).getPackageInfo(64, packageName);
        if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return null;
        }
        MessageDigest messageDigest = null;
        // Makes up to two attempts; a NoSuchAlgorithmException on both leaves the digest null and
        // the method returns null.
        for (int i = 0; i < 2; i++) {
            try {
                messageDigest = MessageDigest.getInstance("SHA1");
                if (messageDigest != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
        if (messageDigest != null) {
            return messageDigest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }

    /**
     * easyHints and smartHints are deltas, not totals; when both are zero nothing is written. Each
     * nonzero delta goes to preferences under type 1 (easy) or 2 (smart).
     */
    public static void saveHints(int easyHints, Context context, int smartHints) {
        if (context != null) {
            try {
                AbstractDatabaseHelper progressDatabaseHelper = ProgressDatabaseHelper.getInstance(context);
                if (easyHints == 0 && smartHints == 0) {
                    return;
                }
                if (easyHints != 0) {
                    AppPreferences.addHintsTemp(1, context, easyHints);
                }
                if (smartHints != 0) {
                    AppPreferences.addHintsTemp(2, context, smartHints);
                }
                // Totals are read after the preference writes, so a first call also seeds the
                // table. With 4 stored easy hints and a delta of 2, the row gets 6, and crown is
                // reset to 0.
                int[] loadHints = loadHints(context);
                ContentValues contentValues = new ContentValues();
                contentValues.put("easyHints", Integer.valueOf(loadHints[0] + easyHints));
                contentValues.put("smartHints", Integer.valueOf(loadHints[1] + smartHints));
                contentValues.put("crownHints", 0);
                // A null where clause updates every row; an insert happens only when no row
                // exists.
                if (progressDatabaseHelper.update("hints", contentValues, null, null) == 0) {
                    progressDatabaseHelper.insert("hints", null, contentValues);
                }
                Object obj = CloudSyncHelper.pendingUploads;
                // Cloud sync receives the deltas, not the new totals.
                CloudSyncHelper.uploadHintCounts(easyHints, context, smartHints);
            } catch (Exception e) {
            }
        }
    }
}
