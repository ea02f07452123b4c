/*
 * Margin-aware layout parameters that add no fields; the three constructors pass size, XML
 * attributes or existing parameters to MarginLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {

  public MarginParams(int width, int height) {
    super(width, height);
  }

  public MarginParams(Context c, AttributeSet attrs) {
    super(c, attrs);
  }

  public MarginParams(ViewGroup.LayoutParams source) {
    super(source);
  }
}
