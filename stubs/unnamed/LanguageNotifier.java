// Stand-in for a renamed Play services / Firebase internal (LanguageNotifier); only the members the code calls.
package unnamed;

import android.content.Context;

public class LanguageNotifier {
    public void request(int a0) {
    }
    public void uploadCourses(int a0) {
    }
    public Object c;
    public Object callbackHolder;
    public Object contextRef;
    public boolean hasMode;
    public boolean hasTintList;
    public Object listener;
    public boolean notified;
    public boolean tintList;
    public Object tintMode;
    public BaseActivity activity;
    public Context context;
    public SplashActivity arg0;

    public LanguageNotifier(BaseActivity activity) {
        this.activity = activity;
    }

    public LanguageNotifier(Context context) {
        this.context = context;
    }

    public LanguageNotifier(SplashActivity arg0) {
        this.arg0 = arg0;
    }
    // TODO class SplashActivity
    public void notifyCourseChanged(BaseActivity a0, int a1) {
    }
    public void onCourseActivated(Context a0, int a1) {
    }
    public void onCourseRemoved(int a0, int a1) {
    }
    // TODO class SplashActivity
}
