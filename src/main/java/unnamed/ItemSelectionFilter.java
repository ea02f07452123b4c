/*
 * Click handler that asks the adapter's owner to select the second card of the hint group. It does
 * so only when the owner is non-null and the group holds at least two cards. Both mode values take
 * the same path, and the click always returns false.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ItemSelectionFilter implements Dismissable, OnOptionClickListener {
   public final byte mode;
   public final MultiTypeAdapter host;
   public final HintCardGroup state;

   public ItemSelectionFilter(MultiTypeAdapter host, HintCardGroup state, int flags, byte mode) {
      super();
      this.mode = mode;
      this.host = host;
      this.state = state;
   }

   @Override
   public final boolean onOptionClick(View view) {
      byte mode = this.mode;
      MultiTypeAdapter host = this.host;
      HintCardGroup state = this.state;
      switch(mode) {
      case 0: {
         ArrayList cards = state.cards;
         // Index 1 is the second card, so groups with zero or one card are left alone.
         if ((HintCardSelector)host.owner != null && cards.size() > 1) {
            ((HintCardSelector)host.owner).selectItem((HintCard)cards.get(1));
         }

         return false;
      }
      default: {
         ArrayList cards = state.cards;
         if ((HintCardSelector)host.owner != null && cards.size() > 1) {
            ((HintCardSelector)host.owner).selectItem((HintCard)cards.get(1));
         }

         return false;
      }
      }
   }
}
