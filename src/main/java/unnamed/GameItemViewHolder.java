/*
 * Holds one item view's icon, two layouts, divider and title. The constructor only passes the view
 * up, so these fields stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GameItemViewHolder extends androidx.recyclerview.widget.g {
   public ImageView iconImage;
   public ConstraintLayout primaryLayout;
   public ConstraintLayout secondaryLayout;
   public View divider;
   public TextView titleText;

   public GameItemViewHolder(View itemView) {
      super(itemView);
   }
}
