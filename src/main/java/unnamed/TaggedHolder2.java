package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Holds an owner and one argument for a later action, by kind. As a press handler: 14 takes the
 * progress card's goal graph back to the current week, 18 sends the name typed in the invite
 * dialog (as its keyboard's done key does). Kind 28 waits for the billing client's answer to
 * consuming a purchase (the manager and the purchase); kind 4 for a hints purchase started from a
 * game screen (the activity and its progress holder); kind 26 is held empty.
 */
public final class TaggedHolder2 implements OnOptionClickListener, PackPurchaseCallback {
    public final Object owner;
    public final Object argument;
    public final byte kind;

    public TaggedHolder2(Object owner, Object argument, byte kind) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    public TaggedHolder2(byte kind) {
        this(null, null, kind);
    }

    @Override
    public final boolean onOptionClick(View view) {
        switch (this.kind) {
            case 14:
                ((CourseProgressStore) this.owner).bindGoalGraph((View) this.argument, 0);
                return false;
            case 18: {
                ListenerSlot submitHolder = (ListenerSlot) ((DialogController) this.owner).extra;
                ((DialogController) this.owner).dismiss(true);
                if (submitHolder != null && submitHolder.listener != null) {
                    ((TextSubmitCallback) submitHolder.listener).onSubmit(((EditText) this.argument).getText().toString().trim());
                }
                return false;
            }
            default:
                return false;
        }
    }

    // Kind 4: a hints pack bought from a game screen's hints dialog (owner the game activity, argument its progress
    // holder): the progress shows while billing and the server run; a pending or failed purchase is told.
    @Override
    public final void onStarted() {
        if (kind == 4) {
            ((StateHolder3) argument).postShow((android.content.Context) owner);
        }
    }

    @Override
    public final void showPurchaseStatus(int status) {
        if (kind == 4) {
            ((StateHolder3) argument).dismissDialog();
            android.content.Context context = (android.content.Context) owner;
            if (status == 2) {
                new InfoDialog().show(context, context.getString(com.norvotix.languages.R.string.v_p_t), context.getString(com.norvotix.languages.R.string.v_p_m));
            }
        }
    }

    @Override
    public final void onSuccess() {
        if (kind == 4) {
            ((StateHolder3) argument).dismissDialog();
        }
    }

    @Override
    public final void onError(int code) {
        if (kind == 4) {
            ((StateHolder3) argument).dismissDialog();
            android.content.Context context = (android.content.Context) owner;
            new InfoDialog().show(context, context.getString(com.norvotix.languages.R.string.dialog_wrong_title), context.getString(com.norvotix.languages.R.string.dialog_wrong_message));
        }
    }
}
