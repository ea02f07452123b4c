/*
 * Failure listener for Google Play services tasks whose behaviour is chosen by the kind byte fixed
 * at construction. onFailure switches on that byte: kinds 0, 1, 2 and any unlisted value read the
 * exception message, and kind 4 reads it only when it is non-null. Kinds 3 and 5 do nothing.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener2 implements OnFailureListener {
    public final byte kind;

    public TaskFailureListener2(byte type) {
        this.kind = type;
    }

    private final void handleFailure(Exception exception) {
    }

    private final void logFailure(Exception exception) {
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 3:
                break;
            case 4:
                // For kind 4, the message is read a second time only when the first read is
                // non-null.
                if (exception.getMessage() != null) {
                    exception.getMessage();
                    break;
                }
                break;
            case 5:
                break;
            case 0:
            // Kinds 0 and 1 fall through to the same branch.
            case 1:
                exception.getMessage();
                break;
            case 2:
                exception.getMessage();
                break;
            default:
                exception.getMessage();
                break;
        }
    }
}
