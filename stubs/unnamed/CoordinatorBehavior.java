// Stand-in for the coordinator layout's child behavior (CoordinatorLayout.Behavior of the support library).
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CoordinatorBehavior extends CoordinatorLayout.Behavior<View> {
}
