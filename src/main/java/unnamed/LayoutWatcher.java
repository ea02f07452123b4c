package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;

/**
 * Watches the activity's content root of a sign-in form: when the keyboard opens (the visible
 * frame loses more than a quarter of the root's height) the form's top part collapses, and it
 * expands again when the keyboard closes. Kind 1 is the registration form, kind 2 the email
 * sign-in form.
 */
public class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final Object fragment;
    public final View rootView;
    public boolean keyboardVisible;

    public LayoutWatcher(Object fragment, View rootView, byte kind) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        ExpandableRelativeLayout top;
        if (kind == 1) {
            RegisterFragment register = (RegisterFragment) fragment;
            if (register.getActivity() == null) return;
            top = register.expandableLayout;
        } else {
            OnboardingSignInFragment3 signIn = (OnboardingSignInFragment3) fragment;
            if (signIn.getActivity() == null) return;
            top = signIn.expandableLayout;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        boolean open = rootHeight > 0 && rootHeight - visible.height() > rootHeight / 4;
        if (open == keyboardVisible) return;
        keyboardVisible = open;
        if (kind != 1) {
            ((OnboardingSignInFragment3) fragment).keyboardVisible = open;
        }
        if (top != null) {
            if (open) {
                top.collapse();
            } else {
                top.expand();
            }
        }
    }
}
