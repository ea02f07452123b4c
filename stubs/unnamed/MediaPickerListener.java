// Stand-in for the listener of the support chat's media picker: told of a taken photo and of picked media.
package unnamed;

import android.net.Uri;
import java.util.List;

public interface MediaPickerListener {
    void onPhotoTaken(Uri uri);

    void onMediaSelected(List uris);
}
