/*
 * Casts both untyped arguments to Codec and Entry and passes them to acceptTyped.
 */
package unnamed;

public abstract class ObjectPairAction implements PairConsumer {
   @Override
   public final void accept(Object first, Object second) {
      this.acceptTyped((Codec)first, (Entry)second);
   }

   public abstract void acceptTyped(Codec codec, Entry entry);
}
