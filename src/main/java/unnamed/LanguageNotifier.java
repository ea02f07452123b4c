// Merged shrunk class: the app's course sync notifier (tells the cloud copy which courses the user has and which one
// is current; sync runs only for a signed-in user who allows it) and AppCompat's tint info (tint list and mode).
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import java.lang.ref.WeakReference;

public class LanguageNotifier {
    // the context, held weakly under both names its readers use
    public WeakReference<Context> c;
    public WeakReference<Context> contextRef;
    public Object callbackHolder;
    public Object listener;
    public boolean notified;
    // tint info
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasMode;

    public LanguageNotifier() {
    }

    public LanguageNotifier(Context context) {
        this.c = new WeakReference<>(context);
        this.contextRef = this.c;
    }

    static boolean canSync(Context context) {
        return context instanceof BaseAuthActivity && ((BaseAuthActivity) context).getSignedInUser() != null
                && AppUtils.isSyncAllowed(context);
    }

    // Uploads the current course of the user when the course changes.
    public void notifyCourseChanged(Context context, int courseId) {
        if (canSync(context)) {
            CloudSyncHelper.uploadCurrentCourse(context, courseId);
        }
    }

    public void onCourseActivated(Context context, int courseId) {
        notifyCourseChanged(context, courseId);
    }

    // A removed course that is not the current one changes nothing in the cloud copy's current course.
    public void onCourseRemoved(int courseId, int flags) {
        Context context = c != null ? c.get() : null;
        if (context != null && AppUtils.getCurrentCourseCode(context) != courseId) {
            return;
        }
        if (context != null) {
            notifyCourseChanged(context, AppUtils.getCurrentCourseCode(context));
        }
    }

    // Asks for the cloud copy's course state of the given kind; the current course is uploaded first. There is no
    // cloud copy to wait for, so the waiting callback (callbackHolder's) is told at once.
    public void request(int kind) {
        Context context = c != null ? c.get() : null;
        if (context != null) {
            notifyCourseChanged(context, AppUtils.getCurrentCourseCode(context));
        }
        if (callbackHolder instanceof CallbackHolder && ((CallbackHolder) callbackHolder).callback instanceof ActionCallback) {
            ((ActionCallback) ((CallbackHolder) callbackHolder).callback).onAction();
        }
    }

    public void uploadCourses(int type) {
        request(type);
    }

    // The course of the signed-in account changed elsewhere: it becomes the current course here.
    public static void notifyAccountChanged(Context context, int courseId) {
        new LanguageNotifier(context).notifyCourseChanged(context, courseId);
    }

    public static void notifyTrialChanged(Context context, int courseId) {
        new LanguageNotifier(context).notifyCourseChanged(context, courseId);
    }
}
