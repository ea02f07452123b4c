// Stand-in for the Firebase Auth user under another of its shrunk names (FirebaseUser <- AccountUser <- SignedInUser <-
// CurrentUser <- AuthUser). Profile changes apply to the user kept on this machine.
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class AccountUser extends FirebaseUser {
    // The change request's display name and photo address; the last flag removes the photo.
    public Task updateProfile(LinkInfo request) {
        if (info != null) {
            if (request.label != null) {
                info.displayName = request.label;
            }
            if (request.url != null) {
                info.photoUrl = request.url;
                info.photoUri = Uri.parse(request.url);
            } else if (request.visible) {
                info.photoUrl = null;
                info.photoUri = null;
            }
        }
        return Tasks.forResult(null);
    }
}
