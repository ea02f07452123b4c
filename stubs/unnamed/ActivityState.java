// Stand-in for a renamed Play services / Firebase internal (ActivityState); only the members the code calls.
package unnamed;

import java.util.List;

import java.util.ArrayList;
import java.lang.ref.WeakReference;

public class ActivityState {
    private static ActivityState instance;

    // The leaderboard week of today: year and ISO week, e.g. "2026-51".
    public static String currentWeekKey() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(4);
        return c.getWeekYear() + "-" + c.get(java.util.Calendar.WEEK_OF_YEAR);
    }
    public static synchronized ActivityState getInstance() {
        if (instance == null) {
            instance = new ActivityState();
            // The leaderboard's signed-in user and database.
            instance.auth = com.google.firebase.auth.FirebaseAuth.getInstance();
            instance.firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance();
        }
        return instance;
    }
    public boolean active;
    public Object auth;
    public Object clientHolder;
    public Object cohortId;
    public Object contextRef;
    public WeakReference contextWeakRef;
    public Object dismissCallback;
    public Object featureCombos;
    public Object firestore;
    public ByteValue2 helper;
    public Object listener;
    public Object ownerUid;
    public Object path;
    public ArrayList pendingItems;
    public Object phraseTask;
    public PrefsHelper prefs;
    public Object progressTask;
    public Object states;
    public Object statsTask;
    public Object userId;
    public Object weekId;
    public byte kind;

    // The shared state (getInstance).
    public ActivityState() {
    }

    public ActivityState(byte kind) {
        this.kind = kind;
    }
    public List arg0;
    public List arg1;

    public ActivityState(List arg0, List arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
