// Stand-in for the support library's view elevation helpers (ViewCompat.getElevation/setElevation).
package unnamed;

import android.view.View;

public final class ViewElevation {
    private ViewElevation() {
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
