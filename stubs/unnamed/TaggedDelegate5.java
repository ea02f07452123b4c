// Stand-in for the renamed library class TaggedDelegate5, with the members that its callers use.
package unnamed;

import android.view.View;

public class TaggedDelegate5 implements OnOptionClickListener, ClickHandler {
    public final byte kind;
    // What the holder keeps for its owner (the info dialog's dismiss listener, kind 26).
    public Object target;

    public TaggedDelegate5(byte kind) {
        this.kind = kind;
    }

    public TaggedDelegate5(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Release handlers: kind 7 is the shake offer's cancel button, kind 27 the store loading dialog's close button.
    @Override
    public boolean onOptionClick(View view) {
        switch (kind) {
            case 7:
                ((ShakeOfferFragment) target).leaveOffer();
                return false;
            case 27:
                ((BaseDialog) target).close(false);
                return false;
            default:
                throw new UnsupportedOperationException("TaggedDelegate5 kind " + kind + " is no release handler");
        }
    }

    // Click handlers: kind 8 is the video ads subscription screen's close button.
    @Override
    public void onClick(View view) {
        if (kind == 8) {
            BaseFragment4 fragment = (BaseFragment4) target;
            if (fragment.getActivity() != null) {
                AppUtils.removeFragment(fragment.getActivity(), fragment);
            }
            return;
        }
        throw new UnsupportedOperationException("TaggedDelegate5 kind " + kind + " is no click handler");
    }
}
