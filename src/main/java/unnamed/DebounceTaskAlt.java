package unnamed;

import android.app.Activity;
import android.view.Menu;

import com.norvotix.languages.R;

/**
 * A posted or delayed step of a screen; kind selects it and payload is the screen or view it acts
 * on. Kind 0 is the search list's delayed refresh after the query changed; 18 fills the toolbar
 * action bar's menu again from its window callback.
 */
public final class DebounceTaskAlt implements Runnable {
    public final byte kind;
    public final Object payload;

    public DebounceTaskAlt(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((SearchAdapter) payload).notifyDataSetChanged();
                return;
            case 8:
                // premium discover's back: closes it as its close button does
                ((StorePremiumDiscoverFragment) payload).closeFragment();
                return;
            case 18: {
                ToolbarActionBar actionBar = (ToolbarActionBar) payload;
                Menu menu = actionBar.ensureMenu();
                menu.clear();
                // A menu the callback neither creates nor prepares stays empty.
                if (!actionBar.windowCallback.onCreatePanelMenu(0, menu) || !actionBar.windowCallback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
                return;
            }
            case 23:
            case 24: {
                // The translate-phrases (23) and true-or-false article (24) games, on resume: the
                // window's bars back to the app background (as DelayedClickTask does for the others).
                Activity activity = ((HostFragment) payload).getActivity();
                if (activity != null && activity.getWindow() != null) {
                    EdgeToEdgeHelper.setBarColor(activity.getWindow(), activity.getColor(R.color.app_background));
                }
                return;
            }
        }
    }
}
