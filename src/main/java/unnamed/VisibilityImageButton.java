/*
 * ImageButton that remembers the visibility last requested through setVisibility, apart from
 * changes made with setVisibilityInternal(..., false).
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {
   /**
    * Starts at 0, which is View.VISIBLE, until a caller sets visibility.
    */
   public int userSetVisibility;

   public final void setVisibilityInternal(int visibility, boolean fromUser) {
      super.setVisibility(visibility);
      // Internal changes alter what is shown but leave this value alone, so getUserSetVisibility
      // still reports the caller's last choice.
      if (fromUser) {
         this.userSetVisibility = visibility;
      }
   }

   public final int getUserSetVisibility() {
      return this.userSetVisibility;
   }

   @Override
   public void setVisibility(int visibility) {
      this.setVisibilityInternal(visibility, true);
   }

   public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
