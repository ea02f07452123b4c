/*
 * Continuation for a suspended FeatureFlags.writeToFile call, holding the resume label, the last
 * result, and an output stream and offset kept across suspension.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class SuspendContinuation6 extends CoroutineContinuation {

    public int label;
    public Object result;
    public final FeatureFlags owner;
    public FileOutputStream output;
    public long offset;

    public SuspendContinuation6(FeatureFlags featureFlags, Continuation2 continuation2) {
        super(continuation2);
        this.owner = featureFlags;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering writeToFile with this same continuation
        // and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeToFile(null, this);
    }
}
