package unnamed;

import android.view.View;

// The buttons of the first video-ads subscription screen: kind 0 (main button) opens the offer's
// next screen, kind 1 (no thanks) closes the screen.
public final class VideoAdsClickHandler implements ClickHandler {
    public final VideoAdsSubscriptionFragment fragment;
    public final byte kind;

    public VideoAdsClickHandler(VideoAdsSubscriptionFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (kind == 0) {
            fragment.showFragment(new VideoAdsSubscriptionFragment2(), false);
        } else {
            fragment.closeFragment();
        }
    }
}
