// Stand-in for the renamed holder whose view AlphaScaleAnimatorListener fades and scales.
package unnamed;

import android.view.View;

public class AnimationTarget2 {
    public View view;
}
