// Stand-in for a messenger service's client registry: the connected clients by their messenger's binder.
package unnamed;

import java.util.HashMap;

public class ClientRegistry {
    public final HashMap clients = new HashMap();
}
