/*
 * Packs many unrelated callback and helper roles into one object with two fields. Each constructor
 * stores a role-specific object in value and sets flag, and most methods cast value back to the
 * type their role needs, so they work only on an instance built for that role; otherwise the cast
 * fails. The meaning of flag changes by role: a re-entrancy guard in runOnHandler and onCloseMenu,
 * a one-shot lock in createSnapshot, a first-item marker in appendItem, a switch that skips camera
 * checks, billing logging and video-ad refresh, and the fallback answer in isTextRtl. Instances
 * share only the two static fields.
 */
package unnamed;

import android.app.Activity;
import androidx.appcompat.view.menu.MenuBuilder;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamListener implements Dismissable, SuccessListener, Appender, MenuCloseListener, ResultListener, FlowListener, SettingsListener {
    /**
     * Role object for whichever constructor built this instance, such as a Handler, a weak Context
     * reference, camera capabilities, a sparse key set, storage metadata, a char-buffer holder, a
     * fragment or an activity.
     */
    public Object value;
    /**
     * Starts false unless the constructor sets it; several methods flip it during or between
     * calls, so its value is part of the role's state.
     */
    public boolean flag;
    /**
     * Shared instance used by unregisterVideoAdsListener, which needs it non-null and expects its
     * value to be an AdListener or null.
     */
    public static ExamListener current;
    /**
     * Built by the three-argument constructor with no message and no cause, so value is null and
     * flag is true.
     */
    public static final ExamListener EMPTY = new ExamListener(true, null, null);

    public ExamListener() {
    }

    /**
     * The byte only selects this overload; it is ignored and flag stays false.
     */
    public ExamListener(Object obj, byte b) {
        this.value = obj;
    }

    public ExamListener(Object obj, boolean z) {
        this.value = obj;
        this.flag = z;
    }

    /**
     * Sets the same two fields as the (Object, boolean) form with the arguments swapped; apply and
     * doTransaction use it to build committed results.
     */
    public ExamListener(boolean z, Object obj) {
        this.flag = z;
        this.value = obj;
    }

    // As a realtime database transaction's handler (DispatchTask5 kind 19, which nothing constructs): the result for
    // the current data. This handler has no change of its own, so it commits the data as it is (flag set, the data
    // as its value).
    public ExamListener apply(SnapshotHolder data) {
        return new ExamListener(true, data);
    }

    // ...and how the transaction ended (its error, whether it committed, the snapshot); this handler keeps nothing.
    public void onComplete(ProcessResult error, boolean committed, MultiTypeHolder2 snapshot) {
    }

    /**
     * An explicit cause wins over the message, a message alone is wrapped in a new Exception, and
     * with neither, value stays null; for example (false, "timeout", null) stores new
     * Exception("timeout").
     */
    public ExamListener(boolean z, String str, Exception exc) {
        this.flag = z;
        this.value = exc == null && str != null ? new Exception(str) : exc;
    }

    /**
     * Failed result (flag false) that carries the message as a new Exception.
     */
    public static ExamListener error(String message) {
        return new ExamListener(false, message, (Exception) null);
    }

    /**
     * Failed result; when cause is non-null the message is dropped and cause is stored unchanged.
     */
    public static ExamListener errorWithCause(String message, Exception cause) {
        return new ExamListener(false, message, cause);
    }

    /**
     * Handler role from the byte 12 constructor; flag marks a recycle in progress. A plain call
     * recycles inline with flag raised. A call made during that recycle (the monitor is reentrant
     * on the same thread), or any call with bl true, is instead posted as message 1 carrying the
     * resource to the main-looper Handler, so recycles never nest inline.
     */
    public final synchronized void runOnHandler(Resource r, boolean bl) {
        if (!this.flag && !bl) {
            this.flag = true;
            r.recycle();
            this.flag = false;
            return;
        }
        ((Handler) this.value).obtainMessage(1, r).sendToTarget();
    }


    /**
     * Video-ads role: the Context is held weakly so this object does not keep it alive, and flag
     * is true in ad mode 0, which makes refreshVideoAds do nothing.
     */
    public ExamListener(Context context) {
        this.value = new WeakReference<>(context);
        this.flag = AppUtils.getAdMode(context) == 0;
    }

    /**
     * Clears the flag of current, detaches its value from the VideoAdsManager when there is one,
     * then drops the reference; a second call skips the removal because value is then null.
     */
    public static void unregisterVideoAdsListener(Context context) {
        ExamListener.current.flag = false;
        if ((AdListener) ExamListener.current.value != null) {
            VideoAdsManager.getInstance(context).removeListener((AdListener) ExamListener.current.value);
        }
        ExamListener.current.value = null;
    }

    /**
     * Rebuilds an AssertionRequest from the byte-array extra through its Parcelable creator, marks
     * it completed and wraps it in a credential; the intent must carry that extra, because a
     * missing one leaves request null and the field write throws NullPointerException.
     */
    public static final AssertionCredential requestFromIntent(Intent intent) {
        Parcelable.Creator<AssertionRequest> creator = AssertionRequest.CREATOR;
        byte[] bytes = intent.getByteArrayExtra("com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST");
        AssertionRequest request = (AssertionRequest) (bytes == null ? null : ParcelHelper.fromBytes(bytes, creator));
        request.completed = true;
        return AssertionCredential.forRequest(request);
    }

    // Deletes the file or folder tree, skipping folders named in keepNames and any videos.json
    public static void deleteRecursively(File file, ArrayList keepNames) {
        // keepNames protects only directories: a plain file whose name is listed is still deleted,
        // while any entry named videos.json, in any letter case and at any depth, is left in
        // place.
        if (file != null && file.exists() && (!file.isDirectory() || !keepNames.contains(file.getName()))
                && !file.getName().equalsIgnoreCase("videos.json")) {
            // Children go first because File.delete cannot remove a non-empty directory.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null on an I/O error; the children are then skipped and the
                // delete below simply fails.
                if (files != null) {
                    for (File child : files) {
                        deleteRecursively(child, keepNames);
                    }
                }
            }
            // The boolean result is ignored, so a directory that still holds a kept folder or a
            // videos.json stays in place without error.
            file.delete();
        }
    }

    /**
     * The byte selects the role: 7 gives flag true with a one-element list holding null, 12 gives
     * a main-looper Handler for runOnHandler, and any other value gives an empty
     * SparseBooleanArray for putTrueKey and createSnapshot.
     */
    public ExamListener(byte b) {
        switch (b) {
            case 7: {
                this.flag = true;
                this.value = Collections.singletonList(null);
                return;
            }
            case 12: {
                this.value = new Handler(Looper.getMainLooper(), new MessageCallback((byte) 1));
                return;
            }
        }
        this.value = new SparseBooleanArray();
    }


    public ExamListener(Context context, CameraConfig cameraConfig) {
        // Context.getDeviceId exists only from API 34 and returns 0 for the default device, so
        // flag is true only for a context tied to another device, and validateCameraDevice and
        // checkAllowed then skip their checks.
        this.flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context.getDeviceId() != 0;
        PackageManager packageManager = context.getPackageManager();
        // A back camera (lens facing 1) or front camera (lens facing 0) is expected when the
        // device has that feature and the config sets no facing or asks for that one; for example,
        // a config facing 0 on a phone with both cameras gives hasBack false and hasFront true.
        Integer num = cameraConfig != null ? cameraConfig.getLensFacing() : null;
        boolean z = packageManager.hasSystemFeature("android.hardware.camera") && (num == null || num.intValue() == 1);
        boolean z2 = packageManager.hasSystemFeature("android.hardware.camera.front") && (num == null || num.intValue() == 0);
        this.value = new CameraCapabilities(z, z2);
    }

    public ExamListener(ClickAction clickAction, boolean bl) {
        // ClickAction role for isTextRtl; bl becomes the answer it falls back to when no strong
        // direction is found or no ClickAction is stored.
        this(clickAction, (byte) 0);
        this.flag = bl;

    }

    public ExamListener(Object object) {
        this.value = object;
        this.flag = true;
    }

    /**
     * Storage-metadata role: fills a TimestampInfo from JSON and leaves flag true, so copyMetadata
     * also copies timeString. Each optional field starts as a CompletionFlag.of default and is
     * replaced by CompletionFlag.present only when its key holds a non-null value.
     */
    public ExamListener(JSONObject jsonObject, FileReference fileReference) throws JSONException {
        TimestampInfo metadata = new TimestampInfo();
        metadata.startDate = CompletionFlag.of("");
        metadata.timeString = null;
        metadata.endDate = CompletionFlag.of("");
        metadata.createdDate = CompletionFlag.of("");
        metadata.updatedDate = CompletionFlag.of("");
        metadata.expiryDate = CompletionFlag.of("");
        metadata.deletedDate = CompletionFlag.of(Collections.EMPTY_MAP);
        this.value = metadata;
        // These reads keep nothing; only "updated" is stored, as timeString, and optString makes
        // it "" when the key is absent.
        jsonObject.optString("generation");
        jsonObject.optString("name");
        jsonObject.optString("bucket");
        jsonObject.optString("metageneration");
        jsonObject.optString("timeCreated");
        metadata.timeString = jsonObject.optString("updated");
        jsonObject.optLong("size");
        jsonObject.optString("md5Hash");
        if (jsonObject.has("metadata") && !jsonObject.isNull("metadata")) {
            JSONObject jSONObject2 = jsonObject.getJSONObject("metadata");
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                String string8 = jSONObject2.getString(next);

                CompletionFlag customMetadata = metadata.deletedDate;
                // The first custom key swaps the shared immutable empty-map default for a fresh
                // HashMap, because Collections.EMPTY_MAP rejects put; later keys reuse that map.
                if (!customMetadata.present) {
                    customMetadata = CompletionFlag.present(new HashMap<>());
                    metadata.deletedDate = customMetadata;
                }

                ((Map) customMetadata.value).put(next, string8);
            }
        }
        // Fixed key-to-field mapping: contentType to startDate, cacheControl to endDate,
        // contentDisposition to createdDate, contentEncoding to updatedDate, contentLanguage to
        // expiryDate, and the metadata object to deletedDate.
        String optStringOrNull = optStringOrNull("contentType", jsonObject);
        if (optStringOrNull != null) {
            metadata.startDate = CompletionFlag.present(optStringOrNull);
        }
        String optStringOrNull2 = optStringOrNull("cacheControl", jsonObject);
        if (optStringOrNull2 != null) {
            metadata.endDate = CompletionFlag.present(optStringOrNull2);
        }
        String optStringOrNull3 = optStringOrNull("contentDisposition", jsonObject);
        if (optStringOrNull3 != null) {
            metadata.createdDate = CompletionFlag.present(optStringOrNull3);
        }
        String optStringOrNull4 = optStringOrNull("contentEncoding", jsonObject);
        if (optStringOrNull4 != null) {
            metadata.updatedDate = CompletionFlag.present(optStringOrNull4);
        }
        String optStringOrNull5 = optStringOrNull("contentLanguage", jsonObject);
        if (optStringOrNull5 != null) {
            metadata.expiryDate = CompletionFlag.present(optStringOrNull5);
        }
        this.flag = true;
    }

    /**
     * Unlike optString, which yields "" for a missing key, this returns null both for a missing
     * key and for an explicit JSON null, so callers can tell absent from empty.
     */
    public static String optStringOrNull(String str, JSONObject jSONObject) throws JSONException {
        if (jSONObject.has(str) && !jSONObject.isNull(str)) {
            return jSONObject.getString(str);
        }
        return null;
    }

    /**
     * Camera role. With flag set nothing is checked. Otherwise each expected facing is filtered
     * from the available cameras; the first failure is kept (back before front) and rethrown
     * wrapped with the camera count, so a front failure surfaces only when the back check passed.
     */
    public final void validateCameraDevice(CameraList list) throws CameraRetryException {
        CameraCapabilities value = (CameraCapabilities) this.value;
        if (this.flag) {
            list.getCameras().size();
            LogUtils.isLoggable(3, "CameraValidator");
            return;
        }
        String device = Build.DEVICE;
        LogUtils.isLoggable(3, "CameraValidator");
        RuntimeException runtimeException;
        if (value.hasBack) {
            try {
                // A RuntimeException from filter marks the back facing as failed.
                CameraConfig.BACK_CONFIG.filter(list.getCameras()).getClass();
                runtimeException = null;
            } catch (RuntimeException e) {
                runtimeException = e;
                LogUtils.isLoggable(5, "CameraValidator");
            }
        } else {
            runtimeException = null;
        }
        if (value.hasFront) {
            try {
                CameraConfig.FRONT_CONFIG.filter(list.getCameras()).getClass();
            } catch (RuntimeException e2) {
                LogUtils.isLoggable(5, "CameraValidator");
                if (runtimeException == null) {
                    runtimeException = e2;
                }
            }
        }
        if (runtimeException != null) {
            throw new CameraRetryException(list.getCameras().size(), runtimeException);
        }
    }

    public void noopRelease() {
    }

    public final void logEvent(BillingEvent event) {
        // With flag set the event is dropped; otherwise it goes through the EventTransport in
        // value at default priority.
        if (this.flag) {
            int level = BillingLog.level;
            Log.isLoggable("BillingLogger", 5);
            return;
        }
        // Any Throwable from sending is swallowed, so a transport failure never reaches the
        // caller.
        try {
            ((EventTransport) this.value).send(new TransportEvent(event, EventPriority.DEFAULT, null), new Preconditions((byte) 15));
        } catch (Throwable e) {
            int level = BillingLog.level;
            Log.isLoggable("BillingLogger", 5);
        }
    }

    /**
     * Reports whether dropping the cameras listed in set would take away an expected facing. The
     * result is true when that facing's filter succeeds on all cameras but fails on those left
     * after removing ids found in set. For example, with back expected, all = {back0, front1} and
     * set = {back0}, only {front1} remains, the back filter fails, and the result is true. It is
     * false when flag is set or no facing is expected.
     */
    public final boolean checkAllowed(LinkedHashSet linkedHashSet, Set set) {
        ArrayList arrayList;
        CameraCapabilities value = (CameraCapabilities) this.value;
        boolean hasFront = value.hasFront;
        boolean hasBack = value.hasBack;
        if (this.flag || (!hasBack && !hasFront)) {
            return false;
        }
        CameraConfig cameraConfig = CameraConfig.BACK_CONFIG;
        boolean tryApplyCollection = tryApplyCollection(linkedHashSet, cameraConfig);
        CameraConfig cameraConfig2 = CameraConfig.FRONT_CONFIG;
        boolean tryApplyCollection2 = tryApplyCollection(linkedHashSet, cameraConfig2);
        // The size hint only sets the list's starting capacity.
        ArrayList arrayList2 = new ArrayList<>(StringUtils2.collectionSizeOrDefault(set, 10));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList2.add(((CameraIdentifier) it.next()).getInternalId2());
        }

        Set setQ = CollectionUtils3.toSet(arrayList2);
        arrayList = new ArrayList<>();
        Iterator it2 = linkedHashSet.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (!setQ.contains(((CameraInfo) next).getInfo().getCameraId())) {
                arrayList.add(next);
            }
        }

        Set setQ2 = CollectionUtils3.toSet(arrayList);
        CameraConfig cameraConfig3 = CameraConfig.BACK_CONFIG;
        boolean tryApplyCollection3 = tryApplyCollection(setQ2, cameraConfig3);
        CameraConfig cameraConfig4 = CameraConfig.FRONT_CONFIG;
        boolean tryApplyCollection4 = tryApplyCollection(setQ2, cameraConfig4);

        if (hasBack && tryApplyCollection && !tryApplyCollection3) {
            return true;
        }

        if (hasFront && tryApplyCollection2 && !tryApplyCollection4) {
            return true;
        }

        return false;
    }

    /**
     * True only when the first i characters reach a right-to-left strong direction before a
     * left-to-right one; weak and neutral characters such as digits and spaces are skipped. For
     * example, "12 abc" decides left-to-right at 'a' and returns false. Null text, a negative i or
     * an i past the length is reported and gives false.
     */
    public final boolean isTextRtl(CharSequence charSequence, int i) {
        if (charSequence == null ||
                i < 0 ||
                charSequence.length() - i < 0) {
            Preconditions.reportInvalid();
            return false;
        }

        ClickAction clickAction = (ClickAction) this.value;

        // Without a ClickAction no scan is made and flag is returned as is.
        if (clickAction == null) {
            return this.isFlagSet();
        }

        // 0 = right-to-left, 1 = left-to-right, 2 = not decided yet
        int state = 2;
        for (int c = 0; c < i && state == 2; c++) {
            byte direction = Character.getDirectionality(charSequence.charAt(c));
            ExamListener defaultDirection = TextDirections.DEFAULT;
            // Code 0 (strong left-to-right) skips the switch and reaches state 1; codes 1 and 2
            // (right-to-left and Arabic letters) set state 0.
            if (direction != 0) {
                if (direction == 1 || direction == 2) {
                    state = 0;
                    continue;
                }
                // Codes 14 and 15 are the left-to-right embedding and override marks and end in
                // state 1; codes 16 and 17 are their right-to-left counterparts.
                switch (direction) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }

        // Undecided text (no strong character in range, or i = 0) falls back to flag.
        if (state != 0) {
            if (state != 1) {
                return this.isFlagSet();
            }
            return false;
        }

        return true;

    }

    /**
     * Video-ads role. True when every id listed for the current course and tier ("trial" in ad
     * mode 1, otherwise "premium") has its .mp4 under filesDir/VideoADS/<course>; the first
     * missing file gives false. Only when that list is empty or the course folder is missing does
     * it check course "16" the same way, and an empty list there also gives false.
     */
    public final boolean areVideosDownloaded() {
        // The Context is fetched from the weak reference at each use and must still be alive.
        Reference contextRef = (WeakReference) this.value;
        String type;
        if (AppUtils.getAdMode((Context) contextRef.get()) == 1) {
            type = "trial";
        } else {
            type = "premium";
        }
        ArrayList list = VideoFileUtils.getVideoIds((Context) contextRef.get(),
                String.valueOf(AppUtils.getCurrentCourseCode((Context) contextRef.get())), type);
        File folder = new File(((Context) contextRef.get()).getFilesDir().getAbsolutePath() + "/VideoADS/"
                + AppUtils.getCurrentCourseCode((Context) contextRef.get()));
        if (!list.isEmpty() && folder.exists()) {
            int size = list.size();
            int i = 0;
            String videoId;
            // The do-while returns true once the index runs past the last id and drops to false at
            // the first id whose file does not exist.
            do {
                if (i >= size) {
                    return true;
                }
                Object o = list.get(i);
                i++;
                videoId = (String) o;
            } while (new File(((Context) contextRef.get()).getFilesDir().getAbsolutePath() + "/VideoADS/"
                    + AppUtils.getCurrentCourseCode((Context) contextRef.get()) + "/" + videoId + ".mp4").exists());
            return false;
        }
        ArrayList fallbackList = VideoFileUtils.getVideoIds((Context) contextRef.get(), "16", type);
        if (!fallbackList.isEmpty()) {
            int size = fallbackList.size();
            int i = 0;
            String videoId;
            do {
                if (i >= size) {
                    return true;
                }
                Object o = fallbackList.get(i);
                i++;
                videoId = (String) o;
            } while (new File(((Context) contextRef.get()).getFilesDir().getAbsolutePath() + "/VideoADS/16/" + videoId + ".mp4")
                    .exists());
        }
        return false;
    }

    public final void refreshVideoAds() {
        // Skipped when flag is set (ad mode 0) or the Context is gone.
        if (!this.flag && ((WeakReference) this.value).get() != null) {
            SharedPreferences preferences = AppPreferences.getPreferences((Context) ((WeakReference) this.value).get());
            // A missing preference reads as 0, which makes the age huge and forces a download.
            long downloadedAt = preferences != null ? preferences.getLong("pref_video_ads_json_downloaded", 0L) : 0L;
            long now = AppUtils.currentTime();
            VideoAdsManager manager = VideoAdsManager.getInstance((Context) ((WeakReference) this.value).get(), true);
            // Reuse the stored list while it is at most ten days old, otherwise download it again
            if (now - downloadedAt <= 864000000L && new File(((Context) ((WeakReference) this.value).get()).getFilesDir().getAbsolutePath()
                    + "/VideoADS/videos.json").exists()) {
                Context context = (Context) ((WeakReference) this.value).get();
                ArrayList list = VideoFileUtils.getVideoPaths(context, AppUtils.getCurrentCourseCode(context));
                // Uses the current course's paths, or course 16's when that course has none.
                manager.setAds(list.isEmpty() ? VideoFileUtils.getVideoPaths(context, 16) : list);
                return;
            }
            // The download starts only while the manager's own Context is alive, and its result
            // goes to a VideoListDownload bound to that manager.
            if (manager.contextRef.get() != null) {
                new DownloadUrlGenerator((Context) manager.contextRef.get(), true)
                        .download((Context) manager.contextRef.get(), "/features/ads/android/videos.json", 1, new VideoListDownload(manager, (byte) 2));
            }
        }
    }

    /**
     * Sparse-key role from the byte constructor: keys may be added only until createSnapshot runs,
     * which checkState enforces; SparseBooleanArray.append is cheapest for keys in increasing
     * order.
     */
    public final void putTrueKey(int i) {
        Preconditions4.checkState(!this.flag);
        ((SparseBooleanArray) this.value).append(i, true);
    }

    /**
     * One-shot: raising flag makes later putTrueKey or createSnapshot calls fail the state check;
     * the array is then wrapped in KeyData.
     */
    public final KeyData createSnapshot() {
        Preconditions4.checkState(!this.flag);
        this.flag = true;
        return new KeyData((SparseBooleanArray) this.value);
    }

    /**
     * Copies the set into a new LinkedHashSet so filter works on its own ordered copy; only
     * IllegalArgumentException counts as no match, and any other exception propagates.
     */
    public static boolean tryApplyCollection(Set set, CameraConfig cameraConfig) {
        try {
            cameraConfig.filter(new LinkedHashSet<>(set));
            return true;

        } catch (IllegalArgumentException unused) {

            return false;
        }
    }

    public final boolean isFlagSet() {
        return this.flag;
    }

    public final void noopStart() {
    }

    public final void noopStop() {
    }

    @Override
    public final void onNotify(String obj) {
    }

    @Override
    public final void onEvent(Event event) {
    }

    /**
     * Forwards to the SettingsListener in value; with flag set, only forced requests get through.
     */
    @Override
    public final void deliver(LoadRequest request, LinkedList list) {
        if (this.flag && !request.force) {
            return;
        }
        ((SettingsListener) this.value).deliver(request, list);
    }

    /**
     * Earnings-sync role. Walks the snapshot two levels deep, course keys then app keys, and reads
     * each app's "be" child as bees; for bees >= 0 it upserts an earnings row and posts refresh
     * events. While flag is true the value is also saved to languages_preferences, and flag is
     * cleared after a full pass, so that copy is made only on the first completed load. A
     * NumberFormatException from a non-numeric key ends the call with flag unchanged.
     */
    @Override
    public final void onDataLoaded(MultiTypeHolder2 snapshot) {
        Context context = (Context) this.value;
        // When sync is not allowed, the snapshot has no key, or it holds no value, nothing happens
        // and flag keeps its value.
        if (AppUtils.isSyncAllowed(context) && ((DatabaseReference) snapshot.secondary).getKey() != null && snapshot.getValue() != null) {
            AbstractDatabaseHelper database = ProgressDatabaseHelper.getInstance(context);
            NodeList courses = snapshot.getChildren();
            Iterator courseIterator = courses.iterator;
            while (courseIterator.hasNext()) {
                ResponseEntry courseEntry = (ResponseEntry) courseIterator.next();
                DatabaseReference coursePath;
                MultiTypeHolder2 courseSnapshot = new MultiTypeHolder2(coursePath = ((DatabaseReference) courses.owner.secondary).child(courseEntry.key.name),
                        SnapshotMapper.wrap(courseEntry.node), (byte) 16);
                if (coursePath.getKey() != null) {
                    int courseId = Integer.parseInt(coursePath.getKey());
                    NodeList apps = courseSnapshot.getChildren();
                    Iterator appIterator = apps.iterator;
                    while (appIterator.hasNext()) {
                        ResponseEntry appEntry = (ResponseEntry) appIterator.next();
                        DatabaseReference appPath = ((DatabaseReference) apps.owner.secondary).child(appEntry.key.name);
                        SnapshotMapper.wrap(appEntry.node);
                        if (appPath.getKey() != null) {
                            // bees is read by path from the root snapshot; a missing "be" becomes
                            // the string "null" and fails to parse.
                            int bees = Integer.parseInt(String.valueOf(
                                    snapshot.child(coursePath.getKey()).child(appPath.getKey()).child("be").getValue()));
                            if (bees >= 0) {
                                int appId = Integer.parseInt(appPath.getKey());
                                if (this.flag) {
                                    SharedPreferences sharedPreferences = context.getSharedPreferences("languages_preferences",
                                            0);
                                    if (sharedPreferences != null) {
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        if (editor != null) {
                                            editor.putInt(Analytics.buildPrefKey("rate_app_earning-", courseId, appId, "-"),
                                                    bees);
                                            editor.apply();
                                        }
                                    }
                                }
                                ContentValues values = new ContentValues();
                                KeyFormatter2.putInts(courseId, values, "courseID", appId, "appID");
                                values.put("bees", Integer.valueOf(bees));
                                // Update the stored row, or insert it when none exists yet
                                if (database.update("earnings", values, "courseID = ?  AND appID = ?",
                                        new String[]{String.valueOf(courseId), String.valueOf(appId)}) == 0) {
                                    database.insert("earnings", null, values);
                                }
                                // Both events are posted once per stored row, not once per load.
                                AppEventBus.getDefault().post(new RefreshEvent(6));
                                EventHelper.postCode(39, AppEventBus.getDefault());
                            }
                        }
                    }
                }
            }
            this.flag = false;
        }
    }

    /**
     * Transfer role: a transaction handler on a counter node. When the count is positive and the
     * fragment has a transferState, the count is saved as transferred and the pending-count
     * preference is reset to 0. The node is then set to 0, the count is added as rewards, and a
     * CountRunnable is queued on the UI thread; for example, 5 becomes 0 with 5 rewards. A
     * missing, zero or negative value leaves the node unchanged, and the result always has flag
     * true with the node at data.path.
     */
    public final ExamListener doTransaction(MutableNode data) {
        TransferProgressFragment fragment = (TransferProgressFragment) this.value;
        data.toString();
        MutableNode resolved = data.resolve();
        NodeHolder holder = resolved.holder;
        ChildKey path = resolved.path;
        if (((Entry) holder.root).getChild(path).getValue() != null) {
            MutableNode resolved2 = data.resolve();
            NodeHolder holder2 = resolved2.holder;
            ChildKey path2 = resolved2.path;
            int count = Integer.parseInt(String.valueOf(((Entry) holder2.root).getChild(path2).getValue()));
            if (count > 0) {
                if (fragment.transferState != null) {
                    SharedPreferences preferences = AppPreferences.getPreferences(fragment.getContext());
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            editor.putInt("flowers_transfer_count_transferred", count);
                            editor.apply();
                        }
                    }
                    Context context = fragment.getContext();
                    SharedPreferences preferences1 = AppPreferences.getPreferences(context);
                    if (preferences1 != null) {
                        SharedPreferences.Editor editor = preferences1.edit();
                        if (editor != null) {
                            editor.putInt("flowers_transfer_count", 0);
                            editor.apply();
                        }
                    }
                }
                MutableNode resolved3 = data.resolve();
                Integer integer = 0;
                ChildKey path3 = resolved3.path;
                // The 0 is validated against the path, converted and checked before it replaces
                // the child in the holder's root.
                new PathValidator(path3).validate(integer);
                Object converted = PlainObjectMapper.convert(integer, PresenterBinding.DEFAULT);
                ValueChecker.check(converted);
                NodeHolder holder3 = resolved3.holder;
                Entry node = Entries.fromValue(converted, EmptyNodes.EMPTY);
                holder3.root = ((Entry) holder3.root).updateChild(path3, node);
                CourseRewards.addRewards(fragment.getContext(), 2, count, 0);
                // The cast assumes the fragment's Context is an Activity.
                if (fragment.getContext() != null) {
                    ((Activity) fragment.getContext()).runOnUiThread(new CountRunnable(this, count, (byte) 11));
                }
            }
        }
        NodeHolder holder4 = data.holder;
        ChildKey path4 = data.path;
        return new ExamListener(true, ((Entry) holder4.root).getChild(path4));
    }

    /**
     * Bottom-sheet role: reads insets of types 519 and 32 and applies them as padding and margins,
     * each side only when the behavior enables it; the insets are returned unchanged.
     */
    @Override
    public final InsetsCompat applyWindowInsets(View v, InsetsCompat insets, PaddingHolder initialPadding) {
        InsetsStore insetsStore = insets.impl;
        InsetsValues l = insetsStore.getInsets(519);
        InsetsValues l2 = insetsStore.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.value;
        boolean z = bottomSheetBehavior.p;
        bottomSheetBehavior.x = l.top;
        int layoutDirection = v.getLayoutDirection();
        final boolean isRtl = layoutDirection == 1;
        int bottomPaddingOffset = v.getPaddingBottom();
        int startPaddingOffset = v.getPaddingLeft();
        int endPaddingOffset = v.getPaddingRight();
        if (z) {
            // Bottom padding becomes the bottom inset plus the initial bottom padding; without
            // this branch the view's current bottom padding is kept.
            bottomPaddingOffset = bottomSheetBehavior.w = insets.bottomInset();
            bottomPaddingOffset += initialPadding.bottom;
        }
        // setPadding takes absolute left and right, so in RTL the left padding adds the initial
        // right padding and vice versa; for example, RTL with a left inset of 24 and initial right
        // padding of 8 gives a left padding of 32.
        if (bottomSheetBehavior.q) {
            startPaddingOffset = l.left;
            if (isRtl) {
                startPaddingOffset += initialPadding.right;
            } else {
                startPaddingOffset += initialPadding.left;
            }
        }
        if (bottomSheetBehavior.r) {
            endPaddingOffset = l.right;
            if (isRtl) {
                endPaddingOffset += initialPadding.left;
            } else {
                endPaddingOffset += initialPadding.right;
            }
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        boolean sizeChanged = false;
        if (bottomSheetBehavior.t && marginLayoutParams.leftMargin != l.left) {
            marginLayoutParams.leftMargin = l.left;
            sizeChanged = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.rightMargin != l.right) {
            marginLayoutParams.rightMargin = l.right;
            sizeChanged = true;
        }
        if (bottomSheetBehavior.v && marginLayoutParams.topMargin != l.top) {
            marginLayoutParams.topMargin = l.top;
            sizeChanged = true;
        }

        // setLayoutParams, which requests a new layout, runs only when a margin actually changed.
        if (sizeChanged) {
            v.setLayoutParams(marginLayoutParams);
        }
        v.setPadding(startPaddingOffset, v.getPaddingTop(), endPaddingOffset, bottomPaddingOffset);
        if (this.flag) {
            bottomSheetBehavior.n = l2.bottom;
        }
        if (z || this.flag) {
            bottomSheetBehavior.A();
        }
        return insets;
    }

    /**
     * When answering is open and goPrevious returns true, answering is locked, the button text is
     * set, a nonzero answerState becomes 2 (zero stays), the activity shows result 1 and the next
     * question loads; every path returns false.
     */
    @Override
    public final boolean onPerformClick(View view) {
        ChooseWordFragment chooseWordFragment = (ChooseWordFragment) this.value;
        if (!chooseWordFragment.canAnswer) {
            return false;
        }

        if (chooseWordFragment.goPrevious()) {
            chooseWordFragment.canAnswer = false;
            chooseWordFragment.setButtonText(this.flag, chooseWordFragment.buttonOneLayout, chooseWordFragment.buttonTwoLayout);
            final ChooseWordFragment chooseWordFragment2 = (ChooseWordFragment) this.value;
            final int answerState = chooseWordFragment2.answerState;
            if (answerState != 0) {
                chooseWordFragment2.answerState = 2;
            } else {
                chooseWordFragment2.answerState = answerState;
            }
            chooseWordFragment2.setAnswerState(2);
            ((wpActivity) chooseWordFragment2.activityRef.get()).showResultAt(1);
            chooseWordFragment2.loadNextQuestion();
        }
        return false;
    }

    /**
     * Drops the list when the dialog's activity is null or finishing; otherwise hands it to a
     * DelayedScrollRunnable on the UI thread.
     */
    @Override
    public final void onListReady(ArrayList arrayList) {
        PromoDialog promoDialog = (PromoDialog) this.value;
        Activity activity = (MainActivity) promoDialog.context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ((MainActivity) promoDialog.context).runOnUiThread(new DelayedScrollRunnable((byte) 22, this, arrayList, false));

    }

    /**
     * Copies the stored metadata into a fresh TimestampInfo. The CompletionFlag fields are
     * assigned by reference, and timeString is copied only when flag is true, as the JSON
     * constructor leaves it.
     */
    public final TimestampInfo copyMetadata() {
        TimestampInfo tiMetadata = (TimestampInfo) this.value;
        boolean z = this.flag;
        TimestampInfo metadata = new TimestampInfo();
        metadata.startDate = CompletionFlag.of("");
        metadata.timeString = null;
        metadata.endDate = CompletionFlag.of("");
        metadata.createdDate = CompletionFlag.of("");
        metadata.updatedDate = CompletionFlag.of("");
        metadata.expiryDate = CompletionFlag.of("");
        metadata.deletedDate = CompletionFlag.of(Collections.EMPTY_MAP);
        // Fails fast when no metadata is stored.
        Preconditions3.checkNotNull(tiMetadata);
        metadata.startDate = tiMetadata.startDate;
        metadata.endDate = tiMetadata.endDate;
        metadata.createdDate = tiMetadata.createdDate;
        metadata.updatedDate = tiMetadata.updatedDate;
        metadata.expiryDate = tiMetadata.expiryDate;
        metadata.deletedDate = tiMetadata.deletedDate;
        if (z) {
            metadata.timeString = tiMetadata.timeString;
        }
        return metadata;
    }

    /**
     * Char-buffer role: value holds a MultiTypeHolder whose char array is written at count; room
     * for one more char is ensured before the write, and count then moves past it.
     */
    public final void appendChar(char c) {
        MultiTypeHolder holder = (MultiTypeHolder) this.value;
        holder.ensureCapacity(holder.count, 1);
        ((char[]) holder.value)[holder.count++] = c;
    }

    @Override
    public final void onResult(String obj, boolean z) {
        // Ignored while the activity is finishing; with flag set, hideProgress runs first.
        MainActivity mainActivity = (MainActivity) this.value;
        if (mainActivity.isFinishing()) {
            return;
        }
        if (this.flag) {
            mainActivity.hideProgress();
        }
        int i = MainActivity.defaultFlag;
        new MultiTypeHolder4(mainActivity, (byte) 5);

    }

    /**
     * Builds a comma-separated list in the StringBuilder; flag true means nothing has been written
     * yet, so the first item gets no separator. For example, 3 then 7 starting from flag true
     * gives "3, 7".
     */
    @Override
    public final void appendItem(Token token, int i) {
        StringBuilder sb = (StringBuilder) this.value;
        if (this.flag) {
            this.flag = false;
        } else {
            sb.append(", ");
        }
        sb.append(i);
    }

    /**
     * Forwards the opened submenu to the window callback with panel id 108, the same id
     * onCloseMenu reports, and claims the event.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        ((ToolbarActionBar) this.value).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    /**
     * flag guards against re-entry: a call that arrives while popups are being dismissed returns
     * at once, so onPanelClosed is sent once per outer close.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean z) {

        ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.value;
        if (this.flag) {
            return;
        }
        this.flag = true;
        toolbarActionBar.wrapper.toolbar.dismissPopupMenus();
        toolbarActionBar.windowCallback.onPanelClosed(108, menu);
        this.flag = false;
    }

    /**
     * Writes str as a quoted string into the char buffer. On the fast path it copies str raw after
     * an opening quote, then scans it, and if no character is flagged in EscapeTables.flags it
     * just adds the closing quote. At the first flagged character, the rest of str from that
     * character on is rewritten from the same buffer position with escapes expanded, then closed
     * with a quote.
     */
    public final void appendEscapedString(String str) {
        MultiTypeHolder holder = (MultiTypeHolder) this.value;
        int required = str.length() + 2;
        // Reserves room for both quotes plus the raw characters; escapes request more as they are
        // written.
        holder.ensureCapacity(holder.count, required);
        char[] cArr = (char[]) holder.value;
        int start = holder.count;
        int contentStart = start + 1;
        cArr[start] = '"';
        int iLength = str.length();
        str.getChars(0, iLength, cArr, contentStart);
        int end = iLength + contentStart;
        for (int pos = contentStart; pos < end; pos++) {
            char c = cArr[pos];
            byte[] bArr = EscapeTables.flags;
            // Characters at or beyond the table's length are never escaped.
            if (c < bArr.length && bArr[c] != 0) {
                // An escape is needed: rewrite the rest of the string from this position
                int iLength2 = str.length();
                // pos - contentStart maps the buffer position back to the index in str, so
                // rewriting starts at the flagged character.
                for (int index = pos - contentStart; index < iLength2; index++) {
                    // Two free slots are ensured on each step, enough for a backslash pair; table
                    // replacements ensure their own length.
                    holder.ensureCapacity(pos, 2);
                    char cCharAt = str.charAt(index);
                    byte[] bArr2 = EscapeTables.flags;
                    int next;
                    if (cCharAt < bArr2.length) {
                        byte escape = bArr2[cCharAt];
                        if (escape != 0) {
                            // Flag 1 copies the replacement string from EscapeTables.escapes; any
                            // other nonzero flag is written as a backslash followed by that flag
                            // value as a char.
                            if (escape == 1) {
                                String replacement = EscapeTables.escapes[cCharAt];
                                holder.ensureCapacity(pos, replacement.length());
                                char[] buffer = (char[]) holder.value;
                                replacement.getChars(0, replacement.length(), buffer, pos);
                                pos = holder.count = replacement.length() + pos;
                                continue;
                            }
                            char[] buffer = (char[]) holder.value;
                            buffer[pos] = '\\';
                            buffer[pos + 1] = (char) escape;
                            pos += 2;
                            holder.count = pos;
                            continue;
                        }
                        char[] buffer = (char[]) holder.value;
                        next = pos + 1;
                        buffer[pos] = cCharAt;
                    } else {
                        char[] buffer = (char[]) holder.value;
                        next = pos + 1;
                        buffer[pos] = cCharAt;
                    }
                    pos = next;
                }
                // count is not updated on the plain-character branches, so it is set here from pos
                // after the closing quote.
                holder.ensureCapacity(pos, 1);
                ((char[]) holder.value)[pos] = '"';
                holder.count = pos + 1;
                return;
            }
        }
        cArr[end] = '"';
        holder.count = end + 1;
    }

    public final void resetFlag() {
        this.flag = false;
    }

    // ResultListener's hook: no kind of this class is handed a fragment through it, so it has nothing to do.
    @Override
    public final void accept(BaseFragment3 fragment) {
    }
}
