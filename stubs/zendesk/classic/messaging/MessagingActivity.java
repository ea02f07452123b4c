// Stand-in for the support chat screen of the Zendesk SDK. There is no chat service here; it keeps
// only the attachment pickers and the photo capture that the chat's attachment menu uses.
package zendesk.classic.messaging;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import unnamed.ResultLauncher;

public class MessagingActivity extends Activity {
    /** The document types the document picker offers. */
    public static final String[] U = {"application/pdf", "text/plain", "image/*"};

    public final Pickers P = new Pickers(this);
    /** Where the photo being taken is saved. */
    public Uri a;
    public final PhotoFiles A = new PhotoFiles(this);
    public final Host B = new Host(this);

    public static final class Pickers {
        public final Activity activity;
        public ResultLauncher documentPicker;
        public ResultLauncher galleryPicker;

        public Pickers(Activity activity) {
            this.activity = activity;
        }

        public void takePicture(Uri output) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output), 1002);
        }
    }

    public static final class PhotoFiles {
        public final Activity activity;

        public PhotoFiles(Activity activity) {
            this.activity = activity;
        }

        public Uri createUriToSaveTakenPicture() {
            return Uri.fromFile(new File(activity.getCacheDir(), "chat_photo_" + System.currentTimeMillis() + ".jpg"));
        }
    }

    public static final class Host {
        public final Activity activity;

        public Host(Activity activity) {
            this.activity = activity;
        }
    }
}
