package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

/**
 * The back buttons of the hands-free screens: kind 27 is the hands-free page's back (as its back key,
 * RoomInvalidationTask kind 2), kind 28 leaves the levels screen (HandsFreeLevelsFragment.goBack).
 */
public final class ClickSettingsAction implements OnOptionClickListener, InfoDialogListener, ResultFunction, View.OnApplyWindowInsetsListener {
    public final Object target;
    public final byte kind;

    public ClickSettingsAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 10: the favourites sync's limit message was closed; the sync ends as if it had finished.
    @Override
    public final void onDismiss() {
        if (kind == 10) {
            CallbackHolder3 holder = ((FavoritesSyncTask) target).callbackHolder;
            if (holder != null && holder.target != null) {
                ((TaskCallback2) holder.target).onSyncFinished();
            }
        }
    }

    // Kind 19: a message that the in-app messaging pipeline triggered. None is shown while the user has premium or
    // after the pipeline was disposed; this build has no in-app message display, so it is only logged.
    @Override
    public final void accept(Object message) {
        if (kind == 19) {
            PrefetchPipeline pipeline = (PrefetchPipeline) target;
            if (pipeline.premium || pipeline.disposed) {
                return;
            }
            Log.i("FIAM.Headless", "In-app message triggered: " + message);
        }
    }

    @Override
    public final boolean onOptionClick(View view) {
        switch (kind) {
            case 28:
                ((HandsFreeLevelsFragment) target).goBack();
                return false;
            default:
                new RoomInvalidationTask(target, (byte) 2).run();
                return false;
        }
    }

    // Kind 26: the tutorial overlay's insets listener (ActionTask2 kind 5). The overlay covers the whole window, so it
    // takes no system-bar padding; the insets go on to its children as they are.
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return insets;
    }
}
