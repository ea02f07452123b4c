// Stand-in for the renamed first stage of a record pipeline: the source whose call gives the record.
package unnamed;

import java.util.concurrent.Callable;

public class SourceStage {
    public final Callable source;

    public SourceStage(Callable source) {
        this.source = source;
    }
}
