/*
 * Holds a primary and a secondary PairEntry, both null until assigned.
 */
package unnamed;

public final class ResourcePair {
   public PairEntry primary = null;
   public PairEntry secondary = null;

   public ResourcePair() {
   }
}
