/*
 * Fragment screen that shows a photo, either the saved avatar file or a given URI depending on
 * photoMode, with back, clear and accept controls. setupViews connects the views and their
 * listeners. It runs from onViewCreated and again, on a newly inflated layout that replaces the
 * old one, when the orientation changes. The last seen orientation is kept in a field, so a
 * configuration change that keeps the orientation does not rebuild the layout. Clear opens a
 * dialog, and accept passes the image view to a TaggedClickListener.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

public class PerformanceShowPhotoFragment extends BaseFragment4 {

    /**
     * Read only when photoMode is 2.
     */
    public Uri imageUri;
    /**
     * 1 loads the avatar file, 2 loads imageUri, and any other value leaves the title and image as
     * the layout defines them.
     */
    public byte photoMode;
    /**
     * Holds the last orientation the view was built for. It is first set in onViewCreated.
     */
    public int orientation;

    //region LIFE CYCLE METHODS

    @Override
    public final void onResume() {
        super.onResume();
        // Set again on every resume.
        FragmentHelper.registerCallback(PerformanceShowPhotoFragment.this, new DispatchTask4(PerformanceShowPhotoFragment.this, (byte) 18));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.performace_show_photo_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        // Recorded after the views are set up. onConfigurationChanged compares against this value
        // to decide whether to rebuild.
        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posts an ActionTask2 150 ms later on every configuration change, whether or not the
        // orientation changed. new Handler() uses the calling thread's looper.
        new Handler().postDelayed(new ActionTask2(PerformanceShowPhotoFragment.this, (byte) 29),150);
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation;
            try {
                ViewGroup viewParent = (ViewGroup) getView();
                if (viewParent != null && getActivity() != null) {
                    // Old children are removed without requesting a layout pass; the later addView
                    // triggers one.
                    viewParent.removeAllViewsInLayout();
                    // Inflates with the parent so the layout params are correct, but without
                    // attaching, which is why addView follows.
                    View newView = getActivity().getLayoutInflater().inflate(R.layout.performace_show_photo_layout, viewParent, false);
                    if (newView != null) {
                        setupViews(newView);
                        viewParent.addView(newView);
                    }
                }
            } catch (NullPointerException e) {
            }
        }
    }

    //endregion

    public final void setupViews(View view) {
        // The findViewById results are used without null checks, so the layout must contain
        // backButton, title_txt, show_proto_image, clear and accept.
        RelativeLayout backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(new ClickDispatcher(this, (byte) 29));

        TextView title = view.findViewById(R.id.title_txt);
        ImageView avatar = view.findViewById(R.id.show_proto_image);

        switch (photoMode) {
            case 1:
                title.setText(R.string.p_b_e20);
                if (getActivity() != null) {
                    // Mode 1 reads avatar.jpg from the app's files directory. If the file is
                    // missing or cannot be decoded, decodeFile returns null and the image is left
                    // unchanged.
                    Bitmap bitmap = BitmapFactory.decodeFile(getActivity().getFilesDir().getAbsolutePath() + "/avatar.jpg");
                    if (bitmap != null) {
                        avatar.setImageBitmap(bitmap);
                    }
                }
                break;
            case 2:
                title.setText(R.string.p_b_e20);
                // Only mode 2 switches the image to FIT_CENTER.
                avatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
                avatar.setImageURI(imageUri);
                break;
        }

        ImageView clear = view.findViewById(R.id.clear);
        clear.setOnClickListener(v -> showInfoDialog());

        ImageView accept = view.findViewById(R.id.accept);
        accept.setOnClickListener(new TaggedClickListener(PerformanceShowPhotoFragment.this, avatar, (byte) 1));
    }

    public final void showInfoDialog() {
        AlertDialogBuilder nDialog = new AlertDialogBuilder(getActivity());
        // The dialog has an empty title and three strings from resources, with false as the last
        // flag.
        nDialog.configure(
                "",
                getResources().getString(R.string.p_b_e17),
                getResources().getString(R.string.p_b_e18),
                getResources().getString(R.string.p_b_e19),
                false);

        nDialog.setActionListener(new MultiActionHandler(PerformanceShowPhotoFragment.this, (byte) 0));
    }
}
