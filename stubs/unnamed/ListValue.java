// Stand-in for Firestore's ArrayValue message.
package unnamed;

import java.util.ArrayList;

public class ListValue {
    public final ArrayList<InnerExpression> values = new ArrayList<>();

    public static ListValueBuilder newBuilder() {
        return new ListValueBuilder();
    }

    /**
     * Null is stored here, unlike the generated message, which throws on null.
     */
    public void addValues(InnerExpression value) {
        values.add(value);
    }
}
