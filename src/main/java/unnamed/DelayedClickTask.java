package unnamed;

import android.app.Activity;
import android.view.View;

import com.norvotix.languages.R;

/**
 * A posted or delayed step of a screen; kind selects it and target is the screen or view it acts
 * on. The game screens (kinds 0 challenge end, 2 challenge game, 6 choose article, 7 choose game,
 * 8 choose word, 28 hidden words) post it when they resume: a screen shown before them (the video
 * ad's black bar, a first-frame screen) may have recoloured the window's bars, so the game screen
 * sets them back to the app background, as BaseFragment4.closeFragment does when it closes.
 */
public final class DelayedClickTask implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedClickTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 2:
            case 6:
            case 7:
            case 8:
            case 28: {
                Activity activity = ((HostFragment) target).getActivity();
                if (activity != null && activity.getWindow() != null) {
                    EdgeToEdgeHelper.setBarColor(activity.getWindow(), activity.getColor(R.color.app_background));
                }
                return;
            }
            // The more menu's close hook (MoreSettingsFragment.onCloseListener), run after the menu has closed.
            case 17:
                ((View.OnClickListener) target).onClick(null);
                return;
        }
    }
}
