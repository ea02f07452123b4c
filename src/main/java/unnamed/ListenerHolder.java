// The app's listeners merged under their shrunk name (ListenerHolder), chosen by kind: the letter case game's upper
// case button (4), a game screen's edge-to-edge callback (5), the dashboard's active dialog handle (29); and the
// holders of a library's pending result and delegate.
package unnamed;

import android.view.View;

public class ListenerHolder implements DialogCallback, OnOptionClickListener, InsetsListener {
    public void onDismiss(View a0) {
    }
    public Object callback;
    // What the holder hands its events to (DispatchTask5 kinds 22 and 23).
    public HolderDelegate delegate;
    public Object listener;
    public Object result;
    public Object target;
    public Object owner;
    public byte kind;
    public DialogController arg0;
    public PendingResult continuation;
    public boolean flag;

    // As a press handler, kind 4: the letter case game's upper case button sorts the current letter as upper case.
    @Override
    public boolean onOptionClick(View view) {
        if (kind == 4) {
            AlphabetUpperLowerFragment fragment = (AlphabetUpperLowerFragment) owner;
            if (fragment.clickEnabled && fragment.index < fragment.capitalSmallList.size()) {
                fragment.checkAnswer(fragment.uppercaseButton, "u", 2);
            }
        }
        return false;
    }

    // As a game screen's edge-to-edge callback (kind 5): the listener has padded the screen's frame already.
    @Override
    public void applyInsets(InsetsFactory insets) {
    }

    // As the dashboard's active dialog handle (a DialogController, kind 29): cancelling closes that dialog.
    @Override
    public void cancel() {
        if (arg0 != null) {
            arg0.dismiss(true);
        }
    }

    // The owner the kind acts on (a game activity, the letter case game, an e-mail check, ...).
    public ListenerHolder(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ListenerHolder(DialogController arg0, byte kind) {
        this.arg0 = arg0;
        this.kind = kind;
    }

    public ListenerHolder(PendingResult continuation, byte kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    public ListenerHolder(byte kind) {
        this.kind = kind;
    }

    public ListenerHolder(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
