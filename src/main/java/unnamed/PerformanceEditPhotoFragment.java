package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The profile photo's last step (after the shown photo's accept): avatar.jpg in the profile's square frame. Accept
 * saves the frame as the profile's photo (EditProfileClickListener), back and "another photo" go to the photo's
 * source again: the camera (photoMode 1) or the gallery (photoMode 2).
 */
public class PerformanceEditPhotoFragment extends BaseFragment4 {
    public byte photoMode;
    public View contentView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.performance_edit_photo_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.edit_photo_frame);
        ((TextView) view.findViewById(R.id.title_txt)).setText(R.string.p_b_e20);
        Bitmap bitmap = BitmapFactory.decodeFile(getActivity().getFilesDir().getAbsolutePath() + "/avatar.jpg");
        if (bitmap != null) {
            ((ImageView) view.findViewById(R.id.edit_photo_image)).setImageBitmap(bitmap);
        }
        view.findViewById(R.id.backButton).setOnClickListener(new EditProfileClickListener(this, (byte) 0));
        view.findViewById(R.id.edit_photo_retake).setOnClickListener(new EditProfileClickListener(this, (byte) 1));
        view.findViewById(R.id.edit_photo_accept).setOnClickListener(new EditProfileClickListener(this, (byte) 2));
    }

    // Another photo: the shown and the edited photo close, and the photo's source opens again.
    public final void takePhoto() {
        if (getActivity() == null) {
            return;
        }
        AppUtils.refreshFragmentByTag(getActivity(), "performance_show_photo_fragment_tag", false);
        AppUtils.refreshFragmentByTag(getActivity(), "performance_edit_photo_fragment_tag", true);
        if (photoMode == 1) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = FragmentTransactionFactory.begin(fragmentManager, fragmentManager);
            transaction.addOperation(R.id.FirstFrameContainer, new PhotoSourceFragment(), "performance_take_photo_fragment_tag", 1);
            transaction.commit(false);
        } else {
            try {
                getActivity().startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 911);
            } catch (Exception unused) {
            }
        }
    }

    // The photo as a size x size PNG in the app's files (big.png for the profile, normal.png for its small places).
    public static void saveBitmap(BaseActivity activity, Bitmap bitmap, int size, String name) {
        try (FileOutputStream out = new FileOutputStream(activity.getFilesDir().getAbsolutePath() + "/" + name)) {
            if (!Bitmap.createScaledBitmap(bitmap, size, size, true).compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG write failed: " + name);
            }
        } catch (Exception e) {
            new File(activity.getFilesDir().getAbsolutePath() + "/" + name).delete();
        }
    }
}
