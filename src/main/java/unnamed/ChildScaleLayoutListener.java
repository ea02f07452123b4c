/*
 * Reacts to each layout change by shrinking the view-pager children beside the current page to 0.7
 * scale, for one of two alphabet fragments picked by a byte selector. Selector and target are
 * fixed at construction, and the target must match the type its branch casts to. A SearchView
 * target gets only the cast.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

// After layout, shrinks the pages next to the current one, or re-fits a SearchView drop-down.
public final class ChildScaleLayoutListener implements View.OnLayoutChangeListener {
   /**
    * Branch selector compared in onLayoutChange; the constructor comment lists the values.
    */
   public final byte idx;
   /**
    * Target cast according to idx; a mismatched type throws ClassCastException on the first layout
    * change.
    */
   public final Object itemView;

   /**
    * type selects the target: 0 is AlphabetUpperLowerFragment, 1 is AlphabetVowelConsonantFragment, 2 throws, and any
    * other value is a SearchView.
    */
   public ChildScaleLayoutListener(Object target, byte type) {
      this.idx = type;
      this.itemView = target;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      byte type = this.idx;
      Object target = this.itemView;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               // AppCompat's SearchView re-fits its drop-down from its own anchor layout listener
               // (adjustDropDownSizeAndPosition is package-private); nothing more to do here.
               SearchView searchView = (SearchView)target;
            } else {
               // throw null raises a NullPointerException.
               throw null;
            }
         } else {
            AlphabetVowelConsonantFragment secondaryScreen = (AlphabetVowelConsonantFragment)target;
            View child;
            // With fewer than 3 pager children, only the child that is not at the current position
            // shrinks: child 1 at position 0, otherwise child 0. Example: on page 0 with two
            // children, child 1 becomes 0.7 in both axes.
            if (secondaryScreen.viewPager.getChildCount() < 3) {
               if (secondaryScreen.viewPager.getChildAt(1) != null) {
                  if (secondaryScreen.viewPager.getCurrentPosition() == 0) {
                     child = secondaryScreen.viewPager.getChildAt(1);
                     child.setScaleY(0.7F);
                     child.setScaleX(0.7F);
                  } else {
                     child = secondaryScreen.viewPager.getChildAt(0);
                     child.setScaleY(0.7F);
                     child.setScaleX(0.7F);
                  }
               }
            } else {
               // With 3 or more children, children 0 and 2 shrink while child 1 and any later ones
               // keep their scale; nothing here sets a scale back to 1.
               if (secondaryScreen.viewPager.getChildAt(0) != null) {
                  child = secondaryScreen.viewPager.getChildAt(0);
                  child.setScaleY(0.7F);
                  child.setScaleX(0.7F);
               }

               if (secondaryScreen.viewPager.getChildAt(2) != null) {
                  child = secondaryScreen.viewPager.getChildAt(2);
                  child.setScaleY(0.7F);
                  child.setScaleX(0.7F);
               }
            }
         }
      } else {
         // Same rules as the branch for type 1, applied to this fragment's pager.
         AlphabetUpperLowerFragment carouselScreen = (AlphabetUpperLowerFragment)target;
         View page;
         if (carouselScreen.viewPager.getChildCount() < 3) {
            if (carouselScreen.viewPager.getChildAt(1) != null) {
               if (carouselScreen.viewPager.getCurrentPosition() == 0) {
                  page = carouselScreen.viewPager.getChildAt(1);
                  page.setScaleY(0.7F);
                  page.setScaleX(0.7F);
               } else {
                  page = carouselScreen.viewPager.getChildAt(0);
                  page.setScaleY(0.7F);
                  page.setScaleX(0.7F);
               }
            }
         } else {
            if (carouselScreen.viewPager.getChildAt(0) != null) {
               page = carouselScreen.viewPager.getChildAt(0);
               page.setScaleY(0.7F);
               page.setScaleX(0.7F);
            }

            if (carouselScreen.viewPager.getChildAt(2) != null) {
               page = carouselScreen.viewPager.getChildAt(2);
               page.setScaleY(0.7F);
               page.setScaleX(0.7F);
            }
         }
      }

   }
}
