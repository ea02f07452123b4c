/*
 * Requests a signed download URL for a file. The constructor decides once whether the user has
 * paid access, and generateUrl refuses levels above 1 without it. For each allowed request,
 * generateUrl signs the file id, an expiry time, the level and the user id with SHA-256 and posts
 * them as JSON through a request queue. requestCount, responseCount and resultCode are shared with
 * the response listeners, and setListener reports resultCode as soon as the two counts match.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public final class DownloadUrlGenerator {
    /**
     * Must stay null while requests are being issued, because generateUrl refuses to run once it
     * is set.
     */
    public DownloadListener listener;
    public int requestCount = 0;
    public int responseCount = 0;
    public int resultCode = 0;
    /**
     * True only when a subscription is active and, if a user is signed in, that user's t() returns
     * false.
     */
    public boolean hasAccess;

    public DownloadUrlGenerator(Context context, boolean isActive) {
        // A caller that already knows the subscription is active skips the repository lookup for
        // the current course.
        if (!isActive) {
            SubscriptionManager repository = CourseRepository.getInstance(context);
            int currentCourseCode = AppUtils.getCurrentCourseCode(context);
            isActive = repository.isActiveForCourse(currentCourseCode);
        }
        this.hasAccess = isActive;
        if (isActive) {
            if (FirebaseAuth.getInstance().d() != null) {
                this.hasAccess = !FirebaseAuth.getInstance().d().t();
            }
        }
    }

    public final void generateUrl(Context context, String fileId, int accessLevel, StringConsumer callback) {
        long timeInMillis;
        if (this.listener != null) {
            Logger2.warn("Listener should be set at end");
            return;
        }
        // Levels 0 and 1 are always allowed, while level 2 or higher needs access. A refused
        // request sets resultCode to -1 without counting a request, so setListener can report it
        // immediately.
        if (accessLevel > 1 && !this.hasAccess) {
            this.resultCode = -1;
            return;
        }
        this.requestCount++;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Network time is preferred. If it throws, the device clock is used instead.
        try {
            timeInMillis = NetworkTimeClock.now().getTime();
        } catch (Exception exception) {
            timeInMillis = Calendar.getInstance(Locale.getDefault()).getTimeInMillis();
        }
        calendar.setTimeInMillis(timeInMillis);
        // The expiry is 3,540,000 ms, or 59 minutes, after the chosen current time. The UTC
        // calendar does not change the epoch value.
        Long expiryTime = Long.valueOf(calendar.getTimeInMillis() + 3540000);

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        CurrentUser currentUser = firebaseAuth.d();
        // A signed-out user signs and sends an empty uid.
        String uid = currentUser != null ? currentUser.info.uid : "";

        // The signed text is fileId, a fixed middle segment, expiry, "-" and level, then "-" and
        // uid joined on by appendAndBuild. The server-side check must build the same text in the
        // same order.
        String dataForSign = StringUtil.appendAndBuild(new StringBuilder(fileId).append("-DOWNLOAD_SECRET_KEY_PLACEHOLDER-").append(expiryTime)
                .append("-").append(accessLevel), "-", uid);
        String sha256 = null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(dataForSign.getBytes());
            StringBuilder hex = new StringBuilder(digest.length);
            for (int index = 0; index < digest.length; index++) {
                // Masking with 0xff turns a negative byte into 0–255. For example, byte -1 becomes
                // "ff" and byte 10 becomes "a", which is then padded to "0a", so the hex string
                // always has two characters per byte.
                String hexByte = Integer.toHexString(digest[index] & 0xff);
                if (hexByte.length() == 1) {
                    hexByte = "0" + hexByte;
                }
                hex.append(hexByte);
            }
            sha256 = hex.toString();
        } catch (Exception exception) {
            Logger5.getInstance().log("UrlGeneratorHelper->getSha256:", exception.getMessage() != null ? exception.getMessage() : "NULL");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("path", fileId);
            jsonObject.put("expires", expiryTime);
            jsonObject.put("token", sha256);
            jsonObject.put("level", accessLevel);
            jsonObject.put("uid", uid);
        } catch (Exception exception) {
        }
        String requestBody = jsonObject.toString();
        // The response listener holds this generator and the caller's callback. The error listener
        // holds only the file id and the expiry.
        SignedUrlListener responseListener = new SignedUrlListener(this, callback, (byte) 24);
        SignedUrlListener errorListener = new SignedUrlListener(fileId, expiryTime, (byte) 25);
        BaseRequest request = new SignedUrlRequest(responseListener, errorListener, requestBody, uid);

        // A null context builds the request but never queues it, although requestCount was already
        // incremented.
        if (context != null) {
            RequestQueue requestQueue = RequestQueues.createRequestQueue(context);
            // A retry policy built with 0 is attached to every queued request.
            request.retryPolicy = new RequestRetryPolicy(0);
            requestQueue.add(request);
        }
    }

    /** Same as generateUrl; the callers pass the file's access level (a level's step) third. */
    public final void download(Context context, String fileId, int accessLevel, StringConsumer callback) {
        generateUrl(context, fileId, accessLevel, callback);
    }

    /** Same as generateUrl, for callers that hold the context as an Object (a weak reference's value). */
    public final void fetch(Object context, String fileId, int accessLevel, StringConsumer callback) {
        generateUrl((Context) context, fileId, accessLevel, callback);
    }

    public final void setListener(DownloadListener listener) {
        this.listener = listener;
        // When every issued request has been answered, or none was issued, the listener receives
        // resultCode right away instead of waiting.
        if (this.requestCount == this.responseCount) {
            listener.onResult(this.resultCode);
        }
    }
}
