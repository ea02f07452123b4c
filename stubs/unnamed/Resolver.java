// Stand-in for the attributes of the remote-call library: an identity-keyed map of values that
// travel with an address or a subchannel.
package unnamed;

import java.util.IdentityHashMap;

public class Resolver {
    public static final Resolver EMPTY = new Resolver(new IdentityHashMap());

    public final IdentityHashMap data;

    public Resolver(IdentityHashMap data) {
        this.data = data;
    }

    public Object get(Object key) {
        return data.get(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Resolver && data.equals(((Resolver) o).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
