// Stand-in for the activity library's API 34 helper (renamed): makes the platform back animation callback; the
// gesture's start and progress handlers are held (the dispatcher here handles only invoke and cancel).
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

public final class Api34Helper {
    public static final Api34Helper INSTANCE = new Api34Helper();

    public OnBackInvokedCallback createCallback(Object onBackStarted, Object onBackProgressed, Function0 onBackInvoked,
            Function0 onBackCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
            }

            @Override
            public void onBackInvoked() {
                onBackInvoked.invoke();
            }

            @Override
            public void onBackCancelled() {
                onBackCancelled.invoke();
            }
        };
    }
}
