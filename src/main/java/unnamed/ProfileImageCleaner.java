/*
 * Deletes a signed-in user's profile pictures from remote storage. For each of the local files
 * big.png and normal.png that exists in the activity's files directory, the object with the same
 * name under profile/<uid>/ is deleted.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public final class ProfileImageCleaner extends BaseDialog {
    public final BaseActivity activity;

    public ProfileImageCleaner(BaseActivity activity2) {
        this.activity = activity2;
    }

    public static void deleteProfileImages(BaseActivity activity2) {
        try {
            // The activity must be a BaseAuthActivity. A failed cast, like any other exception in
            // this method, is swallowed by the empty catch.
            BaseAuthActivity baseActivity = (BaseAuthActivity) activity2;
            AuthUser signedInUser = baseActivity.getSignedInUser();
            // A missing or anonymous user, or network type 0, skips the deletion entirely.
            if (signedInUser != null && !signedInUser.isAnonymous()) {
                String userUid = AppUtils.getUserUid(activity2, signedInUser);
                if (AppUtils.getNetworkType(activity2) != 0) {
                    AppManager mAppManager = AppManager.getInstance();
                    File file = new File(activity2.getFilesDir().getAbsolutePath() + "/big.png");
                    if (file.exists()) {
                        Uri uri2 = Uri.fromFile(file);
                        // The remote name is the file's last path segment, for example
                        // profile/<uid>/big.png. The result of delete is not waited on.
                        mAppManager.getRootReference().child("profile/" + userUid + "/" + uri2.getLastPathSegment()).delete();
                    }
                    File file2 = new File(activity2.getFilesDir().getAbsolutePath() + "/normal.png");
                    if (file2.exists()) {
                        Uri uri22 = Uri.fromFile(file2);
                        mAppManager.getRootReference().child("profile/" + userUid + "/" + uri22.getLastPathSegment()).delete();
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
