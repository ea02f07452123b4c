// Stand-in for the support chat's media picker (its activity-result launchers' state): the uri of the photo being
// taken, what makes the next such uri, and the listener told of the results.
package unnamed;

import android.net.Uri;

public class MediaPicker {
    public Uri photoUri;
    public Function0 uriProvider;
    public MediaPickerListener listener;
}
