// Stand-in for a renamed Play services / Firebase internal (UserPropertiesTask); only the members the code calls.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class UserPropertiesTask {
    public ConsentController helper;
    public AtomicReference reference;
    public byte kind;

    public UserPropertiesTask(ConsentController helper, AtomicReference reference, byte kind) {
        this.helper = helper;
        this.reference = reference;
        this.kind = kind;
    }
}
