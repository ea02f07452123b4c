package unnamed;

import android.view.View;

/**
 * The hands-free pronunciation rows. Kind 0 is shared by the three rows (value: the course code);
 * kind 1 is one row's check box (value: its index). The choice is stored 1-based.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final HandsFreePronunciationFragment fragment;
    public final int value;
    public final byte kind;

    public ItemClickListener(HandsFreePronunciationFragment fragment, int value, byte kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int index = kind == 0 ? fragment.layouts.indexOf(view) : value;
        if (index < 0 || !(fragment.getActivity() instanceof BaseActivity2)) {
            return;
        }
        BaseActivity2 activity = (BaseActivity2) fragment.getActivity();
        AppPreferences.setHandsFreePronunciation(activity, AppUtils.getCurrentCourseCode(activity), fragment.appId, index + 1);
        fragment.updateCheckBoxes();
    }
}
