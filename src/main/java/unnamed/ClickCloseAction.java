package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Close and toggle clicks. Kind 2: the trial dialog's "later" closes it. Kind 4: the hands-free
 * list's filter banner close drops the filter (1 is no filter) and rebuilds the list. Kinds 7 and
 * 9: a sign-in screen's back button goes back. Kind 16: tapping a search result's "know" row flips
 * its switch.
 */
public final class ClickCloseAction implements View.OnClickListener {
    public final Object owner;
    public final byte kind;

    public ClickCloseAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2:
                ((BaseDialog) owner).dismissDialog();
                break;
            case 4: {
                HandsFreeMainFragment fragment = (HandsFreeMainFragment) owner;
                if (fragment.getActivity() == null) return;
                AppPreferences.setHandsFreeFilter(fragment.getActivity(), AppUtils.getCurrentCourseCode(fragment.getActivity()), fragment.appId, 1);
                fragment.filterType = 1;
                fragment.rebuildGroups();
                break;
            }
            case 7:
            case 9: {
                FragmentActivity activity = ((Fragment) owner).getActivity();
                if (activity != null) activity.onBackPressed();
                break;
            }
            case 16:
                ((SearchResultViewHolder) owner).knowSwitch.toggle();
                break;
        }
    }
}
