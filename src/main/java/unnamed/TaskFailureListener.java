package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * One listener type serves several failure sites, chosen by kind. Only kind 5 does more than read
 * the exception message.
 */
public final class TaskFailureListener implements OnFailureListener {
    
    public final byte kind;
    public final FavoritesSyncTask owner;
    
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
                // Kind 5 resets syncStarted first, then clears the saved favorite using the
                // owner's stored context.
                final FavoritesSyncTask owner = this.owner;
                owner.syncStarted = false;
                AppPreferences.clearSavedFavorite((Context) owner.contextRef.get());
                message.getMessage();
            }
        }
    }
}
