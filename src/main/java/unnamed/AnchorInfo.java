/*
 * Holds the anchor state a FlexboxLayoutManager lays out from: a position, a flex line index, a
 * pixel coordinate and whether filling starts at the end. reset() clears the anchor and picks
 * layoutFromEnd from the manager's flags. assignCoordinate() reads that choice, so reset should
 * run first. The instance stays tied to one manager and reads the manager's live state on every
 * call.
 */
package unnamed;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class AnchorInfo {
   public int position;
   public int flexLinePosition;
   public int coordinate;
   public int perpendicularCoordinate;
   public boolean layoutFromEnd;
   public boolean valid;
   public boolean assignedFromSavedState;
   public final FlexboxLayoutManager layoutManager;

   public AnchorInfo(FlexboxLayoutManager layoutManager) {
      this.layoutManager = layoutManager;
      this.perpendicularCoordinate = 0;
   }

   /**
    * Takes the end edge after padding when layoutFromEnd is set. Otherwise it takes the start
    * edge, except that when i1() is false and u is set the start is measured as o minus the start
    * edge after padding.
    */
   public final void assignCoordinate() {
      FlexboxLayoutManager manager = this.layoutManager;
      if(!manager.i1() && manager.u) {
         this.coordinate = this.layoutFromEnd?manager.C.getEndAfterPadding():manager.o - manager.C.getStartAfterPadding();
      } else {
         this.coordinate = this.layoutFromEnd?manager.C.getEndAfterPadding():manager.C.getStartAfterPadding();
      }
   }

   /**
    * The -1 positions and Integer.MIN_VALUE mark the anchor as unset until a caller fills them in.
    * valid and assignedFromSavedState stay false until then.
    */
   public final void reset() {
      this.position = -1;
      this.flexLinePosition = -1;
      this.coordinate = Integer.MIN_VALUE;
      this.valid = false;
      this.assignedFromSavedState = false;
      FlexboxLayoutManager manager = this.layoutManager;
      boolean mainAxisHorizontal = manager.i1();
      // r is turned into 1 when set and 0 when clear, and the branches below test this int.
      int wrap = manager.r ? 1 : 0;
      if(mainAxisHorizontal) {
         // With r clear, only q decides. On the i1() branch a q of 1 lays out from the end; on the
         // other branch a q of 3 does.
         if(wrap == 0) {
            boolean directionFromEnd;
            if(manager.q == 1) {
               directionFromEnd = true;
            } else {
               directionFromEnd = false;
            }

            this.layoutFromEnd = directionFromEnd;
            return;
         }

         boolean wrapFromEnd;
         if(wrap == 2) {
            wrapFromEnd = true;
         } else {
            wrapFromEnd = false;
         }

         this.layoutFromEnd = wrapFromEnd;
      } else {
         if(wrap == 0) {
            boolean directionFromEnd;
            if(manager.q == 3) {
               directionFromEnd = true;
            } else {
               directionFromEnd = false;
            }

            this.layoutFromEnd = directionFromEnd;
            return;
         }

         this.layoutFromEnd = wrap == 2;
      }

   }

   /**
    * Lists every field for debugging; right after reset it begins "AnchorInfo{mPosition=-1,
    * mFlexLinePosition=-1, mCoordinate=-2147483648".
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AnchorInfo{mPosition=");
      builder.append(this.position);
      builder.append(", mFlexLinePosition=");
      builder.append(this.flexLinePosition);
      builder.append(", mCoordinate=");
      builder.append(this.coordinate);
      builder.append(", mPerpendicularCoordinate=");
      builder.append(this.perpendicularCoordinate);
      builder.append(", mLayoutFromEnd=");
      builder.append(this.layoutFromEnd);
      builder.append(", mValid=");
      builder.append(this.valid);
      builder.append(", mAssignedFromSavedState=");
      builder.append(this.assignedFromSavedState);
      builder.append('}');
      return builder.toString();
   }
}
