/*
 * A success callback shared by two tasks, where the constructor used chooses the mode. In mode 1
 * it records a finished profile image upload for the user. While another image slot is still not
 * marked uploaded, it also chains a handler onto the file reference's task. In mode 0 it reads a
 * query result and shows an in-app notification for the first document that has data. It then
 * schedules a follow-up notification and flags that document in Firestore.
 */
package unnamed;

import android.content.Context;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class PurchaseSuccessListener implements OnSuccessListener {

    public final byte mode;
    public final Object target;
    public final Context context;
    public final Object source;
    public final String userId;

    public PurchaseSuccessListener(BaseActivity activity, String userId, FileReference reference, AccountInfo account) {
        mode = (byte) 1;
        context = activity;
        this.userId = userId;
        source = reference;
        target = account;
    }

    public PurchaseSuccessListener(MainActivity mainActivity, Context appContext, FirebaseFirestore firestore, String userId) {
        mode = (byte) 0;
        target = mainActivity;
        context = appContext;
        source = firestore;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Object result) {
        int i = 0;
        switch(mode) {
            // Reached for every mode other than 0, and only the BaseActivity constructor sets such
            // a mode (1).
            default:
                UploadResult uploadResult = (UploadResult) result;
                // Nothing is recorded once the activity is finishing.
                if (!((BaseActivity) context).isFinishing()) {
                    AppPreferences.setProfileImagesUploaded(1, (BaseActivity) context, userId, true);
                    // Slot 1 is marked first, and the chained handler is added only while slot 3
                    // is still unmarked.
                    if (!AppPreferences.isProfileImagesUploaded(3, (BaseActivity) context, userId))
                        ((FileReference) source).getTask().addOnSuccessListener(new TaskResultHandler(this, (byte) 6));
                }
                return;
            case 0:
                ArrayList<DocumentSnapshot2> documents = ((QueryResult) result).getDocuments();
                int size = documents.size();

                // Null snapshots and snapshots without data are skipped. The return inside the
                // loop means at most one document is shown per call.
                while (i < size) {
                    Object item = documents.get(i);
                    ++i;
                    DocumentSnapshot2 snapshot = (DocumentSnapshot2) item;
                    if (snapshot != null && snapshot.getData() != null) {
                        Map map = snapshot.getData();
                        if (map != null) {
                            // A missing amount or date turns into the text "null", which the parse
                            // calls reject with NumberFormatException. The date is read as epoch
                            // milliseconds and formatted as month-day-year.
                            Object[] args = new Object[]{
                                    AppUtils.formatNumber(Integer.parseInt(String.valueOf(map.get("amount"))), true),
                                    (new SimpleDateFormat("MM-dd-yyyy")).format(new Date(Long.parseLong(String.valueOf(map.get("date"))))),
                                    AppUtils.getLanguageTitleOrUndefined(context, AppUtils.getCurrentCourseCode(context))
                            };
                            InAppNotifier.showNotification(context, 11, 0, 0, 0L, context.getString(R.string.m_a_r_t), context.getString(R.string.m_a_r_m, args), null);
                            InAppNotifier.scheduleNotification28(((MainActivity) target).getApplicationContext());
                            // Writes s=true under the user's phf collection, keyed by this
                            // snapshot's id.
                            Map data = new HashMap();
                            data.put("s", true);
                            ((FirebaseFirestore) source).collection("app").document("c_v1").collection("u").document(userId).collection("phf").document(snapshot.getId()).set(data, BooleanFlag.ON);
                            return;
                        }
                    }
                }

                return;
        }
    }
}
