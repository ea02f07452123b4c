// Stand-in for CameraX's screen flash view: a view laid over the screen that lights up while a front camera takes a
// flash picture. There is no camera here; the view only keeps its alpha and the length of its fade-in.
package unnamed;

import android.content.Context;
import android.view.View;

public class ScreenFlashView extends View {
    public ScreenFlashView(Context context) {
        super(context);
    }

    public static float getBaseAlpha(ScreenFlashView view) {
        return view.getAlpha();
    }

    public static void setBaseAlpha(ScreenFlashView view, float alpha) {
        view.setAlpha(alpha);
    }

    // How long the view takes to light up fully.
    public long getVisibilityRampUpAnimationDurationMillis() {
        return 1000;
    }
}
