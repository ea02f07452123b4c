// Stand-in for In-App Messaging's display (FirebaseInAppMessagingDisplay): the message and its callbacks now shown,
// the two dismiss timers, the window manager, and the activity the display is bound to.
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.Map;

public class ChallengeState {
    public final PrefetchPipeline pipeline;
    public final Map layouts;
    public final TypeHolder animator;
    public final RenewableTimer shortTimer;
    public final RenewableTimer longTimer;
    public final CacheSource cache;
    public final Application application;
    public final ApplicationHolder clock;
    public final Object logger;
    public Object remote;
    public Object pendingRequest;
    public Object pendingCallback;
    public Object primaryImage;
    public Object secondaryImage;
    public String hostActivity;

    public ChallengeState(PrefetchPipeline pipeline, Map layouts, TypeHolder animator, RenewableTimer shortTimer, RenewableTimer longTimer,
                          CacheSource cache, Application application, ApplicationHolder clock, Object logger) {
        this.pipeline = pipeline;
        this.layouts = layouts;
        this.animator = animator;
        this.shortTimer = shortTimer;
        this.longTimer = longTimer;
        this.cache = cache;
        this.application = application;
        this.clock = clock;
        this.logger = logger;
    }

    // Takes the shown message off the activity's window (the display shows one message at a time).
    public void release(Activity activity) {
        ScreenHost screen = cache.activeScreen;
        if (screen != null && screen.getView() != null && screen.getView().isAttachedToWindow()) {
            activity.getWindowManager().removeViewImmediate(screen.getView());
        }
        cache.activeScreen = null;
    }

    // After a click the message is removed from the activity it was shown on.
    public void bindActivity(Activity activity) {
        release(activity);
        hostActivity = activity.getLocalClassName();
    }
}
