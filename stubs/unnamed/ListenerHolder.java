// Stand-in for a renamed Play services / Firebase internal (ListenerHolder); only the members the code calls.
package unnamed;

import android.view.View;

public class ListenerHolder implements DialogCallback {
    public void onDismiss(View a0) {
    }
    public Object callback;
    public Object delegate;
    public Object listener;
    public Object prompt;
    public Object result;
    public Object target;
    public Object owner;
    public byte kind;
    public DialogController arg0;
    public PendingResult continuation;
    public boolean flag;

    // As the dashboard's active dialog handle (a DialogController, kind 29): cancelling closes that dialog.
    @Override
    public void cancel() {
        if (arg0 != null) {
            arg0.dismiss(true);
        }
    }

    public ListenerHolder(AbstractActivity owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ListenerHolder(AlphabetUpperLowerFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ListenerHolder(DialogController arg0, byte kind) {
        this.arg0 = arg0;
        this.kind = kind;
    }

    public ListenerHolder(EmailVerificationListener owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ListenerHolder(MultiTypeHandler owner, byte kind) {
        this.owner = owner;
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
