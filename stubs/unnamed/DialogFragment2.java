// Stand-in for the support library DialogFragment: a fragment that shows its view in a Dialog of its own and
// is removed from its manager when the dialog is dismissed.
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment2 extends BaseFragment3 implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0, STYLE_NO_TITLE = 1, STYLE_NO_FRAME = 2, STYLE_NO_INPUT = 3;

    public final Integer contentLayoutId;
    public Dialog mDialog;
    public int mStyle = STYLE_NORMAL;
    public int mTheme;
    public boolean mCancelable = true;
    public boolean mShowsDialog = true;
    public boolean mDismissed;

    public DialogFragment2() {
        this(null);
    }

    // contentLayoutId: a layout that onCreateView inflates when a screen does not make its own view.
    public DialogFragment2(Integer contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    public void show(SupportFragmentManager manager, String tag) {
        mDismissed = false;
        FragmentTransaction transaction = new BackStackRecord(manager);
        transaction.add(this, tag);
        transaction.commit();
    }

    public void showNow(SupportFragmentManager manager, String tag) {
        mDismissed = false;
        FragmentTransaction transaction = new BackStackRecord(manager);
        transaction.add(this, tag);
        transaction.commitNow();
    }

    public void dismiss() {
        dismissInternal(false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(true);
    }

    public void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss);
    }

    public void dismissInternal(boolean allowStateLoss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        // AndroidX pops the back-stack entry when the fragment was shown through one. This stub
        // has no back stack, so it only commits a removal, and only while the manager lists the
        // fragment as added.
        if (manager != null && manager.added.contains(this)) {
            FragmentTransaction transaction = new BackStackRecord(manager);
            transaction.remove(this);
            transaction.commitInternal(allowStateLoss);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public Dialog requireDialog() {
        if (mDialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return mDialog;
    }

    public void setStyle(int style, int theme) {
        mStyle = style;
        if (theme != 0) {
            mTheme = theme;
        } else if (style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) {
            mTheme = android.R.style.Theme_Panel;
        }
    }

    public int getTheme() {
        return mTheme;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    public void setShowsDialog(boolean showsDialog) {
        mShowsDialog = showsDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != null ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return mDialog != null ? LayoutInflater.from(mDialog.getContext()) : super.getLayoutInflater();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissInternal(true);
    }

    // The dialog is made before the view, holds it and shows while the fragment is started.
    @Override
    public boolean createView(SupportFragmentManager fragmentManager) {
        if (mShowsDialog && containerId == 0) {
            mDialog = onCreateDialog(null);
            // STYLE_NO_INPUT only drops the title here, unlike AndroidX, which also marks the
            // window not focusable and not touchable.
            if (mStyle == STYLE_NO_TITLE || mStyle == STYLE_NO_FRAME || mStyle == STYLE_NO_INPUT) {
                mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            }
            mDialog.setCancelable(mCancelable);
            mDialog.setOnCancelListener(this);
            mDialog.setOnDismissListener(this);
        }
        boolean made = super.createView(fragmentManager);
        // AndroidX throws an IllegalStateException when the view already has a parent container.
        // This stub just leaves such a view out of the dialog.
        if (made && mDialog != null && view != null && view.getParent() == null) {
            mDialog.setContentView(view);
        }
        return made;
    }

    @Override
    public void performStart() {
        super.performStart();
        if (mDialog != null && !mDismissed) {
            mDialog.show();
        }
    }

    @Override
    public void performStop() {
        if (mDialog != null) {
            mDialog.hide();
        }
        super.performStop();
    }

    @Override
    public void destroyView() {
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        super.destroyView();
        mDialog = null;
    }
}
