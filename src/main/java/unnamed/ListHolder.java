/*
 * Wraps an ArrayList in a Serializable holder; the list is stored as given, not copied.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ListHolder implements Serializable {

   public final ArrayList items;

   public ListHolder(ArrayList items) {
      this.items = items;
   }
}
