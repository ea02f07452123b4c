/*
 * Checks, when run, whether the binder behind a connection's Messenger is registered in the
 * owner's ConnectionRegistry. If it is, the reply callback is sent -1 with no data. Both
 * constructors store the same three references and differ only in kind. name and data are not
 * kept, and both kinds run the same check.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;

public final class BinderCheckRunnable implements Runnable {

    public final byte kind;
    public final ActionDispatcher4 owner;
    public final CallbackDispatcher connection;
    public final ResultCallback replyCallback;

    public BinderCheckRunnable(final ActionDispatcher4 owner, final CallbackDispatcher connection,
                               final String name, final Bundle data,
                               final ResultCallback replyCallback) {
        this.kind = 1;
        this.owner = owner;
        this.connection = connection;
        this.replyCallback = replyCallback;
    }

    public BinderCheckRunnable(final ActionDispatcher4 owner, final CallbackDispatcher connection,
                               final String name, final ResultCallback replyCallback) {
        this.kind = 0;
        this.owner = owner;
        this.connection = connection;
        this.replyCallback = replyCallback;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final ResultCallback replyCallback = this.replyCallback;
        final ActionDispatcher4 owner = this.owner;
        final CallbackDispatcher connection = this.connection;

        switch (kind) {
            case 0: {
                final IBinder linkedBinder = ((Messenger) connection.target).getBinder();
                // A registered binder triggers the reply; an unregistered one returns without
                // calling replyCallback.
                if (((ConnectionRegistry) owner.target).connections.get(linkedBinder) != null) {
                    replyCallback.send(-1, null);
                }
                return;
            }
            default: {
                final IBinder linkedBinder = ((Messenger) connection.target).getBinder();
                if (((ConnectionRegistry) owner.target).connections.get(linkedBinder) != null) {
                    replyCallback.send(-1, null);
                }
                return;
            }
        }
    }

}
