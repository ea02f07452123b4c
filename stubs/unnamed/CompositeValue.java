// Stand-in for a value made of parts, by kind (TaskHolder kind 10 keeps kind 10 beside its items): its parts.
package unnamed;

import java.util.ArrayList;

public final class CompositeValue {
    public final int kind;
    public final ArrayList parts = new ArrayList();

    public CompositeValue(int kind) {
        this.kind = kind;
    }
}
