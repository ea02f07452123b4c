// Stand-in for CameraX's aspect ratio constants: the default 4:3.
package unnamed;

import android.util.Rational;

public final class AspectRatios {
    public static final Rational DEFAULT_RATIO = new Rational(4, 3);

    private AspectRatios() {
    }
}
