/*
 * Profile screen fragment: onViewCreated inflates the layout, looks up its views and fills them
 * from preference values (nickname, normal name, mail, sign-in type) and from a big.png file in
 * the app's files directory, then binds click handlers for sign-out, edit and, for one sign-in
 * type, email verification. refreshProfile later re-reads the names and photo into the same views
 * and can only hide the verification containers. The view fields are assigned in onViewCreated, so
 * refreshProfile relies on it having run.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.io.File;

public class ProfileFragment extends AppFragment {
    public ImageView profileImage;
    public ImageView frontImage;
    public TextView nameView;
    public TextView nameSecondaryView;
    public LinearLayout refreshContainer;
    public LinearLayout notVerifiedContainer;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false; the fragment framework adds the returned view to the container
        // itself.
        return layoutInflater.inflate(R.layout.performace_profile_layout, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int iconRes;
        super.onViewCreated(view, bundle);
        profileImage = view.findViewById(R.id.profile_image_view);
        frontImage = view.findViewById(R.id.profile_image_view_front);
        ImageView userNameIcon = view.findViewById(R.id.profile_user_name_image);
        nameView = view.findViewById(R.id.profile_user_name);
        nameSecondaryView = (TextView) view.findViewById(R.id.profile_user_name_v2);
        ImageView emailIcon = view.findViewById(R.id.profile_user_email_image);
        TextView emailTextView = view.findViewById(R.id.profile_user_email);

        String userNickName = PrefsHelper.getUserNickName(getActivity());
        String userNormalName = PrefsHelper.getUserNormalName(getActivity());
        String userMail = PrefsHelper.getUserMail(getActivity());
        // The photo path is the files directory plus /big.png; when present it is decoded and the
        // front overlay shown, otherwise a fixed drawable is used and the overlay hidden.
        boolean bigPhotoExist = new File(getActivity().getFilesDir().getAbsolutePath() + "/big.png").exists();

        if (bigPhotoExist) {
            profileImage.setImageBitmap(BitmapFactory.decodeFile(getActivity().getFilesDir().getAbsolutePath() + "/big.png"));
            frontImage.setVisibility(View.VISIBLE);
        } else {
            profileImage.setImageResource(2131232054);
            frontImage.setVisibility(View.GONE);
        }

        if (userNickName.isEmpty()) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setText(userNickName);
        }

        // An empty normal name triggers a progress upload instead, leaving the secondary name view
        // with its layout text.
        if (userNormalName.isEmpty()) {
            AppUtils.uploadUserProgress(getActivity());
        } else {
            nameSecondaryView.setText("@" + userNormalName);
        }

        if (userMail.isEmpty()) {
            emailTextView.setVisibility(View.GONE);
        } else {
            emailTextView.setText(userMail);
        }

        // The sign-in icon goes beside the email unless a nickname exists with no email, in which
        // case it goes beside the name. Both switches map the same types 1 to 7 to drawables; a
        // missing preference reads as 3, and an unknown type passes -1 to setImageResource.
        if (userNickName.isEmpty() || !userMail.isEmpty()) {
            switch (PrefsHelper.getPreferences(getActivity()).getInt("pref_user_sign_in_type", 3)) {
                case 1:
                    iconRes = 2131231892;
                    break;
                case 2:
                    iconRes = 2131232329;
                    break;
                case 3:
                    iconRes = 2131231608;
                    break;
                case 4:
                    iconRes = 2131231490;
                    break;
                case 5:
                    iconRes = 2131231823;
                    break;
                case 6:
                    iconRes = 2131231610;
                    break;
                case 7:
                    iconRes = 2131230865;
                    break;
                default:
                    iconRes = -1;
                    break;
            }
            emailIcon.setImageResource(iconRes);
        } else {
            switch (PrefsHelper.getPreferences(getActivity()).getInt("pref_user_sign_in_type", 3)) {
                case 1:
                    iconRes = 2131231892;
                    break;
                case 2:
                    iconRes = 2131232329;
                    break;
                case 3:
                    iconRes = 2131231608;
                    break;
                case 4:
                    iconRes = 2131231490;
                    break;
                case 5:
                    iconRes = 2131231823;
                    break;
                case 6:
                    iconRes = 2131231610;
                    break;
                case 7:
                    iconRes = 2131230865;
                    break;
                default:
                    iconRes = -1;
                    break;
            }
            userNameIcon.setImageResource(iconRes);
        }

        LinearLayout signOutButton = view.findViewById(R.id.profile_user_sign_out);
        new ViewClickBinder(signOutButton, true).setReleaseHandler(new ActionHandler4(this, (byte) 0));

        LinearLayout editButton = view.findViewById(R.id.profile_user_edit);
        new ViewClickBinder(editButton, true).setReleaseHandler(new ActionHandler2(this, (byte) 26));

        // refreshContainer is always assigned here, but notVerifiedContainer only in the branch
        // below, which is why refreshProfile null-checks both.
        refreshContainer = view.findViewById(R.id.profile_refresh_container);
        // The verification block appears only when the host activity reports the specific sign-in
        // type; the cast assumes the activity is a BaseActivity.
        if (getActivity() != null && ((BaseActivity) getActivity()).isSignedInWithSpecificType()) {
            refreshContainer.setVisibility(View.VISIBLE);
            new ViewClickBinder(refreshContainer, true).setReleaseHandler(new MultiActionHandler2(this, (byte) 29));
            notVerifiedContainer = view.findViewById(R.id.not_verified_email_container);
            notVerifiedContainer.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.not_verified_email_text)).setText(getResources().getString(R.string.n_p_s1_a) + "\n" + getResources().getString(R.string.n_p_s1_b));
            LinearLayout verifyResend = view.findViewById(R.id.verify_email_resend);
            // The resend handler gets the user's mail address read above.
            new ViewClickBinder(verifyResend, true).setReleaseHandler(new BatteryClickListener(this, userMail, (byte) 6));
            LinearLayout verifyChange = view.findViewById(R.id.verify_email_change);
            new ViewClickBinder(verifyChange, true).setReleaseHandler(new MediaPathResolver((byte) 16));
        } else {
            refreshContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads nickname, normal name and photo into the views bound by onViewCreated, which must
     * have run first or the view fields are null. Unlike onViewCreated it shows the nickname view
     * again when a nickname appears, leaves the secondary name as is when the normal name is
     * empty, does not touch the email or icons, and never shows the verification containers.
     */
    public final void refreshProfile() {
        if (getActivity() != null) {
            String userNickName = PrefsHelper.getUserNickName(getActivity());
            nameView.setText(userNickName);
            nameView.setVisibility(userNickName.isEmpty() ? View.GONE : View.VISIBLE);
            String userNormalName = PrefsHelper.getUserNormalName(getActivity());
            if (!userNormalName.isEmpty()) {
                nameSecondaryView.setText("@" + userNormalName);
            }
            boolean bigPhotoExist = new File(getActivity().getFilesDir().getAbsolutePath() + "/big.png").exists();
            if (bigPhotoExist) {
                profileImage.setImageBitmap(BitmapFactory.decodeFile(getActivity().getFilesDir().getAbsolutePath() + "/big.png"));
                frontImage.setVisibility(View.VISIBLE);
            } else {
                profileImage.setImageResource(2131232054);
                frontImage.setVisibility(View.GONE);
            }
            // Only hides: once the specific sign-in type no longer applies, both verification
            // containers are hidden if they were ever looked up.
            if (getActivity() != null && !((BaseActivity) getActivity()).isSignedInWithSpecificType()) {
                if (refreshContainer != null) {
                    refreshContainer.setVisibility(View.GONE);
                }
                if (notVerifiedContainer != null) {
                    notVerifiedContainer.setVisibility(View.GONE);
                }
            }
        }
    }
}
