package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Base fragment for screens that have fading header animations.
 *
 * <p>Subclasses should call {@code super.onViewCreated()} and {@code super.onDestroyView()}.</p>
 */
public abstract class BaseFadingFragment extends StateFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        state = 1;
    }

    @Override
    public void onDestroyView() {
        setState(0);
        super.onDestroyView();
    }

    /**
     * Fades out the header text, then crossfades the layout background.
     *
     * @param mainLayout the header layout (may be null — no-op)
     * @param mainText   the text view inside the header (may be null)
     * @param fadingTo   1 = crossfade over 500 ms, 2 = crossfade with no delay
     */
    public final void fadeOut(LinearLayout mainLayout, TextViewCustom mainText, int fadingTo) {
        if (mainLayout != null && getActivity() != null && !getActivity().isFinishing()) {
            if (mainText != null) {
                Animation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(400);
                animation.setStartOffset(250);
                animation.setFillAfter(true);
                mainText.startAnimation(animation);
            }

            if (fadingTo == 1) {
                AppUtils.crossfadeLayoutBackground(getActivity(), mainLayout, 2131230928, 2131230932, 2131230929, 500);
            } else if (fadingTo == 2) {
                AppUtils.crossfadeBackground(getActivity(), mainLayout, 2131230928, 2131230932, 0);
            }
        }
    }
}
