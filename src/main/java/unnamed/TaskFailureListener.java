/*
 * Handles a Google Play services task failure according to a kind byte chosen at construction.
 * Kind 2 does nothing. Kind 5 with an owner also resets the owner's syncStarted flag and clears
 * the saved favorite. Every other kind, and kind 5 without an owner, only calls getMessage on the
 * exception.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    
    public final byte kind;
    public final FavoritesSyncTask owner;
    
    // A failure that is only noted (a family member's picture that could not be downloaded): no owner.
    public TaskFailureListener(final byte kind) {
        this.owner = null;
        this.kind = kind;
    }

    /**
     * Pass an owner only for kind 5; no other kind reads it.
     */
    public TaskFailureListener(final FavoritesSyncTask owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onFailure(final Exception message) {
        switch (this.kind) {
            default: {
                message.getMessage();
                break;
            }
            case 0: {
                message.getMessage();
                break;
            }
            case 1: {
                message.getMessage();
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                message.getMessage();
                break;
            }
            case 4: {
                message.getMessage();
                break;
            }
            case 5: {
                final FavoritesSyncTask owner = this.owner;
                if (owner == null) {
                    message.getMessage();
                    break;
                }
                owner.syncStarted = false;
                // Runs after syncStarted is reset; the context read from owner.contextRef is
                // passed on as read, with no null check here.
                AppPreferences.clearSavedFavorite((Context) owner.contextRef.get());
                message.getMessage();
            }
        }
    }
}
