package interpolator;

import android.view.animation.AccelerateDecelerateInterpolator;

/** The rest game's ease-in-out curve: slow start, fast middle, slow end. */
public class EaseInterpolator extends AccelerateDecelerateInterpolator {
}
