package unnamed;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import java.io.File;

/**
 * The profile's edit screen (the profile's edit button, ActionHandler2): the profile photo, which its button changes
 * from the gallery (MultiListener kind 2) or the camera (TaggedDispatcher2 kind 5) through the photo source dialog,
 * and the change of email (event 12). Back closes it (DispatchTask4 kind 16).
 */
public class EditProfileFragment extends BaseFragment3 {
    public ImageView photoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.performance_edit_profile_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = view.findViewById(R.id.profile_image_view);
        refreshViews();
        new PressFeedbackListener(view.findViewById(R.id.backButton), true).setReleaseHandler(v -> {
            new DispatchTask4(this, (byte) 16).run();
            return false;
        });
        new PressFeedbackListener(view.findViewById(R.id.profile_photo_edit), true).setReleaseHandler(v -> {
            choosePhoto();
            return false;
        });
        new PressFeedbackListener(view.findViewById(R.id.profile_email_edit), true).setReleaseHandler(v -> {
            AppEventBus.getDefault().post(new RefreshEvent(12, null));
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new DispatchTask4(this, (byte) 16));
    }

    // The photo source dialog: the gallery's picker or the camera's screen.
    public final void choosePhoto() {
        if (!(getActivity() instanceof MainActivity) || getActivity().isFinishing()) {
            return;
        }
        ProfileImageCleaner dialog = new ProfileImageCleaner((BaseActivity) getActivity());
        dialog.createDialogWithBackground(R.layout.dialog_profile_photo, dialog.activity, 0);
        new PressFeedbackListener(dialog.dialogView.findViewById(R.id.galleryBtn), true).setReleaseHandler(new MultiListener(dialog, (byte) 2));
        new PressFeedbackListener(dialog.dialogView.findViewById(R.id.cameraBtn), true).setReleaseHandler(new TaggedDispatcher2(dialog, (byte) 5));
        new PressFeedbackListener(dialog.dialogView.findViewById(R.id.cancelBtn), true).setReleaseHandler(new TaggedDispatcher2(dialog, (byte) 1));
        dialog.showDialog();
    }

    // A new photo was saved: the old one is let go before applyChanges shows big.png.
    public final void prepareEdit() {
        if (photoView != null) {
            photoView.setImageDrawable(null);
        }
    }

    public final void applyChanges() {
        refreshViews();
    }

    // The profile's photo (big.png, as the profile shows it), or the default picture.
    public final void refreshViews() {
        if (getActivity() == null || photoView == null) {
            return;
        }
        File big = new File(getActivity().getFilesDir(), "big.png");
        if (big.exists()) {
            photoView.setImageBitmap(BitmapFactory.decodeFile(big.getAbsolutePath()));
        } else {
            photoView.setImageResource(R.drawable.profile_default_big);
        }
    }
}
