package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class CalbeTor {
    public static int[] loadHints(Context context) {
        Cursor cursor;
        int[] iArr = new int[3];
        if (context == null) {
            return iArr;
        }
        try {
            AbstractDatabaseHelper progressDatabaseHelper = ProgressDatabaseHelper.getInstance(context);
            cursor = progressDatabaseHelper.rawQuery("Select easyHints, smartHints, crownHints from hints");
            if (cursor == null) {
                return iArr;
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    iArr[0] = iArr[0] + cursor.getInt(0);
                    iArr[1] = cursor.getInt(1);
                    iArr[2] = cursor.getInt(2);
                    cursor.moveToNext();
                }
            } else {
                int[] newUserHints = RemoteConfigReader.getNewUserHints(context);
                ContentValues contentValues = new ContentValues();
                contentValues.put("easyHints", Integer.valueOf(newUserHints[0]));
                contentValues.put("smartHints", Integer.valueOf(newUserHints[1]));
                contentValues.put("crownHints", 0);
                progressDatabaseHelper.insert("hints", null, contentValues);
                try {
                    AppPreferences.addHintsTemp(1, context, newUserHints[0]);
                    AppPreferences.addHintsTemp(2, context, newUserHints[1]);
                    iArr = newUserHints;
                } catch (Exception e) {
                    return newUserHints;
                }
            }
            try {
                cursor.close();
                return iArr;
            } catch (Exception e2) {
                return iArr;
            }
        } catch (Exception e3) {
            return iArr;
        }
    }

    public static byte[] signatureSha1(Context context, String packageName) {
        PackageInfo packageInfo = PackageInfoLoader.get(context).getPackageInfo(64, packageName);
        if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
            return null;
        }
        MessageDigest messageDigest = null;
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

    public static void saveHints(int i2, Context context, int i3) {
        if (context != null) {
            try {
                AbstractDatabaseHelper progressDatabaseHelper = ProgressDatabaseHelper.getInstance(context);
                if (i2 == 0 && i3 == 0) {
                    return;
                }
                if (i2 != 0) {
                    AppPreferences.addHintsTemp(1, context, i2);
                }
                if (i3 != 0) {
                    AppPreferences.addHintsTemp(2, context, i3);
                }
                int[] loadHints = loadHints(context);
                ContentValues contentValues = new ContentValues();
                contentValues.put("easyHints", Integer.valueOf(loadHints[0] + i2));
                contentValues.put("smartHints", Integer.valueOf(loadHints[1] + i3));
                contentValues.put("crownHints", 0);
                if (progressDatabaseHelper.update("hints", contentValues, null, null) == 0) {
                    progressDatabaseHelper.insert("hints", null, contentValues);
                }
                Object obj = CloudSyncHelper.pendingUploads;
                CloudSyncHelper.uploadHintCounts(i2, context, i3);
            } catch (Exception e) {
            }
        }
    }
}
