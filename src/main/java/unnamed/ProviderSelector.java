/*
 * Maps an input to a LessonResult from the TwoSourceProvider the held future yields: mode 0
 * returns primary(), any other mode secondary().
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class ProviderSelector implements ValueMapper {
    public final LessonResult future;
    public final byte mode;

    public ProviderSelector(LessonResult lessonResult, byte b) {
        this.mode = b;
        this.future = lessonResult;
    }

    @Override // unnamed.ValueMapper
    public final LessonResult apply(Object obj) throws InterruptedException, ExecutionException {
        // The input is only cast, never used; get() may throw InterruptedException or
        // ExecutionException, which propagate.
        switch (this.mode) {
            case 0:
                TwoSourceProvider twoSourceProvider = (TwoSourceProvider) obj;
                return ((TwoSourceProvider) this.future.get()).primary();
            default:
                Void input = (Void) obj;
                return ((TwoSourceProvider) this.future.get()).secondary();
        }
    }
}
