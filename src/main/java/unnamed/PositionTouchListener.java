/*
 * Touch handler for a RecyclerView that tracks which row is under the finger and mirrors it into
 * the adapter's selection. A move selects that row, and any other action deselects it. On each
 * touch over a row, an event carrying the position is posted. The adapter is redrawn only when its
 * selectedPosition or selected flag actually changes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PositionTouchListener implements TouchHandler {
   public CallbackDispatcher adapterRef;
   /**
    * Row from the most recent touch over a child. It is -1 when that child had no holder, and 0
    * before any touch, since int fields start at zero.
    */
   public int lastPosition;

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      // Intercepting every event makes the RecyclerView send the whole gesture to onTouchEvent
      // instead of to its children.
      return true;
   }

   @Override
   public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
   }

   @Override
   public final void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
      View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
      SelectableAdapter adapter = (SelectableAdapter)this.adapterRef.target;
      int noPosition = -1;
      if (child != null) {
         RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
         this.lastPosition = holder != null ? holder.getLayoutPosition() : noPosition;
         int action = event.getAction();
         int position = this.lastPosition;
         // a move keeps the row under the finger selected
         if (action == MotionEvent.ACTION_MOVE) {
            EventHub.getDefault().post(new Event(1, String.valueOf(position)));
            // Example: moving over row 3 while row 3 is already selected only posts the event and
            // skips the redraw.
            if (adapter.selectedPosition != position || !adapter.selected) {
               adapter.selectedPosition = position;
               adapter.selected = true;
               adapter.notifyDataSetChanged();
               return;
            }
         } else {
            EventHub.getDefault().post(new Event(1, String.valueOf(position)));
            if (adapter.selectedPosition != position || adapter.selected) {
               adapter.selectedPosition = position;
               adapter.selected = false;
               adapter.notifyDataSetChanged();
               return;
            }
         }
      } else {
         // The finger is off every row, so the last known row is deselected, unless it was
         // recorded as -1.
         int position = this.lastPosition;
         if (position != -1) {
            EventHub.getDefault().post(new Event(1, String.valueOf(position)));
            if (adapter.selectedPosition != position || adapter.selected) {
               adapter.selectedPosition = position;
               adapter.selected = false;
               adapter.notifyDataSetChanged();
            }
         }

      }
   }
}
