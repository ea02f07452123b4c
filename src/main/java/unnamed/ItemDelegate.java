/*
 * Forwards each accessibility callback for a view to a delegate kept for that view in a weak map,
 * and falls back to the base class or the platform delegate in field a when the view has no entry.
 * The node-info and action callbacks first check the host's RecyclerView. When S() is true or
 * there is no layout manager, only base handling runs. Otherwise the node-info callback lets the
 * layout manager fill the node before the per-view delegate sees it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class ItemDelegate extends g8 {

    public final RecyclerHost d;
    /**
     * Keys are held weakly, so an entry does not keep its view from being collected. A view with
     * no entry gets the fallback handling in every method below.
     */
    public final WeakHashMap e = new WeakHashMap();

    public ItemDelegate(RecyclerHost recyclerHost) {
        this.d = recyclerHost;
    }

    @Override
    public final boolean a(View view, AccessibilityEvent accessibilityEvent) {
        g8 accessibilityDelegateCompat = (g8) this.e.get(view);
        // With no per-view delegate, the event goes to the platform's
        // dispatchPopulateAccessibilityEvent through field a, and that boolean is returned.
        return accessibilityDelegateCompat != null ? accessibilityDelegateCompat.a(view, accessibilityEvent) : this.a.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final ChallengeWords b(View view) {
        g8 accessibilityDelegateCompat = (g8) this.e.get(view);
        if (accessibilityDelegateCompat != null) {
            return accessibilityDelegateCompat.b(view);
        }
        return super.b(view);
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        g8 accessibilityDelegateCompat = (g8) this.e.get(view);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.c(view, accessibilityEvent);
        } else {
            super.c(view, accessibilityEvent);
        }
    }

    @Override
    public final void d(View view, AccessibilityBridge accessibilityNodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.node;
        RecyclerHost recyclerHost = this.d;
        RecyclerView recyclerView = recyclerHost.recyclerView;
        RecyclerView recyclerView2 = recyclerHost.recyclerView;
        // When S() is true or there is no layout manager, only the platform's node setup runs. The
        // layout manager's e0 and any per-view delegate are skipped.
        if (recyclerView.S() || recyclerView2.getLayoutManager() == null) {
            this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
            return;
        }
        // e0 runs before the per-view delegate, so the delegate sees and can change whatever e0
        // put into the node.
        recyclerView2.getLayoutManager().e0(view, accessibilityNodeInfoCompat);
        g8 accessibilityDelegateCompat = (g8) this.e.get(view);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.d(view, accessibilityNodeInfoCompat);
        } else {
            this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        }
    }

    @Override
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        g8 accessibilityDelegateCompat = (g8) this.e.get(view);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.e(view, accessibilityEvent);
        } else {
            super.e(view, accessibilityEvent);
        }
    }

    @Override
    public final boolean f(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Here the map is looked up by the parent group, not by the child view whose event is
        // being sent.
        g8 accessibilityDelegateCompat = (g8) this.e.get(viewGroup);
        return accessibilityDelegateCompat != null ? accessibilityDelegateCompat.f(viewGroup, view, accessibilityEvent) : this.a.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean g(View view, int i, Bundle bundle) {
        RecyclerHost recyclerHost = this.d;
        RecyclerView recyclerView = recyclerHost.recyclerView;
        RecyclerView recyclerView2 = recyclerHost.recyclerView;
        // Same gate as the node-info callback: when S() is true or there is no layout manager,
        // only the base class handles the action.
        if (recyclerView.S() || recyclerView2.getLayoutManager() == null) {
            return super.g(view, i, bundle);
        }
        g8 accessibilityDelegateCompat = (g8) this.e.get(view);
        if (accessibilityDelegateCompat != null) {
            // When a per-view delegate exists, only its answer counts; if it returns false, the
            // base class is not tried and the method falls through to false.
            if (accessibilityDelegateCompat.g(view, i, bundle)) {
                return true;
            }
        } else if (super.g(view, i, bundle)) {
            return true;
        }
        androidx.recyclerview.widget.f fVar = recyclerView2.getLayoutManager().b.c;
        // An action that neither the per-view delegate nor the base class handled is reported as
        // not performed.
        return false;
    }

    @Override
    public final void h(View view, int i) {
        g8 accessibilityDelegateCompat = (g8) this.e.get(view);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.h(view, i);
        } else {
            super.h(view, i);
        }
    }

    @Override
    public final void i(View view, AccessibilityEvent accessibilityEvent) {
        g8 accessibilityDelegateCompat = (g8) this.e.get(view);
        if (accessibilityDelegateCompat != null) {
            accessibilityDelegateCompat.i(view, accessibilityEvent);
        } else {
            super.i(view, accessibilityEvent);
        }
    }
}
