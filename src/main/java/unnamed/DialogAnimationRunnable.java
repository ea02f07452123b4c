/*
 * Hides a settings dialog in two steps. Mode 0 reposts itself onto the view as a mode 1 runnable,
 * which delays the work by one more pass of the UI queue. Mode 1 checks that the settings screen,
 * the dialog and the fragment's view are still the ones captured. If they are, it resets the
 * dialog's background and container animations and hides the dialog.
 */
package unnamed;

import android.view.View;

import com.norvotix.languages.R;

public final class DialogAnimationRunnable implements Runnable{

    /**
     * Set to 0 by the first constructor and to 1 by the second; the two constructors differ only
     * in argument order.
     */
    public final byte mode;
    public final DialogHost owner;
    public final BaseFragment3 fragment;
    public final DialogController dialog;
    public final View view;

    public DialogAnimationRunnable(final DialogHost owner, View view, final DialogController dialog, final BaseFragment3 fragment) {
        this.mode = 0;
        this.owner = owner;
        this.view = view;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    public DialogAnimationRunnable(final DialogHost owner, final DialogController dialog, final BaseFragment3 fragment, final View anchor) {
        this.mode = 1;
        this.owner = owner;
        this.dialog = dialog;
        this.fragment = fragment;
        this.view = anchor;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // The repost uses the mode 1 constructor with the same fields, so the checks below
                // run on that later pass.
                this.view.post(new DialogAnimationRunnable(this.owner, this.dialog, this.fragment, this.view));
                break;

            default:
                final HandsFreeSettingsFragment settings = this.owner.owner;
                // The hide is skipped if settings were closed, the fragment is being removed,
                // another dialog has replaced this one, or the fragment was detached or its view
                // rebuilt since posting.
                if (settings.settingsShown && !settings.isRemoving() && settings.dialogHolder == this.dialog
                        && this.fragment.isAdded() && this.fragment.getView() == this.view) {
                    View bg = this.dialog.dialog.findViewById(R.id.dialogBackgroundImg);
                    View container = this.dialog.dialog.findViewById(R.id.dialogContainer);

                    // Running animations are cancelled before the values are reset so they cannot
                    // overwrite them; the views are left fully opaque with zero vertical offset
                    // when hidden.
                    bg.animate().cancel();
                    bg.setAlpha(1f);
                    container.animate().cancel();
                    container.setAlpha(1f);
                    container.setTranslationY(0f);

                    this.dialog.dialog.hide();
                }
                break;
        }
    }
}
