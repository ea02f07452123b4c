// Stand-in for a renamed Play services / Firebase internal (ConditionalPropertiesTask); only the members the code calls.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class ConditionalPropertiesTask {
    public ConsentController helper;
    public AtomicReference reference;
    public String origin;
    public String name;

    public ConditionalPropertiesTask(ConsentController helper, AtomicReference reference, String origin, String name) {
        this.helper = helper;
        this.reference = reference;
        this.origin = origin;
        this.name = name;
    }
}
