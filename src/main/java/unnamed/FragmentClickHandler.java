package unnamed;

import android.view.View;

// A screen's back or close button: closes the screen (kind 2 the purchase history, 19 premium discover).
public final class FragmentClickHandler implements ClickHandler {
    public final BaseFragment4 fragment;
    public final byte kind;

    public FragmentClickHandler(BaseFragment4 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.closeFragment();
        }
    }
}
