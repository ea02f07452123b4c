package unnamed;

import android.content.Context;

import com.norvotix.activities.baseGames.AbstractActivity;

/**
 * Another name of AppHelper, the in-app notifications store: callers reach AppHelper's notification
 * methods through this name, several of them under the other names they were given.
 */
public class InAppNotifier extends AppHelper implements EncoderSource, OnOptionClickListener {
    // The shrinker also put here the key of the continuation interceptor (the dispatcher) in a
    // coroutine context; both names stand for that one key.
    public static final ContextKey KEY = new ContextKey() {
        @Override
        public String toString() {
            return "ContinuationInterceptor.Key";
        }
    };
    public static final ContextKey INTERCEPTOR_KEY = KEY;

    public InAppNotifier(byte type) {
        super(type);
    }

    /** Type 21: the profile's "go to store" button opens the store tab (as the "open_store" action does). */
    @Override
    public boolean onOptionClick(android.view.View view) {
        if (type == 21) {
            Analytics.postFlag(3, EventBus.getDefault());
        }
        return false;
    }

    public static boolean isActive(int language, Context context, int notId) {
        return canShowNotification(language, context, notId);
    }

    public static boolean shouldShow(int language, Context context, int notId) {
        return canShowNotification(language, context, notId);
    }

    public static void show(Context context, int id) {
        addNotification(context, id);
    }

    public static void showNotification(Context context, int id) {
        addNotification(context, id);
    }

    public static void dismiss(Context context, int id) {
        addNotification(context, id);
    }

    public static void show(Context context, int id, int lang, int app, long whenShow, String title, String message, String additionalData) {
        insertNotification(context, id, lang, app, whenShow, title, message, additionalData);
    }

    public static void showNotification(Context context, int id, int lang, int app, long whenShow, String title, String message, String additionalData) {
        insertNotification(context, id, lang, app, whenShow, title, message, additionalData);
    }

    public static void postNotification(Context context, int id, int lang, int app, long whenShow, String title, String message, String additionalData) {
        insertNotification(context, id, lang, app, whenShow, title, message, additionalData);
    }

    // After a notice was added: the dashboard redraws its notification button and count.
    public static void refresh(Context context) {
        if (context instanceof com.norvotix.activities.MainActivity) {
            ((com.norvotix.activities.MainActivity) context).refreshUiOnMain();
        }
    }

    public static void markHandled(int id, Context context, int lang) {
        markNotificationRead(id, context, lang);
    }

    public static void scheduleCourseNotifications(Context context, int lang) {
        queueCourseNotifications(context, lang);
    }

    public static void onSoundStart(AbstractActivity activity) {
        scheduleSpeechNotification(activity);
    }
}
