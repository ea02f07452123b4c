/*
 * Display listener shared by two owners, chosen by mode. Mode 0 serves DisplayInfoManager: every
 * display add, change or removal clears its cached display and size under its lock, so stale
 * values are dropped whenever the display setup changes. Any other mode serves PreviewView and
 * reacts only to changes of the display that view currently uses.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

import unnamed.PreviewView;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final byte mode;
    public final Object owner;

    public DisplayChangeListener(Object obj, byte b) {
        this.mode = b;
        this.owner = obj;
    }

    private final void ignoreDisplayAdded(int displayId) {}

    private final void ignoreDisplayRemoved(int displayId) {}

    @Override
    public final void onDisplayAdded(int displayId) {
        switch (this.mode) {
            case 0:
                DisplayInfoManager m22Var = (DisplayInfoManager) this.owner;
                // Both fields are cleared under the owner's lock, so a reader holding the same
                // lock never sees one cleared without the other.
                synchronized (m22Var.lock) {
                    m22Var.cachedDisplay = null;
                    m22Var.cachedSize = null;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        switch (this.mode) {
            case 0:
                DisplayInfoManager m22Var = (DisplayInfoManager) this.owner;
                synchronized (m22Var.lock) {
                    m22Var.cachedDisplay = null;
                    m22Var.cachedSize = null;
                }
                return;
            default:
                PreviewView previewView = (PreviewView) this.owner;
                Display display = previewView.getDefaultDisplay();
                // Changes to other displays, or when the view has no display, are ignored; only a
                // change to the view's own default display calls a().
                if (display != null && display.getDisplayId() == displayId) {
                    previewView.a();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        switch (this.mode) {
            case 0:
                DisplayInfoManager m22Var = (DisplayInfoManager) this.owner;
                synchronized (m22Var.lock) {
                    m22Var.cachedDisplay = null;
                    m22Var.cachedSize = null;
                }
                return;
            default:
                return;
        }
    }
}
