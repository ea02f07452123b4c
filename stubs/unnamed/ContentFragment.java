// Stand-in for the internals of AppCompat's delegate (AppCompatDelegateImpl) that the shrunk code reads: its
// context, window, sub-decor container, the status guard laid over the top inset, and the menu panels. AppCompatDelegate
// cannot be extended outside its package, so this copy stands alone.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class ContentFragment implements LayoutInflater.Factory2 {
    public Context context;
    public Window window;
    public ViewGroup container;
    public View anchorView;
    public View statusGuard;
    public Rect visibleRect;
    public Rect otherRect;
    public boolean applyTopInset;
    public CardState[] panels;
    public boolean menuEnabled;
    public boolean suppressMenu;

    // The action mode's menu was closed from its presenter.
    public void closeMenu(MenuBuilder menu) {
        menu.close(true);
    }

    public void onPanelClosed(int featureId, CardState panel, MenuBuilder menu) {
        if (menu != null) {
            menu.close(true);
        }
    }

    // A closed panel is no longer shown; doCallback also closes its menu.
    public void closePanel(CardState panel, boolean doCallback) {
        panel.enabled = false;
        if (doCallback) {
            onPanelClosed(panel.fromPosition, panel, panel.adapter);
        }
    }
}
