/*
 * Action bar backed by a Toolbar, with display options and title kept in a VisibilityHost wrapper.
 * Display option flag 8 decides whether titles reach the toolbar. titleSet marks a title set
 * through o, after which titles from p and the constructor no longer replace it. Menu work is
 * split between ensureMenu, which installs the menu callbacks once, and f, which reposts
 * menuUpdater to the next animation frame.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends ActionBar {
    public final VisibilityHost wrapper;
    public final WindowCallback windowCallback;
    public final DebounceTaskAlt menuUpdater;

    public boolean menuCreated;
    public boolean menuPrepared;
    public final ClickAndTouchHandler menuItemListener;
    public boolean overflowShowing;
    public final ArrayList listeners = new ArrayList<>();

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallback windowCallback) {
        this.menuUpdater = new DebounceTaskAlt(this, (byte) 18);
        ViewActionHandler menuItemListener = new ViewActionHandler(this, (byte) 22);
        this.wrapper = new VisibilityHost(toolbar, false);
        // getClass throws NullPointerException here, so a null windowCallback fails before any
        // state is stored.
        windowCallback.getClass();
        this.windowCallback = windowCallback;
        this.wrapper.windowCallback = windowCallback;
        toolbar.setOnMenuItemClickListener(menuItemListener);
        VisibilityHost wrapper = this.wrapper;
        // Same logic as p, applied to the initial title.
        if (!wrapper.titleSet) {
            wrapper.title = title;
            if ((wrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (wrapper.titleSet) {
                    ViewCompat2.setPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
        this.menuItemListener = new ClickAndTouchHandler(this, (byte) 24);
    }

    public final boolean a() {
        return this.wrapper.toolbar.hideOverflowMenu();
    }

    public final boolean b() {
        Toolbar toolbar = this.wrapper.toolbar;
        // Returns true only when there was an expanded action view to collapse.
        if (toolbar.hasExpandedActionView()) {
            toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    public final void c(boolean showing) {
        // Repeated calls with the same state return without touching listeners.
        if (showing == this.overflowShowing) {
            return;
        }
        this.overflowShowing = showing;
        ArrayList arrayList = this.listeners;
        if (arrayList.size() <= 0) {
            return;
        }
        throw QueryBuilder.errorFor(0, arrayList);
    }

    public final int d() {
        // Flag 4 is the one m switches and flag 8 controls title display.
        return this.wrapper.displayOptions;
    }

    public final Context e() {
        return this.wrapper.toolbar.getContext();
    }

    public final boolean f() {
        VisibilityHost wrapper = this.wrapper;
        Toolbar toolbar = wrapper.toolbar;
        DebounceTaskAlt debounceTaskAlt = this.menuUpdater;
        // Removing before posting keeps at most one pending menuUpdater, so several calls in one
        // frame run it once.
        toolbar.removeCallbacks(debounceTaskAlt);
        Toolbar toolbar2 = wrapper.toolbar;
        WeakHashMap weakHashMap = ViewCompat2.viewMap;
        toolbar2.postOnAnimation(debounceTaskAlt);
        return true;
    }

    public final void h() {
        // Cancels a menuUpdater run still pending from f.
        this.wrapper.toolbar.removeCallbacks(this.menuUpdater);
    }

    public final boolean i(int i, KeyEvent keyEvent) {
        // Going through ensureMenu installs the menu callbacks before the shortcut is performed.
        Menu ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            // Every keyboard type but KeyCharacterMap.NUMERIC puts the menu
            // in qwerty mode.
            ensureMenu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != KeyCharacterMap.NUMERIC);
            // Passes no flags, so default shortcut handling applies.
            return ensureMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    public final boolean j(KeyEvent keyEvent) {
        // k runs on key release only, yet the event is always reported
        // as handled.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            k();
        }
        return true;
    }

    public final boolean k() {
        return this.wrapper.toolbar.showOverflowMenu();
    }

    public final void m(boolean enabled) {
        VisibilityHost wrapper = this.wrapper;
        // Clears bit 4 and sets it again when enabled, keeping the other bits; e.g. options 8 become 12.
        wrapper.setDisplayOptions((enabled ? 4 : 0) | wrapper.displayOptions & ~4);
    }

    public final void o(CharSequence charSequence) {
        VisibilityHost wrapper = this.wrapper;
        wrapper.titleSet = true;
        Toolbar toolbar = wrapper.toolbar;
        wrapper.title = charSequence;
        // titleSet was just set, so the inner check always passes and the pane title follows every
        // title shown here.
        if ((wrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(charSequence);
            if (wrapper.titleSet) {
                ViewCompat2.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    public final void p(CharSequence charSequence) {
        VisibilityHost wrapper = this.wrapper;
        // Once o has set a title, titles from this method are ignored.
        if (wrapper.titleSet) {
            return;
        }
        Toolbar toolbar = wrapper.toolbar;
        wrapper.title = charSequence;
        // With flag 8 clear the title is only stored in the wrapper, e.g. options 4 leave the
        // toolbar's current title in place.
        if ((wrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(charSequence);
            if (wrapper.titleSet) {
                ViewCompat2.setPaneTitle(toolbar.getRootView(), charSequence);
            }
        }
    }

    /**
     * The menu callbacks are installed once, on the first call.
     */
    public final Menu ensureMenu() {
        // menuCreated is never cleared here, so later calls only return the toolbar's menu.
        boolean z = this.menuCreated;
        VisibilityHost wrapper = this.wrapper;
        if (!z) {
            ExamListener examListener = new ExamListener(this, (byte) 0);
            ActionDispatcher5 actionDispatcher5 = new ActionDispatcher5(this, (byte) 21);
            Toolbar toolbar = wrapper.toolbar;
            toolbar.setMenuCallbacks(examListener, actionDispatcher5);
            this.menuCreated = true;
        }
        return wrapper.toolbar.getMenu();
    }
}
