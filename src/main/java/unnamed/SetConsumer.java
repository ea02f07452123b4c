/*
 * Subclasses implement a single callback that receives a Set.
 */
package unnamed;

import java.util.Set;

public abstract class SetConsumer {
    public abstract void onItemsChanged(Set set);
}
