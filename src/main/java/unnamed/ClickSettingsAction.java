package unnamed;

import android.view.View;

/**
 * The back buttons of the hands-free screens: kind 27 closes the hands-free main screen, kind 28
 * leaves the levels screen (HandsFreeLevelsFragment.goBack).
 */
public final class ClickSettingsAction implements OnOptionClickListener {
    public final Object target;
    public final byte kind;

    public ClickSettingsAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        switch (kind) {
            case 28:
                ((HandsFreeLevelsFragment) target).goBack();
                return false;
            default: {
                HandsFreeMainFragment fragment = (HandsFreeMainFragment) target;
                if (fragment.getActivity() != null) {
                    AppUtils.replaceFragmentSafely(fragment.getActivity(), fragment);
                }
                return false;
            }
        }
    }
}
