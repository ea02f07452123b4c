package unnamed;

import android.view.View;

public interface ViewClickListener {
   /**
    * The position lets a handler act on an item by index.
    */
   void onViewClick(View view, int position);
}
