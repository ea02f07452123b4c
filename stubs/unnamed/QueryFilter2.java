// Stand-in for a Firestore pipeline stage: its name ("where", "limit", ...) and options, its arguments as value protos
// for the server (wrap), its canonical text (describe), and the documents it keeps when run on this device (filter).
package unnamed;

import java.util.List;

public abstract class QueryFilter2 {
    public final String name;
    public final ComputedType computedType;

    public QueryFilter2(String name, ComputedType computedType) {
        this.name = name;
        this.computedType = computedType;
    }

    public abstract ElementIterable wrap(ActionDispatcher5 state);

    public abstract String describe();

    public abstract List filter(AppHelper contexts, List<ChangeSource> results);
}
