// Stand-in for the renamed immutable state of the crypto primitive registry: constructors by key and wrappers by class.
package unnamed;

import java.util.HashMap;

public class RegistryState {
    public final HashMap constructors;
    public final HashMap wrappers;

    public RegistryState(PurchaseCallback builder) {
        this.constructors = new HashMap(builder.constructors);
        this.wrappers = new HashMap(builder.wrappers);
    }
}
