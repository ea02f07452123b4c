// Stand-in for a renamed Play services / Firebase internal (UserPropertiesQuery); only the members the code calls.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class UserPropertiesQuery {
    public ConsentController helper;
    public AtomicReference reference;
    public String origin;
    public String name;
    public boolean includeInternal;

    public UserPropertiesQuery(ConsentController helper, AtomicReference reference, String origin, String name, boolean includeInternal) {
        this.helper = helper;
        this.reference = reference;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
    }
}
