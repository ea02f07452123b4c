/*
 * Serves two roles, depending on which interface is called, and reinterprets data and intent for
 * each role. As an insets listener, data is an array of four flags choosing which sides get
 * padding, intent is an optional InsetsListener, and applyInsets decides whether the insets are
 * consumed. As a task continuation, data is a Context and intent an Intent, and applyInsets is
 * passed on when the task result calls for rebinding.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class WindowInsetsListener2 implements WindowInsetsListener, Continuation {
    public final Object data;
    public final Object intent;
    public final boolean applyInsets;

    public WindowInsetsListener2(Object data, Object intent, boolean applyInsets) {
        this.data = data;
        this.intent = intent;
        this.applyInsets = applyInsets;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsetsCompat) {
        boolean[] flags = (boolean[]) this.data;
        InsetsListener callback = (InsetsListener) this.intent;

        InsetsFactory values = windowInsetsCompat.impl.getInsets(647);
        int top = values.top;
        // The flags are ordered left, top, right, bottom, and a false flag gives that side padding
        // of 0.
        boolean left = flags[0];
        boolean top2 = flags[1];
        boolean right = flags[2];
        boolean bottom = flags[3];
        view.setPadding(left ? values.left : 0, top2 ? top : 0, right ? values.right : 0, bottom ? values.bottom : 0);

        if (callback != null) callback.applyInsets(values);

        if (this.applyInsets) {
            return InsetsCompat.CONSUMED;
        }

        return windowInsetsCompat;
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.data;
        Intent intent = (Intent) this.intent;

        // Any other result passes the original task through unchanged.
        if (((Integer) task.getResult()).intValue() != 402) {
            return task;
        }

        return MultiTypeHolder2.bindToMessagingService(context, intent, applyInsets).continueWith(new TaskExecutor((byte) 2), new ShareListener((byte) 20));
    }
}
