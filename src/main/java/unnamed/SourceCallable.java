/*
 * Adapts a SourceHolder to Callable. The switch has only a default branch, so call returns
 * loadSource's result whatever kind is.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SourceCallable implements Callable {
    public final byte kind;
    public final SourceHolder source;

    public SourceCallable(SourceHolder source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            default: {
                return this.source.loadSource();
            }
        }
    }
}
