/*
 * Handles clicks on the photo editing screen. Actions 0 and 1 ask the fragment to take a photo.
 * Any other action renders the fragment's content view into a bitmap, saves it twice through
 * PerformanceEditPhotoFragment.saveBitmap and pushes the change into the edit profile fragment
 * found by its tag. It then refreshes three photo fragments and posts refresh events.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class EditProfileClickListener implements View.OnClickListener {
    public final PerformanceEditPhotoFragment fragment;
    public final byte action;


    public EditProfileClickListener(PerformanceEditPhotoFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both 0 and 1 go to takePhoto; every other byte value, not just one, takes the save path.
        switch (action) {
            case 0:
            case 1:
                fragment.takePhoto();
                return;

            default:
                // Returning early when the fragment is detached keeps the save and the later
                // getActivity calls from running without an activity.
                if (fragment.getActivity() == null)
                    return;

                BaseActivity activity = fragment.getActivity();
                int w = fragment.contentView.getWidth();
                int h = fragment.contentView.getHeight();

                // Save the drawn photo in two sizes, then go back to the edit profile screen
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // The content view must already be laid out, because Bitmap.createBitmap rejects a
                // width or height of zero.
                Canvas canvas = new Canvas(bitmap);
                fragment.contentView.draw(canvas);

                PerformanceEditPhotoFragment.saveBitmap(activity, bitmap, 512, "big.png");
                PerformanceEditPhotoFragment.saveBitmap(activity, bitmap, 64, "normal.png");

                AppUtils.setOrientationForTablet(activity);

                BaseFragment3 editProfileFragment = fragment.getActivity().getSupportFragmentManager().findFragmentByTag("performance_edit_profile_fragment_tag");
                // Whatever fragment is registered under this tag is cast to EditProfileFragment,
                // so only that type may use it; when none is found, the code still goes on to the
                // refreshes below.
                if (editProfileFragment != null) {
                    ((EditProfileFragment) editProfileFragment).prepareEdit();
                    ((EditProfileFragment) editProfileFragment).applyChanges();

                    EventBus.getDefault().post(new RefreshEvent(104));

                    FragmentHelper.registerCallback((EditProfileFragment) editProfileFragment, new DispatchTask4((EditProfileFragment) editProfileFragment, (byte) 16));
                }

                AppUtils.refreshFragmentByTag(fragment.getActivity(), "performance_take_photo_fragment_tag", false);
                AppUtils.refreshFragmentByTag(fragment.getActivity(), "performance_show_photo_fragment_tag", false);
                // Only the edit photo fragment is refreshed with true; the take photo and show
                // photo fragments get false.
                AppUtils.refreshFragmentByTag(fragment.getActivity(), "performance_edit_photo_fragment_tag", true);


                // The sticky post is sent whether or not the edit profile fragment was found,
                // unlike the plain post inside the check above.
                EventBus.getDefault().postSticky(new RefreshEvent(104));
        }
    }
}
