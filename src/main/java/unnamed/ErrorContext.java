package unnamed;

import android.content.Context;

/**
 * A family invite on its way (GenericDispatcher's onText reads the answer code): the progress shown meanwhile, the
 * invited e-mail address, the context, and the invite dialog (a DialogController, its host the family's name).
 */
public final class ErrorContext {
    public final StateHolder3 stateHolder;
    public final String recipient;
    public final Context context;
    public final Object dialogHolder;

    public ErrorContext(StateHolder3 stateHolder, String recipient, Context context, Object dialogHolder) {
        this.stateHolder = stateHolder;
        this.recipient = recipient;
        this.context = context;
        this.dialogHolder = dialogHolder;
    }
}
