// Stand-in for a renamed view predicate of the UI library.
package unnamed;

import android.view.View;

public interface ViewCondition {
    boolean onViewCheck(View view);
}
