/*
 * Subclasses apply an operation to a target. Both sizes are narrowed to byte, so 300 becomes 44.
 */
package unnamed;

public abstract class SizedOperation {
   public final byte sizeX;
   public final byte sizeY;


   public SizedOperation(int sizeX, int sizeY) {
      this.sizeX = (byte)sizeX;
      this.sizeY = (byte)sizeY;
   }

   public abstract void apply(OperationTarget target);
}
