// Stand-in for a renamed Firestore internal (Query, merged with its Filter); only the members the code calls.
package unnamed;

import java.util.Collections;
import java.util.List;

public class Query {
    public PipelineBase toPipeline() {
        return null;
    }

    // As a filter: a plain one stands for itself among its children; composite filters (AndOrQuery) override these.
    public List getChildren() {
        return Collections.singletonList(this);
    }

    public List getFlattenedChildren() {
        return Collections.singletonList(this);
    }

    // Only the filters that override it can test a document.
    public boolean matches(ChangeSource document) {
        throw new UnsupportedOperationException("Not a filter: " + this);
    }

    public String buildString() {
        return toString();
    }
}
